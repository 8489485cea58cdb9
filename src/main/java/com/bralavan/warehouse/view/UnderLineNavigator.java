/*
 * Draws a light grey line along the navigator's bottom edge before its children, so the tabs and
 * indicator paint over it.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * CommonNavigator with a thin grey line along its bottom edge, under the whole tab row.
 */
public class UnderLineNavigator extends CommonNavigator {
    private final Paint linePaint = new Paint();
    private final int lineHeight;

    public UnderLineNavigator(Context context) {
        super(context);
        linePaint.setColor(0xFFEEEEEE);
        // About half a dp but never less than one pixel: density 3 gives round(1.5) = 2, and
        // density 1 gives 1.
        lineHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), linePaint);
        super.dispatchDraw(canvas);
    }
}
