// Stand-in for TUIKit's ConversationManagerKit: there is no IM server here, so loading fails and there is nothing to pin or delete.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        callBack.onError("ConversationManagerKit", -1, "IM service is not available here");
    }

    public void setConversationTop(int index, ConversationInfo conversation) {
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
    }
}
