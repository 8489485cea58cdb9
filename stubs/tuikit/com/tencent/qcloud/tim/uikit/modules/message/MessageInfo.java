// Stand-in for TUIKit's MessageInfo: a chat message holding one IM element.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;

public class MessageInfo {
    private final TIMElem element;

    MessageInfo(TIMElem element) {
        this.element = element;
    }

    public TIMElem getElement() {
        return element;
    }
}
