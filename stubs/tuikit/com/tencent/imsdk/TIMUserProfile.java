// Stand-in for the old Tencent IM SDK's TIMUserProfile. No profile ever arrives here (no IM server).
package com.tencent.imsdk;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_NICKNAME = "nickname";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "faceUrl";
    private String nickName;
    private String faceUrl;

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
