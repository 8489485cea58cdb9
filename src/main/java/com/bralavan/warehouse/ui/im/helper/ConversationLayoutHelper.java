/*
 * Applies fixed styling to a conversation layout's list items: text sizes 16, 12 and 10 for the
 * top, bottom and date lines, and an avatar corner radius of 5.
 */
package com.bralavan.warehouse.ui.im.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    /**
     * 自定义会话列表项：文字大小、头像圆角、未读消息红点
     * @param conversationLayout
     */
    public static void customizeConversation(ConversationLayout conversationLayout) {
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(5);
        // Passing false keeps the unread dot shown.
        listLayout.disableItemUnreadDot(false);
    }
}
