/*
 * Wraps an ArrayList of nested OrderListBean item entries in one Serializable holder.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundApplyBean implements Serializable {
  public   ArrayList<OrderListBean.ListBean.ItemListBean> listBeans;
}
