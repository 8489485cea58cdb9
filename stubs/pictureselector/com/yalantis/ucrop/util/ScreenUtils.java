// Stand-in for uCrop com.yalantis.ucrop.util.ScreenUtils (bundled with PictureSelector 2.5.x).
package com.yalantis.ucrop.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
