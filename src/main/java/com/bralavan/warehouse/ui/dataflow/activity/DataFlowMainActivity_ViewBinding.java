/*
 * Connects the views of DataFlowMainActivity's layout to its fields and sends clicks on twelve
 * views to its single onClick method, then undoes all of it in unbind. The constructor looks up
 * each id under a source view, casts the view to the field's type and stores it on the activity.
 * Views that also take clicks are kept in private fields here so that their listeners can be
 * removed later. unbind may run only once; it clears both the activity's view fields and this
 * object's references.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DataFlowMainActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other View fields below serve the same
   * purpose.
   */
  private View tvUserinfoView;

  private View llLiulinagyudingView;

  private View llShujuliuliangView;

  private View llWujielingshouView;

  private View llChuangyefuchiView;

  private View ivBackView;

  private View llLinkAreaView;

  private View llServiceForkView;

  private View llCoolingView;

  private View llContractView;

  private View llReceiptView;

  private View llTakeoutView;

  public DataFlowMainActivity_ViewBinding(DataFlowMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public DataFlowMainActivity_ViewBinding(final DataFlowMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or the view is not of the requested class. A layout change that drops or retypes one of
    // these ids therefore breaks binding at startup.
    target.imageView34 = Utils.findRequiredViewAsType(source, R.id.imageView34, "field 'imageView34'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    // A view that is both a field and a click target is found untyped first, so the same View can
    // be cast for the field and also remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onClick'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    // The debouncing listener drops extra clicks that arrive in the same frame as one already
    // handled. The anonymous class captures target, so unbind must clear this listener to stop the
    // view from keeping the activity alive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class calls the same onClick, so the activity has to tell
        // the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvKaohev = Utils.findRequiredViewAsType(source, R.id.tv_kaohev, "field 'tvKaohev'", TextView.class);
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    target.tvDangqianv = Utils.findRequiredViewAsType(source, R.id.tv_dangqianv, "field 'tvDangqianv'", TextView.class);
    target.tvXiagev = Utils.findRequiredViewAsType(source, R.id.tv_xiagev, "field 'tvXiagev'", TextView.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_liulinagyuding, "field 'llLiulinagyuding' and method 'onClick'");
    target.llLiulinagyuding = Utils.castView(view, R.id.ll_liulinagyuding, "field 'llLiulinagyuding'", LinearLayout.class);
    llLiulinagyudingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shujuliuliang, "field 'llShujuliuliang' and method 'onClick'");
    target.llShujuliuliang = Utils.castView(view, R.id.ll_shujuliuliang, "field 'llShujuliuliang'", LinearLayout.class);
    llShujuliuliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout13 = Utils.findRequiredViewAsType(source, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wujielingshou, "field 'llWujielingshou' and method 'onClick'");
    target.llWujielingshou = Utils.castView(view, R.id.ll_wujielingshou, "field 'llWujielingshou'", LinearLayout.class);
    llWujielingshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi' and method 'onClick'");
    target.llChuangyefuchi = Utils.castView(view, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi'", LinearLayout.class);
    llChuangyefuchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDataflow = Utils.findRequiredViewAsType(source, R.id.rv_dataflow, "field 'rvDataflow'", RecyclerView.class);
    // From here on the views have no field on the activity; they are looked up only to attach
    // onClick, so the reference kept here is the only one used to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_area, "method 'onClick'");
    llLinkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_fork, "method 'onClick'");
    llServiceForkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooling, "method 'onClick'");
    llCoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    llReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTakeout, "method 'onClick'");
    llTakeoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity while a repeat call sees null and throws.
    DataFlowMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the old view tree be collected, and any later use
    // of these fields fails at once.
    target.imageView34 = null;
    target.llBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvUserinfo = null;
    target.llLevel = null;
    target.tvKaohev = null;
    target.linearLayout10 = null;
    target.tvDangqianv = null;
    target.tvXiagev = null;
    target.linearLayout12 = null;
    target.llLiulinagyuding = null;
    target.llShujuliuliang = null;
    target.linearLayout13 = null;
    target.llWujielingshou = null;
    target.llChuangyefuchi = null;
    target.rvDataflow = null;

    // Listeners are removed before the references are dropped, because the views may outlive this
    // object and each listener still points at the activity.
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
    llLiulinagyudingView.setOnClickListener(null);
    llLiulinagyudingView = null;
    llShujuliuliangView.setOnClickListener(null);
    llShujuliuliangView = null;
    llWujielingshouView.setOnClickListener(null);
    llWujielingshouView = null;
    llChuangyefuchiView.setOnClickListener(null);
    llChuangyefuchiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLinkAreaView.setOnClickListener(null);
    llLinkAreaView = null;
    llServiceForkView.setOnClickListener(null);
    llServiceForkView = null;
    llCoolingView.setOnClickListener(null);
    llCoolingView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llReceiptView.setOnClickListener(null);
    llReceiptView = null;
    llTakeoutView.setOnClickListener(null);
    llTakeoutView = null;
  }
}
