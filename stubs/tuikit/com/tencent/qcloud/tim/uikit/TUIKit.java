// Stand-in for the old TUIKit entry class: there is no IM server here, so login fails and no IM event is ever sent.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        callback.onError("TUIKit", -1, "IM service is not available here");
    }

    /** Nothing connects, so the listener is never called. */
    public static void addIMEventListener(IMEventListener listener) {
    }
}
