/*
 * Shows one refund case in a web page and acts on the buttons that page invokes. initWebview reads
 * the refund id from the launching intent and, if it is present, fetches the case. A successful
 * fetch caches the response and its store id, then passes the case's refundItemVo as JSON to
 * AfterSale.html. The @JavascriptInterface methods let the page confirm and cancel the refund,
 * file a complaint and reload, or open the history, proof, logistics or reapply screens. Another
 * method looks up the store's service agent to start a chat. Actions that need the cached case
 * return early, or check storeId, until a fetch has succeeded.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.BaseWebviewActivity;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.RefundDetailResponse;
import com.bralavan.warehouse.bean.ServiceIDBean;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.RefundTipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;

import wendu.dsbridge.DKHybridCallback;

public class RefundDetailActivity extends BaseWebviewActivity implements DKHybridCallback {

    /**
     * The refund id that every request sends as "refundId". initWebview replaces it with the
     * intent extra, which is null when the extra is absent.
     */
    public String httpParamRefundId = "";

    /**
     * Stays "" until a detail fetch succeeds. HandleDetail treats "" as "case not loaded yet".
     */
    private String storeId = "";

    /** The case as last loaded; null until the detail request succeeds. */
    private RefundDetailResponse mRefundDetailResponse;

    /**
     * The extra key "REFUND_ID" must match the key read in initWebview.
     */
    public static void startThis(Context context, String refund_id) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("REFUND_ID", refund_id);
        context.startActivity(intent);
    }

    @Override
    public void initWebview() {
        ToolbarBuilder.with(this)
                .setTitle("退款详情")
                .bind();

        httpParamRefundId = getIntent().getStringExtra("REFUND_ID");
        // TextUtils.isEmpty covers both null and "". With no id, no request is made and the page
        // is never loaded.
        if (!TextUtils.isEmpty(httpParamRefundId)){
            httpGetRefundData();
        }
    }

    // 获取退款详情数据
    public void httpGetRefundData(){
        HashMap<String,String> parems = new HashMap<>();
        parems.put("refundId",httpParamRefundId);
        getApiService().getRefundInfo(parems)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<RefundDetailResponse>() {

                    @Override
                    public void onSuccess(RefundDetailResponse res) {
                        // storeId is set in the same callback that caches the response on the next
                        // line. So once HandleDetail sees a non-empty storeId, getService can read
                        // mRefundDetailResponse.
                        storeId = res.refundItemVo.storeId +"";
                        mRefundDetailResponse = res;
                        // Only refundItemVo is serialized with Gson and handed to showH5 along
                        // with the page name, not the whole response.
                        String json =  new Gson().toJson(res.refundItemVo);
                        showH5(json,"AfterSale.html");
                    }

                    @Override
                    public void onFailure(RefundDetailResponse err) {
                        // 后台返回错误
                        DkToastUtils.showToast(err.error);
                    }
                }));
    }

    // 取消退款
    public void httpCancelRefund(){
        HashMap<String,String> parems = new HashMap<>();
        parems.put("refundId",httpParamRefundId);
        getApiService().cancelRefund(parems)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseDataBean>() {

                    @Override
                    public void onSuccess(BaseDataBean res) {
                        DkToastUtils.showToast("取消退款成功");
                        // RESULT_OK lets a caller that started this screen for a result know that
                        // the case changed. finish then closes the screen.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseDataBean err) {
                        // 后台返回错误
                        DkToastUtils.showToast(err.error);
                    }
                }));
    }

    // 取消退款 确认弹窗
    @JavascriptInterface
    public void CancelRefund(Object timeSlotId) {
        RefundTipDialog dialog = new RefundTipDialog("您确认要取消退款吗",
                "取消退款", new RefundTipDialog.DialogClick() {
            @Override
            public void rightCLick() {
                httpCancelRefund();
            }

            @Override
            public void leftClick() {
                // nothing
            }
        });
        dialog.show(getFragmentManager(),"cancelRefund");
    }

    // 售后订单 售后协商历史
    @JavascriptInterface
    public void ConsultativeHistory(Object timeSlotId) {
        ConsultativeHistory2Activity.startThis(mContext,httpParamRefundId);
    }

    // 售后订单 售后 协商处理
    @JavascriptInterface
    public void HandleDetail(Object timeSlotId) {
        // An empty storeId means the detail has not loaded, so a toast is shown instead of making
        // a request with no store.
        if (storeId.equals("")){
            DkToastUtils.showToast("获取店铺ID错误");
        }else {
            getService(storeId);
        }
    }


    private void getService(String storeid){
        HashMap<String,String> parems = new HashMap<>();
        parems.put("storeId",storeid);
        getApiService().getStoreServiceId(parems)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), false, new DkListener<ServiceIDBean>() {

                    @Override
                    public void onSuccess(ServiceIDBean res) {
                        // Opens a chat with the agent id returned for the store, titled with the
                        // cached case's store name.
                        IMHelper.getInstance().startConversiontion(res.agentId, mRefundDetailResponse.refundItemVo.storeName);
                    }

                    @Override
                    public void onFailure(ServiceIDBean err) {
                        // 后台返回错误
                        DkToastUtils.showToast(err.error);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests here, this one overrides onError and shows the
                        // shared network-error message.
                        DkToastUtils.showToast(DkSubscriber.ERR_NETWORK_MSG);
                    }
                }));

    }

    // 售后订单 售后 平台介入
    @JavascriptInterface
    public void HandleComplaint(Object timeSlotId) {
        HashMap<String,String> parems = new HashMap<>();
        parems.put("refundId",httpParamRefundId);
        getApiService().complainSave(parems)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseDataBean>() {

                    @Override
                    public void onSuccess(BaseDataBean res) {
                        // After the complaint is saved, the case is fetched again and the page is
                        // re-rendered with the new state.
                        httpGetRefundData();
                    }

                    @Override
                    public void onFailure(BaseDataBean err) {
                        // 后台返回错误
                        DkToastUtils.showToast(err.error);
                    }
                }));
    }

    // 售后订单 售后  再次申请
    @JavascriptInterface
    public void ApplyAgain(Object timeSlotId) {
        // Does nothing before the first successful fetch.
        if (mRefundDetailResponse == null) return;
        RefundDetailResponse.RefundItemVoEntity refund = mRefundDetailResponse.refundItemVo;
        // The ids are turned into strings, and the flag is true only when refundType is 2. For
        // example, refundType 2 passes true and refundType 1 passes false.
        OrderRefundActivity.singleRefundMoneyGoodsActivity(this, refund.ordersId + "", refund.ordersGoodsId + "", refund.refundType == 2);
    }

    // 售后订单 售后  退货物流
    @JavascriptInterface
    public void GoodsDetail(Object timeSlotId) {
        if (mRefundDetailResponse == null) return;
        RefundDetailResponse.RefundItemVoEntity refund = mRefundDetailResponse.refundItemVo;
        // Passes the order id, the order-goods id and the current refund id, in that order.
        LogisticActivity.startThis(mContext, refund.ordersId + "", refund.ordersGoodsId + "", httpParamRefundId);
    }

    // 售后订单 售后  提交凭证
    @JavascriptInterface
    public void SubmitProof(Object timeSlotId) {
        Intent intent = new Intent(mContext,ConsultativeMessageActivity.class);
        // This screen reads the id under "refundId", not the "REFUND_ID" key used by startThis.
        intent.putExtra("refundId",httpParamRefundId);
        startActivity(intent);
    }

}
