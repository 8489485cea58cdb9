/*
 * Shows a full-width centered confirm dialog for one order id. The confirm button passes mId to
 * httpDeleteOrder, and the cancel button closes the dialog. An optional ClickListener can be set
 * and read through its accessors.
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

public class ConfirmReceiveDialog extends DialogFragment {

    Activity activity;
    /**
     * Starts as an empty string, which the no-argument constructor keeps.
     */
    String mId="";
    public interface  ClickListener {

        void clickFinish();
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public  ClickListener listener;

    public ConfirmReceiveDialog(){
    }

    public ConfirmReceiveDialog(String id){
        this.mId=id;
    }

    /**
     * Centers the window at full screen width over a transparent background, with the height
     * unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();

        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, window.getAttributes().height);

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_confirm_receive_order, null);
        // Confirm does not itself dismiss the dialog.
        view.findViewById(R.id.tv_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                httpDeleteOrder(mId);

            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


    private void httpDeleteOrder(String id) {
    }


}
