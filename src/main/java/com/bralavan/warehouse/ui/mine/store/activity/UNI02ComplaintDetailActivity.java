/*
 * Shows one complaint's details and the actions allowed for its state. init reads the complaint id
 * from the launching intent and requests the detail; only a response with code 200 is stored in
 * mBean and drawn by setComplaintDetail. onClick relies on mBean, so before a successful response
 * the action and history taps do nothing. State 20 leads to the appeal screen, and states 30 and
 * 40 lead to the negotiation history for the complaint's refund id.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02ComplaintDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.view.helper.GlideEngine;

public class UNI02ComplaintDetailActivity extends BaseActivity {

    /**
     * Stays null until a response with code 200 arrives; onClick checks it before reading any
     * nested field.
     */
    private UNI02ComplaintDetailBean mBean = null;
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_anniu)
    TextView tvAnniu;
    @BindView(R.id.ll_daizhongcai)
    LinearLayout llDaizhongcai;
    @BindView(R.id.ll_xieshanglishi)
    LinearLayout llXieshanglishi;
    @BindView(R.id.iv_goodsicon)
    ImageView ivGoodsicon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSku;
    @BindView(R.id.tv_tuikuanstatus)
    TextView tvTuikuanstatus;
    @BindView(R.id.et_tuikuanid)
    TextView etTuikuanid;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;

    /**
     * Falls back to 0 when the launching intent has no complainId extra, and that 0 is still sent
     * in the request.
     */
    private int mComplainId;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_complaint_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The toolbar is styled here because its text and colours are not set elsewhere in the
        // shown code.
        setTitleWhite();
        tvToolbarCenter.setText("投诉详情");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        mComplainId = getIntent().getIntExtra("complainId", 0);
        getComplaintDetail();
    }

    public void getComplaintDetail() {
        // The request is sent once per init; the result is handled in the listener below.
        RetrofitHelper.getInstance().getApiService().getUNI02ComplaintDetail(mComplainId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(
                        this,
                        true,
                        new MyNewListener<UNI02ComplaintDetailBean>() {
                            @Override
                            public void onComplete(UNI02ComplaintDetailBean bean) {
                                // Any other code leaves mBean and the views unchanged, so the
                                // screen keeps whatever the layout showed.
                                if (bean.code == 200) {
                                    mBean = bean;
                                    setComplaintDetail();
                                }
                            }
                        }));
    }

    /**
     * One handler serves the back area, the action text and the history row; the binding forwards
     * their taps here.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_anniu, R.id.ll_xieshanglishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_xieshanglishi:
                if (mBean == null) return;
                // Appending "" turns the numeric refund id into the String that startThis expects,
                // e.g. 57 becomes "57".
                UNI02ConsultativeHistoryActivity.startThis(mContext, mBean.body.complain.refundId + "");
                break;
            case R.id.tv_anniu:
                if (mBean == null) return;
                // State 20 opens the appeal screen, and the extra named refundId carries the
                // complaint id. States 30 and 40 open the history. Any other state ignores the
                // tap.
                if (mBean.body.complain.complainState == 20) {
                    Intent intent = new Intent(this, UNI02ComplaintAppealActivity.class);
                    intent.putExtra("refundId", mBean.body.complain.complainId);
                    startActivity(intent);
                } else if (mBean.body.complain.complainState == 30 || mBean.body.complain.complainState == 40) {
                    UNI02ConsultativeHistoryActivity.startThis(mContext, mBean.body.complain.refundId + "");
                }
                break;
        }
    }

    /**
     * Expects mBean with body.complain and body.ordersVo.refundItemVo filled in; it runs only
     * after a response with code 200.
     */
    public void setComplaintDetail() {
        UNI02ComplaintDetailBean.BodyBean.ComplainBean complain = mBean.body.complain;
        // 20 shows the pending section with the appeal prompt, 30 or 40 also reveal the history
        // row and switch the button to start a dialogue, and any other state hides both sections.
        if (complain.complainState == 20) {
            llDaizhongcai.setVisibility(View.VISIBLE);
            llXieshanglishi.setVisibility(View.GONE);
            tvTitle.setText("请提交申诉凭证");
            tvAnniu.setText("申诉");
        } else if (complain.complainState == 30 || complain.complainState == 40) {
            llDaizhongcai.setVisibility(View.VISIBLE);
            llXieshanglishi.setVisibility(View.VISIBLE);
            tvTitle.setText("等待云仓仲裁，您可发起对话");
            tvAnniu.setText("发起对话");
        } else {
            llXieshanglishi.setVisibility(View.GONE);
            llDaizhongcai.setVisibility(View.GONE);
        }
        tvStatus.setText(complain.complainStateName);
        GlideEngine.createGlideEngine().loadRoundImage(this, complain.imageSrc, 10, ivGoodsicon);

        tvGoodsName.setText(complain.goodsName);
        // The SKU line is hidden for every state.
        tvGoodsSku.setVisibility(View.GONE);
        tvTuikuanstatus.setText(complain.resultText);

        // Appending "" converts numeric fields such as the refund number and amount to text before
        // display.
        etTuikuanid.setText(mBean.body.ordersVo.refundItemVo.refundSn + "");
        tvSeason.setText(mBean.body.ordersVo.refundItemVo.reasonInfo);
        tvMoney.setText(mBean.body.ordersVo.refundItemVo.refundAmount + "");
        tvShuoming.setText(mBean.body.ordersVo.refundItemVo.buyerMessage);
    }
}
