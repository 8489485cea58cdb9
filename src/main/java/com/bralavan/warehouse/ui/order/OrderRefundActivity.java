/*
 * Collects a refund request for an order and posts it in one of three modes, chosen by intent
 * extras: a batch refund over several goods lines, a refund for one line, or a refund with return
 * of goods for one line. Callers start the screen through the static launchers, and init loads a
 * quote from the server for the chosen mode. The quote's success callback fills the screen and
 * binds the submit, reason, photo and quantity listeners; quantity and receive-state changes
 * re-request the quote, which rebinds everything. Photos are picked, compressed and uploaded one
 * at a time in onActivityResult. The submit methods validate the fields, post them and finish with
 * RESULT_OK.
 */
package com.bralavan.warehouse.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.OrderBatchRefundBean;
import com.bralavan.warehouse.bean.OrderGoodsRefundBean;
import com.bralavan.warehouse.bean.RefundGoodsBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.RefoundCommandOrderInnerPicAdpter;
import com.bralavan.warehouse.ui.order.adapter.RefundGoodsListAdapter;
import com.bralavan.warehouse.utils.BigDecimalUtils;
import com.bralavan.warehouse.utils.DataConvertUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkWYUtils;
import com.bralavan.warehouse.utils.ImageZipUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.dialog.OrderRefundDialog;
import com.bralavan.warehouse.view.dialog.SelectGoodsStateDialog;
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

