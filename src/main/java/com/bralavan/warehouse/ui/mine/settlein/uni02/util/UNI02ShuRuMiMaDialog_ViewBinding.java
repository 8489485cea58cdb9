/*
 * Connects the password dialog's input field and two buttons to views found under a root view, and
 * sends clicks on both buttons to the dialog's single onClick through debouncing listeners. unbind
 * reverses this by clearing the dialog's fields and detaching the listeners. It may run only once
 * per binding.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.util;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02ShuRuMiMaDialog_ViewBinding implements Unbinder {
    private UNI02ShuRuMiMaDialog target;

    private View butCancelView;
    private View butSureView;

    public UNI02ShuRuMiMaDialog_ViewBinding(UNI02ShuRuMiMaDialog target) {
        // Without an explicit root, views are looked up under the dialog window's decor view, so
        // the dialog's content must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public UNI02ShuRuMiMaDialog_ViewBinding(final UNI02ShuRuMiMaDialog target, View source) {
        this.target = target;

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.but_cancel, "field 'butCancel' and method 'onClick'");
        target.butCancel = Utils.castView(view, R.id.but_cancel, "field 'butCancel'", Button.class);
        butCancelView = view;
        // Both buttons call the same target.onClick with the clicked view, so the dialog must tell
        // them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onClick'");
        target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", Button.class);
        butSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UNI02ShuRuMiMaDialog target = this.target;
        // Nulling target first makes a second unbind throw here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.butCancel = null;
        target.butSure = null;

        // Listeners are removed through the views kept in this binding, because the dialog's own
        // button fields were already nulled above.
        butCancelView.setOnClickListener(null);
        butCancelView = null;
        butSureView.setOnClickListener(null);
        butSureView = null;
    }
}
