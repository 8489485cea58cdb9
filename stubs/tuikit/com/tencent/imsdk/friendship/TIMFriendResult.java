// Stand-in for the old Tencent IM SDK's TIMFriendResult.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
}
