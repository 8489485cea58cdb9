/*
 * Binds the views of a refund-detail screen to fields of a RefundDetail2Activity, and later clears
 * them. The constructor finds each view by resource id in one source view tree and assigns it to
 * the matching activity field. unbind sets every one of those fields back to null and drops the
 * binding's reference to the activity. The binding holds the activity in its single field between
 * the two calls, so a binding can be unbound only once.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RefundDetail2Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and it also serves as the
     * "still bound" flag that unbind checks.
     */
    private RefundDetail2Activity target;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity window.
     * The activity's content view must already be set when this runs, or the required lookups
     * below cannot find their views.
     */
    public RefundDetail2Activity_ViewBinding(RefundDetail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetail2Activity_ViewBinding(RefundDetail2Activity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity.
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class.
        // ButterKnife's required lookup throws when the id is absent, and the quoted field name is
        // the label used in that error. A missing view therefore stops construction at the first
        // failing line.
        target.mTopStatus = Utils.findRequiredViewAsType(source, R.id.top_status, "field 'mTopStatus'", TextView.class);
        target.mTopTime = Utils.findRequiredViewAsType(source, R.id.top_time, "field 'mTopTime'", TextView.class);
        // Several fields here are CardView blocks, with the buttons inside them bound separately
        // as TextViews. Each lookup is independent, so the order of these lines does not matter.
        target.mCvApplying = Utils.findRequiredViewAsType(source, R.id.cv_applying, "field 'mCvApplying'", CardView.class);
        target.mTvBtnCancel1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel1, "field 'mTvBtnCancel1'", TextView.class);
        target.mCvApplyOk = Utils.findRequiredViewAsType(source, R.id.cv_apply_ok, "field 'mCvApplyOk'", CardView.class);
        target.mTvBtnCancel2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel2, "field 'mTvBtnCancel2'", TextView.class);
        target.mCvApplyOkDetail = Utils.findRequiredViewAsType(source, R.id.cv_apply_ok_detail, "field 'mCvApplyOkDetail'", CardView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'mTvMethod'", TextView.class);
        target.mTvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'mTvAmount2'", TextView.class);
        target.mCvApplyRefuse = Utils.findRequiredViewAsType(source, R.id.cv_apply_refuse, "field 'mCvApplyRefuse'", CardView.class);
        target.mCvAdminRefuse = Utils.findRequiredViewAsType(source, R.id.cv_admin_refuse, "field 'mCvAdminRefuse'", CardView.class);
        target.mTvBtnTousu = Utils.findRequiredViewAsType(source, R.id.tv_btn_tousu, "field 'mTvBtnTousu'", TextView.class);
        target.mTvBtnRepeat = Utils.findRequiredViewAsType(source, R.id.tv_btn_repeat, "field 'mTvBtnRepeat'", TextView.class);
        target.mTvBtnCancel3 = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel3, "field 'mTvBtnCancel3'", TextView.class);
        target.mCvCancelApply = Utils.findRequiredViewAsType(source, R.id.cv_cancel_apply, "field 'mCvCancelApply'", CardView.class);
        target.mCvComplaints = Utils.findRequiredViewAsType(source, R.id.cv_complaints, "field 'mCvComplaints'", CardView.class);
        target.mTvBtnCancel4 = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel4, "field 'mTvBtnCancel4'", TextView.class);
        target.mTvBtnApplyPic = Utils.findRequiredViewAsType(source, R.id.tv_btn_apply_pic, "field 'mTvBtnApplyPic'", TextView.class);
        target.mCvHistory = Utils.findRequiredViewAsType(source, R.id.cv_history, "field 'mCvHistory'", CardView.class);
        target.mCvContact = Utils.findRequiredViewAsType(source, R.id.cv_contact, "field 'mCvContact'", CardView.class);
        // This is the only ImageView in the set. A layout that declares iv_imageSrc as some other
        // widget type would fail the cast.
        target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
        target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
        target.tv_ref_num = Utils.findRequiredViewAsType(source, R.id.tv_ref_num, "field 'tv_ref_num'", TextView.class);
        target.tv_ref_state = Utils.findRequiredViewAsType(source, R.id.tv_ref_state, "field 'tv_ref_state'", TextView.class);
        target.tv_ref_good_state = Utils.findRequiredViewAsType(source, R.id.tv_ref_good_state, "field 'tv_ref_good_state'", TextView.class);
        target.tv_ref_no = Utils.findRequiredViewAsType(source, R.id.tv_ref_no, "field 'tv_ref_no'", TextView.class);
        target.tv_ref_reason = Utils.findRequiredViewAsType(source, R.id.tv_ref_reason, "field 'tv_ref_reason'", TextView.class);
        target.tv_ref_amount = Utils.findRequiredViewAsType(source, R.id.tv_ref_amount, "field 'tv_ref_amount'", TextView.class);
        target.tv_ref_intro = Utils.findRequiredViewAsType(source, R.id.tv_ref_intro, "field 'tv_ref_intro'", TextView.class);
        target.tv_applying_title = Utils.findRequiredViewAsType(source, R.id.tv_applying_title, "field 'tv_applying_title'", TextView.class);
        target.tv_applying_content = Utils.findRequiredViewAsType(source, R.id.tv_applying_content, "field 'tv_applying_content'", TextView.class);
        target.tv_apply_ok_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_ok_title, "field 'tv_apply_ok_title'", TextView.class);
        target.tv_apply_ok_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_ok_content, "field 'tv_apply_ok_content'", TextView.class);
        target.tv_apply_refuse_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_refuse_title, "field 'tv_apply_refuse_title'", TextView.class);
        target.tv_apply_refuse_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_refuse_content, "field 'tv_apply_refuse_content'", TextView.class);
        target.tv_admin_refuse_title = Utils.findRequiredViewAsType(source, R.id.tv_admin_refuse_title, "field 'tv_admin_refuse_title'", TextView.class);
        target.tv_cancel_apply_title = Utils.findRequiredViewAsType(source, R.id.tv_cancel_apply_title, "field 'tv_cancel_apply_title'", TextView.class);
        target.tv_comlatints_title = Utils.findRequiredViewAsType(source, R.id.tv_comlatints_title, "field 'tv_comlatints_title'", TextView.class);
        target.tv_comlatints_content = Utils.findRequiredViewAsType(source, R.id.tv_comlatints_content, "field 'tv_comlatints_content'", TextView.class);
        target.cv_apply_ok_goods = Utils.findRequiredViewAsType(source, R.id.cv_apply_ok_goods, "field 'cv_apply_ok_goods'", CardView.class);
        target.tv_apply_ok_title_goods = Utils.findRequiredViewAsType(source, R.id.tv_apply_ok_title_goods, "field 'tv_apply_ok_title_goods'", TextView.class);
        target.tv_apply_ok_content_goods = Utils.findRequiredViewAsType(source, R.id.tv_apply_ok_content_goods, "field 'tv_apply_ok_content_goods'", TextView.class);
        // ll_btn_express and ll_goods_express are bound as LinearLayout. The declared class must
        // be compatible with the layout's widget, or the lookup fails.
        target.ll_btn_express = Utils.findRequiredViewAsType(source, R.id.ll_btn_express, "field 'll_btn_express'", LinearLayout.class);
        target.cv_goods_list = Utils.findRequiredViewAsType(source, R.id.cv_goods_list, "field 'cv_goods_list'", CardView.class);
        target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
        target.tv_goods_wait_amount_lable = Utils.findRequiredViewAsType(source, R.id.tv_goods_wait_amount_lable, "field 'tv_goods_wait_amount_lable'", TextView.class);
        target.tv_goods_wait_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_wait_amount, "field 'tv_goods_wait_amount'", TextView.class);
        target.ll_goods_express = Utils.findRequiredViewAsType(source, R.id.ll_goods_express, "field 'll_goods_express'", LinearLayout.class);
        // Field and id names need not follow the same pattern, as here with tvMobile and
        // tv_mobile, because each line names both explicitly. Adding a view means adding a field
        // to the activity, a line here, and a matching null assignment in unbind.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first so it can be cleared before the per-field nulling
        // below.
        RefundDetail2Activity target = this.target;
        // A second unbind call finds the field already null and throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means the binding no longer references the activity, even though the
        // fields are reset afterwards through the local.
        this.target = null;

        // Nulling each field releases the view tree from the activity instance. Any activity code
        // that touches these fields after unbind gets a NullPointerException.
        target.mTopStatus = null;
        target.mTopTime = null;
        target.mCvApplying = null;
        target.mTvBtnCancel1 = null;
        target.mCvApplyOk = null;
        target.mTvBtnCancel2 = null;
        target.mCvApplyOkDetail = null;
        target.mTvAmount = null;
        target.mTvMethod = null;
        target.mTvAmount2 = null;
        target.mCvApplyRefuse = null;
        target.mCvAdminRefuse = null;
        target.mTvBtnTousu = null;
        target.mTvBtnRepeat = null;
        target.mTvBtnCancel3 = null;
        target.mCvCancelApply = null;
        target.mCvComplaints = null;
        target.mTvBtnCancel4 = null;
        target.mTvBtnApplyPic = null;
        target.mCvHistory = null;
        target.mCvContact = null;
        target.iv_imageSrc = null;
        target.tv_goodsName = null;
        target.tv_goodsPrice = null;
        target.tv_vnum = null;
        target.tv_ref_num = null;
        target.tv_ref_state = null;
        target.tv_ref_good_state = null;
        target.tv_ref_no = null;
        target.tv_ref_reason = null;
        target.tv_ref_amount = null;
        target.tv_ref_intro = null;
        target.tv_applying_title = null;
        target.tv_applying_content = null;
        target.tv_apply_ok_title = null;
        target.tv_apply_ok_content = null;
        target.tv_apply_refuse_title = null;
        target.tv_apply_refuse_content = null;
        target.tv_admin_refuse_title = null;
        target.tv_cancel_apply_title = null;
        target.tv_comlatints_title = null;
        target.tv_comlatints_content = null;
        target.cv_apply_ok_goods = null;
        target.tv_apply_ok_title_goods = null;
        target.tv_apply_ok_content_goods = null;
        target.ll_btn_express = null;
        target.cv_goods_list = null;
        target.tv_goods_amount = null;
        target.tv_goods_wait_amount_lable = null;
        target.tv_goods_wait_amount = null;
        target.ll_goods_express = null;
        // This list must mirror the constructor's assignments one for one, or a field would keep
        // its view after unbind.
        target.tvMobile = null;
    }
}
