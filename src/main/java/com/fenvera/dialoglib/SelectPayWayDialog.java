/*
 * Bottom sheet offering two payment choices, each a row inside a CardView. Tapping either row
 * dismisses the dialog first and then calls the matching DialogClick method if a callback was
 * given. Closing the dialog any other way, such as with back, calls neither method. The callback
 * lives only in memory, so a fragment re-created through the empty constructor dismisses on taps
 * without notifying anyone.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

public class SelectPayWayDialog extends DialogFragment {
    /**
     * Package-private field. When it is null, a tap only dismisses.
     */
    DialogClick mDialogClick;

    public SelectPayWayDialog() {
    }

    public SelectPayWayDialog(DialogClick dialogClick) {
        mDialogClick = dialogClick;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_select_pay_way, null);
        view.findViewById(R.id.ll_wchat_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.wchatPayCLick();
                }
            }
        });
        view.findViewById(R.id.ll_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.aliPayClick();
                }

            }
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

    private void setDialogLayout() {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);    //把dialog的背景变成透明。
        // The window is full width, as tall as its content and pinned to the bottom. This is
        // reapplied on each start and each configuration change.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }


    public interface DialogClick {
        void wchatPayCLick();

        void aliPayClick();
    }
}
