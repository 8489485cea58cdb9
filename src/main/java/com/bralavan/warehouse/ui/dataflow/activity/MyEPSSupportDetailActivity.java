/*
 * Shows one support record in detail. init reads the record id from the launching intent and
 * requests that record, and the response fills labelled text views with its values. The id arrives
 * as the int extra id, which the list screen puts on its intent. Only a code of 200 with a
 * non-null data object changes the screen; in every other case the layout's own text stays. The id
 * is the only state kept between init and the response.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyEPSSupportDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;

public class MyEPSSupportDetailActivity extends BaseActivity {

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
    /**
     * The text views bound from here down to tvKefajine, apart from the plain View between them,
     * each receive one field of the response's data object.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_gudingedu)
    TextView tvGudingedu;
    @BindView(R.id.tv_guanlijiang)
    TextView tvGuanlijiang;
    @BindView(R.id.tv_fanhuan)
    TextView tvFanhuan;
    @BindView(R.id.tv_zankou)
    TextView tvZankou;
    @BindView(R.id.tv_qitaheji)
    TextView tvQitaheji;
    @BindView(R.id.tv_shangquanguanli)
    TextView tvShangquanguanli;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_danbaokuan)
    TextView tvDanbaokuan;
    @BindView(R.id.tv_fuchihuankuan)
    TextView tvFuchihuankuan;
    @BindView(R.id.tv_fuchishouxufei)
    TextView tvFuchishouxufei;
    @BindView(R.id.tv_bukouqiankuan)
    TextView tvBukouqiankuan;
    @BindView(R.id.tv_qitakoukuan)
    TextView tvQitakoukuan;
    @BindView(R.id.tv_mingxiheji)
    TextView tvMingxiheji;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_kefajine)
    TextView tvKefajine;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView148)
    TextView textView148;
    @BindView(R.id.textView149)
    TextView textView149;
    @BindView(R.id.textView150)
    TextView textView150;
    @BindView(R.id.textView151)
    TextView textView151;
    @BindView(R.id.textView152)
    TextView textView152;
    @BindView(R.id.textView153)
    TextView textView153;
    @BindView(R.id.textView154)
    TextView textView154;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.view11)
    View view11;

    @Override
    protected int setLayout() {
        return R.layout.activity_myepssupport_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setText("明细");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // Defaults to -1 when the intent carries no id, and the request is still sent with that
        // value.
        mIntExtra = getIntent().getIntExtra("id", -1);
        getMyESPSupportDetail();
    }

    /**
     * Record id read in init. getMyESPSupportDetail reads it, so init must set it before making
     * that call.
     */
    private int mIntExtra;

    /**
     * Only the toolbar's left container is wired to this method, and a click on it closes the
     * screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Requests the record for mIntExtra and, on success, writes its fields straight into the text
     * views.
     */
    public void getMyESPSupportDetail() {
        RetrofitHelper.getInstance().getApiService().getMyEPSSupportDetail(mIntExtra)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyEPSSupportDetailBean>() {
                    @Override
                    public void onComplete(MyEPSSupportDetailBean myEPSSupportDetailBean) {
                        if (myEPSSupportDetailBean.code == 200) {
                            // A 200 with a null data object leaves every view untouched, just as
                            // any other code does.
                            if (myEPSSupportDetailBean.body.data != null) {
                                // The month name is placed in front of the fixed title text.
                                tvDate.setText(String.format("%s我的商群创业扶持", myEPSSupportDetailBean.body.data.TjMonName));
                                // %s turns each value into text the way String.valueOf does. A
                                // null field shows as the word null, and a number shows in its
                                // default form, for instance 12.5 stays 12.5.
                                tvGudingedu.setText(String.format("%s", myEPSSupportDetailBean.body.data.Amt));
                                tvGuanlijiang.setText(String.format("%s", myEPSSupportDetailBean.body.data.SameFanLi));
                                tvFanhuan.setText(String.format("%s", myEPSSupportDetailBean.body.data.RtDanBao));
                                tvZankou.setText(String.format("%s", myEPSSupportDetailBean.body.data.RtQianQiFanLi));
                                tvQitaheji.setText(String.format("%s", myEPSSupportDetailBean.body.data.OtherIncome));
                                tvShangquanguanli.setText(String.format("%s", myEPSSupportDetailBean.body.data.SameFanLi_Kou));
                                tvShouxufei.setText(String.format("%s", myEPSSupportDetailBean.body.data.Tax));
                                tvDanbaokuan.setText(String.format("%s", myEPSSupportDetailBean.body.data.KouDanBao));
                                tvFuchihuankuan.setText(String.format("%s", myEPSSupportDetailBean.body.data.DaiKuanAmt));
                                tvFuchishouxufei.setText(String.format("%s", myEPSSupportDetailBean.body.data.LiXi));
                                tvBukouqiankuan.setText(String.format("%s", myEPSSupportDetailBean.body.data.BkQianQiAmt));
                                tvQitakoukuan.setText(String.format("%s", myEPSSupportDetailBean.body.data.OtherKouAmt));
                                tvMingxiheji.setText(String.format("%s", myEPSSupportDetailBean.body.data.DeductMoney));
                                // Each setText reads only its own field, so the order of these
                                // lines does not affect the result.
                                tvKefajine.setText(String.format("%s", myEPSSupportDetailBean.body.data.LastAmt));
                            }
                        }
                    }
                }));
    }
}
