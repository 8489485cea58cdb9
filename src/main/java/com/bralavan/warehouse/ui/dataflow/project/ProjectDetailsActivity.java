/*
 * Shows a confirm-order screen for one project package and starts its payment. init picks a
 * package id from BuildConfig.BuildType and stores it in the shared body. doNet then fetches that
 * package's cart, which becomes the only row of the list, with a header holding the name and a
 * footer holding count and price text. doNetCommit posts the same body, and a success returns an
 * order id that doNetGetPayPrice turns into a pay amount before toPay opens
 * SelectPayWayUpdateActivity. An unpaid-order reply instead offers a dialog that opens
 * ProjectSelectedActivity, the order list.
 */
package com.bralavan.warehouse.ui.dataflow.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.warehouse.BuildConfig;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.PostProjectShoppingCartBody;
import com.bralavan.warehouse.bean.ProjectShoppingCartBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.MyAddAndReduce;

import java.util.ArrayList;

/**
 * 订单确认界面
 */
public class ProjectDetailsActivity extends BaseActivity {

    /**
     * The four bound views are set from the layout by ProjectDetailsActivity_ViewBinding; init and
     * setToolBar read them, so binding has to run before init.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout mRefresh;

    /**
     * Inflated once in init and filled by dealHeardViewAndFootView before being added to the
     * adapter as header and footer.
     */
    private View headView, footView;

