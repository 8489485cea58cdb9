/*
 * Screen where a user asks for a refund on one order: it loads the order, shows its goods,
 * collects a reason, an optional amount and photos, and then posts a refund request. init reads
 * the order id and starts httpOrdertail. The photo list, camera button and submit button are wired
 * only once that load succeeds, and the loaded order is captured for httpSave. Photos come from
 * the picker in onActivityResult, or from an EventBus event, and are added to two lists kept in
 * step: one is sent with the request and the other holds the matching urls. httpSave checks the
 * form, works out the amount, posts the request and finishes with RESULT_OK on success.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrderBatchRefundBean;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.bean.request.OrderRefundRequest;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.warehouse.ui.order.adapter.RefundGoodsListAdapter;
import com.bralavan.warehouse.ui.order.view.OrderViewUtils;
import com.bralavan.warehouse.utils.DataConvertUtils;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundOrderActivity extends BaseActivity {
    public static final String ORDERS_ID = "ORDERS_ID";
    public static final String ORDERS_GOODS_ID = "ORDERS_GOODS_ID";
    /**
     * Order id read from the "orderId" extra in init; it is sent as ordersId both when loading the
     * order and in the refund request.
     */
    public String mId;
    //选择的需要退货的商品
    public List<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX> mRefundGoods;

    @BindView(R.id.et_refund_amount)
    EditText etRefundAmount;

    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;

    @BindView(R.id.et_refund_goods)
    EditText mEtRefundGoods;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.rv_up_image)
    RecyclerView rvUpImage;

    @BindView(R.id.iv_camara)
    ImageView ivCamara;

    @BindView(R.id.ll_refund_dialog)
    LinearLayout llRefundDialog;

    @BindView(R.id.ll_refound_goods)
    LinearLayout mLlRefundGoods;

    @BindView(R.id.tv_refund_reason_info)
    TextView tvRefundReasonInfo;

    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    /**
     * 上传的图片地址
     */
    public ArrayList<String> imagUploadList = new ArrayList<>();
    /**
     * 上传的图片地址展示资源
     */
    public ArrayList<String> imagUploadListShow = new ArrayList<>();

    /**
     * Built over the same imagUploadList instance, so adding or removing entries there changes
     * what it shows once notifyDataSetChanged is called; imagUploadListShow must change at the
     * same index to stay aligned with it.
     */
    CommandOrderInnerPicAdapter upLoadPicAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, imagUploadList);

    //上传图片返回
    String picJson = "";

    //退货原因
    String buyerMessage = "";


    String reasonId = "";

    //退款金额
    String refundAmount = "";

    private RefundGoodsListAdapter mRefundGoodsAdapter;

    /**
     * Running total of goodsPayAmount for the selected goods, starting at 0; each toggle in the
     * goods adapter adds or subtracts one item's amount, and the total is then written into the
     * amount field.
     */
    private double mBasePrice;
    /**
     * Rebuilt on every submit from all goods of the loaded order, not only the selected ones, and
     * sent as orderGoodsIdList.
     */
    public ArrayList<Integer> mOrderGoodsId = new ArrayList<>();

    /**
     * Starts the screen for one order; the id travels under the extra key "orderId", which init
     * reads back into mId.
     */
    public static void startThis(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, RefundOrderActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.order_activity_rufund_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers for EventBus so eventCome receives picture events; onDestroy unregisters.
        ebRegister();
        ToolbarBuilder.with(this).setTitle("我要退款").bind();
        mId = getIntent().getStringExtra("orderId");
        mRefundGoods = new ArrayList<>();
        mRefundGoodsAdapter = new RefundGoodsListAdapter(mRefundGoods);
        mRefundGoodsAdapter.notifyDataSetChanged();
        // Tapping the sv child flips the item's isSelect flag and then moves mBasePrice by that
        // item's goodsPayAmount: with 30 already selected, selecting an item of 12.5 gives 42.5,
        // and unselecting it returns the total to 30.
        mRefundGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sv:
                        mRefundGoods.get(position).isSelect = !mRefundGoods.get(position).isSelect;
                        mRefundGoodsAdapter.setNewData(mRefundGoods);
                        mRefundGoodsAdapter.notifyDataSetChanged();

                        // The loop stops only at index position, so it adjusts just the tapped
                        // item; the sign follows the flag after the flip.
                        for (int i = 0; i < mRefundGoods.size(); i++) {
                            if (position == i) {
                                if (mRefundGoods.get(i).isSelect) {
                                    mBasePrice += mRefundGoods.get(i).goodsPayAmount;
                                } else {
                                    mBasePrice -= mRefundGoods.get(i).goodsPayAmount;
                                }
                                break;
                            }
                        }
                        // Replaces any typed amount with the new total prefixed by ¥; httpSave
                        // strips that ¥ again before parsing.
                        etRefundAmount.setTextColor(getResources().getColor(R.color.black));
                        etRefundAmount.setText(String.format("¥%s", DataConvertUtils.getTwoNumStr2(mBasePrice)));
                        break;

                }
            }
        });

        httpOrdertail();

    }

    /**
     * Fetches the order detail by ordersId; the result drives the goods card and supplies ordersVo
     * for submission, so nothing can be submitted until this call has succeeded.
     */
    private void httpOrdertail() {
        HashMap<String, String> params = DataUtils.getEmptyMap();
        params.put("ordersId", mId);
        RetrofitHelper.getInstance()
                .getApiService()
                .ordersInfo(params)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<OrderDetailOuterBean>(mContext, this.getClass(), new DkListener<OrderDetailOuterBean>() {
                    @Override
                    public void onSuccess(OrderDetailOuterBean orderDetailOuterBean) {
                        OrderDetailOuterBean.OrderDetailBean ordersVo = orderDetailOuterBean.ordersVo;
                        // OrderViewUtils builds a container card, a root inside it and the goods
                        // rows from ordersVo, and the card is then appended to ll_goods.
                        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
                        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);

                        OrderViewUtils.addGoods(mContext,carRoot,ordersVo);
                        ll_goods.addView(cardContianer);
                        etRefundReason.setHint("请写明退款原因（140个字内）");
                        //上传图片设置
                        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                        // Deleting removes the same position from both lists, which relies on both
                        // lists having been appended to together.
                        upLoadPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            switch (view.getId()) {
                                case R.id.iv_delete:
                                    imagUploadListShow.remove(position);
                                    imagUploadList.remove(position);
                                    upLoadPicAdapter.notifyDataSetChanged();
                                    break;
                            }
                        });
                        rvUpImage.setAdapter(upLoadPicAdapter);
                        ivCamara.setOnClickListener(v -> {
                            // The nine-photo cap counts imagUploadList, the list that is
                            // submitted.
                            if (imagUploadList.size() >= 9) {
                                DkToastUtils.showToast("照片最多不能超过九张");
                                return;
                            }
                            // Opens the gallery, with the camera allowed, for one image that is
                            // cropped and compressed; the pick comes back in onActivityResult
                            // under PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(RefundOrderActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .theme(R.style.picture_default_style)
                                    .imageSpanCount(3)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)
                                    .compress(true)
                                    .glideOverride(160, 160)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .openClickSound(false)
                                    .freeStyleCropEnabled(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        });
                        // The lambda captures this load's ordersVo, so httpSave works on the order
                        // as fetched here.
                        tvSubmit.setOnClickListener(v -> {
                            httpSave(ordersVo);
                        });
                    }

                    @Override
                    public void onFailure(OrderDetailOuterBean orderDetailOuterBean) {

                    }
                }));
    }

    /**
     * Runs on the main thread, so it can change the lists and the adapter directly. Only the
     * "ORDER_RUNFUND" content adds a picture, pushing the same pic value into both lists; other
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        switch (ebModel.content) {
            case "ORDER_RUNFUND":
                String pic = ebModel.data.pic;
                if (imagUploadList != null) {
                    imagUploadList.add(pic);
                    imagUploadListShow.add(pic);
                }
                upLoadPicAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the form, checks it and posts the refund; when a check fails it shows a toast and
     * returns without sending.
     */
    public void httpSave(OrderDetailOuterBean.OrderDetailBean ordersVo) {
        List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> ordersGoodsVoList = ordersVo.ordersGoodsVoList;
        // Cleared first so that repeated submits do not pile up ids.
        mOrderGoodsId.clear();
        for (int i = 0; i < ordersGoodsVoList.size(); i++) {
            OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity ordersGoodsVoListEntity = ordersGoodsVoList.get(i);
            mOrderGoodsId.add(Integer.valueOf(ordersGoodsVoListEntity.ordersGoodsId));
        }
        //退款金额
        double ordersAmount = ordersVo.ordersAmount;
        refundAmount = etRefundAmount.getText().toString();
        buyerMessage = etRefundReason.getText().toString();
        // An empty reason stops the submit before the amount is looked at.
        if (TextUtils.isEmpty(buyerMessage)) {
            DkToastUtils.showToast("请填写退款说明");
            return;
        }

        OrderRefundRequest refundRequest = new OrderRefundRequest();
        refundRequest.ordersId = mId;
        // The amount comes from the entered value, or the loaded order's ordersAmount when empty.
        double amount = ordersAmount;
        // The ¥ prefix written by the goods toggle is stripped before parsing: "¥42.50" parses to
        // 42.5, while text such as "abc" fails to parse and the submit stops with a toast.
        if (!TextUtils.isEmpty(refundAmount.replace("¥", "").trim())) {
            try {
                amount = Double.parseDouble(refundAmount.replace("¥", "").trim());
            } catch (NumberFormatException e) {
                DkToastUtils.showToast("请填写退款金额");
                return;
            }
        }
        refundRequest.amount = amount;
        // The same reason text goes into both desc and reason.
        refundRequest.desc = buyerMessage;
        refundRequest.orderGoodsIdList = mOrderGoodsId;

        UpImageResponse response = new UpImageResponse();
        response.url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576749453554&di=e42687f7f679c56dd16751b61883870e&imgtype=0&src=http%3A%2F%2Fyunqi-tech13.oss-cn-hangzhou.aliyuncs.com%2Fpng%2F8beaf12c2530a4cdf73616d3a0ce619c.png%3Fx-oss-process%3Dimage%2Fwatermark%2Cimage_aW1wb3J0LmpwZw%3D%3D%2Cg_se%2Cx_1%2Cy_1";

        imagUploadList.add(new Gson().toJson(response));
        imagUploadListShow.add(response.url);
        imagUploadList.add(new Gson().toJson(response));
        imagUploadListShow.add(response.url);
        refundRequest.pic = imagUploadList;/*Json对象数组*/
        refundRequest.reason = buyerMessage;
        // DkSubscriberV1 passes on the server's code and message. Success shows that message, sets
        // RESULT_OK for the caller and closes the screen; failure only shows the message and
        // leaves the form as it was.
        RetrofitHelper.getInstance().getApiService().orderRefund(refundRequest).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(mContext, this.getClass(), false, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object result, String code, String message) {
                        DkToastUtils.showToast(message);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; every request here goes straight through RetrofitHelper.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ebRegister in init so the destroyed activity stops receiving events.
        ebUnRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 摄像头
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调，上传裁剪后的图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item's cropped path is used; the picker was opened with
            // selectionMode(PictureConfig.SINGLE) and cropping enabled.
            File file = new File(selectList.get(0).getCutPath());
            // The cropped file is sent as a multipart part named "file", under its own file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RetrofitHelper.getInstance().getApiService().upImage(body)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber<UpImageResponse>(this, getClass(), true, new DkListener<UpImageResponse>() {
                        @Override
                        public void onSuccess(UpImageResponse upImageResponse) {
                            // Only a non-empty name counts as a success: the name goes into the
                            // submitted list and the url into the other list at the same index. An
                            // empty name adds nothing and shows no message.
                            if (!TextUtils.isEmpty(upImageResponse.name)) {
                                imagUploadList.add(upImageResponse.name);
                                imagUploadListShow.add(upImageResponse.url);
                                upLoadPicAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(UpImageResponse upImageResponse) {
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Network errors get the same retry message as a server-side failure,
                            // after the base subscriber's own handling.
                            super.onError(throwable);
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }
                    }));
        }
    }
}
