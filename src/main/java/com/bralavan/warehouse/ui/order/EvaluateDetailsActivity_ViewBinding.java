/*
 * Connects the views of an EvaluateDetailsActivity to its fields by looking up each layout id
 * under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's window decor view as that root and passes it to the two-argument constructor,
 * which does the lookups. Every lookup is required, so a missing id or a view of another type
 * makes the constructor throw. unbind works once; a second call throws because the stored target
 * has already been cleared.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EvaluateDetailsActivity target;

  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    // The decor view is the root of the whole window, so lookups here cover every view the
    // activity has set as its content.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted field name is used in that error message.
    target.mImgUserPortrait = Utils.findRequiredViewAsType(source, R.id.img_user_portrait, "field 'mImgUserPortrait'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvFlB1 = Utils.findRequiredViewAsType(source, R.id.iv_fl_b1, "field 'mIvFlB1'", ImageView.class);
    target.mIvFlB2 = Utils.findRequiredViewAsType(source, R.id.iv_fl_b2, "field 'mIvFlB2'", ImageView.class);
    target.mIvFlB3 = Utils.findRequiredViewAsType(source, R.id.iv_fl_b3, "field 'mIvFlB3'", ImageView.class);
    target.mIvFlB4 = Utils.findRequiredViewAsType(source, R.id.iv_fl_b4, "field 'mIvFlB4'", ImageView.class);
    target.mIvFlB5 = Utils.findRequiredViewAsType(source, R.id.iv_fl_b5, "field 'mIvFlB5'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvValuateContent = Utils.findRequiredViewAsType(source, R.id.tv_valuate_content, "field 'mTvValuateContent'", TextView.class);
    target.mRvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'mRvEvaluateList'", RecyclerView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'mTvBuyDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the reference before the fields means any later unbind call hits the check above.
    this.target = null;

    target.mImgUserPortrait = null;
    target.mTvUserName = null;
    target.mIvFlB1 = null;
    target.mIvFlB2 = null;
    target.mIvFlB3 = null;
    target.mIvFlB4 = null;
    target.mIvFlB5 = null;
    target.mTvDate = null;
    target.mTvValuateContent = null;
    target.mRvEvaluateList = null;
    target.mTvGoodsName = null;
    target.mTvBuyDate = null;
  }
}
