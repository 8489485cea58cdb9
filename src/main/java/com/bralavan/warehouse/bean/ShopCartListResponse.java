/*
 * Models a shopping-cart response as a tree of public fields: the top object wraps one
 * DatasEntity, which holds counts, status strings and two lists of per-store entries. Each store
 * entry carries its own SPU groups, each with item rows, plus the store's voucher templates. The
 * only behaviour is VoucherTemplateVoListEntity.toString. Every class in the tree must stay
 * Serializable, because Java serialization of the outer object walks every reachable field and
 * throws NotSerializableException on the first object that is not.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class, DatasEntity and the nested entity classes declared here implement Serializable.
 */
public class ShopCartListResponse implements Serializable {

    /**
     * Single payload node; every list and count below is reached through it, so it is null until
     * assigned.
     */
    public DatasEntity datas;

    /**
     * Holds the cart-level totals next to the per-store lists.
     */
    public static class DatasEntity implements Serializable {

        public int cartDbMaxCount;
        public int skuCount;
        public String success;
        public String error;
        /**
         * Both this list and cartStoreVoListInValid use the same store type, so a store entry can
         * be moved between them without conversion.
         */
        public List<CartStoreVoListEntity> cartStoreVoList;
        public List<CartStoreVoListEntity> cartStoreVoListInValid;

        /**
         * One store's section of the cart: totals, SPU groups, flat item lists and the vouchers
         * offered by that store.
         */
        public static class CartStoreVoListEntity implements Serializable {
            /**
             * Initialised to false, so every newly built store entry starts with this flag off
             * whatever the payload contains.
             */
            public boolean isStoreChoose = false;

            public int buyNum;
            public double cartAmount;
            public int chainId;
            public int isOnline;
            public int sellerId;
            public int storeId;
            public String storeName;
            public List<ConformBean> conformList;
            /**
             * Declared with wildcard element types, so the compiler checks nothing about what
             * these two lists hold. Java serialization still fails at runtime if an element is not
             * Serializable.
             */
            public List<?> cartBundlingVoList;
            public List<?> cartItemVoList;
            /**
             * Unlike the wildcard cartItemVoList above, this list is typed to the nested item
             * class and declared as ArrayList rather than List. Per its note, it holds the data
             * split out into a separate list.
             */
            public ArrayList<CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse;//数据分割为单独列表
            public List<CartSpuVoListEntity> cartSpuVoList;
            public List<VoucherTemplateVoListEntity> voucherTemplateVoList;

            /**
             * One SPU group inside a store, holding its item rows in cartItemVoList.
             */
            public static class CartSpuVoListEntity implements Serializable {

                /**
                 * The numbered batch fields here repeat, with the same names, in
                 * CartItemVoListEntity, so the group and item levels can be read side by side.
                 */
                public int batchNum0;
                public int batchNum0End;
                public int batchNum1;
                public int batchNum1End;
                public int batchNum2;
                public int bundlingId;
                public int buyNum;
                public int chainId;
                public int commonId;
                public int goodsModal;
                public String goodsName;
                public int goodsStatus;
                public int goodsType;
                public String imageSrc;
                public int isValid;
                public int realCommonId;
                public List<CartItemVoListEntity> cartItemVoList;

                /**
                 * One cart line. Most fields are plain values, and the 0, 1 and 2 suffixed price
                 * and batch fields come in parallel sets.
                 */
                public static class CartItemVoListEntity implements Serializable {


                    /**
                     * Starts false on every new instance, the same way isStoreChoose does at store
                     * level.
                     */
                    public boolean isGoodChoose = false;

                    public double appPrice0;
                    public double appPrice1;
                    public double appPrice2;
                    public double appPriceMin;
                    public int appUsable;
                    public int batchNum0;
                    public int batchNum0End;
                    public int batchNum1;
                    public int batchNum1End;
                    public int batchNum2;
                    public int batchNumState;
                    public int bundlingId;
                    public int buyNum;
                    public int cartId;
                    public int chainGoodsId;
                    public int chainId;
                    public int commonId;
                    /**
                     * The contract fields are declared in text order (1, 10, 2 to 9), so position
                     * in the source does not follow the number.
                     */
                    public int contractItem1;
                    public int contractItem10;
                    public int contractItem2;
                    public int contractItem3;
                    public int contractItem4;
                    public int contractItem5;
                    public int contractItem6;
                    public int contractItem7;
                    public int contractItem8;
                    public int contractItem9;
                    public String goodsFullSpecs;
                    public int goodsId;
                    public int goodsModal;
                    public String goodsName;
                    public double goodsPrice;
                    public double goodsPrice0;
                    public double goodsPrice1;
                    public double goodsPrice2;
                    public int goodsStatus;
                    public int goodsStorage;
                    public int goodsType;
                    public String imageName;
                    public String imageSrc;
                    public int isBook;
                    public int isChain;
                    public int isForeign;
                    public int isGift;
                    public int isSecKill;
                    public int isVirtual;
                    public double itemAmount;
                    public int joinBigSale;
                    public int limitAmount;
                    public int memberId;
                    public String promotionTitle;
                    public int promotionType;
                    public String promotionTypeText;
                    public int realCommonId;
                    public int realGoodsId;
                    public int seckillGoodsId;
                    public boolean secondHand;
                    public String shareUserid;
                    public int spuBuyNum;
                    public String spuImageSrc;
                    public int storageStatus;
                    public int storeId;
                    public String storeName;
                    public String unitName;
                    public double vnum;
                    public double webPrice0;
                    public double webPrice1;
                    public double webPrice2;
                    public int webUsable;
                    public double wechatPrice0;
                    public double wechatPrice1;
                    public double wechatPrice2;
                    public int wechatUsable;
                    /**
                     * Wildcard lists again, so element types are unchecked here.
                     */
                    public List<?> giftVoList;
                    public List<?> goodsContractVoList;

                }
            }

