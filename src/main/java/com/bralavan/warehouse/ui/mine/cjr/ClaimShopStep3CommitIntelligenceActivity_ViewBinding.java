/*
 * ButterKnife-style view binding for the claim qualification screen. It looks up each annotated
 * view by id in the given root view and assigns it to the matching activity field, and unbind
 * clears those fields again. Unbind may be called only once.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class ClaimShopStep3CommitIntelligenceActivity_ViewBinding implements Unbinder {
  private ClaimShopStep3CommitIntelligenceActivity target;

  public ClaimShopStep3CommitIntelligenceActivity_ViewBinding(
      ClaimShopStep3CommitIntelligenceActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimShopStep3CommitIntelligenceActivity_ViewBinding(
      ClaimShopStep3CommitIntelligenceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view is of
    // a different type, so a layout change that drops one of these views breaks binding at
    // startup.
    target.rvUpimageZhizhao = Utils
        .findRequiredViewAsType(source, R.id.rv_upimage_zhizhao, "field 'rvUpimageZhizhao'",
            RecyclerView.class);
    target.ivUpimageZhizhao = Utils
        .findRequiredViewAsType(source, R.id.iv_upimage_zhizhao, "field 'ivUpimageZhizhao'",
            ImageView.class);
    target.rvUpimageShouquan = Utils
        .findRequiredViewAsType(source, R.id.rv_upimage_shouquan, "field 'rvUpimageShouquan'",
            RecyclerView.class);
    target.ivUpimageShouquan = Utils
        .findRequiredViewAsType(source, R.id.iv_upimage_shouquan, "field 'ivUpimageShouquan'",
            ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
        EditText.class);
    target.etZhizhao = Utils.findRequiredViewAsType(source, R.id.et_zhizhao, "field 'etZhizhao'",
        EditText.class);
    target.etShopDirector = Utils
        .findRequiredViewAsType(source, R.id.et_shop_director, "field 'etShopDirector'",
            EditText.class);
    target.etShopDealer = Utils.findRequiredViewAsType(source, R.id.et_shop_dealer, "field 'etShopDealer'",
        EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'",
        EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'",
        TextView.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'",
        LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'",
        TextView.class);
    target.ll_danbao_id = Utils.findRequiredViewAsType(source, R.id.ll_danbao_id, "field 'll_danbao_id'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClaimShopStep3CommitIntelligenceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvUpimageZhizhao = null;
    target.ivUpimageZhizhao = null;
    target.rvUpimageShouquan = null;
    target.ivUpimageShouquan = null;
    target.etName = null;
    target.etZhizhao = null;
    target.etShopDirector = null;
    target.etShopDealer = null;
    target.etNumber = null;
    target.commit = null;
    target.mLlStatus = null;
    target.mTvStatus = null;
    target.ll_danbao_id = null;
  }
}
