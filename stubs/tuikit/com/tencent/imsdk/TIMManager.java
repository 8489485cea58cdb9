// Stand-in for the old Tencent IM SDK's TIMManager: there is no IM server here, so nobody is logged in.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final String NOT_AVAILABLE = "IM service is not available here";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Not logged in (the app treats only 1 as logged in). */
    public int getLoginStatus() {
        return 0;
    }

    public void autoLogin(String identifier, TIMCallBack callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }

    public void logout(TIMCallBack callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }
}
