/*
 * Connects RegisterActivity's fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the target's field after a type check, and
 * routes clicks from textView4, tv_button and ll_weixin_login to onViewClicked through a
 * debouncing listener. unbind later clears those fields and detaches the listeners.
 */
package com.bralavan.warehouse.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View textView4Click;
    private View tvButtonClick;
    private View llWeixinLoginClick;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and castView fails if the
        // view is not a TextView; the message strings name the field in that error.
        view = Utils.findRequiredView(source, R.id.textView4, "field 'textView4' and method 'onViewClicked'");
        target.textView4 = Utils.castView(view, R.id.textView4, "field 'textView4'", TextView.class);
        textView4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        tvButtonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tv3'", TextView.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tagText'", TextView.class);
        // ll_weixin_login has no field in the activity, so only its click listener is set.
        view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'onViewClicked'");
        llWeixinLoginClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView4 = null;
        target.tvButton = null;
        target.etPhone = null;
        target.etVerify = null;
        target.tvTitle = null;
        target.tv3 = null;
        target.tagText = null;

        // Listeners are removed from the stored views so those views no longer reference the
        // activity.
        textView4Click.setOnClickListener(null);
        textView4Click = null;
        tvButtonClick.setOnClickListener(null);
        tvButtonClick = null;
        llWeixinLoginClick.setOnClickListener(null);
        llWeixinLoginClick = null;
    }
}
