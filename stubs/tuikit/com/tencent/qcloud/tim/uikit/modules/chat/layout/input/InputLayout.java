// Stand-in for TUIKit's InputLayout: a plain input bar; its field is disabled because no message can be sent here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private boolean mSendFileDisabled;

    public InputLayout(Context context) {
        super(context);
        EditText input = new EditText(context);
        input.setEnabled(false);
        input.setHint("IM service is not available here");
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisabled = disable;
    }
}
