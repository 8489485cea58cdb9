/*
 * Shows a centered message dialog, 80% of the screen width, with one confirm button. The button
 * calls the optional DialogClick and then closes the dialog.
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
import android.widget.TextView;

import com.bralavan.warehouse.R;

public class CommitResultDialog  extends DialogFragment{

    Activity activity;
    private TextView tvMsg;
    private String msg;
    public DialogClick listener;




    public CommitResultDialog(){
    }

    /**
     * Only fields are set, and msg and listener are not stored in the arguments. A dialog made
     * with the no-argument constructor therefore has an empty message and no callback.
     */
    public CommitResultDialog(Activity activity,String msg,DialogClick listener){


        this.msg=msg;
        this.activity=activity;
        this.listener=listener;


    }
    @Override
    public void onStart() {
        super.onStart();

        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 80% of the screen width cut to an int, so 1080 px gives 864 px.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), window.getAttributes().height);

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_commit_result, null);

        tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        view.findViewById(R.id.tv_single_true).setOnClickListener(view1 -> {

            // listener may be null, and the dialog closes either way.
            if(listener!=null)
                listener.rightCLick();
            dismiss();

        });

        return view;
    }



    public interface DialogClick{

        void rightCLick();
    }



}