public class OrderRefundActivity extends BaseActivity {
    /**
     * Starts the plain single-line refund flow: with neither is_batch nor is_refound_goods set,
     * init calls httpRefundGoods with the order id and goods line id. Every launcher uses request
     * code 101, so the caller sees RESULT_OK for that code after a successful submit.
     */
    public static void singleRefundMoney(Activity context, String ordersId, String ordersGoodsId) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", ordersGoodsId);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Passes only the order id and the is_batch flag. With true, init loads the batch list through
     * httpBatchRefundGoods. With false, init falls through to the plain refund path, which also
     * reads ORDERS_GOODS_ID, an extra this launcher does not put.
     */
    public static void multyRefundMoneyActivity(Activity context, String ordersId,
                                                boolean isBatchRefund) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("is_batch", isBatchRefund);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Always sets is_refound_goods, so init takes the refund-with-return path through refundGoods,
     * and httpSave later requires at least one uploaded photo.
     */
    public static void singleRefundMoneyGoodsActivity(Activity context, String ordersId, String orderGoodsId) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", orderGoodsId);
        intent.putExtra("is_refound_goods", true);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Same as the three-argument launcher but lets the caller pick the mode: true gives the
     * refund-with-return path, false the plain refund path.
     */
    public static void singleRefundMoneyGoodsActivity(Activity context, String ordersId, String orderGoodsId
            , boolean isReturnGoods) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", orderGoodsId);
        intent.putExtra("is_refound_goods", isReturnGoods);
        context.startActivityForResult(intent, 101);
    }

    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_goods_sub_title)
    TextView tv_goods_sub_title;
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.iv_camara)
    ImageView ivCamara;
    @BindView(R.id.rv_up_image)
    RecyclerView rvUpImage;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.et_refund_amount)
    EditText etRefundAmount;
    @BindView(R.id.tv_refund_reason_info)
    TextView tvRefundReasonInfo;
    @BindView(R.id.ll_refund_dialog)
    LinearLayout llRefundDialog;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tvReturnNum)
    TextView tvReturnNum;
    @BindView(R.id.cdRefundNum)
    CardView cdRefundNum;
    @BindView(R.id.fl_plus)
    FrameLayout fl_plus;
    @BindView(R.id.ll_minus)
    LinearLayout ll_minus;

    @BindView(R.id.rgReceive)
    RadioGroup rgReceive;
    @BindView(R.id.cdRefundReceive)
    CardView cdRefundReceive;

    @BindView(R.id.tv_vnum)
    TextView tv_vnum;

    @BindView(R.id.cv_goods_state)
    CardView cv_goods_state;
    @BindView(R.id.tv_goods_state)
    TextView tv_goods_state;

    @BindView(R.id.et_refund_goods)
    EditText mEtRefundGoods;
    @BindView(R.id.ll_refound_goods)
    LinearLayout mLlRefundGoods;
    @BindView(R.id.rv_refund_list)
    RecyclerView mRvRefundList;

    /**
     * Order id and goods line id read from the intent in init. httpSave refuses to submit when
     * either is empty; httpAllSave checks only the order id.
     */
    String ordersId = "";
    String ordersGoodsId = "";
    /**
     * Number of units to refund. Quote callbacks reset it to the line's buyNum unless isChangeNum
     * is set, and the plus and minus buttons keep it between 1 and buyNum.
     */
    int refundGoodsNumber = 1;
    /**
     * Last quote from refundGoods. It must be assigned before setRefundGoodsData runs, since that
     * method and its plus button read buyNum from it.
     */
    private RefundGoodsBean mRefundGoodsBean;
    /**
     * Last quote from httpRefundGoods, stored by setData and read later by setReasonData and by
     * the receive-state listener.
     */
    private OrderGoodsRefundBean data;
    /**
     * Holds "0" or "1" and is sent with the plain refund quote and submit. The receive radio group
     * sets it directly. setData forces "1" when ordersState is above 30 and "0" when it is below
     * 30, and setRefundGoodsData always sets "1".
     */
    String receiveState = "0";//未收到
    /**
     * Starts as "1", so the first quote request sends allRefundFlag instead of a unit count. Each
     * successful quote sets it to "0", so every later request from the quantity or receive
     * controls sends refundGoodsNumber instead.
     */
    String allRefundFlag = "1";
    /**
     * Set when the user taps plus or minus, so the next quote callback keeps the chosen count
     * instead of resetting it to buyNum. The receive radio group clears it to restore the full
     * count.
     */
    private boolean isChangeNum = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ebRegister();
        boolean is_refound_goods = getIntent().getBooleanExtra("is_refound_goods", false);
        if (is_refound_goods) {
            ToolbarBuilder.with(this).setTitle("我要退款").bind();
        } else {
            ToolbarBuilder.with(this).setTitle("我要退款").bind();
        }
        // The adapter wraps imagUploadListShow from construction, so thumbnails appear as soon as
        // that list grows. The layout manager is attached later by whichever of setBatchData,
        // setData or setRefundGoodsData runs.
        rvUpImage.setAdapter(upLoadPicAdapter);
        // Starts empty. setData and setRefundGoodsData fill this same list, while the batch
        // callback replaces the field with the server's list.
        mRefundGoods = new ArrayList<>();
        mRefundGoodsAdapter = new RefundGoodsListAdapter(mRefundGoods);
        mRvRefundList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRefundList.setAdapter(mRefundGoodsAdapter);
        mRefundGoodsAdapter.notifyDataSetChanged();
        // Runs only for the checkbox child with id sv. It flips the row's isSelect and adjusts the
        // running total mBasePrice by that row's goodsPayAmount, so the total tracks the sum over
        // selected rows. Example: selecting rows paying 12.5 and 7.3 gives 19.8; deselecting the
        // first leaves 7.3. The total is written into the amount field with a ¥ prefix, which
        // httpAllSave strips before sending, and the cursor moves to the end.
        mRefundGoodsAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.sv:

                    //选中状态值改变
                    mRefundGoods.get(position).isSelect = !mRefundGoods.get(position).isSelect;
                    mRefundGoodsAdapter.setNewData(mRefundGoods);
                    mRefundGoodsAdapter.notifyDataSetChanged();
                    //计算金额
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
                    etRefundAmount.setTextColor(getResources().getColor(R.color.black));
                    String refund = "¥" + DataConvertUtils.getTwoNumStr2(mBasePrice);
                    etRefundAmount.setText(refund);
                    etRefundAmount.setSelection(refund.length());

                    break;

            }
        }));
        // The batch flag loads the selection list. Otherwise, with the return flag set this loads
        // the refund-with-return quote; without it, the plain refund quote. Both of those read the
        // order id and goods line id from the intent.
        if (getIntent().getBooleanExtra("is_batch", false)) {
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            httpBatchRefundGoods(ordersId);
        } else if (getIntent().getBooleanExtra("is_refound_goods", false)) {
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            ordersGoodsId = getIntent().getStringExtra("ORDERS_GOODS_ID");
            refundGoods();
        } else {
            cv_goods_state.setVisibility(View.GONE);
            ordersId = getIntent().getStringExtra("ORDERS_ID");
            ordersGoodsId = getIntent().getStringExtra("ORDERS_GOODS_ID");
            httpRefundGoods();
        }
        // Opens the goods-state dialog and writes the chosen text into tv_goods_state; every
        // branch above hides this card.
        cv_goods_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGoodsStateDialog selectGoodsStateDialog = new SelectGoodsStateDialog();
                selectGoodsStateDialog.setDialogClickLister(new SelectGoodsStateDialog.DialogClickLister() {
                    @Override
                    public void okClick(String orderReasonInfo) {
                        tv_goods_state.setText(orderReasonInfo);

                    }
                });
                selectGoodsStateDialog.show(getFragmentManager(), "mOrderCancleDialog");
            }


        });

    }

    /**
     * Requests the refund-with-return quote. On success it stores the bean in mRefundGoodsBean
     * before calling setRefundGoodsData, which depends on it, then flips allRefundFlag to "0". The
     * plus and minus buttons bound in setRefundGoodsData call this again with the new count.
     */
    private void refundGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("ordersGoodsId", ordersGoodsId);
        // With "0" the server is asked to quote for refundGoodsNumber units; otherwise it quotes
        // for the whole line.
        if (allRefundFlag.equals("0")) {
            map.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
        } else {
            map.put("allRefundFlag", allRefundFlag);
        }
        getApiService().refundAdd(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<RefundGoodsBean>(this, OrderRefundActivity.this.getClass(), false, new DkListener<RefundGoodsBean>() {

                    @Override
                    public void onSuccess(RefundGoodsBean item) {
                        mRefundGoodsBean = item;
                        GlideUtils.setImageWithUrl(mContext, item.ordersGoodsVo.imageSrc, iv_imageSrc);

                        tv_goodsName.setText(String.format("%s", item.ordersGoodsVo.goodsName));
                        tv_goods_sub_title.setText(String.format("%s", item.ordersGoodsVo.goodsFullSpecs.replace("规格：", "")));
                        if (item.ordersGoodsVo.vnum == 0) {//否
                            tv_vnum.setVisibility(View.INVISIBLE);
                        } else {
                            tv_vnum.setVisibility(View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", item.ordersGoodsVo.vnum));
                        }

                        //单品退款 最大=最大可退金额+运费
                        double maxRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).maxRefundPrice;
                        double minRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).minRefundPrice;
                        double freightAmount = item.ordersVo.freightAmount;
                        double maxValue = BigDecimalUtils.add(maxRefundPrice, freightAmount);
                        String refund = "¥" + DkWYUtils.getTwoNumStr2(maxValue);

                        etRefundAmount.setText(refund);
                        etRefundAmount.setSelection(refund.length());
                        tv_refund_amount.setText(String.format("可修改，最多¥%s，包含发货运费¥%s", DkWYUtils.getTwoNumStr2(maxValue), DkWYUtils.getTwoNumStr2(freightAmount)));
                        setRefundGoodsData(item);
                        allRefundFlag = "0";
                    }

                    // The server error text is shown as a toast and the screen is left unchanged.
                    @Override
                    public void onFailure(RefundGoodsBean refundGoodsBean) {
                        DkToastUtils.showToast(refundGoodsBean.error);
                    }
                }));
    }

    /**
     * Rows of the goods list. In single-line modes they are display copies with isNoSelect set. In
     * batch mode they are the server's rows, whose isSelect flags decide which ordersGoodsIds
     * httpAllSave sends.
     */
    public List<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX> mRefundGoods;
    private RefundGoodsListAdapter mRefundGoodsAdapter;


    /**
     * Loads every refundable line of the order for batch selection. The callback points
     * mRefundGoods at the response list, the same list setBatchData hands to the adapter, so the
     * click handler in init toggles exactly the rows on screen.
     */
    private void httpBatchRefundGoods(String ordersId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        getApiService().batchRefundGoods(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<OrderBatchRefundBean>(this, OrderRefundActivity.this.getClass(), new DkListener<OrderBatchRefundBean>() {

                    @Override
                    public void onSuccess(OrderBatchRefundBean orderBatchRefundBean) {
                        mRefundGoods.clear();
                        mRefundGoods = orderBatchRefundBean.ordersGoodsVoList;
                        setBatchData(orderBatchRefundBean);
                    }

                    @Override
                    public void onFailure(OrderBatchRefundBean orderBatchRefundBean) {
                        DkToastUtils.showToast(orderBatchRefundBean.error);
                    }
                }));
    }

    /**
     * Running sum of goodsPayAmount for the selected batch rows. Only the row click handler in
     * init updates it, and it starts at 0 with nothing selected.
     */
    private double mBasePrice;

    /**
     * Requests the plain single-line refund quote and passes it to setData. After the first
     * success the request carries refundGoodsNumber and receiveState, so each quantity or
     * receive-state change gets a fresh maximum amount for that count.
     */
    private void httpRefundGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("ordersGoodsId", ordersGoodsId);
        if (allRefundFlag.equals("0")) {
            map.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            map.put("receiveState", receiveState);
        } else {
            map.put("allRefundFlag", allRefundFlag);
        }
        DkLogUtils.e("map", map.toString());
        getApiService().refundGoods(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<OrderGoodsRefundBean>(this, OrderRefundActivity.this.getClass(), false, new DkListener<OrderGoodsRefundBean>() {

                    @Override
                    public void onSuccess(OrderGoodsRefundBean item) {
                        GlideUtils.setImageWithUrl(mContext, item.ordersGoodsVo.imageSrc, iv_imageSrc);

                        tv_goodsName.setText(String.format("%s", item.ordersGoodsVo.goodsName));
                        tv_goods_sub_title.setText(String.format("%s", item.ordersGoodsVo.goodsFullSpecs.replace("规格：", "")));
                        if (item.ordersGoodsVo.vnum == 0) {//否
                            tv_vnum.setVisibility(View.INVISIBLE);
                        } else {
                            tv_vnum.setVisibility(View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", item.ordersGoodsVo.vnum));
                        }

                        //单品退款 最大=最大可退金额+运费
                        double maxRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).maxRefundPrice;
                        double minRefundPrice = item.ordersVo.ordersGoodsVoList.get(0).minRefundPrice;
                        double freightAmount = item.ordersVo.freightAmount;
                        double maxValue = BigDecimalUtils.add(maxRefundPrice, freightAmount);
                        String refund = "¥" + DkWYUtils.getTwoNumStr2(maxValue);
                        etRefundAmount.setText(refund);
                        etRefundAmount.setSelection(refund.length());
                        tv_refund_amount.setText(String.format("可修改，最多¥%s，包含发货运费¥%s", DkWYUtils.getTwoNumStr2(maxValue), DkWYUtils.getTwoNumStr2(freightAmount)));
                        // setData runs after the amount is set, so every re-quote also overwrites
                        // any amount the user typed with the new maximum.
                        setData(item);
                        allRefundFlag = "0";
                    }

                    @Override
                    public void onFailure(OrderGoodsRefundBean orderGoodsRefundBean) {
                        DkToastUtils.showToast(orderGoodsRefundBean.error);
                    }
                }));
    }

    /**
     * 批量退款
     */
    private void setBatchData(OrderBatchRefundBean orderBatchRefundBean) {
        // Binds the batch screen. The amount field is disabled, so the amount comes only from the
        // row selection total, and the submit button goes to httpAllSave.
        mRefundGoodsAdapter.setNewData(orderBatchRefundBean.ordersGoodsVoList);
        mRefundGoodsAdapter.notifyDataSetChanged();
        etRefundAmount.setEnabled(false);
        tvStoreName.setText(orderBatchRefundBean.ordersVo.storeName);
        llRefundDialog.setOnClickListener(view -> {
            // The batch reason beans are copied field by field into the type the dialog accepts.
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonListBeanList = new ArrayList<>();
            for (int i = 0; i < orderBatchRefundBean.refundReasonList.size(); i++) {
                OrderGoodsRefundBean.RefundReasonListBean refundReasonListBean = new OrderGoodsRefundBean.RefundReasonListBean();
                refundReasonListBean.reasonId = orderBatchRefundBean.refundReasonList.get(i).reasonId;
                refundReasonListBean.reasonInfo = orderBatchRefundBean.refundReasonList.get(i).reasonInfo;
                refundReasonListBean.reasonSort = orderBatchRefundBean.refundReasonList.get(i).reasonSort;
                refundReasonListBean.updateTime = orderBatchRefundBean.refundReasonList.get(i).updateTime;
                refundReasonListBeanList.add(refundReasonListBean);
            }
            tvRefundReasonInfo.setTextColor(getResources().getColor(R.color.black));
            // The dialog is created once, with the reason list from its first opening, and reused
            // afterwards. Its callback stores the id as text and shows the reason.
            if (null == orderRefundDialog) {
                orderRefundDialog = new OrderRefundDialog(refundReasonListBeanList, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        //点击后显示内容
                        OrderRefundActivity.this.reasonId = "" + itemBean.reasonId;
                        tvRefundReasonInfo.setText(itemBean.reasonInfo);
                        orderRefundDialog.dismiss();
                    }
                });
            }

            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");

        });
        //==================================================上传图片===============================================================
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvUpImage.setAdapter(upLoadPicAdapter);
        // imagUploadList holds the server names sent in picJson and imagUploadListShow holds the
        // urls shown. Both grow together in onActivityResult, so removing the same position from
        // each keeps them aligned.
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The cap counts uploaded names, so a ninth upload is allowed and a tenth attempt only
        // shows a toast.
        ivCamara.setOnClickListener(view -> {
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
            } else {

                PictureSelector.create(OrderRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)//单选 多选.SINGLE MULTIPLE
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(300)// 小于300kb的图片不压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
        // Batch submit; the single-line binders point this button at httpSave instead.
        tvSubmit.setOnClickListener(view -> httpAllSave());

    }

    //选择退款理由弹框
    OrderRefundDialog orderRefundDialog;

    /**
     * Display urls of uploaded photos, index-aligned with imagUploadList; the picture adapter is
     * built over this very list.
     */
    public ArrayList<String> imagUploadListShow = new ArrayList<>();
    RefoundCommandOrderInnerPicAdpter upLoadPicAdapter = new RefoundCommandOrderInnerPicAdpter(R.layout.order_item_pic_inner, imagUploadListShow);
    /**
     * Server-side names of uploaded photos, turned into picJson on submit and counted against the
     * nine-photo cap.
     */
    public ArrayList<String> imagUploadList = new ArrayList<>();
    String picJson = "";
    String buyerMessage = "";
    String reasonId = "";
    String refundAmount = "";

    /**
     * Fills the plain single-line screen from a quote and rebinds all listeners. It runs after
     * every successful httpRefundGoods, so each binding below replaces the previous one. It also
     * reconciles the chosen reason, the unit count and the receive state with the new quote.
     */
    public void setData(OrderGoodsRefundBean data) {
        this.data = data;
        mRefundGoods.clear();
        // Copies every line of the order into display rows; isNoSelect marks them as not
        // selectable.
        for (int i = 0; i < data.ordersVo.ordersGoodsVoList.size(); i++) {
            OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX ordersGoodsVoListBeanX = new OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX();
            ordersGoodsVoListBeanX.goodsName = data.ordersVo.ordersGoodsVoList.get(i).goodsName;
            ordersGoodsVoListBeanX.basePrice = data.ordersVo.ordersGoodsVoList.get(i).basePrice;
            ordersGoodsVoListBeanX.buyNum = data.ordersVo.ordersGoodsVoList.get(i).buyNum;
            ordersGoodsVoListBeanX.unitName = data.ordersVo.ordersGoodsVoList.get(i).unitName;
            ordersGoodsVoListBeanX.imageSrc = data.ordersVo.ordersGoodsVoList.get(i).imageSrc;
            ordersGoodsVoListBeanX.goodsFullSpecs = data.ordersVo.ordersGoodsVoList.get(i).goodsFullSpecs;
            ordersGoodsVoListBeanX.isNoSelect = true;
            mRefundGoods.add(ordersGoodsVoListBeanX);

        }
        mRefundGoodsAdapter.setNewData(mRefundGoods);
        mRefundGoodsAdapter.notifyDataSetChanged();

        OrderGoodsRefundBean.OrdersGoodsVoBean ordersGoodsVo = data.ordersGoodsVo;
        OrderGoodsRefundBean.OrdersVoBean ordersVo = data.ordersVo;
        tvStoreName.setText(ordersVo.storeName);
        etRefundAmount.setHint("请输入退款金额");
        tvSubmit.setOnClickListener(view -> httpSave());
        //==================================================上传图片===============================================================
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvUpImage.setAdapter(upLoadPicAdapter);
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        ivCamara.setOnClickListener(view -> {
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
            } else {

                PictureSelector.create(OrderRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)//单选 多选.SINGLE MULTIPLE
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(300)// 小于300kb的图片不压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
        // Unlike the other modes, an existing dialog gets the fresh reason list through setData.
        // Its callback goes through setReasonData, so quantity visibility follows the chosen
        // reason.
        llRefundDialog.setOnClickListener(view -> {
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonListBeanList = data.refundReasonList;
            if (null == orderRefundDialog) {
                orderRefundDialog = new OrderRefundDialog(refundReasonListBeanList, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        setReasonData(itemBean);
                    }
                });
            } else {
                orderRefundDialog.setData(refundReasonListBeanList);
            }
            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");

        });
        // A reason chosen earlier is kept only if the new quote still lists its id. Example: with
        // reasonId "5" and a new list holding ids 0 and 3, the id and its shown text are cleared
        // and the user must pick again.
        if(!TextUtils.isEmpty(reasonId)){
            boolean isHasReasonId = false;
            for (int i = 0; i < data.refundReasonList.size(); i++) {
                if (String.valueOf(data.refundReasonList.get(i).reasonId).equals(reasonId)) {
                    isHasReasonId = true;
                    break;
                }
            }
            if (!isHasReasonId) {
                reasonId = "";
                tvRefundReasonInfo.setText("");
            }
        }

        // Without a user change the count follows the quote's buyNum, so a re-quote triggered by
        // the receive radio group restores the full line.
        if(!isChangeNum){
            refundGoodsNumber = data.ordersGoodsVo.buyNum;
        }

        // The stepper applies only from ordersState 30 upward and only when more than one unit was
        // bought; reason id "0" hides it. Each step re-quotes, and the callback lands back here
        // with isChangeNum set. Example: buyNum 3 starts at 3. Minus makes 2 and requests a quote
        // for 2 units; minus at 1 and plus at 3 do nothing.
        if (ordersVo.ordersState >= 30 && ordersGoodsVo.buyNum > 1) {
            tvReturnNum.setText(String.valueOf(refundGoodsNumber));
            if (reasonId.equals("0")) {
                cdRefundNum.setVisibility(View.GONE);
            } else {
                cdRefundNum.setVisibility(View.VISIBLE);
            }

            fl_plus.setOnClickListener(view -> {
                if (refundGoodsNumber < ordersGoodsVo.buyNum) {
                    refundGoodsNumber++;
                    tvReturnNum.setText(String.valueOf(refundGoodsNumber));
                    isChangeNum = true;
                    httpRefundGoods();
                }
            });
            ll_minus.setOnClickListener(view -> {
                if (refundGoodsNumber > 1) {
                    refundGoodsNumber--;
                    tvReturnNum.setText(String.valueOf(refundGoodsNumber));
                    isChangeNum = true;
                    httpRefundGoods();
                }
            });
        } else {
            cdRefundNum.setVisibility(View.GONE);
        }
        // State 30 is the only state where the buyer picks whether the goods arrived. "0" forces
        // the full count and hides the stepper; "1" shows the stepper when buyNum exceeds 1.
        // Either way isChangeNum is cleared and a new quote is requested.
        if (ordersVo.ordersState == 30) {
            cdRefundReceive.setVisibility(View.VISIBLE);
            rgReceive.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbtUnReceive) {
                    receiveState = "0";
                    refundGoodsNumber = data.ordersGoodsVo.buyNum;
                    cdRefundNum.setVisibility(View.GONE);
                } else {
                    receiveState = "1";
                    if (data.ordersGoodsVo.buyNum > 1) {
                        cdRefundNum.setVisibility(View.VISIBLE);
                    }
                }
                isChangeNum = false;
                httpRefundGoods();
            });
            // Sets stepper visibility for the current state after each rebind, since the radio
            // listener fires only on a change.
            if (receiveState.equals("0") || reasonId.equals("0")) {
                cdRefundNum.setVisibility(View.GONE);
            }else{
                if (data.ordersGoodsVo.buyNum > 1) {
                    cdRefundNum.setVisibility(View.VISIBLE);
                }
            }
        } else {
            cdRefundReceive.setVisibility(View.GONE);
            // Above 30 the goods count as received. Below 30 the whole line is refunded as not
            // received and the stepper is hidden.
            if (ordersVo.ordersState > 30) {
                receiveState = "1";
            } else {
                cdRefundNum.setVisibility(View.GONE);
                refundGoodsNumber = data.ordersGoodsVo.buyNum;
                receiveState = "0";
            }
        }

    }

    /**
     * 单个退款
     */
    public void setRefundGoodsData(RefundGoodsBean data) {
        // Fills the refund-with-return screen from the bean stored by refundGoods. The list shows
        // just the one line, and listeners are rebound on every quote, as in setData.
        OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX ordersGoodsVoListBeanX = new OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX();
        ordersGoodsVoListBeanX.goodsName = data.ordersGoodsVo.goodsName;
        ordersGoodsVoListBeanX.basePrice = data.ordersGoodsVo.basePrice;
        ordersGoodsVoListBeanX.buyNum = data.ordersGoodsVo.buyNum;
        ordersGoodsVoListBeanX.unitName = data.ordersGoodsVo.unitName;
        ordersGoodsVoListBeanX.imageSrc = data.ordersGoodsVo.imageSrc;
        ordersGoodsVoListBeanX.goodsFullSpecs = data.ordersGoodsVo.goodsFullSpecs;
        ordersGoodsVoListBeanX.isNoSelect = true;
        mRefundGoods.clear();
        mRefundGoods.add(ordersGoodsVoListBeanX);
        mRefundGoodsAdapter.setNewData(mRefundGoods);
        mRefundGoodsAdapter.notifyDataSetChanged();
        RefundGoodsBean.OrdersVoBean ordersVo = data.ordersVo;
        tvStoreName.setText(ordersVo.storeName);
        etRefundAmount.setHint("请输入退款金额");
        tvSubmit.setOnClickListener(view -> httpSave());
        //==================================================上传图片===============================================================
        rvUpImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvUpImage.setAdapter(upLoadPicAdapter);
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imagUploadListShow.remove(position);
                        imagUploadList.remove(position);
                        upLoadPicAdapter.setNewData(imagUploadListShow);
                        upLoadPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        ivCamara.setOnClickListener(view -> {
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
            } else {

                PictureSelector.create(OrderRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)//单选 多选.SINGLE MULTIPLE
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(300)// 小于300kb的图片不压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
        llRefundDialog.setOnClickListener(view -> {
            List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonListBeanList = new ArrayList<>();
            for (int i = 0; i < data.refundReasonList.size(); i++) {
                OrderGoodsRefundBean.RefundReasonListBean refundReasonListBean = new OrderGoodsRefundBean.RefundReasonListBean();
                refundReasonListBean.reasonId = data.refundReasonList.get(i).reasonId;
                refundReasonListBean.reasonInfo = data.refundReasonList.get(i).reasonInfo;
                refundReasonListBean.reasonSort = data.refundReasonList.get(i).reasonSort;
                refundReasonListBean.updateTime = data.refundReasonList.get(i).updateTime;
                refundReasonListBeanList.add(refundReasonListBean);
            }
            if (null == orderRefundDialog) {
                orderRefundDialog = new OrderRefundDialog(refundReasonListBeanList, new OrderRefundDialog.ClickListener() {
                    @Override
                    public void clickFinish(OrderGoodsRefundBean.RefundReasonListBean itemBean) {
                        //点击后显示内容

                        OrderRefundActivity.this.reasonId = "" + itemBean.reasonId;
                        tvRefundReasonInfo.setText(itemBean.reasonInfo);
                        orderRefundDialog.dismiss();
                    }
                });
            }

            orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");

        });

        // Return requests always go out as received; there is no receive choice on screen.
        receiveState = "1";
        if(!isChangeNum){
            refundGoodsNumber = mRefundGoodsBean.ordersGoodsVo.buyNum;
            tvReturnNum.setText(String.valueOf(refundGoodsNumber));
        }
        // The stepper shows when the count is above 1 or after the user has stepped, so stepping
        // down to 1 keeps the plus button reachable. Steps stay within 1 to buyNum, and each calls
        // refundGoods for a new quote.
        if (refundGoodsNumber > 1 || isChangeNum) {
            cdRefundNum.setVisibility(View.VISIBLE);
            fl_plus.setOnClickListener(view -> {
                if (refundGoodsNumber < mRefundGoodsBean.ordersGoodsVo.buyNum) {
                    refundGoodsNumber++;
                    tvReturnNum.setText(String.valueOf(refundGoodsNumber));
                    isChangeNum = true;
                    refundGoods();
                }
            });
            ll_minus.setOnClickListener(view -> {
                if (refundGoodsNumber > 1) {
                    refundGoodsNumber--;
                    tvReturnNum.setText(String.valueOf(refundGoodsNumber));
                    isChangeNum = true;
                    refundGoods();
                }
            });
        } else {
            cdRefundNum.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a reason picked in the plain refund dialog. Reason id 0 forces the full count, hides
     * the stepper and re-quotes. Other ids show the stepper only when more than one unit was
     * bought, ordersState is at least 30 and receiveState is "1". It reads the data field, so
     * setData must have run first, which holds because only setData binds this callback.
     */
    private void setReasonData(OrderGoodsRefundBean.RefundReasonListBean itemBean) {

        if (itemBean.reasonId == 0) {
            refundGoodsNumber = data.ordersGoodsVo.buyNum;
            tvReturnNum.setText(String.valueOf(refundGoodsNumber));
            cdRefundNum.setVisibility(View.GONE);
            // The re-quote is asynchronous, so reasonId below is already "0" when setData runs
            // again and hides the stepper.
            httpRefundGoods();
        } else {
                if (data.ordersGoodsVo.buyNum > 1&&data.ordersVo.ordersState >= 30) {
                    if(receiveState.equals("1")){
                        cdRefundNum.setVisibility(View.VISIBLE);
                    }else{
                        cdRefundNum.setVisibility(View.GONE);
                    }

                } else {
                    cdRefundNum.setVisibility(View.GONE);
                }
        }

        OrderRefundActivity.this.reasonId = "" + itemBean.reasonId;
        tvRefundReasonInfo.setText(itemBean.reasonInfo);
        orderRefundDialog.dismiss();

    }

    /**
     * No presenter; every request goes through getApiService directly.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.order_activity_rufund_goods;
    }


    /**
     * Delivered on the main thread for events whose content is ORDER_RUNFUND. The pic is added to
     * the upload names only, then the adapter is refreshed. Registration happens in init and ends
     * in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        if (ebModel.content.equals("ORDER_RUNFUND")) {
            String pic = ebModel.data.pic;
            if (null != imagUploadList) {
                imagUploadList.add(pic);
            }
            upLoadPicAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Submits a single-line request. Checks run in order: ids, amount, reason; the first failure
     * shows a toast and sends nothing. The return branch also needs at least one photo and posts
     * to refundSave with goodsNum. The plain branch posts to itemGoodsRefundSave with
     * receiveState. Both succeed by opening MyOrderActivity, setting RESULT_OK and finishing.
     */
    public void httpSave() {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(ordersId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }
        if (TextUtils.isEmpty(ordersGoodsId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }

        refundAmount = etRefundAmount.getText().toString();
        if (TextUtils.isEmpty(refundAmount)) {
            DkToastUtils.showToast("请填写退款金额");
            return;
        }
        if (TextUtils.isEmpty(reasonId)) {
            DkToastUtils.showToast("请选择退款原因");
            return;
        }
        buyerMessage = etRefundReason.getText().toString();
        picJson = DataConvertUtils.getPicJson(imagUploadList);
        if (getIntent().getBooleanExtra("is_refound_goods", false)) {
            // picJson is built by DataConvertUtils from imagUploadList; when it comes back empty,
            // the return request is refused.
            if (TextUtils.isEmpty(picJson)) {
                DkToastUtils.showToast("请上传凭证图片");
                return;
            }
            map.put("ordersId", ordersId);
            if (!TextUtils.isEmpty(picJson)) {
                map.put("picJson", picJson);
            }
            if (!TextUtils.isEmpty(buyerMessage)) {
                map.put("buyerMessage", buyerMessage);
            } else {
                map.put("buyerMessage", "--");//不写申请理由传--
            }
            map.put("reasonId", reasonId);
            if (!TextUtils.isEmpty(refundAmount)) {
                // The leading character is dropped when a ¥ appears, so "¥94" becomes "94"; a
                // typed amount without the sign is sent as is.
                if (refundAmount.contains("¥")) {
                    map.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
                } else {
                    map.put("refundAmount", refundAmount);
                }
            }

            map.put("ordersGoodsId", ordersGoodsId);
            // Reason "0" sends a unit count of 0 in refundGoodsNumber, while goodsNum still
            // carries refundGoodsNumber.
            if(reasonId.equals("0")){
                map.put("refundGoodsNumber", "0");
            }else{
                map.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            }
            map.put("goodsNum", String.valueOf(refundGoodsNumber));


            getApiService().refundSave(map)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber<BaseDataBean>(this, OrderRefundActivity.this.getClass(), new DkListener<BaseDataBean>() {

                        @Override
                        public void onSuccess(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast("申请成功");
                            MyOrderActivity.startThis(mContext);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error);
                        }
                    }));
        } else {
            map.put("ordersId", ordersId);
            if (!TextUtils.isEmpty(picJson)) {
                map.put("picJson", picJson);
            }
            if (TextUtils.isEmpty(buyerMessage)) {
                map.put("buyerMessage", "--");//不写申请理由传--
            } else {
                map.put("buyerMessage", buyerMessage);
            }
            map.put("reasonId", reasonId);
            if (!TextUtils.isEmpty(refundAmount)) {
                if (refundAmount.contains("¥")) {
                    map.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
                } else {
                    map.put("refundAmount", refundAmount);
                }
            }
            map.put("ordersGoodsId", ordersGoodsId);
            map.put("receiveState", receiveState);
            if(reasonId.equals("0")){
                map.put("refundGoodsNumber", "0");
            }else{
                map.put("refundGoodsNumber", String.valueOf(refundGoodsNumber));
            }

            getApiService().itemGoodsRefundSave(map)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber<BaseDataBean>(this, OrderRefundActivity.this.getClass(), new DkListener<BaseDataBean>() {

                        @Override
                        public void onSuccess(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast("申请成功");
                            MyOrderActivity.startThis(mContext);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseDataBean baseDataBean) {
                            DkToastUtils.showToast(baseDataBean.error);
                        }
                    }));
        }
    }

    /**
     * Submits the batch request. It checks the order id, the reason and the amount field, then
     * sends the selected lines as one comma-separated ordersGoodsIds value; with nothing selected,
     * that key is left out. picJson is sent even when empty.
     */
    public void httpAllSave() {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(ordersId)) {
            DkToastUtils.showToast("商品不存在");
            return;
        }

        if (TextUtils.isEmpty(reasonId)) {
            DkToastUtils.showToast("请选择退款原因");
            return;
        }

        refundAmount = etRefundAmount.getText().toString();
        if (TextUtils.isEmpty(refundAmount)) {
            DkToastUtils.showToast("请输入退款金额");
            return;
        }

        map.put("ordersId", ordersId);

        picJson = DataConvertUtils.getPicJson(imagUploadList);
        map.put("picJson", picJson);
        buyerMessage = etRefundReason.getText().toString();
        if (!TextUtils.isEmpty(buyerMessage)) {
            map.put("buyerMessage", buyerMessage);
        } else {
            map.put("buyerMessage", "--");//不写申请理由传--
        }
        map.put("reasonId", reasonId);
        if (!TextUtils.isEmpty(refundAmount)) {
            if (refundAmount.contains("¥")) {
                map.put("refundAmount", refundAmount.substring(1, refundAmount.length()));
            } else {
                map.put("refundAmount", refundAmount);
            }
        }

        // Each selected id is followed by a comma, and the last comma is cut off. Example:
        // selected ids 11 and 12 give "11,12,", which is sent as "11,12".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mRefundGoods.size(); i++) {
            OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX ordersGoodsVoListBeanX = mRefundGoods.get(i);
            if (ordersGoodsVoListBeanX.isSelect) {
                buffer.append(ordersGoodsVoListBeanX.ordersGoodsId);
                buffer.append(",");
            }
        }

        if (!TextUtils.isEmpty(buffer)) {
            map.put("ordersGoodsIds", buffer.substring(0, buffer.length() - 1));
        }
        getApiService().itemGoodsRefundBatchSave(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>(this, OrderRefundActivity.this.getClass(), new DkListener<BaseDataBean>() {

                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("申请成功");
                        MyOrderActivity.startThis(mContext);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }

    /**
     * Pairs with ebRegister in init, so events stop arriving after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches forResult(CHOOSE_REQUEST) in the picker setup. Selection is SINGLE, so only
        // the first result is read. Cropping is enabled, so the cropped path is the one compressed
        // and uploaded as the multipart field "file".
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String zipImagePath = ImageZipUtils.getZipImagePathDefault(this, selectList.get(0).getCutPath());//上传的压缩图片路径
            File file = new File(zipImagePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RetrofitHelper.getInstance().getApiService().upImage(body)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber<UpImageResponse>(this, this.getClass(), true, new DkListener<UpImageResponse>() {

                        @Override
                        public void onSuccess(UpImageResponse upImageResponse) {
                            // The server name goes to imagUploadList for picJson and the url goes
                            // to imagUploadListShow for display, keeping both lists aligned by
                            // index. An empty name adds nothing to either.
                            if (!TextUtils.isEmpty(upImageResponse.name)) {
                                imagUploadList.add(upImageResponse.name);
                                imagUploadListShow.add(upImageResponse.url);
                                upLoadPicAdapter.setNewData(imagUploadListShow);
                                upLoadPicAdapter.notifyDataSetChanged();
                            }
                            Log.i("upImage", "成功啦啦啦");
                        }

                        // A server failure and a transport error show the same toast and add
                        // nothing, so the user can pick again.
                        @Override
                        public void onFailure(UpImageResponse upImageResponse) {
                            DkToastUtils.showToast("图片上传失败,请重新上传");

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }
                    }));

        }
    }

}
