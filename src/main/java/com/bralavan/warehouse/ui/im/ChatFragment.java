/*
 * Shows one conversation with TUIKit's ChatLayout, set up from the ChatInfo in the fragment
 * arguments. Each onResume reads that ChatInfo and rebuilds the title bar: back closes the
 * activity and the right icon opens a report dialog. It then applies ChatLayoutHelper styling. On
 * the first resume whose arguments hold goods JSON under IMHelper.GOODS_INFO, a card under the
 * title bar offers to send that goods item as a custom message. The card's popup is kept in
 * popWindowHelper, so both sending and onDestroy can dismiss it; onDestroy also exits the chat.
 */
package com.bralavan.warehouse.ui.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.im.helper.ChatLayoutHelper;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.dialog.BottomReportDialog;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.Objects;

public class ChatFragment extends BaseFragment {

    private ChatLayout mChatLayout;
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    /**
     * This starts true and is cleared once the goods card has been shown, so a later resume (for
     * example, coming back from the report screen) does not show it again.
     */
    boolean isShowRecommandGoods = true;
    /**
     * Holds the raw goods JSON from the arguments; it is parsed for the card and also sent
     * unchanged as the custom message body.
     */
    String data;
    private Gson gson;
    private PopWindowHelper popWindowHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    private void initView() {
        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        // 单聊组聊区分
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        // The back arrow finishes the whole hosting activity, not just this fragment.
        mTitleBar.setOnLeftClickListener(v -> getActivity().finish());
        mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
        mTitleBar.setRightIcon(R.mipmap.more_chat);
        mTitleBar.setOnRightClickListener(v -> {
            showHintDialog(mChatInfo);
        });
        mTitleBar.setBackgroundColor(Color.parseColor("#FFC60005"));
        // The back icon and title are tinted white so they contrast with the bar colour set above.
        mTitleBar.getLeftIcon().setColorFilter(Color.WHITE);
        mTitleBar.getMiddleTitle().setTextColor(Color.WHITE);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为空消息
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // ChatActivity adds this fragment only after it has found a non-null chatInfo in the same
        // bundle, so getArguments() is set here.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (null == mChatInfo) {
            return;
        }
        DkLogUtils.d("mChatInfo", mChatInfo.toString());
        // initView runs on every resume, so the listeners and title-bar styling are applied again
        // to the same layout each time.
        initView();
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        // 调用此方法个性化定制UI样式
        helper.customizeChatLayout(mChatLayout);
        // One Gson is created lazily and reused on later resumes.
        if (gson == null) {
            gson = new Gson();
        }
        if (isShowRecommandGoods) {
            data = bundle.getString(IMHelper.GOODS_INFO);
            if (!TextUtils.isEmpty(data)) {
                showRecommandGoods();
                // The flag is cleared only when goods data was present; an empty or missing extra
                // leaves it true, and the check runs again on the next resume.
                isShowRecommandGoods = false;
            }
        }
    }

    private void showRecommandGoods() {
        SearchResponse.ContentBean goodsBean = gson.fromJson(data, SearchResponse.ContentBean.class);
        // Posting to the layout defers the popup until the views have been laid out, so the title
        // bar's getHeight() used below is its measured height.
        mChatLayout.post(() -> {
            Context context = mChatLayout.getContext();
            // The input layout is passed only to give the card its layout params; attachToRoot is
            // false because the card goes into a popup.
            View inflate = LayoutInflater.from(context).inflate(R.layout.chat_goods_layout, mChatLayout.getInputLayout(), false);
            TextView tvName = inflate.findViewById(R.id.tv_goodsName);
            TextView tvPrice = inflate.findViewById(R.id.tv_goodsPrice);
            View tvSend = inflate.findViewById(R.id.tv_send);
            tvSend.setOnClickListener(view -> {
                // The card is dismissed before the goods JSON is sent as a custom message.
                popWindowHelper.dismiss();
                MessageInfo custom = MessageInfoUtil.buildCustomMessage(data);
                mChatLayout.sendMessage(custom, false);
            });
            tvName.setText(goodsBean.goodsName);
            // For example, a goodsPrice of "12.5" is shown as "¥12.5".
            tvPrice.setText(String.format("¥%s", goodsBean.goodsPrice));
            ImageView imageView = inflate.findViewById(R.id.iv_imageSrc);
            GlideUtils.setImageWithUrl(context, goodsBean.imageSrc, imageView);
            // The card spans the screen width minus a 20dp margin on each side; for example,
            // 1080px wide with dpToPx(20) = 60 gives 1080 - 120 = 960px.
            int width = DkUIUtils.getWidthPixes(context) - (DkUIUtils.dpToPx(20) * 2);
            popWindowHelper = new PopWindowHelper(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // The x offset of 20dp matches the left margin taken off the width, and the y offset
            // is the title bar's height.
            popWindowHelper.showAsDropDown(mChatLayout.getTitleBar(), DkUIUtils.dpToPx(20), mChatLayout.getTitleBar().getHeight());
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message playback when the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup exists only if the goods card was shown, hence the null check.
        if (popWindowHelper != null) {
            popWindowHelper.dismiss();
        }
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    private void showHintDialog(ChatInfo chatInfo) {

        // When the dialog's action fires, it opens ImReportActivity for this chat's ChatInfo.
        BottomReportDialog dialog = new BottomReportDialog(() -> ImReportActivity.startThis(getActivity(), chatInfo));
        Activity activity = getActivity();
        // This fails at once with a NullPointerException if the fragment is no longer attached to
        // an activity.
        Objects.requireNonNull(activity);
        dialog.show(activity.getFragmentManager(), "common_confirm_dialog");
    }
}
