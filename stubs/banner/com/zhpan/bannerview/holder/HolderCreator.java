// Stand-in for BannerViewPager's HolderCreator: makes a new page holder.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
