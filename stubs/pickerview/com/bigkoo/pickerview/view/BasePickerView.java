// Stand-in for Android-PickerView's BasePickerView: shows the picker in a dialog with submit and cancel.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    protected abstract View createContent(Context context);

    protected abstract void onSubmit(View content);

    /**
     * This stub shows the content inside an AlertDialog with the platform's positive and negative
     * buttons, whereas Android-PickerView by default attaches its own view, with a submit and
     * cancel title bar, to the activity's window.
     */
    public void show() {
        Context c = mOptions.context;
        final View content = createContent(c);
        if (mOptions.bgColor != 0) content.setBackgroundColor(mOptions.bgColor);
        AlertDialog.Builder b = new AlertDialog.Builder(c).setView(content)
                .setPositiveButton(mOptions.submitText, (d, w) -> onSubmit(content))
                .setNegativeButton(mOptions.cancelText, null);
        if (mOptions.title != null && !mOptions.title.isEmpty()) {
            TextView title = new TextView(c);
            title.setText(mOptions.title);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            if (mOptions.titleSize != 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.titleSize);
            if (mOptions.titleColor != 0) title.setTextColor(mOptions.titleColor);
            if (mOptions.titleBgColor != 0) title.setBackgroundColor(mOptions.titleBgColor);
            b.setCustomTitle(title);
        }
        AlertDialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
        dialog.show();
        if (mOptions.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mOptions.submitColor);
        if (mOptions.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mOptions.cancelColor);
    }
}
