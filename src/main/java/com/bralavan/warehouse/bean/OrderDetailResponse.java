/*
 * Holds the data for an order confirmation as plain public fields: buyer details, a delivery
 * address, delivery-time choices, instalment periods and, through buyStoreVoList, one entry per
 * store with its vouchers, amounts and goods. There are no methods or checks; other code fills the
 * fields and reads them back, and any field left unset reads as 0, 0.0, false or null. Each store
 * lists its goods in two shapes: a flat buyGoodsItemVoList, and buyGoodsSpuVoList, which groups
 * items under a product. Each shape has its own nested item class. Every class here implements
 * Serializable, so a whole response can be written as one object graph, provided the values held
 * in its Object, List and address fields can be serialized too.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No class here declares a serialVersionUID, so Java derives one from each class's fields; adding,
 * removing or retyping a field makes bytes written with the old shape unreadable.
 */
public class OrderDetailResponse implements Serializable {

    /**
     * isGroup, isExistTrys, allowOffline, isCart and isForeign are int flags, not booleans, and
     * read as 0 when never set.
     */
    public int isGroup;

    public int isExistTrys;
    public int allowOffline;
    /**
     * Reuses the entry type of AddressListBean, so writing this response with ObjectOutputStream
     * also writes that entry; if it or anything it holds is not serializable, writeObject throws
     * NotSerializableException.
     */
    public AddressListBean.AddressListEntity address;
    public List<ShipTimeTypeListBean> shipTimeTypeList;

    public String error;

    /**
     * Typed Object, so any value fits; readers must check the runtime type before casting, or they
     * get a ClassCastException.
     */
    public Object idCard;

    public int isCart;

    public String realName;
    public int isForeign;
    public List<GoodsPeriodsEntity> goodsPeriods;
    public String mobile;

    /**
     * Declared as ArrayList rather than List, so only an ArrayList or one of its subclasses can be
     * assigned here.
     */
    public ArrayList<String> invoiceContentList;
    public double vnum;
    public List<BuyStoreVoListBean> buyStoreVoList;

    public static class ShipTimeTypeListBean implements Serializable{
        public int id;
        public String name;
    }

    /**
     * Its six fields match OrderInfoBean.OrdersSubscribesEntity's id, goodsCommonId, goodsName,
     * periods, oredr and imageSrc in name and type, but the classes are unrelated, so values must
     * be copied field by field.
     */
    public static class GoodsPeriodsEntity implements Serializable {
        public int id;
        public int goodsCommonId;
        public String goodsName;
        public int periods;
        public int oredr;
        public String imageSrc;
    }

    /**
     * Unlike every other nested class in this file, this one is an inner (non-static) class. Each
     * instance holds a hidden reference to an OrderDetailResponse and can only be created as
     * outer.new VoucherBean(). Serializing a voucher therefore also serializes the whole enclosing
     * response.
     */
    public class VoucherBean implements Serializable {
        public int voucherId;
        public String voucherTitle;
        public String endTime;
        public String startTime;
        /**
         * limitAmount is an int and can hold only whole values, while price beside it is a double.
         */
        public int limitAmount;
        public int useEnable;
        public int storeId;
        public String limitText;
        public double price;
        /**
         * No access modifier, so only code in com.bralavan.warehouse.bean can read or set it. It
         * starts false.
         */
        boolean	isSelected;
    }

    /**
     * One entry per store. Its two goods lists use different item classes that share the simple
     * name BuyGoodsItemVoListBean, so code handling both must use the qualified names.
     */
    public static class BuyStoreVoListBean implements Serializable {

        public int storeId;
        public String storeName;
        public int sellerId;
        public int isOnline;
        public int itemCount;
        public int isOwnShop;
        public String receiverMessage;
        public String selectedCouponTitle;
        public int inValid;
        public double vnum;
        public double foreignTaxAmount;
        /**
         * The elements are the inner VoucherBean, so building them needs an OrderDetailResponse
         * instance even though this store class is static.
         */
        public List<VoucherBean> voucherVoList;
        public double freightAmount;
        public double buyItemAmount;
        public double buyItemExcludejoinBigSaleAmount;
        public double buyStoreExcludejoinBigSaleAmount;
        public List<BuyGoodsSpuVoListBean> buyGoodsSpuVoList;
        public ConformBean conform;

