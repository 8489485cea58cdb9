// Stand-in for ZoomPreviewPicture's IThumbViewInfo: one image handed to the preview.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
