/*
 * Connects ShareStoreQrActivity's layout to its fields and click handler. The constructor looks up
 * each required view, stores card_view, tvInvitedId and imageView on the activity, and routes
 * clicks on card_view and seven other views to onShareClick. It keeps its own reference to each
 * clicked view so unbind can detach the listeners and clear the activity's fields. The order is
 * the constructor first and then a single unbind.
 */
package com.bralavan.warehouse.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ShareStoreQrActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private ShareStoreQrActivity target;

    /**
     * Each view reference is held only so unbind can remove the listener set on it.
     */
    private View viewCardView;
    private View viewRlContent;
    private View viewLlyShareWx;
    private View viewLlySharePyq;
    private View viewLlyShareQq;
    private View viewLlyShareQqkj;
    private View viewLlyShareSj;
    private View viewIvClose;

    public ShareStoreQrActivity_ViewBinding(ShareStoreQrActivity target) {
        // With just the activity, views are looked up from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareStoreQrActivity_ViewBinding(final ShareStoreQrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the last argument only names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.card_view, "field 'card_view' and method 'onShareClick'");
        target.card_view = Utils.castView(view, R.id.card_view, "field 'card_view'", CardView.class);
        viewCardView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // moved on, so a double tap does not share or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.tvInvitedId = Utils.findRequiredViewAsType(source, R.id.tv_invited_id, "field 'tvInvitedId'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onShareClick'");
        viewRlContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_wx, "method 'onShareClick'");
        viewLlyShareWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_pyq, "method 'onShareClick'");
        viewLlySharePyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_qq, "method 'onShareClick'");
        viewLlyShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "method 'onShareClick'");
        viewLlyShareQqkj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_share_sj, "method 'onShareClick'");
        viewLlyShareSj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onShareClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else marks the binding as spent, so a repeated unbind
        // fails at the check instead of touching fields again.
        ShareStoreQrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_view = null;
        target.tvInvitedId = null;
        target.imageView = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so these
        // views no longer keep it reachable.
        viewCardView.setOnClickListener(null);
        viewCardView = null;
        viewRlContent.setOnClickListener(null);
        viewRlContent = null;
        viewLlyShareWx.setOnClickListener(null);
        viewLlyShareWx = null;
        viewLlySharePyq.setOnClickListener(null);
        viewLlySharePyq = null;
        viewLlyShareQq.setOnClickListener(null);
        viewLlyShareQq = null;
        viewLlyShareQqkj.setOnClickListener(null);
        viewLlyShareQqkj = null;
        viewLlyShareSj.setOnClickListener(null);
        viewLlyShareSj = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
