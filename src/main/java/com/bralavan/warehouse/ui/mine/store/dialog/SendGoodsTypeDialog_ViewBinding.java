/*
 * ButterKnife binder for the delivery-type dialog. It finds both option text views under the
 * window's decor view, assigns them to the dialog's fields and forwards their clicks to the
 * dialog's onClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SendGoodsTypeDialog_ViewBinding implements Unbinder {
  private SendGoodsTypeDialog target;

  private View putongkuaidiView;
  private View tongchengpeisongView;

  public SendGoodsTypeDialog_ViewBinding(SendGoodsTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodsTypeDialog_ViewBinding(final SendGoodsTypeDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_putongkuaidi, "field 'tvPutongkuaidi' and method 'onClick'");
    target.tvPutongkuaidi = Utils.castView(view, R.id.tv_putongkuaidi, "field 'tvPutongkuaidi'", TextView.class);
    putongkuaidiView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap should not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongchengpeisong, "field 'tvTongchengpeisong' and method 'onClick'");
    target.tvTongchengpeisong = Utils.castView(view, R.id.tv_tongchengpeisong, "field 'tvTongchengpeisong'", TextView.class);
    tongchengpeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGoodsTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling the fields
    // twice.
    this.target = null;

    target.tvPutongkuaidi = null;
    target.tvTongchengpeisong = null;

    putongkuaidiView.setOnClickListener(null);
    putongkuaidiView = null;
    tongchengpeisongView.setOnClickListener(null);
    tongchengpeisongView = null;
  }
}
