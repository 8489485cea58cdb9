/*
 * Shows a two-button tip dialog. Its message is either plain text or a styled sentence that embeds
 * the content in a different color, chosen by `isShowLinkGroup`. The constructors set the content,
 * the optional button labels and the callback. The message, labels and flag are written to the
 * saved state and read back in `onCreate` when the fragment is recreated. The callback is not
 * saved, so a recreated dialog has none. `onCreateView` styles both buttons, fills in the message,
 * replaces a label only when it is non-empty, and wires each button to its callback followed by
 * dismiss.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bralavan.warehouse.R;

public class UpdateTipDialog extends DialogFragment implements View.OnClickListener {
    DialogClick dialogClick;
    Activity activity;
    boolean mIsBind;

    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }

    /**
     * An empty string means "keep the layout's label". `left` and `right` must not be null,
     * because `onCreateView` calls `equals` on them.
     */
    String content = "";
    String left = "";
    String right = "";
    String title = "";

    boolean isShowLinkGroup = false;

    /**
     * Used when the system recreates the dialog; the texts come back from the saved state.
     */
    public UpdateTipDialog() {
    }

    /**
     * Button labels stay empty, so the layout's own labels are shown.
     */
    public UpdateTipDialog(String content, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
    }

    /**
     * @param isShowLinkGroup 是否显示商群提示
     */
    public UpdateTipDialog(String content, String left, String right, boolean isShowLinkGroup, DialogClick dialogClick) {
        this.content = content;
        this.isShowLinkGroup = isShowLinkGroup;
        this.left = left;
        this.right = right;
        this.dialogClick = dialogClick;
    }

    /**
     * Same as the content-only constructor, plus the choice of message style.
     */
    public UpdateTipDialog(String content, boolean isShowLinkGroup, DialogClick dialogClick) {
        this.content = content;
        this.isShowLinkGroup = isShowLinkGroup;
        this.dialogClick = dialogClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. The texts and flag are restored, but `dialogClick` stays null,
        // so neither button will close the dialog afterwards.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content", "");
            left = savedInstanceState.getString("left", "");
            right = savedInstanceState.getString("right", "");
            isShowLinkGroup = savedInstanceState.getBoolean("isShowLinkGroup", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in `onCreate`.
        outState.putString("content", content);
        outState.putString("left", left);
        outState.putString("right", right);
        outState.putBoolean("isShowLinkGroup", isShowLinkGroup);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On a 1080 px wide screen the dialog becomes 930 px wide. The height keeps the window's
        // current value.
        getDialog().getWindow().setLayout(metrics.widthPixels - 150, getDialog().getWindow().getAttributes().height);
    }

    int current = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the returned view is added to the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout ll_dialog = (LinearLayout) View.inflate(getActivity(),
                R.layout.layout_tip_update, null);
        TextView tvLeft = ll_dialog.findViewById(R.id.tvLeft);
        TextView tvRight = ll_dialog.findViewById(R.id.tvRight);
        // Both buttons are styled in code: the left one grey on a grey outline, the right one
        // white on the main color.
        tvLeft.setBackgroundResource(R.drawable.rectangle_grey);
        tvLeft.setTextColor(getResources().getColor(R.color.tv_grey));
        tvRight.setBackgroundResource(R.drawable.rectangle_corner_3rd_maincolor);
        tvRight.setTextColor(getResources().getColor(R.color.white));

        TextView tv_content = ll_dialog.findViewById(R.id.tv_content);

        if (isShowLinkGroup) {
            // Builds three spans, each at size 16 in sp units and bold. The fixed text before and
            // after is #333333, and `content` in the middle is #506091. `create()` puts the result
            // into `tv_content`.
            SpanUtils.with(tv_content)
                    .append("您非").setFontSize(16, true).setForegroundColor(Color.parseColor("#333333")).setBold()
                    .append(content).setFontSize(16, true)
                    .setForegroundColor(Color.parseColor("#506091")).setBold()
                    .append("所在商群用户,无法免费领取").setFontSize(16, true).setForegroundColor(Color.parseColor("#333333")).setBold()
                    .create();
        } else {
            tv_content.setText(content);
        }
        // An empty label keeps the layout's default text, so the constructors without labels fall
        // back to it.
        if (!left.equals("")) {
            TextView tv_left = ll_dialog.findViewById(R.id.tvLeft);
            tv_left.setText(left);
        }
        if (!right.equals("")) {
            TextView tv_right = ll_dialog.findViewById(R.id.tvRight);
            tv_right.setText(right);
        }


        ll_dialog.findViewById(R.id.tvLeft).setOnClickListener(v -> {
            // With a null callback the click is ignored and the dialog stays open.
            if (dialogClick != null) {
                dialogClick.leftClick();
                dismiss();
            }
        });
        ll_dialog.findViewById(R.id.tvRight).setOnClickListener(v -> {
            if (dialogClick != null) {
                dialogClick.rightCLick();
                dismiss();
            }
        });

        return ll_dialog;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }

    }
}
