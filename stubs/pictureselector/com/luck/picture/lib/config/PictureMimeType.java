// Stand-in for PictureSelector 2.5.x com.luck.picture.lib.config.PictureMimeType (choose modes).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
