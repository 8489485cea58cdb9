// Stand-in for the old Tencent IM SDK's TIMElem (a message element).
package com.tencent.imsdk;

public class TIMElem {
}
