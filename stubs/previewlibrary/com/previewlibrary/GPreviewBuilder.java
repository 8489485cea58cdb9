// Stand-in for ZoomPreviewPicture's GPreviewBuilder: starts GPreviewActivity on the given images.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType {Dot}

    static final String KEY_DATA = "imagePaths", KEY_POSITION = "position", KEY_TYPE = "type",
            KEY_FRAGMENT = "className", KEY_SINGLE_FLING = "isSingleFling", KEY_SCALE = "isScale",
            KEY_SINGLE_SHOW = "isSingleShowType";

    private final Activity mContext;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        mIntent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(imgUrls));
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setSingleData(T imgUrl) {
        ArrayList<IThumbViewInfo> list = new ArrayList<>();
        list.add(imgUrl);
        mIntent.putParcelableArrayListExtra(KEY_DATA, list);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * GPreviewActivity in this stub never reads KEY_TYPE, KEY_SCALE or KEY_SINGLE_SHOW, so this
     * setter and setIsScale and setSingleShowType change nothing, unlike in ZoomPreviewPicture.
     */
    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(KEY_TYPE, type);
        return this;
    }

    /** The fragment shown for each image; a BasePhotoFragment subclass with a public no-arg constructor. */
    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> className) {
        mIntent.putExtra(KEY_FRAGMENT, className);
        return this;
    }

    /** Whether a tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setIsScale(boolean isScale) {
        mIntent.putExtra(KEY_SCALE, isScale);
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        mIntent.putExtra(KEY_SINGLE_SHOW, singleShowType);
        return this;
    }

    /** May be called from any thread. */
    public void start() {
        mContext.runOnUiThread(() -> {
            mContext.startActivity(mIntent);
            mContext.overridePendingTransition(0, 0);
        });
    }
}
