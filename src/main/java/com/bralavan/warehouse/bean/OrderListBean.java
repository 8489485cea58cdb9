/*
 * Holds one page of orders: the paging numbers at the top, then a list of ListBean orders, each
 * carrying its own list of ItemListBean goods lines. Every member is a public field with no logic,
 * so nothing here computes or checks prevPage, nextPage, totalPage or the row indexes. Whatever
 * fills the object must keep them consistent with one another.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OrderListBean {

    public int pageIndex;
    public int pageSize;
    public int totalRecord;
    public int totalPage;
    public int startRowIndex;
    public int endRowIndex;
    public int firstPage;
    public int prevPage;
    public int lastPage;
    public int nextPage;
    public boolean hasPrePage;
    public boolean hasNextPage;
    public List<Integer> pageArray;
    public List<ListBean> list;

    public static class DeliveryCompanyBean {
        public String expressCompanyCode;// 物流编码
        public String expressCompanyName;// 物流名称
    }

    public static class ListBean {

        public int tradeId;
        public String tradeSn;
        public int tradeFrom;
        public long createTime;// 创建时间(时间戳)
        public long payTime;
        public double payAmount;// 实付总金额
        public double discountAmount;
        public int totalQuantity;
        public double freightAmount;// 运费
        public String deliveryCompany;
        public String deliveryNo;
        /**
         * The enum state and the int status and payStatus codes below are separate fields, so
         * setting one does not update the others.
         */
        public OrdersState ordersStateType;//订单状态枚举
        public int status;// 库存交易状态
        public int payStatus;// 支付状态
        public double totalAmount;// 应付总金额
        /**
         * Typed as Object, so it takes whatever form arrives, unlike the int refundStatus on each
         * ItemListBean.
         */
        public Object refundStatus;// 退款状态
        public Object refundType;// 退款类型
        public Object refundTime;

        public List<ItemListBean> itemList;

        public static class ItemListBean {
            public int goodsId;
            public int refundId;
            public int orderId;
            public int refundStatus;
            public long refundTime;
            public int skuId;
            public String brandTitle;// 品牌名称
            public String categoryTitle;// 分类名称
            public String goodsThumb;// 商品缩略图
            public String goodsTitle;// 商品标题
            public double goodsPrice;// 商品销售价格
            public int goodsAmount;// 商品数量
            public String skuAttributesName;// 规格属性
        }
    }

}
