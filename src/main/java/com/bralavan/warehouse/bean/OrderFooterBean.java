/*
 * Groups a display name, a click listener and a checked flag, all public and mutable.
 */
package com.bralavan.warehouse.bean;

import android.view.View;

public class OrderFooterBean {
    public String name;
    public View.OnClickListener onClickListener;
    public boolean isCheck;

}
