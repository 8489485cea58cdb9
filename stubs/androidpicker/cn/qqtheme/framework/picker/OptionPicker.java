// Stand-in for AndroidPicker's OptionPicker: a dialog listing the options; a tap reports the chosen one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

public class OptionPicker {
    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    private final Activity mActivity;
    private final String[] mItems;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] items) {
        mActivity = activity;
        mItems = items == null ? new String[0] : items;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    /**
     * A single tap in a plain list reports the option, whereas AndroidPicker's wheel popup reports
     * it on its confirm button.
     */
    public void show() {
        new AlertDialog.Builder(mActivity)
                .setItems(mItems, (dialog, which) -> {
                    if (mListener != null) mListener.onOptionPicked(which, mItems[which]);
                })
                .show();
    }
}