    /**
     * Backing list handed to the adapter; after a successful fetch it holds exactly the one
     * fetched package.
     */
    private final ArrayList<ProjectShoppingCartBean> mDataList = new ArrayList<>();
    private ProjectDetailsAdapter mAdapter;
    private ProjectShoppingCartBean projectShoppingCartBean;
    /**
     * Request body whose Id is both the key for getProjectShoppingCart and part of the payload for
     * postProjectShoppingCart, so fetch and commit refer to the same package.
     */
    PostProjectShoppingCartBody body = new PostProjectShoppingCartBody();

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_dataflow_details_recycler, null);
        footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_dataflow_details_recycler, null);
        setToolBar("定单确认");
        // initRecycle must run before doNet, because the fetch callback uses mAdapter.
        initRecycle();

        // BuildType -1 selects Id 215; 0, 1 and any other value fall through to 2527.
        switch (BuildConfig.BuildType) {
            case -1:
                body.Id = 215;
                break;
            case 0:
            case 1:
            default:
                body.Id = 2527;
                break;
        }

        doNet();
    }

    private void initRecycle() {
        // Pull-to-refresh is turned off; the package is loaded only once, from init.
        mRefresh.setEnabled(false);
        // The adapter shares mDataList, so the callback only has to edit the list and call
        // notifyDataSetChanged.
        mAdapter = new ProjectDetailsAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService().getProjectShoppingCart(body.Id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<ProjectShoppingCartBean, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<ProjectShoppingCartBean, String> baseBean) {

                        // Success replaces the list with the one package, fills header and footer,
                        // then redraws; failure shows the server message, or 服务器异常 when it is
                        // null, and closes the screen since there is nothing to confirm.
                        if (baseBean.getSuccess()) {
                            projectShoppingCartBean = baseBean.getData();
                            mDataList.clear();
                            mDataList.add(projectShoppingCartBean);
                            // doNet is called only from init, so header and footer are attached
                            // once.
                            dealHeardViewAndFootView(projectShoppingCartBean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            DkToastUtils.showToast(baseBean.getMessage() == null ? "服务器异常" : baseBean.getMessage());
                            finish();
                        }

                    }
                }));
    }

    /**
     * 处理HeardView和FootView
     *
     * @param data
     */
    private void dealHeardViewAndFootView(ProjectShoppingCartBean data) {
        // These views are looked up in the separately inflated headView and footView, since they
        // belong to those layouts rather than the activity's.
        AppCompatTextView tv_name = (AppCompatTextView) headView.findViewById(R.id.tv_name);
        MyAddAndReduce bottom_amad = (MyAddAndReduce) footView.findViewById(R.id.changing);
        AppCompatTextView tvContent = (AppCompatTextView) footView.findViewById(R.id.tvContent);
        AppCompatTextView tvTotal = (AppCompatTextView) footView.findViewById(R.id.tvTotal);

        tv_name.setText(data.getProjectName());
        tv_name.setCompoundDrawables(null, null, null, null);

        // Count is fixed at 1 here, and the adapter row also prints 数量：1, so the screen shows one
        // unit.
        bottom_amad.setCanDeal(false);
        bottom_amad.setHint("购买数量:  ");
        bottom_amad.setCount(1);

        // Each setForegroundColor styles the text appended just before it: labels in
        // tv_black_333333, values in main_color2. For example TotalPrice 99 and TotalPv 10 give
        // 套餐组合价：￥99  利润（V）：10, then a new line 运费：￥0.0, since the double 0.00 formats through %s
        // as 0.0.
        SpanUtils.with(tvContent)
                .setBold()
                .append("套餐组合价：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", data.getTotalPrice()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("  利润（V）：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("%s", data.getTotalPv()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("\n运费：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", 0.00))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();

        // The total repeats TotalPrice unchanged, matching the zero freight above; TotalPrice 99
        // shows 总金额：￥99.
        SpanUtils.with(tvTotal)
                .setBold()
                .append("总金额：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", data.getTotalPrice()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();

        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
    }

    /**
     * Passes order id and pay amount as strings, plus the project id constant, to the payment
     * screen; ProjectSelectedActivity.toPay builds the same extras.
     */
    private void toPay(String orderId, String pay_price) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("pay_price", pay_price);
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_Project);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Takes a View, as a click handler does, and posts the same body the fetch used. Success data
     * is the new order id, which goes on to doNetGetPayPrice; a failure message containing 您有订单未付款
     * opens showHintDialog, and any other message is toasted.
     */
    public void doNetCommit(View view) {

        RetrofitHelper.getInstance().getApiService().postProjectShoppingCart(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseBean) {

                        if (baseBean.getSuccess()) {
                            doNetGetPayPrice(baseBean.getData());
                        } else {
                            // The null check comes first so contains is never called on a null
                            // message.
                            if (baseBean.getMessage() != null && baseBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(baseBean.getMessage());
                            } else {
                                DkToastUtils.showToast(baseBean.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * leftClick does nothing; the right button opens ProjectSelectedActivity so the user can deal
     * with the unpaid order.
     */
    private void showHintDialog(String message) {
        new CommonConfirmDialog("提示", message, "取消", "查看定单", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightCLick() {
                startActivity(new Intent(mContext, ProjectSelectedActivity.class));
            }
        }).show(getFragmentManager(), "common_confirm_dialog");
    }


    /**
     * On failure this logs and shows a toast; the user stays on this screen.
     */
    private void doNetGetPayPrice(final String orderId) {
        // Success data is the amount to pay, passed with the order id to toPay.
        RetrofitHelper.getInstance().getApiService().getPayPrice(orderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseBean) {
                        if (baseBean.getSuccess()) {
                            DkLogUtils.d("支付金额：" + baseBean.getData());
                            toPay(orderId, baseBean.getData());
                        } else {
                            DkLogUtils.d("获取支付金额失败：" + baseBean.getMessage());
                            DkToastUtils.showToast(baseBean.getMessage() == null ? "服务器异常" : baseBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Back finishes the screen; tapping the title also opens ProjectSelectedActivity, a shortcut
     * to the order list.
     */
    public void setToolBar(String toolbar_name) {
        //中间标题
        tvToolbarCenter.setText(toolbar_name);
        ivToolbarLeft.setOnClickListener((view) -> finish());


        tvToolbarCenter.setOnClickListener((view) -> startActivity(new Intent(this, ProjectSelectedActivity.class)));

    }


    @Override
    protected int setLayout() {
        // The layout must contain the four ids that the view binding looks up.
        return R.layout.activity_project_details;
    }
}
