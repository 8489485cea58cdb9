/*
 * Binds the fragment's views through the base refresh binding, then reads the dp_10 and dp_15
 * dimensions as whole pixel sizes into the fields that set the card spacing.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.content.res.Resources;
import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment_ViewBinding;

public class FansFootprintFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  public FansFootprintFragment_ViewBinding(FansFootprintFragment target, View source) {
    super(target, source);

    Resources res = source.getContext().getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
  }
}
