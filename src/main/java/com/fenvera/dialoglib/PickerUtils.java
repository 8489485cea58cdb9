/*
 * Each call builds a new OptionPicker over the given items in the activity, attaches the caller's
 * listener before showing it, and keeps no reference afterwards.
 */
package com.fenvera.dialoglib;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Shows a one-column option picker.
 */
public class PickerUtils {

    public void onOptionPicker(Activity activity, String[] items, OptionPicker.OnOptionPickListener listener) {
        OptionPicker picker = new OptionPicker(activity, items);
        picker.setOnOptionPickListener(listener);
        picker.show();
    }
}
