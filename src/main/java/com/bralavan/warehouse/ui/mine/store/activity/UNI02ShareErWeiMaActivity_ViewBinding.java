/*
 * Connects UNI02ShareErWeiMaActivity to its layout in the ButterKnife manner. The constructor
 * looks up each view by id under a root view and assigns it straight into the activity's
 * package-visible fields. It also attaches debounced click listeners that call onShareClick on
 * seven of those views. unbind nulls the same fields, detaches those listeners and can run only
 * once per instance.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02ShareErWeiMaActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind clears it and uses null to detect a second
     * call.
     */
    private UNI02ShareErWeiMaActivity target;

    /**
     * These seven fields keep the views that received click listeners so unbind can detach them.
     * In order they are the card, the five share buttons and the toolbar's left container.
     */
    private View view7f0900b7;
    private View view7f090492;
    private View view7f09048e;
    private View view7f09048f;
    private View view7f090490;
    private View view7f090491;
    private View view7f09046e;

    /**
     * Searches the window's decor view, so every bound id must be in the activity's inflated
     * content before this runs.
     */
    public UNI02ShareErWeiMaActivity_ViewBinding(UNI02ShareErWeiMaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is missing or has the wrong
     * type. The description string names the field and method for that error.
     */
    public UNI02ShareErWeiMaActivity_ViewBinding(final UNI02ShareErWeiMaActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same reference can get the listener.
        view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onShareClick'");
        target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
        view7f0900b7 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed so onShareClick can switch on its id.
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_wx, "field 'llyShareWx' and method 'onShareClick'");
        target.llyShareWx = Utils.castView(view, R.id.lly_share_wx, "field 'llyShareWx'", LinearLayout.class);
        view7f090492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_pyq, "field 'llySharePyq' and method 'onShareClick'");
        target.llySharePyq = Utils.castView(view, R.id.lly_share_pyq, "field 'llySharePyq'", LinearLayout.class);
        view7f09048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_qq, "field 'llyShareQq' and method 'onShareClick'");
        target.llyShareQq = Utils.castView(view, R.id.lly_share_qq, "field 'llyShareQq'", LinearLayout.class);
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "field 'llyShareQqkj' and method 'onShareClick'");
        target.llyShareQqkj = Utils.castView(view, R.id.lly_share_qqkj, "field 'llyShareQqkj'", LinearLayout.class);
        view7f090490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_sj, "field 'llyShareSj' and method 'onShareClick'");
        target.llyShareSj = Utils.castView(view, R.id.lly_share_sj, "field 'llyShareSj'", LinearLayout.class);
        view7f090491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        // Views without click handling are only looked up and assigned.
        target.llyShares = Utils.findRequiredViewAsType(source, R.id.lly_shares, "field 'llyShares'", LinearLayout.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The click is bound to the left toolbar container rather than its image, and this is the
        // back action in onShareClick.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onShareClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    }

    /**
     * Calling unbind twice throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        UNI02ShareErWeiMaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure further down still leaves this
        // instance marked as unbound.
        this.target = null;

        target.tvName = null;
        target.iv = null;
        target.textView42 = null;
        target.cardView = null;
        target.llyShareWx = null;
        target.llySharePyq = null;
        target.llyShareQq = null;
        target.llyShareQqkj = null;
        target.llyShareSj = null;
        target.llyShares = null;
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.llToolbarLeft = null;
        target.llToolbarRight = null;

        // Detaching the listeners releases the anonymous classes that capture target, so the views
        // no longer hold the activity.
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f090492.setOnClickListener(null);
        view7f090492 = null;
        view7f09048e.setOnClickListener(null);
        view7f09048e = null;
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f090490.setOnClickListener(null);
        view7f090490 = null;
        view7f090491.setOnClickListener(null);
        view7f090491 = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
    }
}
