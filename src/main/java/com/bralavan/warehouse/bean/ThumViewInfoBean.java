/*
 * Carries one preview image between screens as a Parcelable. writeToParcel writes the URL and then
 * the bounds, and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.bralavan.warehouse.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the zoom preview: its URL and the on-screen bounds of its thumbnail.
 */
public class ThumViewInfoBean implements IThumbViewInfo, Parcelable {
    private String url;
    private Rect mBounds;

    /**
     * Used together with setUrl and setmBounds; both fields stay null until set.
     */
    public ThumViewInfoBean() {
    }

    protected ThumViewInfoBean(Parcel in) {
        url = in.readString();
        // Rect's class loader is passed so the nested Parcelable can be rebuilt; a null written
        // here reads back as null.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Parcelable.Creator<ThumViewInfoBean> CREATOR = new Parcelable.Creator<ThumViewInfoBean>() {
        @Override
        public ThumViewInfoBean createFromParcel(Parcel in) {
            return new ThumViewInfoBean(in);
        }

        @Override
        public ThumViewInfoBean[] newArray(int size) {
            return new ThumViewInfoBean[size];
        }
    };
}