        /**
         * Here the name resolves to BuyStoreVoListBean.BuyGoodsItemVoListBean, declared further
         * down, not to the class of the same name nested in BuyGoodsSpuVoListBean.
         */
        public List<BuyGoodsItemVoListBean> buyGoodsItemVoList;
        /**
         * With List<?>, code can read the elements only as Object and can add nothing but null.
         */
        public List<?> cartBundlingVoList;

        public String companyArea;
        public int companyAreaId;
        public String companyCity;
        public int companyCityId;

        public static class BuyGoodsSpuVoListBean implements Serializable {
            public String goodsName;

            public int commonId;
            public String imageSrc;

            /**
             * Inside BuyGoodsSpuVoListBean this name resolves to its own nested item class just
             * below, so these lists cannot hold the store-level item objects.
             */
            public List<BuyGoodsItemVoListBean> buyGoodsItemVoList;

            /**
             * Has every field of the store-level item class except vnum, secondHand and
             * shareUserid, yet it is a separate type; moving an item from one list shape to the
             * other means copying fields.
             */
            public static class BuyGoodsItemVoListBean implements Serializable {
                public int cartId;
                public int inValid;
                public int joinBigSale;
                public double itemAmount;

                public double groupPrice;
                public int categoryId1;
                public int categoryId2;
                public int categoryId3;
                public int storageStatus;
                public int virtualOverdueRefund;
                public int storeId;


                public Object book;
                /**
                 * payAmount, finalAmount and foreignTaxAmount are ints and drop any fraction,
                 * while itemAmount, goodsPrice and the tier prices are doubles.
                 */
                public int payAmount;
                public int finalAmount;

                public int isForeign;
                public double foreignTaxRate;
                public int foreignTaxAmount;
                public String imageSrc;
                public String unitName;

                public int limitAmount;
                public Object buyBundlingItemVoList;
                public int bundlingId;
                public String spuImageSrc;
                public int buyNum;
                public int downAmount;
                public String goodsName;
                public int commonId;
                public String imageName;
                public Object promotionBeginTime;
                public Object promotionEndTime;
                /**
                 * The fields ending in 0, 1 and 2 form parallel sets: app, web and wechat prices,
                 * goodsPrice0-2 and batchNum0-2. Only tiers 0 and 1 have an End field; tier 2 has
                 * a start only.
                 */
                public double appPrice0;
                public double appPrice1;
                public double appPrice2;
                public double webPrice0;
                public double webPrice1;
                public double webPrice2;
                public double wechatPrice0;
                public double wechatPrice1;
                public double wechatPrice2;
                public int batchNum0;
                public int batchNum0End;
                public int batchNum1;
                public int batchNum1End;
                public int batchNum2;
                public double goodsPrice0;
                public double goodsPrice1;
                public double goodsPrice2;
                public int variableItemAmount;
                public double basePrice;
                public String goodsSerial;
                public int batchNumState;
                public String goodsFullSpecs;
                public int goodsModal;

                public double shopCommitmentRate;
                public double shopCommitmentAmount;
                public int categoryId;
                public double freightVolume;
                public double freightWeight;
                public int freightTemplateId;
                public double goodsFreight;
                public int allowSend;
                public int seckillGoodsId;

                public int trysPostUseState;
                public int trysSendUseState;
                public int bargainOpenId;
                public int trysApplyId;
                public int chainId;
                public Object chainName;
                public int isGift;

                public int appUsable;
                public String companyArea;
                public int companyAreaId;
                public String companyCity;
                public int companyCityId;
                /**
                 * There are ten separate int fields rather than an array, so code that walks them
                 * must name each one.
                 */
                public int contractItem1;
                public int contractItem2;
                public int contractItem3;
                public int contractItem4;
                public int contractItem5;
                public int contractItem6;
                public int contractItem7;
                public int contractItem8;
                public int contractItem9;
                public int contractItem10;
                public double couponAmount;
                /**
                 * Resolves to the DistributionOrdersBean nested just below, not to the one in the
                 * store-level item class.
                 */
                public DistributionOrdersBean distributionOrders;
                public List<?> giftVoList;
                public List<?> goodsContractVoList;
                public int goodsId;
                public double goodsPrice;
                public int goodsStatus;
                public int goodsStorage;
                public int isOwnShop;
                public int isSecKill;
                public String promotionTitle;
                public int promotionType;
                public Object promotionTypeText;
                public double savePrice;
                public int spuBuyNum;
                public String storeName;
                public int webUsable;
                public int wechatUsable;

