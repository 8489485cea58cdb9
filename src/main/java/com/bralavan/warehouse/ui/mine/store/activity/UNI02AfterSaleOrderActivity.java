/*
 * Shows the store's after-sale records as a list filtered by a status tab, and lets the seller act
 * on each record. The title and the refundType sent with each query come from the "refoudType"
 * intent extra. The selected tab sets mOrdersState, and getAfterSaleData fetches with both values,
 * stores a code 200 reply and rebuilds the list through initRecycleView. Row buttons either open a
 * reason dialog whose text goes to agreeOrRefuse, or call afterSaleReceipt directly, and after
 * either succeeds the list reloads with the current tab's state. Taps index into
 * mUni02AfterSaleBean.body, so that stored reply must match what the adapter shows.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02AfterSaleBean;
import com.bralavan.warehouse.bean.UNI02AgreeRefuseReqeustBody;
import com.bralavan.warehouse.bean.UNI02SearchAferSaleOrderRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02AfterSale0rderListAdapter;
import com.bralavan.warehouse.ui.mine.store.dialog.UNI02AfterSaleDialog;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;

public class UNI02AfterSaleOrderActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_aftersale)
    TabLayout tlaftersale;
    @BindView(R.id.rv_aftersale_order)
    RecyclerView rvAftersaleOrder;

    /**
     * Status string sent with each list query; "default" matches tab 0, so the first load from
     * init lines up with the tab TabLayout selects first.
     */
    private String mOrdersState = "default";
    /**
     * Last code 200 reply; its body list is what the adapter shows and what row taps index into by
     * position.
     */
    private UNI02AfterSaleBean mUni02AfterSaleBean = null;
    /**
     * Created on the first successful load only; later loads swap its data instead of building a
     * new adapter.
     */
    private UNI02AfterSale0rderListAdapter mUni02AfterSale0rderListAdapter = null;
    /**
     * Raw "refoudType" extra, possibly null; forwarded unchanged as refundType in every list
     * query.
     */
    private String mRefounType;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_shouhou;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mRefounType = getIntent().getStringExtra("refoudType");

        // Any value containing "1" (for example "1" or "10") gets the refund-record title; null or
        // any other value gets the return-record title, while the query still receives the raw
        // value.
        if (mRefounType != null && mRefounType.contains("1")) {
            tvToolbarCenter.setText("退款记录");
        } else {
            tvToolbarCenter.setText("退货记录");
        }

        initTabLayout();
        // Needed because the tab listener is attached after the tabs are added, so TabLayout's
        // automatic selection of the first added tab triggers no load.
        getAfterSaleData();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    public void initTabLayout() {

        tlaftersale.addTab(tlaftersale.newTab().setText("全部"));
        tlaftersale.addTab(tlaftersale.newTab().setText("待处理"));
        tlaftersale.addTab(tlaftersale.newTab().setText("已完成"));
        tlaftersale.setTabIndicatorFullWidth(false);
        tlaftersale.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "default", 1 to "new", and any other position (only 2 exists)
                // to "finish"; the previous tab's rows stay on screen until a code 200 reply
                // arrives.
                if (tab.getPosition() == 0) {
                    mOrdersState = "default";
                    getAfterSaleData();
                } else if (tab.getPosition() == 1) {
                    mOrdersState = "new";
                    getAfterSaleData();
                } else {
                    mOrdersState = "finish";
                    getAfterSaleData();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getAfterSaleData() {

        UNI02SearchAferSaleOrderRequestBody uni02SearchAferSaleOrderRequestBody = new UNI02SearchAferSaleOrderRequestBody();
        // The body carries only refundType; the status goes as a separate argument in the call
        // below.
        uni02SearchAferSaleOrderRequestBody.refundType = mRefounType;
        // The reply passes through BasePresenter's transformer before onComplete receives it.
        RetrofitHelper.getInstance().getApiService().getUNI02AfterSaleData(mOrdersState, uni02SearchAferSaleOrderRequestBody).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02AfterSaleBean>() {
            @Override
            public void onComplete(UNI02AfterSaleBean uni02AfterSaleBean) {
                // Only a code 200 response is stored and rebuilds the list, so taps keep reading
                // the list on screen.
                if (uni02AfterSaleBean.code == 200) {
                    mUni02AfterSaleBean = uni02AfterSaleBean;
                    initRecycleView();
                }
            }
        }));
    }

    public void initRecycleView() {
        if (mUni02AfterSale0rderListAdapter == null) {
            // The adapter is given the current reply's body list.
            mUni02AfterSale0rderListAdapter = new UNI02AfterSale0rderListAdapter(mUni02AfterSaleBean.body);
            rvAftersaleOrder.setLayoutManager(new LinearLayoutManager(this));
            rvAftersaleOrder.setAdapter(mUni02AfterSale0rderListAdapter);
            // Called only inside this first-time branch, so the listeners are registered once
            // however often the data reloads.
            onAdapterChildClick();
        } else {
            mUni02AfterSale0rderListAdapter.setNewData(mUni02AfterSaleBean.body);
            mUni02AfterSale0rderListAdapter.notifyDataSetChanged();
        }
    }

    public void onAdapterChildClick() {
        mUni02AfterSale0rderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Looked up at tap time from the latest stored reply, so the position refers to the
            // same list the adapter was last given.
            UNI02AfterSaleBean.BodyBean body = mUni02AfterSaleBean.body.get(position);
            switch (view.getId()) {
                case R.id.cd_left: //拒绝退货
                    // 3 is both the sellerState sent to the server and the value that gives the
                    // dialog its refusal-reason title.
                    openSeasonDialog(body.refundId, 3);
                    break;
                case R.id.cd_right: //同意退货
                    // The right button depends on the row: sellerState 1 opens the reason dialog
                    // that sends sellerState 2; otherwise goodsState 2 confirms receipt without a
                    // dialog; any other combination does nothing.
                    if (body.sellerState == 1)
                        openSeasonDialog(body.refundId, 2);
                    else if (body.goodsState == 2)
                        afterSaleReceipt(body.refundId);
                    break;
                case R.id.iv_talk:
                    // memberId becomes a string by concatenation with an empty string.
                    IMHelper.getInstance().startConversiontion(body.memberId + "", body.memberName);
                    break;
            }

        });

        mUni02AfterSale0rderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The refund id goes as a string extra under "refundId", and the detail screen is
            // started with request code 0.
            startActivityForResult(new Intent(this, UNI02AfterSaleDetailActivity.class).putExtra("refundId", mUni02AfterSaleBean.body.get(position).refundId + ""),0);
        });
    }

    //打开拒绝或同意的原因弹窗
    private void openSeasonDialog(int refundId, int sellerState) {
        String method = "";
        // Only 3 selects the refusal title; every other value, including 2 from the agree path,
        // selects the agree-return title.
        if (sellerState == 3) {
            method = "拒绝原因";
        } else {
            method = "同意退货";
        }
        UNI02AfterSaleDialog cityShipCertificationDialog = new UNI02AfterSaleDialog(this, method);
        cityShipCertificationDialog.setCanceledOnTouchOutside(false);
        //dialog弹出位置，下面
        cityShipCertificationDialog.getWindow().setGravity(Gravity.BOTTOM);
        //dialog出现的动画效果
        cityShipCertificationDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        cityShipCertificationDialog.show();
        //dialog宽度
        WindowManager.LayoutParams attributes = cityShipCertificationDialog.getWindow().getAttributes();
        // The width is set to DkUIUtils.getWidthPixes for this activity and applied after show()
        // has run.
        attributes.width = DkUIUtils.getWidthPixes(UNI02AfterSaleOrderActivity.this);
        cityShipCertificationDialog.getWindow().setAttributes(attributes);

        // refundId and sellerState are captured from the tap, and the text the dialog hands back
        // becomes sellerMessage.
        cityShipCertificationDialog.getReason(method1 -> agreeOrRefuse(refundId, sellerState, method1));
    }

    //同意退货或这拒绝退货
    public void agreeOrRefuse(int refundId, int sellerState, String sellerMessage) {
        // sellerState here is 2 or 3, as passed from the row buttons through the dialog.
        UNI02AgreeRefuseReqeustBody uni02AgreeRefuseReqeustBody = new UNI02AgreeRefuseReqeustBody();
        uni02AgreeRefuseReqeustBody.refundId = refundId;
        uni02AgreeRefuseReqeustBody.sellerState = sellerState;
        uni02AgreeRefuseReqeustBody.sellerMessage = sellerMessage;
        RetrofitHelper.getInstance().getApiService().uni02AgreeorRefuse(uni02AgreeRefuseReqeustBody).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean baseBean) {
                // The server message is toasted whenever onComplete runs; only code 200 triggers a
                // reload, which re-queries with the current tab state and refundType.
                DkToastUtils.showToast(baseBean.msg);
                if (baseBean.code == 200) {
                    getAfterSaleData();
                }
            }
        }));
    }

    /**
     * Confirms receipt for a refund by id alone, with no reason text, using the same
     * toast-then-reload-on-200 handling as agreeOrRefuse.
     */
    public void afterSaleReceipt(int refundId) {
        RetrofitHelper.getInstance().getApiService().uni02AfterSaleReceipt(refundId).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean baseBean) {
                DkToastUtils.showToast(baseBean.msg);
                if (baseBean.code == 200) {
                    getAfterSaleData();
                }
            }
        }));
    }
}
