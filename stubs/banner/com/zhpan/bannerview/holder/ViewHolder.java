// Stand-in for BannerViewPager's page holder: makes the view of a banner page and fills it.
package com.zhpan.bannerview.holder;

import android.view.View;
import android.view.ViewGroup;

public interface ViewHolder<T> {
    /** Called once per page view; the view is sized to fill the banner. */
    View createView(ViewGroup parent);

    void onBind(View itemView, T data, int position, int pageSize);
}
