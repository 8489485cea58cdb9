/*
 * Shows the current state of one refund request and the actions that can be taken on it. It reads
 * a refund id from the launching Intent, fetches the refund detail and shows or hides status cards
 * according to the refund, seller and admin state codes in the response. The last response is kept
 * in mRefundDetailResponse, which the reapply, logistics and shipment click handlers read, so
 * those handlers return early until the first fetch succeeds. A successful cancel or complaint
 * call, and any EBRefreshRefund event, triggers a new fetch that redraws the page. EventBus
 * registration starts in init and is undone in onDestroy.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.RefundDetailResponse;
import com.bralavan.warehouse.bean.ServiceIDBean;
import com.bralavan.warehouse.bean.VStoreInfoBean;
import com.bralavan.warehouse.bean.eventbus.EBRefreshRefund;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.dialog.RefundTipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetail2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled with currentStateText on every successful fetch, while mTopTime shows a time picked
     * separately by each state branch.
     */
    @BindView(R.id.top_status)
    TextView mTopStatus;
    @BindView(R.id.top_time)
    TextView mTopTime;

    /**
     * All four cancel buttons lead to the same confirmation dialog in onClick. The page may show a
     * different one depending on state, and mTvBtnCancel3 is made visible when the refund code is
     * above 50.
     */
    @BindView(R.id.tv_btn_cancel1)
    TextView mTvBtnCancel1;
    @BindView(R.id.tv_btn_cancel2)
    TextView mTvBtnCancel2;
    @BindView(R.id.tv_btn_cancel3)
    TextView mTvBtnCancel3;
    @BindView(R.id.tv_btn_cancel4)
    TextView mTvBtnCancel4;
    @BindView(R.id.tv_btn_repeat)
    TextView mTvBtnRepeat;
    @BindView(R.id.tv_btn_tousu)
    TextView mTvBtnTousu;
    @BindView(R.id.tv_btn_apply_pic)
    TextView mTvBtnApplyPic;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_method)
    TextView mTvMethod;
    @BindView(R.id.tv_amount2)
    TextView mTvAmount2;

    /**
     * Card shown while a request is still pending with the seller. Its title and content come from
     * refundStatusTitle and refundStatusPrompt.
     */
    @BindView(R.id.cv_applying)
    CardView mCvApplying;
    @BindView(R.id.tv_applying_title)
    TextView tv_applying_title;
    @BindView(R.id.tv_applying_content)
    TextView tv_applying_content;

    /**
     * Card for a seller-approved money-only refund (refundType 1). mCvApplyOkDetail is the card
     * for the admin-approved, refunded case.
     */
    @BindView(R.id.cv_apply_ok)
    CardView mCvApplyOk;
    @BindView(R.id.tv_apply_ok_title)
    TextView tv_apply_ok_title;
    @BindView(R.id.tv_apply_ok_content)
    TextView tv_apply_ok_content;

    @BindView(R.id.cv_apply_ok_detail)
    CardView mCvApplyOkDetail;

    /**
     * Refusal card. It is shown either by the seller-refusal branch or, on top of any other
     * branch, when refundState is above 50.
     */
    @BindView(R.id.cv_apply_refuse)
    CardView mCvApplyRefuse;
    @BindView(R.id.tv_apply_refuse_title)
    TextView tv_apply_refuse_title;
    @BindView(R.id.tv_apply_refuse_content)
    TextView tv_apply_refuse_content;

    /**
     * Any id not listed here does nothing. Handlers that read mRefundDetailResponse return early
     * while it is still null, that is, before the first fetch succeeds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four cancel ids fall through to one shared case, so any visible cancel button
            // starts the same cancel flow.
            case R.id.tv_btn_cancel1:
            case R.id.tv_btn_cancel2:
            case R.id.tv_btn_cancel3:
            case R.id.tv_btn_cancel4:
                CancelRefund(httpParamRefundId);
                break;
            case R.id.tv_btn_apply_pic:
                SubmitProof(httpParamRefundId);
                break;
            case R.id.tv_btn_repeat:
                // The dialog callback reads orderInfo and refundItemVo from the cached response,
                // so nothing is shown until a fetch has succeeded.
                if (mRefundDetailResponse == null) return;
                new RefundTipDialog("确认重新申请吗", "重新申请", new RefundTipDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }
                    @Override
                    public void rightCLick() {
                        // Starts from the order state derived from ordersState and
                        // evaluationState. If orderInfo.refundState is 2, this is replaced with
                        // OrdersState.YiQuXiao before the selection screen opens.
                        OrdersState orderState = DataUtils.getOrderState(mRefundDetailResponse.orderInfo.ordersState, mRefundDetailResponse.orderInfo.evaluationState);
                        if(mRefundDetailResponse.orderInfo.refundState ==2){
                            orderState = OrdersState.YiQuXiao;
                        }
                        // Uses only the first goods entry. ordersGoodsVoList must hold at least
                        // one item, otherwise get(0) throws IndexOutOfBoundsException.
                        SelectRefundTypeActivity.startThis(mContext, ""+mRefundDetailResponse.refundItemVo.ordersGoodsVoList.get(0).ordersId, ""+mRefundDetailResponse.refundItemVo.ordersGoodsVoList.get(0).ordersGoodsId, orderState);
                    }
                }).show(getFragmentManager(), "repeatRefund");



                break;
            case R.id.tv_btn_tousu:
                // The complaint is sent only after the right-hand dialog button is pressed. The
                // left button just closes the dialog.
                new RefundTipDialog("确认发起平台投诉吗", "发起投诉", new RefundTipDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }
                    @Override
                    public void rightCLick() {
                        HandleComplaint(httpParamRefundId);
                    }
                }).show(getFragmentManager(), "tousuRefund");

                break;
            // The contact card only shows a toast. It does not call HandleDetail or toIM.
            case R.id.cv_contact:
                DkToastUtils.showToast("敬请期待");
                break;
            case R.id.cv_history:
                // Opens the consultation history screen for the current refund id. The argument is
                // ignored by ConsultativeHistory.
                ConsultativeHistory(httpParamRefundId);
                break;
            case R.id.ll_btn_express:/*物流*/
                if (mRefundDetailResponse == null) return;
                // Passes the first goods entry's order id and order-goods id, both turned into
                // strings, together with the refund id.
                LogisticActivity.startThis(mContext, mRefundDetailResponse.refundItemVo.ordersGoodsVoList.get(0).ordersId + "", mRefundDetailResponse.refundItemVo.ordersGoodsVoList.get(0).ordersGoodsId + "" , httpParamRefundId);
                break;
            case R.id.ll_goods_express:
                if (mRefundDetailResponse == null) return;
                // Looks up the shipment by shipSn and shipCode from the cached refund item, plus
                // its order id as a string.
                ShipSearchActivity.startThis(mContext, mRefundDetailResponse.refundItemVo.shipSn, mRefundDetailResponse.refundItemVo.shipCode,mRefundDetailResponse.refundItemVo.ordersId + "");
                break;
        }
    }

    /**
     * Card shown only when refundState is 1, refundType is 2, shipId is 0 and sellerState is 2. It
     * also shows the store's mobile in tvMobile.
     */
    @BindView(R.id.cv_apply_ok_goods)
    CardView cv_apply_ok_goods;
    @BindView(R.id.tv_apply_ok_title_goods)
    TextView tv_apply_ok_title_goods;
    @BindView(R.id.tv_apply_ok_content_goods)
    TextView tv_apply_ok_content_goods;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;


    /**
     * Admin-refusal card. Only its title is filled, with refundStatusTitle.
     */
    @BindView(R.id.cv_admin_refuse)
    CardView mCvAdminRefuse;
    @BindView(R.id.tv_admin_refuse_title)
    TextView tv_admin_refuse_title;

    /**
     * Shown only when no earlier branch matched and refundMemberCancel is 1.
     */
    @BindView(R.id.cv_cancel_apply)
    CardView mCvCancelApply;
    @BindView(R.id.tv_cancel_apply_title)
    TextView tv_cancel_apply_title;

    /**
     * Complaint card, used by the refundState 5 branch with title and prompt.
     */
    @BindView(R.id.cv_complaints)
    CardView mCvComplaints;
    @BindView(R.id.tv_comlatints_title)
    TextView tv_comlatints_title;
    @BindView(R.id.tv_comlatints_content)
    TextView tv_comlatints_content;

    @BindView(R.id.cv_contact)
    CardView mCvContact;
    @BindView(R.id.cv_history)
    CardView mCvHistory;


    /**
     * Goods-list card, used for return-with-goods refunds (refundType 2). It shows the refund
     * amount and a second amount whose label changes from pending return to returned amount once
     * the admin has approved.
     */
    @BindView(R.id.cv_goods_list)
    CardView cv_goods_list;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_goods_wait_amount_lable)
    TextView tv_goods_wait_amount_lable;
    @BindView(R.id.tv_goods_wait_amount)
    TextView tv_goods_wait_amount;
    /**
     * Both express rows need mRefundDetailResponse, so taps on them do nothing until the first
     * fetch succeeds.
     */
    @BindView(R.id.ll_btn_express)
    LinearLayout ll_btn_express;
    @BindView(R.id.ll_goods_express)
    LinearLayout ll_goods_express;

    /**
     * The detail rows below are filled after the state branches on every successful fetch,
     * whatever branch was taken.
     */
    @BindView(R.id.tv_ref_num)
    TextView tv_ref_num;
    @BindView(R.id.tv_ref_state)
    TextView tv_ref_state;
    @BindView(R.id.tv_ref_good_state)
    TextView tv_ref_good_state;
    @BindView(R.id.tv_ref_no)
    TextView tv_ref_no;
    @BindView(R.id.tv_ref_reason)
    TextView tv_ref_reason;
    @BindView(R.id.tv_ref_amount)
    TextView tv_ref_amount;
    @BindView(R.id.tv_ref_intro)
    TextView tv_ref_intro;
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice;
    @BindView(R.id.tv_vnum)
    TextView tv_vnum;


    /**
     * Set from refundItemVo.storeId on each successful fetch. It stays empty until then, which
     * HandleDetail checks before requesting the service id.
     */
    private String storeId = "";

    /**
     * The only way the refund id reaches this screen: init reads it back from the REFUND_ID extra.
     */
    public static void startThis(Context context,String refund_id) {
        Intent intent = new Intent(context, RefundDetail2Activity.class);
        intent.putExtra("REFUND_ID", refund_id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_refund_detail;
    }

    /**
     * No presenter: every request here is made directly through getApiService.
     */
    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this)
                .setTitle("退款详情")
                .bind();
        // Paired with ebUnRegister in onDestroy, so EBRefreshRefund events can reach
        // eventBusRegiset only while the activity exists.
        ebRegister();

        //按钮事件
        mTvBtnCancel1.setOnClickListener(this);
        mTvBtnCancel2.setOnClickListener(this);
        mTvBtnCancel3.setOnClickListener(this);
        mTvBtnCancel4.setOnClickListener(this);
        mTvBtnTousu.setOnClickListener(this);
        mTvBtnRepeat.setOnClickListener(this);
        mTvBtnApplyPic.setOnClickListener(this);
        mCvContact.setOnClickListener(this);
        mCvHistory.setOnClickListener(this);
        ll_btn_express.setOnClickListener(this);
        ll_goods_express.setOnClickListener(this);

        //页面数据
        httpParamRefundId = getIntent().getStringExtra("REFUND_ID");
        if (!TextUtils.isEmpty(httpParamRefundId))
            httpGetRefundData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further refresh events reach this activity.
        ebUnRegister();
    }

    /**
     * Sent as the refundId parameter by the detail, cancel and complaint requests, and passed to
     * the history, logistics and proof screens.
     */
    public String httpParamRefundId = "";
    /**
     * Replaced on every successful fetch and never cleared, so after a failed refetch the handlers
     * still use the previous response.
     */
    RefundDetailResponse mRefundDetailResponse;
    /**
     * 网络请求
     */
    public void httpGetRefundData() {
        // The request carries a single key, refundId, taken from the field, so it must be set
        // before this is called.
        HashMap<String, String> params = new HashMap<>();
        params.put("refundId", httpParamRefundId);
        getApiService().getRefundInfo(params)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, this.getClass(), true, new DkListener<RefundDetailResponse>() {
                    @Override
                    public void onSuccess(RefundDetailResponse bean) {
                        // The cached response and storeId are updated before any view is touched,
                        // so the click handlers see the new data even if a later line throws.
                        mRefundDetailResponse = bean;
                        storeId = bean.refundItemVo.storeId + "";
                        new Gson().toJson(bean.refundItemVo);
                        mTopStatus.setText(bean.refundItemVo.currentStateText);
                        // Branches are tried in order and only the first match runs. For example,
                        // refundState 2 with adminState 2 takes the seller-approved branch below
                        // and never reaches the admin-approved branch.
                        if (bean.refundItemVo.refundState == 1) {  //申请中
                            DkLogUtils.e("httpGetRefundData","1");
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            // In the pending state the top time is the application time, addTime.
                            mTopTime.setText(String.format("%s", bean.refundItemVo.addTime));

                            tv_applying_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                            tv_applying_content.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
                            //申请中 退货退款
                            if(bean.refundItemVo.refundType ==1){  //退款
                                // For a money-only refund, only the applying card is visible among
                                // the cards this branch controls.
                                DkLogUtils.e("httpGetRefundData","2");
                                mCvApplying.setVisibility(View.VISIBLE);
                                cv_apply_ok_goods.setVisibility(View.GONE);
                                cv_goods_list.setVisibility(View.GONE);
                            }else if(bean.refundItemVo.refundType ==2){
                                DkLogUtils.e("httpGetRefundData","3");
                                // With a non-zero shipId the goods-list card replaces the applying
                                // card. For a refundAmount of 50 it shows "¥50" in both
                                // tv_goods_amount and tv_goods_wait_amount.
                                if(bean.refundItemVo.shipId !=0){
                                    DkLogUtils.e("httpGetRefundData","4");
                                    mCvApplying.setVisibility(View.GONE);
                                    cv_apply_ok_goods.setVisibility(View.GONE);
                                    cv_goods_list.setVisibility(View.VISIBLE);

                                    tv_goods_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                                    tv_goods_wait_amount_lable.setText("待退回");
                                    tv_goods_wait_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                                }else{
                                    // With no shipId, a sellerState of 2 switches to the card that
                                    // shows the seller's status text and the store mobile. Any
                                    // other sellerState falls back to the plain applying card.
                                    if(bean.refundItemVo.sellerState==2) { //商家同意申请状态
                                        DkLogUtils.e("httpGetRefundData","5");
                                        mCvApplying.setVisibility(View.GONE);
                                        cv_apply_ok_goods.setVisibility(View.VISIBLE);
                                        cv_goods_list.setVisibility(View.GONE);

                                        tv_apply_ok_title_goods.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                                        tv_apply_ok_content_goods.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
                                        tvMobile.setText(String.format("商家电话：%s", bean.storeMobile));
                                    }else{
                                        DkLogUtils.e("httpGetRefundData","6");
                                        mCvApplying.setVisibility(View.VISIBLE);
                                        cv_apply_ok_goods.setVisibility(View.GONE);
                                        cv_goods_list.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        //商家同意申请
                        else if (bean.refundItemVo.refundState == 2) {
                            // Seller-approved state: the approval text is always written to
                            // tv_apply_ok_title and content, but that card is visible only for
                            // refundType 1.
                            DkLogUtils.e("httpGetRefundData","7");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            tv_apply_ok_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                            tv_apply_ok_content.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
/*退款 退货退款*/
                            if(bean.refundItemVo.refundType ==1){
                                DkLogUtils.e("httpGetRefundData","8");
                                mCvApplyOk.setVisibility(View.VISIBLE);
                                cv_goods_list.setVisibility(View.GONE);
                            }else if(bean.refundItemVo.refundType ==2){
                                DkLogUtils.e("httpGetRefundData","9");
                                mCvApplyOk.setVisibility(View.GONE);
                                cv_goods_list.setVisibility(View.VISIBLE);

                                // The same refundAmount fills both amount fields here, as in the
                                // pending-with-shipment case.
                                tv_goods_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                                tv_goods_wait_amount_lable.setText("待退回");
                                tv_goods_wait_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                            }

                            // For this state the top time is the seller's action time.
                            mTopTime.setText(String.format("%s", bean.refundItemVo.sellerTime));
                        }
                        //管理员同意申请 已退款
                        else if (bean.refundItemVo.adminTime != null && bean.refundItemVo.adminState == 2) {
                            // Reached only when refundState is neither 1 nor 2. It needs a
                            // non-null adminTime as well as adminState 2.
                            DkLogUtils.e("httpGetRefundData","10");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            //退款 已退款
                            if(bean.refundItemVo.refundType ==1){
                                DkLogUtils.e("httpGetRefundData","11");
                                mCvApplyOkDetail.setVisibility(View.VISIBLE);
                                cv_goods_list.setVisibility(View.GONE);
                            }
                            else if(bean.refundItemVo.refundType ==2){
                                DkLogUtils.e("httpGetRefundData","12");
                                mCvApplyOkDetail.setVisibility(View.GONE);
                                cv_goods_list.setVisibility(View.VISIBLE);

                                tv_goods_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                                tv_goods_wait_amount_lable.setText("退回金额");
                                // After admin approval the second amount comes from
                                // refundDetailVo.payAmount instead of repeating refundAmount.
                                tv_goods_wait_amount.setText(String.format("¥%s", bean.refundDetailVo.payAmount));
                            }

                            // adminTime is known to be non-null here, but it may be empty. In that
                            // case the top time falls back to addTime.
                            mTopTime.setText(TextUtils.isEmpty(bean.refundItemVo.adminTime) ? bean.refundItemVo.addTime : bean.refundItemVo.adminTime);
                            // These three fields belong to mCvApplyOkDetail and are filled for
                            // both refund types, although that card is shown only for refundType
                            // 1.
                            mTvAmount.setText(String.format("¥%s", bean.refundDetailVo.refundAmount));
                            mTvMethod.setText(String.format("%s", bean.refundDetailVo.paymentName));
                            mTvAmount2.setText(String.format("¥%s", bean.refundDetailVo.payAmount));
                        }

                        //商家拒绝申请
                        else if (bean.refundItemVo.refundState == 3 && bean.refundItemVo.sellerState == 3) {
                            // Seller refusal needs refundState 3 and sellerState 3. A refundState
                            // of 3 with any other sellerState falls through to the admin-refusal
                            // test.
                            DkLogUtils.e("httpGetRefundData","13");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.VISIBLE);
                            cv_goods_list.setVisibility(View.GONE);
                            mTopTime.setText(String.format("%s", bean.refundItemVo.sellerTime));
                            tv_apply_refuse_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                            tv_apply_refuse_content.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
                        }
                        //管理员拒绝申请
                        else if (bean.refundItemVo.refundState == 3 && bean.refundItemVo.adminState == 3) {
                            // Admin refusal: refundState 3 with adminState 3, shown with the admin
                            // time at the top.
                            DkLogUtils.e("httpGetRefundData","14");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.VISIBLE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            cv_goods_list.setVisibility(View.GONE);
                            mTopTime.setText(String.format("%s", bean.refundItemVo.adminTime));
                            tv_admin_refuse_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                        }
                        //买家取消申请
                        else if (bean.refundItemVo.refundMemberCancel == 1) {
                            // Checked only after every state test above has failed, so a cancelled
                            // request whose refundState is 1, 2 or 3 with a matching seller or
                            // admin state shows that state's card instead.
                            DkLogUtils.e("httpGetRefundData","15");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.VISIBLE);
                            mCvComplaints.setVisibility(View.GONE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            cv_goods_list.setVisibility(View.GONE);
                            // An empty or null addTime becomes an empty top time rather than the
                            // text "null".
                            mTopTime.setText(TextUtils.isEmpty(bean.refundItemVo.addTime)?"":bean.refundItemVo.addTime);
                            tv_cancel_apply_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                        }
                        //投诉
                        else if (bean.refundItemVo.refundState == 5) {
                            // Complaint state: refundState 5, shown with sellerTime at the top.
                            DkLogUtils.e("httpGetRefundData","16");
                            mCvApplying.setVisibility(View.GONE);
                            mCvApplyOk.setVisibility(View.GONE);
                            mCvApplyOkDetail.setVisibility(View.GONE);
                            mCvApplyRefuse.setVisibility(View.GONE);
                            mCvAdminRefuse.setVisibility(View.GONE);
                            mCvCancelApply.setVisibility(View.GONE);
                            mCvComplaints.setVisibility(View.VISIBLE);
                            cv_apply_ok_goods.setVisibility(View.GONE);
                            cv_goods_list.setVisibility(View.GONE);
                            // Passed without String.format, so a null sellerTime leaves the view
                            // empty instead of showing "null". If no branch matched at all, every
                            // card keeps the visibility it had before this fetch.
                            mTopTime.setText(bean.refundItemVo.sellerTime);
                            tv_comlatints_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                            tv_comlatints_content.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
                        }

                        //订单图片
                        GlideUtils.setImageWithUrl(mContext, bean.refundItemVo.ordersGoodsVoList.get(0).goodsImage, iv_imageSrc);
                        // The goods block always describes only the first entry of
                        // ordersGoodsVoList.
                        tv_goodsName.setText(String.format("%s", bean.refundItemVo.ordersGoodsVoList.get(0).goodsName));
                        tv_goodsPrice.setText(String.format("%s", bean.refundItemVo.ordersGoodsVoList.get(0).goodsFullSpecs));
                        // A vnum of 0 hides the view. Any other value is formatted by
                        // NumberUtils.getTwoNumStr1 and shown with a trailing V.
                        if (bean.refundItemVo.ordersGoodsVoList.get(0).vnum == 0) {
                            DkLogUtils.e("httpGetRefundData","17");
                            tv_vnum.setVisibility(View.GONE);
                        }
                        else {
                            DkLogUtils.e("httpGetRefundData","18");
                            tv_vnum.setVisibility(View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", NumberUtils.getTwoNumStr1(bean.refundItemVo.ordersGoodsVoList.get(0).vnum)));
                        }


                        //最底下的 退款信息
                        if(bean.refundItemVo.adminState != 2 && bean.refundItemVo.refundState > 50){
                            // Codes above 50 are handled after the main branches, as long as
                            // adminState is not 2, and they can override them. The refusal card is
                            // forced visible on top of whatever card a branch chose, and the
                            // repeat button is hidden while cancel button 3 is shown.
                            mCvApplyRefuse.setVisibility(View.VISIBLE);
                            // Only 51 and 52 change the complaint button: 51 hides it and 52 shows
                            // it. Any other code above 50 leaves its previous visibility.
                            if (bean.refundItemVo.refundState == 51) {
                                mTvBtnTousu.setVisibility(View.GONE);/*投诉*/
                            } else if (bean.refundItemVo.refundState == 52) {
                                mTvBtnTousu.setVisibility(View.VISIBLE);
                            }
                            DkLogUtils.e("httpGetRefundData","19");
                            mTvBtnRepeat.setVisibility(View.GONE);/*重新申请*/
                            mTvBtnCancel3.setVisibility(View.VISIBLE);

                            mTopTime.setText(TextUtils.isEmpty(bean.refundItemVo.sellerTime)?"":bean.refundItemVo.addTime);
                            tv_apply_refuse_title.setText(String.format("%s", bean.refundItemVo.refundStatusTitle));
                            tv_apply_refuse_content.setText(String.format("%s", bean.refundItemVo.refundStatusPrompt));
                        }
                        // Shows the returned goods count after a multiplication sign, for example
                        // "×2" when refundGoodsNumber is 2.
                        tv_ref_num.setText(String.format("×%s", bean.refundItemVo.refundGoodsNumber));
                        tv_ref_state.setText(String.format("%s", bean.refundItemVo.currentStateText));
                        // receiveState is mapped to text by getReceiveStr: 1 reads as received,
                        // any other value as not received.
                        tv_ref_good_state.setText(String.format("%s", getReceiveStr(bean.refundItemVo.receiveState)));


                        //订单详情
                        tv_ref_no.setText(String.format("%s", bean.refundItemVo.refundSn));
                        tv_ref_reason.setText(String.format("%s", bean.refundItemVo.reasonInfo));
                        tv_ref_amount.setText(String.format("¥%s", bean.refundItemVo.refundAmount));
                        String msg = bean.refundItemVo.buyerMessage;
                        // An empty or null buyerMessage is shown as an empty string instead of
                        // "null".
                        tv_ref_intro.setText(String.format("%s", TextUtils.isEmpty(msg) ? "" : msg));
                    }

                    @Override
                    public void onFailure(RefundDetailResponse refundDetailResponse) {
                        // The error text comes from the response object that DkSubscriber passes
                        // to onFailure.
                        DkToastUtils.showToast(refundDetailResponse.error);
                    }
                }));
    }


    /**
     * Sends the cancel request for httpParamRefundId. It is reached only through the confirmation
     * dialog in CancelRefund.
     */
    public void httpCancelRefund() {
        HashMap<String, String> params = new HashMap<>();
        params.put("refundId", httpParamRefundId);
        getApiService().cancelRefund(params)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean bean) {
                        DkToastUtils.showToast("取消退款成功");

                        // The page is refetched after a successful cancel, so the cards reflect
                        // whatever state the server now reports.
                        httpGetRefundData();

                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }

    /**
     * 取消退款
     */
    @JavascriptInterface
    public void CancelRefund(Object timeSlotId) {
        // The argument is not read: the dialog's confirm button calls httpCancelRefund, which uses
        // httpParamRefundId.
        new RefundTipDialog("您确认要取消退款吗", "取消退款", new RefundTipDialog.DialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightCLick() {
                httpCancelRefund();
            }
        }).show(getFragmentManager(), "cancelRefund");
    }

    @JavascriptInterface
    public void ConsultativeHistory(Object timeSlotId) {
        // Opens the history screen with the field's refund id, whatever argument is passed.
        ConsultativeHistory2Activity.startThis(mContext, httpParamRefundId);
    }

    /**
     * 联系商家
     */
    @JavascriptInterface
    public void HandleDetail(Object timeSlotId) {
        // storeId is empty until the first successful fetch, so calling this earlier only shows an
        // error toast.
        if(storeId.equals("")){
            DkToastUtils.showToast("获取店铺ID错误");
        }else{
            getService(storeId);
        }
    }

    private void getService(String storeid) {
        // The request carries only storeId. The false passed to DkSubscriber differs from the true
        // used by the other requests in this class.
        HashMap<String, String> params = new HashMap<>();
        params.put("storeId", storeid);
        getApiService().getStoreServiceId(params)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, this.getClass(), false, new DkListener<ServiceIDBean>() {
                    @Override
                    public void onSuccess(ServiceIDBean baseDataBean) {
                    }
                    @Override
                    public void onFailure(ServiceIDBean baseDataBean) {
                    }
                }));
    }

    /**
     * 投诉
     */
    @JavascriptInterface
    public void HandleComplaint(Object timeSlotId) {
        // Files the complaint for httpParamRefundId with a fixed accuserContent text. It is
        // reached from the complaint dialog's confirm button.
        HashMap<String, String> params = new HashMap<>();
        params.put("refundId", httpParamRefundId);
        params.put("accuserContent", "申请投诉");
        getApiService().complainSave(params)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean mDataBean) {
                        // On success the detail is refetched and the proof screen is opened
                        // straight away. The refetch runs in the background while the new screen
                        // starts.
                        httpGetRefundData();
                        SubmitProof(httpParamRefundId);
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }

    /**
     * 申请图片
     */
    @JavascriptInterface
    public void SubmitProof(Object timeSlotId) {
        // Passes the field's refund id under the refundId extra. The argument is ignored.
        Intent intent = new Intent(mContext, ConsultativeMessageActivity.class);
        intent.putExtra("refundId", httpParamRefundId);
        startActivity(intent);
    }

    /**
     * 重新申请
     */
    @JavascriptInterface
    public void ApplyAgain(Object timeSlotId) {

    }

    /**
     * 商品详情
     */
    @JavascriptInterface
    public void GoodsDetail(Object timeSlotId) {

    }


    /**
     * Any posted EBRefreshRefund triggers a full refetch on the main thread, as long as the
     * activity is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRegiset(EBRefreshRefund ebPostModel) {
        httpGetRefundData();
    }

    private void toIM() {
        // Needs the cached response for storeId. It then starts an IM conversation with the
        // store's storeMemberId and storeName from the store-info reply.
        if (mRefundDetailResponse == null) return;
        getApiService().vStoreInfo(mRefundDetailResponse.refundItemVo.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), true, new DkListenerV1<VStoreInfoBean>() {
                    @Override
                    public void onSuccess(VStoreInfoBean bean, String code, String message) {
                        IMHelper.getInstance().startConversiontion(bean.storeMemberId + "", bean.storeName);
                    }

                    @Override
                    public void onFailure(VStoreInfoBean fansResponse, String code, String message) {
                    }
                }));
    }
    /**
     * Only 1 maps to the received text. Every other value, including 0 and negatives, maps to the
     * not-received text.
     */
    private String getReceiveStr(int strid){
        if(strid==1){
            return "已收到货";
        }else{
            return "未收到货";
        }
    }
}
