/*
 * Shows one data-plan bundle fetched by id, lets the user submit it as an order, then hands the
 * order to the payment screen. init reads the id, inflates a header and footer, sets up the list
 * and the agreement text, then calls doItemNet. A successful fetch stores the bundle in
 * shoppingCartBean, refills the list and fills the header and footer. doNetPostShoppingCart needs
 * that stored bundle and a ticked agreement box; it posts the items, passes the returned order id
 * to doNetGetPayPrice, and that method passes the price with the id to toPay. Server failures show
 * a toast or, for an unpaid-order message, a dialog.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.PostShoppingCartBody;
import com.bralavan.warehouse.bean.ProductItemBody;
import com.bralavan.warehouse.bean.ShoppingCartBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.BigDecimalUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.MyAddAndReduce;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 数据流量套餐详情
 **/
public class DataFlowDetailsActivity extends BaseActivity {

    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    private DataFlowDetailsAdapter mAdapter;

    /**
     * Rows of the list; the adapter is built on this same list, so the fetch refills it in place
     * and then notifies the adapter.
     */
    private final ArrayList<ShoppingCartBean.ProductMixDetailModelsDTO> mDataList = new ArrayList<>();
    /**
     * Bundle id from the launch extras and the only argument of the fetch; it is 0 when the extras
     * lack an "id" key, since Bundle.getInt defaults to 0.
     */
    private int netID;
    /**
     * Header and footer are inflated once in init without a parent, and are filled and attached to
     * the adapter only after a successful fetch.
     */
    private View headView;
    private View footView;
    /**
     * Null until the fetch succeeds; doNetPostShoppingCart returns early while it is null, so a
     * tap before the data arrives does nothing.
     */
    private ShoppingCartBean shoppingCartBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // A launch with no extras at all fails here with a NullPointerException instead of
        // fetching with a missing id.
        Objects.requireNonNull(extras);
        netID = extras.getInt("id");
        headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head_dataflow_details_recycler, null);
        footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_dataflow_details_recycler, null);

        setTitleBlue2();
        setToolBar("数据流量套餐");
        // initRecycle must run before doItemNet, because the fetch callback notifies mAdapter and
        // adds the header and footer to it.
        initRecycle();
        initBottom();
        doItemNet();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_details;
    }

    private void initBottom() {
        // Without LinkMovementMethod the clickable span below would not receive taps.
        tvAgent.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement title is bound to onAgentClick; that field is declared further down but is
        // assigned when the activity object is constructed, before init runs.
        SpanUtils.with(tvAgent)
                .setBold()
                .append("  已阅读并同意以下协议\n")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append("\t\t《远山数字店合作协议》")
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .setBackgroundColor(getResources().getColor(R.color.transparent))
                .setClickSpan(onAgentClick)
                .create();
    }

    private void initRecycle() {
        // Pull-to-refresh is turned off, so the single doItemNet call in init is the only load of
        // this screen.
        mRefresh.setEnabled(false);
        mAdapter = new DataFlowDetailsAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
    }


    private void doItemNet() {
        RetrofitHelper.getInstance().getApiService()
                .getProductMixShoppingCart(netID)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<ShoppingCartBean, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<ShoppingCartBean, String> dataBean) {
                        // On success the bundle is kept for the later order post, the rows are
                        // replaced, and the header and footer are filled before the adapter is
                        // notified.
                        if (dataBean.getSuccess()) {
                            shoppingCartBean = dataBean.getData();
                            mDataList.clear();
                            mDataList.addAll(dataBean.getData().getProductMixDetailModels());
                            dealHeardViewAndFootView(dataBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failure message containing the unpaid-order text keeps this screen
                            // open and offers a dialog to view the already selected bundle; any
                            // other failure shows the message, or a generic server-error text when
                            // it is null, and closes the screen.
                            if (dataBean.getMessage() != null && dataBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(dataBean.getMessage());
                            } else {
                                DkToastUtils.showToast(dataBean.getMessage() == null ? "服务器异常" : dataBean.getMessage());
                                finish();
                            }
                        }
                    }
                }));
    }

    /**
     * Fills the header title and the footer's price lines from the fetched bundle, then attaches
     * both views to the adapter; it runs once per successful fetch.
     */
    private void dealHeardViewAndFootView(ShoppingCartBean data) {
        AppCompatTextView headTvTitle = headView.findViewById(R.id.tvTitle);
        MyAddAndReduce myAddAndReduce = footView.findViewById(R.id.changing);
        AppCompatTextView tvContent = footView.findViewById(R.id.tvContent);
        AppCompatTextView tvTotal = footView.findViewById(R.id.tvTotal);
        headTvTitle.setText(data.getName());
        myAddAndReduce.setCanDeal(false);
        myAddAndReduce.setHint("购买数量:  ");
        // The quantity control shows a fixed count of 1, while the posted order uses each item's
        // own buyNum.
        myAddAndReduce.setCount(1);
        // The combo price and V come from the server fields; shipping is a zero literal, and %s
        // prints the double 0.00D as "0.0", so that line reads ￥0.0.
        SpanUtils.with(tvContent)
                .setBold()
                .append("套餐组合价：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", data.getProductPrice()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("  利润（V）：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("%s", data.getProductPV()))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .append("\n运费：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", 0.00D))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();
        // The total sums salePrice times buyNum over all items through BigDecimalUtils. For
        // example, items at 10.5 × 2 and 3.0 × 1 give 21.0 + 3.0 = 24.0, shown as ￥24.0 because %s
        // prints the double in its Double.toString form.
        double total = 0D;
        for (int i = 0; i < data.getProductMixDetailModels().size(); i++) {
            ShoppingCartBean.ProductMixDetailModelsDTO mixDetailModel =
                    data.getProductMixDetailModels().get(i);
            total = BigDecimalUtils.add(total, BigDecimalUtils.mul(mixDetailModel.getSalePrice().doubleValue(), mixDetailModel.getBuyNum().intValue()));
        }
        SpanUtils.with(tvTotal)
                .setBold()
                .append("总金额：")
                .setForegroundColor(getResources().getColor(R.color.tv_black_333333))
                .append(String.format("￥%s", total))
                .setForegroundColor(getResources().getColor(R.color.main_color2))
                .create();
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
    }

    /**
     * Posts the bundle as an order; it takes a View, the shape of a click handler, and ignores it.
     * Nothing is sent until the bundle is loaded and the agreement box is ticked.
     */
    public void doNetPostShoppingCart(View view) {
        if (shoppingCartBean == null)
            return;
        if (!cbAgree.isChecked()) {
            DkToastUtils.showToast("请先阅读并同意协议");
            return;
        }
        PostShoppingCartBody body = new PostShoppingCartBody();
        // The mix id comes from the first item; each item then becomes a ProductId and StorageNum
        // pair carrying its buyNum, and the list is sent as a JSON string in ProductJson.
        body.ProductMixId = shoppingCartBean.getProductMixDetailModels().get(0).getProductMixId();
        ArrayList<ProductItemBody> list = new ArrayList<>();
        for (int i = 0; i < shoppingCartBean.getProductMixDetailModels().size(); i++) {
            ProductItemBody productItemBody = new ProductItemBody();
            productItemBody.ProductId = shoppingCartBean.getProductMixDetailModels().get(i).getProductId();
            productItemBody.StorageNum = shoppingCartBean.getProductMixDetailModels().get(i).getBuyNum();
            list.add(productItemBody);
        }
        body.ProductJson = new Gson().toJson(list);
        RetrofitHelper.getInstance().getApiService()
                .postProductMixShoppingCart(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        // The data of a successful post is used as the order id to fetch the
                        // amount to pay; failures are handled like the fetch's, except that this
                        // screen stays open.
                        if (baseExtDataBean.getSuccess()) {
                            doNetGetPayPrice(baseExtDataBean.getData());
                        } else {
                            if (baseExtDataBean.getMessage() != null && baseExtDataBean.getMessage().contains("您有订单未付款")) {
                                showHintDialog(baseExtDataBean.getMessage());
                            } else {
                                DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Confirm dialog with the server message: the left button has no action of its own and the
     * right one opens DataFlowSelectedActivity. Both the fetch and the post use it for the
     * unpaid-order case.
     */
    private void showHintDialog(String message) {
        new CommonConfirmDialog("提示", message,
                "取消", "查看已选择套餐",
                new CommonConfirmDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        startActivity(new Intent(mContext, DataFlowSelectedActivity.class));
                    }
                }).show(getFragmentManager(), "common_confirm_dialog");
    }

    /**
     * If fetching the price fails, the failure is logged and shown, and no screen is opened.
     */
    private void doNetGetPayPrice(String OrderId) {
        // The callback keeps OrderId and sends it to toPay together with the returned price,
        // passed on as the string the server sent.
        RetrofitHelper.getInstance().getApiService()
                .getPayPrice(OrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        if (baseExtDataBean.getSuccess()) {
                            DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                            toPay(OrderId, baseExtDataBean.getData());
                        } else {
                            DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                            DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                        }
                    }
                }));

    }

    // 跳转选择支付方式
    private void toPay(String OrderId, String payPrice) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", OrderId);
        bundle.putString("pay_price", payPrice);
        // The payment screen gets the order id, the price string and the ProjectId_DataFlow
        // constant under these three keys.
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_DataFlow);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //代理协议
    private final ClickableSpan onAgentClick = new ClickableSpan() {
        // Overrides the default link look, so the agreement title keeps main_color2 and has no
        // underline.
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.main_color2));
            ds.setUnderlineText(false);
        }

        // A tap on the agreement title logs and opens ProtocolActivity; it does not tick cbAgree,
        // which the user must check separately.
        @Override
        public void onClick(View view) {
            DkLogUtils.d("弹出协议");
            ProtocolActivity.startThis(DataFlowDetailsActivity.this, 2, false);
        }
    };

    //设置toolbar标题
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        // The left toolbar icon closes this screen.
        ivToolbarLeft.setOnClickListener(v -> finish());
    }
}
