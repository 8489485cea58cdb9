/*
 * Holds one option row: the label it shows and the listener run on tap.
 */
package com.fenvera.dialoglib;

import android.view.View;

public class BottomSelectBean {
    public String text;
    public View.OnClickListener listener;

}
