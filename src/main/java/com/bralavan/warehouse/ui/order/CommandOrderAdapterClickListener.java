/*
 * Carries one order-detail goods entry, five image views and a text view, all captured once in the
 * constructor. On every click it passes them unchanged, together with the clicked view, to the
 * static CommandOrderAdapter.onConvertClick, so a row's click handling lives in that method. All
 * fields are final, so each listener stays bound to the row objects it was built with.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavan.warehouse.bean.OrderDetailOuterBean;

public final class CommandOrderAdapterClickListener implements View.OnClickListener {
    public final OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity goods;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView textView;

    public CommandOrderAdapterClickListener(
            OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity goods,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, TextView textView
    ) {
        this.goods = goods;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        CommandOrderAdapter.onConvertClick(
                goods,
                imageView1, imageView2,
                imageView3,
                imageView4,
                imageView5,
                textView,
                view
        );
    }
}
