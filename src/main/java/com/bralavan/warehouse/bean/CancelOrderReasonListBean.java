package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * The reasons a buyer can give for cancelling; the same list OrderCancleBean carries.
 */
public class CancelOrderReasonListBean {
    public List<OrderCancleBean.CancelReasonListBean> CancelReasonList;
}
