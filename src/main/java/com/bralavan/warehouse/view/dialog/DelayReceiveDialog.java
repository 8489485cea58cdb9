/*
 * Shows a titled dialog whose body is a live countdown built from the content string, with two
 * buttons that report to a DialogClick callback and then dismiss. onCreateView inflates the
 * layout, restyles the buttons when mIsBind is set, and starts a one-second CountDownTimer through
 * showCountDownTime. Each tick rewrites the body as colored text spans, and onFinish dismisses the
 * dialog. onDestroyView cancels the timer, so the timer lives only as long as the view, while
 * onStart resizes the window once the dialog is shown.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DateTimeUtil;

public class DelayReceiveDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;

    /**
     * Not displayed as text: DateTimeUtil.getCountDownTimeLong turns it into the countdown length
     * in milliseconds.
     */
    String content = "";
    /**
     * Left and right stay empty unless the five-argument constructor is used, and empty means the
     * layout's own button text is kept.
     */
    String left = "";
    String right = "";
    String title = "";
    int current = 0;
    DialogClick dialogClick;
    /**
     * Set only by the four-argument constructor; when true the left button gets grey styling and
     * the right button main-color styling.
     */
    boolean mIsBind;

    /**
     * Created in showCountDownTime and cleared in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private CountDownTimer timer;

    public DelayReceiveDialog(String content, String title, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
    }

    public DelayReceiveDialog(String content, String title, DialogClick dialogClick, boolean isBind) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
        this.mIsBind = isBind;
    }

    //带左右按钮文字
    public DelayReceiveDialog(String content, String title, String left, String right, DialogClick dialogClick) {
        this.content = content;
        this.left = left;
        this.right = right;
        this.dialogClick = dialogClick;
        this.title = title;
    }


    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();

        // 设置宽度，高度
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 150 pixels (a 1080-pixel screen gives 930), and the
        // height keeps the window's current attribute value.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉默认的Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.layout_normal_tip, null);
        if (mIsBind) {
            TextView tvLeft = ll.findViewById(R.id.tv_left);
            TextView tvRight = ll.findViewById(R.id.tv_right);
            tvLeft.setBackgroundResource(R.drawable.rectangle_grey);
            tvLeft.setTextColor(getResources().getColor(R.color.tv_grey));

            tvRight.setBackgroundResource(R.drawable.rectangle_corner_3rd_maincolor);
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }
        ((TextView) ll.findViewById(R.id.tv_title)).setText(title);
        TextView textView=ll.findViewById(R.id.tv_content);

        // The body text is not set here; the timer's ticks fill it in, and the first tick comes
        // shortly after start.
        showCountDownTime(textView);

        // Only a non-empty label replaces the button text from the layout.
        if (!left.equals("")) {
            ((TextView) ll.findViewById(R.id.tv_left)).setText(left);
        }
        if (!right.equals("")) {
            ((TextView) ll.findViewById(R.id.tv_right)).setText(right);
        }
        // With a null dialogClick the button does nothing, and the dialog does not dismiss either.
        ll.findViewById(R.id.tv_left).setOnClickListener(view -> {
            if (dialogClick != null) {
                dialogClick.leftClick();
                this.dismiss();
            }
        });
        ll.findViewById(R.id.tv_right).setOnClickListener(view -> {
            if (dialogClick != null) {
                dialogClick.rightCLick();
                this.dismiss();
            }
        });
        return ll;
    }


    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing into a TextView whose view is gone, and nulling the
        // field keeps the timer from being cancelled twice.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void showCountDownTime(TextView textView) {
        // 设置倒计时时间
        long countTime = DateTimeUtil.getCountDownTimeLong(content);
        // The tick interval is 1000 ms, so a content value that yields 90,000 ms gives about 90
        // updates before onFinish.
        timer = new CountDownTimer(countTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // 设置界面倒计时

                SpanUtils.with(textView)
                        .append("该订单")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(String.format("(%s)",DateTimeUtil.getCountDownTimeStr(millisUntilFinished)))
                        .setForegroundColor(Color.parseColor("#FFC60005"))
                        .append("后自动确认收货，延长后将增加5天（仅可延长一次）")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create();
            }

            public void onFinish() {
                // Dismissing on expiry triggers onDestroyView, which then clears the timer field.
                timer.cancel();
                DelayReceiveDialog.this.dismiss();
            }
        };
        timer.start();
    }


    /**
     * Callback for the two buttons; each method runs before the dialog dismisses itself.
     */
    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}
