/*
 * Shows a centered, full-width confirm or cancel dialog for the order id stored in mId, on a
 * transparent window background. The confirm button passes mId to httpDeleteOrder, and the cancel
 * button dismisses the dialog. Callers can store and read a ClickListener through the accessors.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bralavan.warehouse.R;

public class DeleteOrderDialog extends DialogFragment {
    Activity activity;
    /**
     * Stays empty when the no-argument constructor is used.
     */
    String mId="";

    public interface ClickListener {
        void clickFinish();
    }

    public ClickListener listener;

    public DeleteOrderDialog() {
    }

    public DeleteOrderDialog(String id) {
        mId=id;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        // 设置宽度
        window.setGravity(Gravity.CENTER);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Full screen width; the height keeps the window's current attribute value.
        getDialog().getWindow().setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.layout_delete_order, null);
        ll.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss here, so the dialog stays open after the call.
                httpDeleteOrder(mId);

            }
        });
        ll.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteOrderDialog.this.dismiss();

            }
        });
        return ll;
    }

    private void httpDeleteOrder(String id) {
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
