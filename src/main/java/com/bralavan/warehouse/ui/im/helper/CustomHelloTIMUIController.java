/*
 * Builds a chat message's content view in code from the message's text and optional link. It
 * creates a vertical layout holding the text and, when a link is present, a smaller blue prompt
 * line. In that case the whole layout becomes clickable and opens the link. The single static
 * method keeps no state; the holder passed in receives the finished view.
 */
package com.bralavan.warehouse.ui.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.ui.web.WebActivity;

/**
 * Draws a "hello" custom message (CustomMessage version 1): its text, and its link, which opens in
 * the app's web page when tapped.
 */
public class CustomHelloTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        // Views are created on the application context, while the click handler takes its context
        // from the tapped view.
        Context context = BaseApplication.context;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setText(data.text);
        view.addView(textView);
        // A null or empty link leaves the layout with just the text and not clickable.
        if (!TextUtils.isEmpty(data.link)) {
            TextView linkView = new TextView(context);
            linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            linkView.setTextColor(0xFF1E90FF);
            linkView.setText("查看详情");
            view.addView(linkView);
            view.setClickable(true);
            view.setOnClickListener(v -> WebActivity.startUrlThis(v.getContext(), data.link));
        }
        parent.addMessageContentView(view);
    }
}
