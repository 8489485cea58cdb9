/*
 * Fills ConsumerFragment's dimension fields with pixel values read from resources, after the base
 * class binds its own views.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.content.res.Resources;
import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment_ViewBinding;

public class ConsumerFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public ConsumerFragment_ViewBinding(ConsumerFragment target, View source) {
        super(target, source);

        Resources res = source.getContext().getResources();
        // getDimensionPixelSize returns whole pixels, so the spacing in setItemDecoration is in px
        // for the current screen density.
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
    }
}
