/*
 * Holds an error text and the list of cancel reasons to pick from.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * 取消订单的reason
 */
public class OrderCancleBean {
  public String  error;
  public List<CancelReasonListBean> CancelReasonList;

  public static class CancelReasonListBean {

    public int reasonId;
    public String reasonInfo;
    public int reasonSort;
    public String updateTime;
    /**
     * Starts unchecked on each new reason.
     */
    public boolean isCheck=false;
  }
}
