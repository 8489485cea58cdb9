/*
 * Shows a bottom sheet with one report row and a cancel button. Tapping the row calls onReport on
 * the DialogClick and then closes the sheet, while cancel only closes it. The window is pinned to
 * the bottom at full width in onStart and after configuration changes.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;

import com.bralavan.warehouse.R;

public class BottomReportDialog extends DialogFragment {

    private DialogClick dialogClick;


    public BottomReportDialog() {
        // Without the caller's callback the report row only closes the dialog.
        this(() -> {});
    }

    /**
     * The callback lives only in this field, so a dialog the system re-creates through the
     * no-argument constructor gets the empty callback.
     */
    public BottomReportDialog(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_bottom_report, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dismiss();

        });



        // Runs the report callback first and then closes. dialogClick is null only if a caller
        // passed null to the one-argument constructor.
        view.findViewById(R.id.ll_root).setOnClickListener(view1 -> {
            dialogClick.onReport();
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    //设置对话框属性
    private void setDialogLayout() {

        // Bottom edge, transparent background and full screen width, with the height left as in
        // the window attributes.
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
    }

    public interface DialogClick {
        void onReport();
    }



}
