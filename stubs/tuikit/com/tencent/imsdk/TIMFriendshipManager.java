// Stand-in for the old Tencent IM SDK's TIMFriendshipManager: there is no IM server here, every call fails.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final String NOT_AVAILABLE = "IM service is not available here";

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call here answers at once, on the caller's thread, with onError(-1, ...); the SDK
     * answers asynchronously after a server round trip.
     */
    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        callBack.onError(-1, NOT_AVAILABLE);
    }
}
