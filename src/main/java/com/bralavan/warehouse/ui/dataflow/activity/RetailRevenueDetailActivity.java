/*
 * Shows one month's retail revenue detail for the record id passed in by RetailRevenueActivity.
 * init reads the id and sends one request. A 200 reply stores the body, then initData fills the
 * date heading and four amount labels before initRecyclerView binds the body's item list. A reply
 * with any other code leaves the screen as laid out.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyRetailRevenueDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.RetailRevenueDetailAdapter;

public class RetailRevenueDetailActivity extends BaseActivity {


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
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_laowufei)
    TextView tvLaowufei;
    @BindView(R.id.tv_fuchihuankuan)
    TextView tvFuchihuankuan;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_fuchishouxufei)
    TextView tvFuchishouxufei;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_kefajine)
    TextView tvKefajine;
    @BindView(R.id.rv_retail)
    RecyclerView rvRetail;

    /**
     * Record id from the launching intent; it is -1 when the "id" extra is missing, and that value
     * is still sent.
     */
    private int id = -1;

    /**
     * Body of the 200 reply; initData and initRecyclerView read it, so they must only run after it
     * is set.
     */
    private MyRetailRevenueDetailBean.BodyBean mBodyBean = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("明细");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        id = getIntent().getIntExtra("id", -1);
        getRetailRevenueDetail();

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue_detail;
    }


    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {
        finish();
    }


    /**
     * 零售收益明细
     */
    public void getRetailRevenueDetail() {
        RetrofitHelper.getInstance().getApiService().getMyRetailRevenueDetail(id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyRetailRevenueDetailBean>() {


                    @Override
                    public void onComplete(MyRetailRevenueDetailBean bean) {
                        if (bean.code == 200) {
                            mBodyBean = bean.body;
                            initData();
                        }

                    }
                }));
    }


    public void initData() {
        // TJ_MON must hold at least six characters: characters 0–3 become the year and 4–5 the
        // month, and a shorter value throws StringIndexOutOfBoundsException.
        String year = mBodyBean.data.TJ_MON.substring(0, 4);
        String mon = mBodyBean.data.TJ_MON.substring(4, 6);
        tvDate.setText(year + "年" + mon + "月消费收益明细");
        // Concatenating with an empty string turns each value into text; a field holding a null
        // object would show as "null".
        tvLaowufei.setText("" + mBodyBean.data.Tax);//劳务费
        tvFuchihuankuan.setText("" + mBodyBean.data.DaiKuan);
        tvFuchishouxufei.setText("" + mBodyBean.data.TotalLixi);
        tvKefajine.setText("" + mBodyBean.data.AlreadySend);

        initRecyclerView();
    }

    public void initRecyclerView() {
        rvRetail.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over DetailItems is created on every call.
        RetailRevenueDetailAdapter adapter = new RetailRevenueDetailAdapter(mBodyBean.data.DetailItems);
        rvRetail.setAdapter(adapter);
    }
}
