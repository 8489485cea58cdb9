// Stand-in for TUIKit's ITitleBarLayout (only the title position is used).
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        MIDDLE
    }
}