            /**
             * One voucher template attached to a store. It is the only class in this tree that
             * overrides toString.
             */
            public static class VoucherTemplateVoListEntity implements Serializable {
                public String addTime;
                public int appUsable;
                public int expiredState;
                public int giveoutNum;
                public int haveCreated;
                /**
                 * Held as a double, with a separate ready-made text form in limitAmountText.
                 */
                public double limitAmount;
                public String limitAmountText;
                public int limitMemberGradeLevel;
                public String limitMemberGradeName;
                public int memberIsReceive;
                public int sellerId;
                public String sellerName;
                public int storeId;
                public String storeName;
                public String templateCurrentStateSign;
                public String templateCurrentStateText;
                public String templateDescribe;
                public int templateId;
                public double templatePrice;
                public String templateStartTime;
                public int templateState;
                public String templateTitle;
                public int templateType;
                public String templateTypeText;
                public int totalNum;
                public String updateTime;
                public String usableClientType;
                public String usableClientTypeText;
                public String useEndTime;
                public String useEndTimeText;
                public String useStartTime;
                public String useStartTimeText;
                public int usedNum;
                public int validDays;
                public int voucherCenterRecommend;
                public int webUsable;
                public int wechatUsable;
                public int withoutState;

                /**
                 * Builds a one-line dump of every field for logging or debugging. String fields
                 * are wrapped in single quotes and numbers are not, so a null title prints as
                 * templateTitle='null' and a zero count as totalNum=0.
                 */
                @Override
                public String toString() {
                    // Plain string concatenation, so field order here follows declaration order. A
                    // new field does not appear unless it is appended by hand.
                    return "{" +
                            "addTime='" + addTime + '\'' +
                            ",appUsable=" + appUsable +
                            ",expiredState=" + expiredState +
                            ",giveoutNum=" + giveoutNum +
                            ",haveCreated=" + haveCreated +
                            ",limitAmount=" + limitAmount +
                            ",limitAmountText='" + limitAmountText + '\'' +
                            ",limitMemberGradeLevel=" + limitMemberGradeLevel +
                            ",limitMemberGradeName='" + limitMemberGradeName + '\'' +
                            ",memberIsReceive=" + memberIsReceive +
                            ",sellerId=" + sellerId +
                            ",sellerName='" + sellerName + '\'' +
                            ",storeId=" + storeId +
                            ",storeName='" + storeName + '\'' +
                            ",templateCurrentStateSign='" + templateCurrentStateSign + '\'' +
                            ",templateCurrentStateText='" + templateCurrentStateText + '\'' +
                            ",templateDescribe='" + templateDescribe + '\'' +
                            ",templateId=" + templateId +
                            ",templatePrice=" + templatePrice +
                            ",templateStartTime='" + templateStartTime + '\'' +
                            ",templateState=" + templateState +
                            ",templateTitle='" + templateTitle + '\'' +
                            ",templateType=" + templateType +
                            ",templateTypeText='" + templateTypeText + '\'' +
                            ",totalNum=" + totalNum +
                            ",updateTime='" + updateTime + '\'' +
                            ",usableClientType='" + usableClientType + '\'' +
                            ",usableClientTypeText='" + usableClientTypeText + '\'' +
                            ",useEndTime='" + useEndTime + '\'' +
                            ",useEndTimeText='" + useEndTimeText + '\'' +
                            ",useStartTime='" + useStartTime + '\'' +
                            ",useStartTimeText='" + useStartTimeText + '\'' +
                            ",usedNum=" + usedNum +
                            ",validDays=" + validDays +
                            ",voucherCenterRecommend=" + voucherCenterRecommend +
                            ",webUsable=" + webUsable +
                            ",wechatUsable=" + wechatUsable +
                            ",withoutState=" + withoutState +
                            '}';
                }
            }
        }

    }
}
