/*
 * Flat shop profile with identity, images, categories, location and contact data. Each image field
 * is paired with an Url variant, and a rejection reason is kept alongside.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;

public class ShopInfoBean {

    public String id;                      //ID
    public String name;                     //名称
    /**
     * The logo and the avatar and environment image lists each have a matching Url field. The two
     * are separate values, and nothing here keeps them in step.
     */
    public String logo;                     //LOGO
    public String logoUrl;
    public double lowestNum;      //单次购买最低量
    public ArrayList<String> avatar;                 //店铺头像
    public ArrayList<String> avatarUrl;
    public ArrayList<String> envImg;
    public ArrayList<String> envImgUrl;
    /**
     * Category ids are long, while the other numeric fields are double.
     */
    public long categoryId1;              //分类1
    public long categoryId2;              //分类2
    public String categoryText1;             //分类1对应badge值
    public String categoryText2;             //分类2对应badge值
    public String province;                  //省
    public String city;                      //市
    public String area;                      //区
    public String address;                  //地址
    public String phone;                    //联系方式
    /**
     * Coordinates are doubles and default to 0.0 when unset, which is a valid point, so 0.0 cannot
     * be told apart from "missing" here.
     */
    public double longitude;                 //经度
    public double latitude;                  //纬度
    public double fallBackProfit;
    public String rejectReason; //审核不通过原因
}
