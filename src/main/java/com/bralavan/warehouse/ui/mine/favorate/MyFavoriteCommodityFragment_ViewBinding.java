/*
 * Runs the base refresh-fragment binding, then converts the dp_10 and dp_15 dimension resources
 * into whole pixel sizes for the fragment's item margins, using the bound view's resources.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment_ViewBinding;

public class MyFavoriteCommodityFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  public MyFavoriteCommodityFragment_ViewBinding(MyFavoriteCommodityFragment target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
  }
}
