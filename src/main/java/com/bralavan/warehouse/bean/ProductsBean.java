/*
 * Wraps a single product detail: a name, a price and vnum held as strings, and a list of images,
 * each holding one image source. Everything sits in private fields behind plain accessors with no
 * checks.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductsBean implements Serializable {

    private ProductDetailBean goodsDetail;

    public ProductDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(ProductDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public static class ProductDetailBean implements Serializable {
        private String goodsName;
        /**
         * appPrice2 is a String, so any arithmetic needs a parse first; for example, "12.50"
         * parses to 12.5.
         */
        private String appPrice2;
        private String vnum;
        private ArrayList<ProductImageBean> goodsImageList;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getAppPrice2() {
            return appPrice2;
        }

        public void setAppPrice2(String appPrice2) {
            this.appPrice2 = appPrice2;
        }

        public String getVnum() {
            return vnum;
        }

        public void setVnum(String vnum) {
            this.vnum = vnum;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing images through the
         * result changes this object.
         */
        public ArrayList<ProductImageBean> getGoodsImageList() {
            return goodsImageList;
        }

        public void setGoodsImageList(ArrayList<ProductImageBean> goodsImageList) {
            this.goodsImageList = goodsImageList;
        }
    }

    public static class ProductImageBean implements Serializable {
        private String imageSrc;

        public String getImageSrc() {
            return imageSrc;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }
    }
}
