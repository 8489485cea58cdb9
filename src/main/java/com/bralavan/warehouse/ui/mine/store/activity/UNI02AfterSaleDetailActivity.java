/*
 * Loads one after-sale request by the id from the launching intent, stores the returned order in
 * mOrdersVo and fills the whole screen from it in setDetail. The action buttons read the refund id
 * from that stored order. Agree and refuse first open a reason dialog, while confirming receipt
 * posts at once. Every action reply goes through onActionDone, which shows its message and, on
 * code 200, sets the result and fetches the detail again, so labels and button visibility are
 * recomputed from the new states. Because everything runs through callbacks, no action can act on
 * the order until the first successful load.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02AfterSaleDetailBean;
import com.bralavan.warehouse.bean.UNI02AgreeRefuseReqeustBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02AfterSaleDetailGoodsListAdapter;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02CommentImageListAdapter;
import com.bralavan.warehouse.ui.mine.store.dialog.UNI02AfterSaleDialog;
import com.bralavan.warehouse.ui.order.ShipSearchActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;

/**
 * Seller's view of one after-sale request (extra "refundId"). The seller can agree, refuse or
 * confirm receipt here; each success sets result 1 and reloads.
 */
public class UNI02AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @BindView(R.id.tv_tuikuanshijian)
    TextView tvTuikuanshijian;
    @BindView(R.id.tv_shipname)
    TextView tvShipname;
    @BindView(R.id.tv_shipid)
    TextView tvShipid;
    @BindView(R.id.tv_chakanwuliu)
    TextView tvChakanwuliu;
    @BindView(R.id.ll_wuliuxinxi)
    LinearLayout llWuliuxinxi;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_tuikuanid)
    TextView etTuikuanid;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.rv_tuikuanpingzheng)
    RecyclerView rvTuikuanpingzheng;
    @BindView(R.id.tv_shangjiachulizhuangtai)
    TextView tvShangjiachulizhuangtai;
    @BindView(R.id.tv_shangjiabeizhu)
    TextView tvShangjiabeizhu;
    @BindView(R.id.ll_shangjiachuliyijian)
    LinearLayout llShangjiachuliyijian;
    @BindView(R.id.rv_shangpinxinxi)
    RecyclerView rvShangpinxinxi;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_yingfujine)
    TextView tvYingfujine;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_xiadantime)
    TextView tvXiadantime;
    @BindView(R.id.tv_fukuantime)
    TextView tvFukuantime;
    @BindView(R.id.tv_fahuotime)
    TextView tvFahuotime;
    @BindView(R.id.tv_zhifufangshi)
    TextView tvZhifufangshi;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @BindView(R.id.tv_shouhuodizhi)
    TextView tvShouhuodizhi;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.tv_querenshouhuo)
    TextView tvQuerenshouhuo;
    @BindView(R.id.tv_chaknagengduo)
    TextView tvChaknagengduo;
    @BindView(R.id.ll_dingdanxinxi)
    LinearLayout llDingdanxinxi;
    @BindView(R.id.ll_yingfujine)
    LinearLayout llYingfujine;

    /**
     * Read from the intent in init and used only for the detail query; the agree, refuse and
     * receipt requests use the refundId of the loaded record instead.
     */
    private String mRefundId;
    /**
     * Null until the first 200 reply; the buttons do nothing before that.
     */
    private UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean mOrdersVo = null;
    /**
     * Whether the collapsible order-information block is expanded; false matches the GONE state
     * that init sets on that block.
     */
    private boolean mShowMore = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_after_sale_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("售后详情");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        mRefundId = getIntent().getStringExtra("refundId");
        llDingdanxinxi.setVisibility(View.GONE);
        // This listener exists before any data arrives, so the null check drops taps made while
        // the first load is in flight; appending an empty string turns each value into text,
        // whatever its field type.
        tvChakanwuliu.setOnClickListener(v -> {
            if (mOrdersVo == null) return;
            UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.RefundItemVoBean item = mOrdersVo.refundItemVo;
            ShipSearchActivity.startThis(mContext, item.shipSn + "", item.shipCode + "", mOrdersVo.ordersId + "");
        });
        // Kicks off the only load at start; the same method runs again after every successful
        // action.
        getAfterSaleDetail();
    }

    /**
     * ButterKnife wires these five ids here; the three action cases return early while no record
     * has been loaded.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_left, R.id.tv_right, R.id.tv_querenshouhuo, R.id.tv_chaknagengduo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_chaknagengduo:
                mShowMore = !mShowMore;
                llDingdanxinxi.setVisibility(mShowMore ? View.VISIBLE : View.GONE);
                tvChaknagengduo.setText(mShowMore ? "收起" : "查看更多");
                break;
            case R.id.tv_left:
                if (mOrdersVo == null) return;
                // tv_left carries the refusal label and sends sellerState 3, tv_right sends 2; the
                // number goes through the dialog callback into the request body unchanged.
                openSeasonDialog(mOrdersVo.refundItemVo.refundId, 3);
                break;
            case R.id.tv_right:
                if (mOrdersVo == null) return;
                openSeasonDialog(mOrdersVo.refundItemVo.refundId, 2);
                break;
            case R.id.tv_querenshouhuo:
                if (mOrdersVo == null) return;
                // Receipt confirmation has no reason dialog and posts straight away.
                afterSaleReceipt(mOrdersVo.refundItemVo.refundId);
                break;
        }
    }

    /**
     * The screen changes only on code 200 with a non-null body and ordersVo; any other reply
     * leaves the previous record and every view as they were.
     */
    public void getAfterSaleDetail() {
        RetrofitHelper.getInstance().getApiService().getUNI02AferSaleDetail(mRefundId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02AfterSaleDetailBean>() {
                    @Override
                    public void onComplete(UNI02AfterSaleDetailBean bean) {
                        if (bean.code == 200 && bean.body != null && bean.body.ordersVo != null) {
                            mOrdersVo = bean.body.ordersVo;
                            setDetail();
                        }
                    }
                }));
    }

    /**
     * Precondition: mOrdersVo is non-null, which holds because the only caller is the successful
     * detail callback. refundType 1 is treated as refund only and any other value as return and
     * refund; that choice drives the type text, both button labels and whether the receipt button
     * may appear.
     */
    public void setDetail() {
        UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.RefundItemVoBean item = mOrdersVo.refundItemVo;
        boolean onlyRefund = item.refundType == 1;
        tvOrderstatus.setText(item.currentStateText);
        tvTuikuanshijian.setText(item.addTime);
        // The buyer's return shipment is shown once a tracking number exists.
        if (TextUtils.isEmpty(item.shipSn)) {
            llWuliuxinxi.setVisibility(View.GONE);
        } else {
            llWuliuxinxi.setVisibility(View.VISIBLE);
            tvShipname.setText(item.shipName);
            tvShipid.setText(item.shipSn);
        }
        tvUsername.setText(item.memberName);
        tvStatus.setText(onlyRefund ? "仅退款" : "退货退款");
        etTuikuanid.setText(item.refundSn + "");
        tvTime.setText(item.addTime);
        tvSeason.setText(item.reasonInfo);
        // Formatting with %s prints the amount in its plain string form, with no currency sign or
        // rounding added.
        tvMoney.setText(String.format("%s", item.refundAmount));
        tvShuoming.setText(TextUtils.isEmpty(item.buyerMessage) ? "" : item.buyerMessage);
        // Proof images show in a three-column grid, and the grid is hidden when the list is null
        // or empty.
        if (item.imagesUrlList != null && !item.imagesUrlList.isEmpty()) {
            rvTuikuanpingzheng.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every call, because setDetail runs again
            // after each successful action; the old adapter is replaced rather than updated.
            rvTuikuanpingzheng.setLayoutManager(new GridLayoutManager(this, 3));
            rvTuikuanpingzheng.setAdapter(new UNI02CommentImageListAdapter(item.imagesUrlList));
        } else {
            rvTuikuanpingzheng.setVisibility(View.GONE);
        }
        // The seller's decision is shown once it is no longer pending (sellerState 1).
        if (item.sellerState == 1) {
            llShangjiachuliyijian.setVisibility(View.GONE);
        } else {
            llShangjiachuliyijian.setVisibility(View.VISIBLE);
            tvShangjiachulizhuangtai.setText(item.sellerStateText);
            tvShangjiabeizhu.setText(TextUtils.isEmpty(item.sellerMessage) ? "" : item.sellerMessage);
        }

        rvShangpinxinxi.setLayoutManager(new LinearLayoutManager(this));
        rvShangpinxinxi.setAdapter(new UNI02AfterSaleDetailGoodsListAdapter(mOrdersVo.ordersGoodsVoList));
        tvYunfei.setText(String.format("%s", mOrdersVo.freightAmount));
        tvYingfujine.setText(String.format("%s", mOrdersVo.ordersAmount));
        tvOrderid.setText(mOrdersVo.ordersSn + "");
        tvXiadantime.setText(mOrdersVo.createTime);
        tvFukuantime.setText(mOrdersVo.paymentTime);
        tvFahuotime.setText(mOrdersVo.sendTime);
        tvZhifufangshi.setText(mOrdersVo.paymentTypeName);
        tvShouhuoren.setText(mOrdersVo.receiverName);
        tvLianxidianhua.setText(mOrdersVo.receiverPhone);
        // Area info and street address are joined with a single space.
        tvShouhuodizhi.setText(String.format("%s %s", mOrdersVo.receiverAreaInfo, mOrdersVo.receiverAddress));

        // Same rules as the list: pending requests can be agreed or refused; a return whose goods
        // came back (goodsState 2) can be confirmed as received.
        tvLeft.setText(onlyRefund ? "拒绝退款" : "拒绝退货");
        tvRight.setText(onlyRefund ? "同意退款" : "同意退货");
        llTuikuan.setVisibility(item.sellerState == 1 ? View.VISIBLE : View.GONE);
        // The two button groups never show together: the agree/refuse row needs sellerState 1, and
        // receipt needs any other state. Example: refundType 2, sellerState 2 and goodsState 2
        // hide the row and show receipt; the same states with refundType 1 hide both.
        tvQuerenshouhuo.setVisibility(!onlyRefund && item.sellerState != 1 && item.goodsState == 2 ? View.VISIBLE : View.GONE);
    }

    //打开拒绝或同意的原因弹窗
    private void openSeasonDialog(int refundId, int sellerState) {
        String method = sellerState == 3 ? "拒绝原因" : "同意退货";
        UNI02AfterSaleDialog dialog = new UNI02AfterSaleDialog(this, method);
        // Tapping outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is written into the window attributes after show(), using the pixel width from
        // the screen helper, so the dialog spans the screen.
        attributes.width = DkUIUtils.getWidthPixes(this);
        dialog.getWindow().setAttributes(attributes);
        dialog.getReason(reason -> agreeOrRefuse(refundId, sellerState, reason));
    }

    /**
     * Sends refundId, the state code and the dialog's text in one request body; the result
     * handling is shared with afterSaleReceipt through onActionDone.
     */
    public void agreeOrRefuse(int refundId, int sellerState, String sellerMessage) {
        UNI02AgreeRefuseReqeustBody body = new UNI02AgreeRefuseReqeustBody();
        body.refundId = refundId;
        body.sellerState = sellerState;
        body.sellerMessage = sellerMessage;
        RetrofitHelper.getInstance().getApiService().uni02AgreeorRefuse(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean baseBean) {
                        onActionDone(baseBean);
                    }
                }));
    }

    public void afterSaleReceipt(int refundId) {
        RetrofitHelper.getInstance().getApiService().uni02AfterSaleReceipt(refundId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean baseBean) {
                        onActionDone(baseBean);
                    }
                }));
    }

    /**
     * The server message is toasted whatever the code. Only 200 calls setResult(1), which is what
     * a caller that started this screen for a result receives, and then reloads the detail. Any
     * other code leaves the screen as it was.
     */
    private void onActionDone(RequestResutleBaseBean baseBean) {
        DkToastUtils.showToast(baseBean.msg);
        if (baseBean.code == 200) {
            setResult(1);
            getAfterSaleDetail();
        }
    }
}
