/*
 * Adapts the TIM chat screen for goods messages. customizeChatLayout installs a draw listener that
 * reads a custom element's bytes as JSON into a goods bean and passes it to
 * CustomGoodsDetailTIMUIController; it also turns off file sending. The file also holds an input
 * fragment whose two buttons each send a Gson-serialised CustomMessage, and a second draw listener
 * that parses CustomMessage and acts on its version. Both listeners skip non-custom elements and
 * log, then draw nothing, when the payload fails to parse or yields null.
 */
package com.bralavan.warehouse.ui.im.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.utils.DkLogUtils;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    private Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 设置商品推荐消息的自定义绘制，并禁用发送文件
     *
     * @param chatLayout
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new GoodRecommandMessageDraw());

        //禁用发送文件
        chatLayout.getInputLayout().disableSendFileAction(true);
    }



    /**
     * Holds no state, so one instance can draw every goods message handed to it.
     */
    public static class GoodRecommandMessageDraw implements IOnCustomMessageDrawListener {
        public GoodRecommandMessageDraw() {
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            TIMElem elem = messageInfo.getElement();
            if (!(elem instanceof TIMCustomElem)) {
                //不处理不能识别的消息类型
                return;
            }

            SearchResponse.ContentBean goodEnt = null;
            try {
                // The bytes are decoded with the platform default charset. The broad catch turns
                // malformed JSON into a log line instead of an exception during drawing.
                goodEnt = new Gson().fromJson(new String(((TIMCustomElem) elem).getData()), SearchResponse.ContentBean.class);
            } catch (Exception e) {
                DkLogUtils.e(TAG, "invalid json: " + new String(((TIMCustomElem) elem).getData()) + " " + e.getMessage());
            }
            // goodEnt is null either after a parse failure or when the payload parses to nothing,
            // as Gson does for empty input. Both cases return without adding any view.
            if (goodEnt == null) {
                DkLogUtils.e(TAG, "No Custom Data: " + new String(((TIMCustomElem) elem).getData()));
                return;
            }else{
                CustomGoodsDetailTIMUIController.onDraw(parent,goodEnt);
            }

        }
    }


    /**
     * Both buttons do the same thing: a short toast, then a custom message built from a default
     * CustomMessage serialised by Gson.
     */
    public static class CustomInputFragment extends BaseInputFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button btn1 = view.findViewById(R.id.test_send_message_btn1);
            Button btn2 = view.findViewById(R.id.test_send_message_btn2);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // Nothing is sent while the fragment has no chat layout, so only the toast
                    // appears.
                    if(getChatLayout() != null) {

                        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomMessage()));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if(getChatLayout() != null) {
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomMessage()));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            return view;
        }
    }


    /**
     * This is a non-static inner class, so it can only be created through a ChatLayoutHelper
     * instance. It is not installed by customizeChatLayout.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            TIMElem elem = messageInfo.getElement();
            if (!(elem instanceof TIMCustomElem)) {
                //不处理不能识别的消息类型
                return;
            }
            // 1 自定义消息数据获取
            CustomMessage customEnt = null;
            try {
                customEnt = new Gson().fromJson(new String(((TIMCustomElem) elem).getData()), CustomMessage.class);
            } catch (Exception e) {
                DkLogUtils.e(TAG, "invalid json: " + new String(((TIMCustomElem) elem).getData()) + " " + e.getMessage());
            }
            // Parse failure and empty payload end here the same way as in the goods listener.
            if (customEnt == null) {
                DkLogUtils.e(TAG, "No Custom Data: " + new String(((TIMCustomElem) elem).getData()));
                return;
            }
            // 1 自定义消息数据处理
            if (customEnt.version == 1) {
                //处理自定义消息界面View 比如hello消息
                CustomHelloTIMUIController.onDraw(parent, customEnt);
            } else if (customEnt.version == 3) {
                //version 3 不做处理
            } else {
                // Version 1 goes to the hello controller, and version 3 is accepted without
                // drawing. Any other value, for example 2, only produces a log line.
                DkLogUtils.e(TAG, "unsupported version: " + customEnt.version);
            }
        }
    }
}
