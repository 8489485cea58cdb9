/*
 * One share target: its label, its icon resource and the listener run on tap.
 */
package com.fenvera.dialoglib;

import android.view.View;

public class ShareBean {
    public String name;
    public int resId;
    public View.OnClickListener listener;

}
