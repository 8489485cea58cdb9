package com.bralavan.warehouse.view.pageTitle;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Order tab title for UnderLineNavigator: a colour-blending title in the order screens' 14sp text.
 * The selected tab is marked by its colour and the navigator's line indicator only.
 */
public class ColorTransitionPagerUnderLineOrderTitleView extends ColorTransitionPagerTitleView {
    public ColorTransitionPagerUnderLineOrderTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
