/*
 * Lets the base binding run first, then fills FootPrintFragment's dp10 and dp15 fields with pixel
 * sizes from the dimension resources of the source view's context; the fragment uses these for its
 * row spacing.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment_ViewBinding;

public class FootPrintFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public FootPrintFragment_ViewBinding(FootPrintFragment target, View source) {
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
    }
}
