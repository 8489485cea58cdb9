/*
 * Loads a refund record by id from the API service. startThis puts the id into the launch intent,
 * and init reads it back and starts the request immediately. On success the callback keeps the
 * store id of the returned refund item as a string; on failure it shows the response's error text
 * in a toast. Six LinearLayout sections are bound through field annotations, and no presenter is
 * used.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrdersRefundState;
import com.bralavan.warehouse.bean.RefundDetailResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.HashMap;

public class OrderRefundDetailActivity extends BaseActivity {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_refund_wait_deail)
    LinearLayout llRefundWaitDeail;
    @BindView(R.id.ll_refund_wait_reund)
    LinearLayout llRefundWaitReund;
    @BindView(R.id.ll_refund_success)
    LinearLayout llRefundSuccess;
    @BindView(R.id.ll_refund_wait_refuse)
    LinearLayout llRefundWaitRefuse;
    @BindView(R.id.ll_refund_cancle)
    LinearLayout llRefundCancle;
    OrdersRefundState ordersRefundState;
    public String mId;

    public String storeId;

    /**
     * The extra key "id" must match the key read in init, or mId ends up null.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, OrderRefundDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the activity was started without the extra, this is null and is sent unchanged as
        // refundId.
        mId = getIntent().getStringExtra("id");
        httpRefundDetail();
    }

    /**
     * 获取退货信息
     */
    public void httpRefundDetail() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // The request body is a single-entry map whose key is refundId.
        stringHashMap.put("refundId", mId);
        RetrofitHelper.getInstance().getApiService()
                .getRefundInfo(stringHashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<RefundDetailResponse>() {
                    @Override
                    public void onSuccess(RefundDetailResponse refundDetailResponse) {
                        // String concatenation turns the store id into text whatever its type;
                        // this relies on refundItemVo being present in a successful response.
                        storeId = refundDetailResponse.refundItemVo.storeId + "";
                        new Gson().toJson(refundDetailResponse.refundItemVo);
                    }

                    @Override
                    public void onFailure(RefundDetailResponse bean) {
                        // The failure bean carries the error message that is shown to the user.
                        DkToastUtils.showToast(bean.error);
                    }
                }));
    }

    public void setData() {

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_order_refund_detail;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returning null means the activity has no presenter; the network call above is made
        // directly.
        return null;
    }
}
