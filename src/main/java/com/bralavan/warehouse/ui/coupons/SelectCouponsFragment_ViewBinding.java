/*
 * Finds the sheet's views in the inflated layout and writes them into SelectCouponsFragment's
 * bound fields. Taps on the close and view_clicked views go to onClick and onViewClicked through
 * debouncing listeners. The two dimension resources are converted to whole pixels, and unbind
 * reverses all of this and can run only once.
 */
package com.bralavan.warehouse.ui.coupons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SelectCouponsFragment_ViewBinding implements Unbinder {
    private SelectCouponsFragment target;

    /**
     * These are kept so unbind can remove the listeners attached to them.
     */
    private View ivCloseView;
    private View viewClickedView;

    @UiThread
    public SelectCouponsFragment_ViewBinding(final SelectCouponsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and names the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'tag'", TextView.class);
        target.cons5 = Utils.findRequiredView(source, R.id.constraintLayout5, "field 'cons5'");
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        viewClickedView = Utils.findRequiredView(source, R.id.view_clicked, "method 'onViewClicked'");
        viewClickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to a whole pixel count, at least 1 for any
        // nonzero size.
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCouponsFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of passing
        // unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tag = null;
        target.cons5 = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        viewClickedView.setOnClickListener(null);
        viewClickedView = null;
    }
}