                /**
                 * Has the same fields as the DistributionOrdersBean in the store-level item class
                 * but is a separate type, so an instance of one cannot be assigned to the other's
                 * distributionOrders field.
                 */
                public static class DistributionOrdersBean implements Serializable {

                    public int distributionOrdersId;
                    public int commonId;
                    public int ordersGoodsId;
                    public int memberId;
                    public int distributorId;
                    public int storeId;
                    public int commissionRate;
                    public int distributionStorePay;
                    public int distributionOrdersType;
                    public Object distributionStorePayTime;
                    public Object addTime;
                    public Object ordersFinishTime;
                    public Object finishTime;
                }
            }

        }


        /**
         * Has every field of the product-level item class plus vnum, secondHand and shareUserid.
         */
        public static class BuyGoodsItemVoListBean implements Serializable {

            public int cartId;
            public int inValid;
            public int joinBigSale;
            public double itemAmount;

            public double groupPrice;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public int storageStatus;
            public int virtualOverdueRefund;
            public int storeId;
            public int spuBuyNum;
            public Object book;
            public int payAmount;
            public int finalAmount;
            public int isForeign;
            public double foreignTaxRate;
            public int foreignTaxAmount;
            public String imageSrc;
            public String unitName;
            public int limitAmount;
            public Object buyBundlingItemVoList;
            public int bundlingId;
            public String spuImageSrc;
            public int buyNum;
            public int downAmount;
            public String goodsName;
            public int commonId;
            public String imageName;
            public Object promotionBeginTime;
            public Object promotionEndTime;
            public double appPrice0;
            public double appPrice1;
            public double appPrice2;
            public double webPrice0;
            public double webPrice1;
            public double webPrice2;
            public double wechatPrice0;
            public double wechatPrice1;
            public double wechatPrice2;
            public int batchNum0;
            public int batchNum0End;
            public int batchNum1;
            public int batchNum1End;
            public int batchNum2;
            public double goodsPrice0;
            public double goodsPrice1;
            public double goodsPrice2;
            public int variableItemAmount;
            public double basePrice;
            public String goodsSerial;
            public int batchNumState;
            public String goodsFullSpecs;
            public double shopCommitmentRate;
            public double shopCommitmentAmount;
            public int categoryId;
            public double freightVolume;
            public double freightWeight;
            public int freightTemplateId;
            public double goodsFreight;
            public int allowSend;
            public int seckillGoodsId;
            public int trysPostUseState;
            public int trysSendUseState;
            public int bargainOpenId;
            public int trysApplyId;
            public int chainId;
            public Object chainName;
            public int isGift;
            /**
             * vnum is a String here, while OrderDetailResponse.vnum and BuyStoreVoListBean.vnum
             * are doubles, so copying between them needs parsing or formatting.
             */
            public String vnum;
            public int isOwnShop;
            /**
             * The only boolean among this class's flags; the others are ints that default to 0.
             */
            public boolean secondHand;
            public String shareUserid;
            public int goodsStatus;
            public Object promotionTypeText;
            public String promotionTitle;
            public int goodsModal;
            public int promotionType;
            public double goodsPrice;
            public int goodsStorage;

            public int isSecKill;
            public int webUsable;
            public int appUsable;
            public int wechatUsable;

            public String companyArea;
            public int companyAreaId;
            public String companyCity;
            public int companyCityId;
            public int contractItem1;
            public int contractItem2;
            public int contractItem3;
            public int contractItem4;
            public int contractItem5;
            public int contractItem6;
            public int contractItem7;
            public int contractItem8;
            public int contractItem9;
            public int contractItem10;
            public double couponAmount;
            public DistributionOrdersBean distributionOrders;
            public List<?> giftVoList;
            public List<?> goodsContractVoList;
            public int goodsId;
            public double savePrice;
            public String storeName;

            public static class DistributionOrdersBean implements Serializable {

                public int distributionOrdersId;
                public int commonId;
                public int ordersGoodsId;
                public int memberId;
                public int distributorId;
                public int storeId;
                public int commissionRate;
                public int distributionStorePay;
                public int distributionOrdersType;
                public Object distributionStorePayTime;
                public Object addTime;
                public Object ordersFinishTime;
                public Object finishTime;
            }
        }

    }
}
