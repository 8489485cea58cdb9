// Stand-in for PictureSelector 2.5.x com.luck.picture.lib.entity.LocalMedia: one picked item (no crop/compress).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This returns the same value as getPath here; the library's cut path is null when nothing was
     * cropped.
     */
    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
