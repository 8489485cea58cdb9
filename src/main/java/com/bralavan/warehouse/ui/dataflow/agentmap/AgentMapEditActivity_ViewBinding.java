/*
 * Connects AgentMapEditActivity's @BindView fields to views found by id under a source view and
 * sends clicks on four of those views to its onClick. Every lookup is required, so a layout that
 * lacks any of the ids fails as soon as the binding is built. The four click views are also kept
 * in this object's fields, so unbind can detach their listeners after clearing the activity's view
 * fields. unbind may run only once per binding.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class AgentMapEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private AgentMapEditActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners later.
   */
  private View tvDepositDetailsView;
  private View ivSelectView;
  private View tvAgentView;
  private View tvEnterView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public AgentMapEditActivity_ViewBinding(AgentMapEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMapEditActivity_ViewBinding(final AgentMapEditActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tvAreaValue, "field 'tvAreaValue'", TextView.class);
    target.tvUserNameValue = Utils.findRequiredViewAsType(source, R.id.tvUserNameValue, "field 'tvUserNameValue'", TextView.class);
    target.tvRealNameValue = Utils.findRequiredViewAsType(source, R.id.tvRealNameValue, "field 'tvRealNameValue'", TextView.class);
    target.tvAuthValue = Utils.findRequiredViewAsType(source, R.id.tvAuthValue, "field 'tvAuthValue'", TextView.class);
    target.tvDepositValue = Utils.findRequiredViewAsType(source, R.id.tvDepositValue, "field 'tvDepositValue'", TextView.class);
    View view;
    // Views with click handlers are found untyped first and then cast into the field, so the same
    // View can be stored for removing its listener.
    view = Utils.findRequiredView(source, R.id.tvDepositDetails, "field 'tvDepositDetails' and method 'onClick'");
    target.tvDepositDetails = Utils.castView(view, R.id.tvDepositDetails, "field 'tvDepositDetails'", TextView.class);
    tvDepositDetailsView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressImgValue = Utils.findRequiredViewAsType(source, R.id.tvAddressImgValue, "field 'tvAddressImgValue'", TextView.class);
    target.etPhoneValue = Utils.findRequiredViewAsType(source, R.id.etPhoneValue, "field 'etPhoneValue'", AppCompatEditText.class);
    target.etAddressValue = Utils.findRequiredViewAsType(source, R.id.etAddressValue, "field 'etAddressValue'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", AppCompatImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAgent, "field 'tvAgent' and method 'onClick'");
    target.tvAgent = Utils.castView(view, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgent = Utils.findRequiredViewAsType(source, R.id.cbAgent, "field 'cbAgent'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvEnter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentMapEditActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity holds no views after unbinding.
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvAreaValue = null;
    target.tvUserNameValue = null;
    target.tvRealNameValue = null;
    target.tvAuthValue = null;
    target.tvDepositValue = null;
    target.tvDepositDetails = null;
    target.tvAddressImgValue = null;
    target.etPhoneValue = null;
    target.etAddressValue = null;
    target.ivSelect = null;
    target.rvImg = null;
    target.tvAgent = null;
    target.cbAgent = null;
    target.tvEnter = null;

    // Listeners are detached through the stored views, since the activity's fields are already
    // null at this point.
    tvDepositDetailsView.setOnClickListener(null);
    tvDepositDetailsView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
