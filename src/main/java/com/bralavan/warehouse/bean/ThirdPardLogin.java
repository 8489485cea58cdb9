/*
 * Parcelable holder for third-party login data: five strings written and read in a fixed order.
 */
package com.bralavan.warehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPardLogin implements Parcelable {
    public String accessToken;
    public String headImgUrl;
    public String nickname;
    public String openId;
    public String unionId;

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this order exactly. Swapping two
        // lines on one side shifts the values into the wrong fields.
        dest.writeString(this.accessToken);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.openId);
        dest.writeString(this.unionId);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public ThirdPardLogin() {
    }

    protected ThirdPardLogin(Parcel in) {
        this.accessToken = in.readString();
        this.headImgUrl = in.readString();
        this.nickname = in.readString();
        this.openId = in.readString();
        this.unionId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ThirdPardLogin> CREATOR = new Parcelable.Creator<ThirdPardLogin>() {
        @Override
        public ThirdPardLogin createFromParcel(Parcel source) {
            return new ThirdPardLogin(source);
        }

        @Override
        public ThirdPardLogin[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ThirdPardLogin[size];
        }
    };
}
