/*
 * Shows the goods of one order for commenting and sends the comments. startThis passes the order
 * as JSON under "data"; init parses it, copies its goods into mOrdersGoodsVoList, which is also
 * the list behind commandOrderAdapter, and registers for EventBus. A picture chosen in the picker
 * comes back to onActivityResult and is uploaded, and the returned URL goes into the picture list
 * of the row at commandOrderAdapter.currentInnerAdapterPos; an "order_comment" EventBus message
 * does the same with a ready URL. On submit, httpOrdersComment turns per-goods ids, comments,
 * scores and pictures into comma-joined strings in list order, posts them, and on success opens
 * the success screen, posts refresh events and closes.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单评价的Activity
 */
public class CommentOrderActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The same list instance is handed to the adapter below, so init fills it with clear and
     * addAll instead of replacing it. The ArrayList cast on the next line holds because the list
     * is created as one.
     */
    List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> mOrdersGoodsVoList = new ArrayList<>();
    CommandOrderAdapter commandOrderAdapter = new CommandOrderAdapter(R.layout.order_item_order_comment, (ArrayList<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity>) mOrdersGoodsVoList);
    /**
     * Picture list of the row last changed by eventCome or by an upload.
     */
    ArrayList<String> imagUploadList;
    /**
     * Sent as descriptionCredit, serviceCredit and deliveryCredit. They start at 5, and
     * setFootView sets them back to 5.
     */
    int scoreA = 5;
    int scoreB = 5;
    int scoreC = 5;

    /**
     * Stays null if parsing fails; httpOrdersComment only reads it after finding the goods list
     * non-empty, and that list is filled only after a successful parse.
     */
    OrderDetailOuterBean.OrderDetailBean orderDetailBean;//初始化获取json对象。

    /**
     * The JSON goes under the "data" key, which init reads back with getStringExtra.
     */
    public static void startThis(Context mContext, String ordersVoEntityStr) {
        try {
            Intent mIntent = new Intent(mContext, CommentOrderActivity.class);
            mIntent.putExtra("data", ordersVoEntityStr);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DkToastUtils.showToast("数据错误");
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.order_activity_comment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("发表评价").bind();
        // Checked first because EventBus refuses to register the same subscriber twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        try {
            Intent intent = getIntent();
            String dataJson = intent.getStringExtra("data");
            Gson gson = new Gson();
            // If the JSON is missing or has no goods list, the exception is caught and the list
            // stays empty, so the screen shows no rows and submit returns at once.
            orderDetailBean = gson.fromJson(dataJson, OrderDetailOuterBean.OrderDetailBean.class);
            List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> ordersGoodsVoList = orderDetailBean.ordersGoodsVoList;
            mOrdersGoodsVoList.clear();
            mOrdersGoodsVoList.addAll(ordersGoodsVoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(commandOrderAdapter);
        tvCommit.setOnClickListener(v -> {
            httpOrdersComment();
        });
    }

    public void httpOrdersComment() {
        HashMap hashmap = getHashmap();

        int size = mOrdersGoodsVoList.size();
        // No goods means nothing to send; this also keeps orderDetailBean from being read after a
        // failed parse.
        if (size == 0) {
            return;
        }
        hashmap.put("ordersId", String.format("%s", orderDetailBean.ordersId));
        hashmap.put("ordersType", String.format("%s", orderDetailBean.ordersType));
        hashmap.put("ordersGoodsIdList", getOrderGoodsIdString());
        ArrayList<String> orderGoodsCommentList = getOrderGoodsCommentList();
        hashmap.put("contentList", getOrderGoodsCommentString());
        // getOrderGoodsCommentList drops empty comments, so a shorter list means some goods has no
        // comment; 3 goods with 2 comments shows the toast and sends nothing.
        if (size != orderGoodsCommentList.size()) {
            DkToastUtils.showToast("请输入评论内容");
            return;
        }
        hashmap.put("scoreList", getOrderGoodsScoreString());
        getImageList();
        hashmap.put("imageList", getImageString());
        hashmap.put("descriptionCredit", scoreA + "");
        hashmap.put("serviceCredit", scoreB + "");
        hashmap.put("deliveryCredit", scoreC + "");

        // On success the order list and detail screens are told to refresh and this screen closes;
        // a failure only shows a toast, so the user can send again.
        RetrofitHelper.getInstance().getApiService().ordersComment(hashmap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), new DkListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        DkToastUtils.showToast("评价成功");
                        EvaluateSuccessActivity.startThis(mContext);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                        EventBus.getDefault().post(new RefreashOrderDetailBus());
                        finish();
                    }

                    @Override
                    public void onFailure(Object errorObject) {
                        DkToastUtils.showToast("评价失败");
                    }
                }));
    }


    /**
     * Collects each goods's goodsId as text, in list order.
     */
    public ArrayList<String> getOrderGoodsIdList() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsId + "")) {
                arrayList.add(mOrdersGoodsVoList.get(i).goodsId + "");
            }
        }
        return arrayList;
    }

    /**
     * Joins ordersGoodsId values with commas in list order, e.g. 11 and 12 give "11,12". The
     * comment, score and image strings are built in the same order, so the nth entry of each
     * refers to the same goods.
     */
    public String getOrderGoodsIdString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).ordersGoodsId))) {
                if (i == 0) {
                    builder.append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                } else {
                    builder.append(",").append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                }

            }
        }
        return builder.toString();
    }

    /**
     * Keeps only non-empty comments; httpOrdersComment compares its size with the goods count.
     */
    public ArrayList<String> getOrderGoodsCommentList() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                arrayList.add(String.format("%s", mOrdersGoodsVoList.get(i).goodsComment));
            }
        }
        return arrayList;
    }

    public String getOrderGoodsCommentString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                // A comment reaches the server only after httpOrdersComment has required all
                // comments to be non-empty, so the first entry never gets a leading comma. The
                // server splits the list at ',', so a comma typed in a comment goes as '，'.
                if (i == 0) {
                    builder.append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                } else {
                    builder.append(",").append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Scores as text in list order, with an unset 0 left as 0.
     */
    public ArrayList<String> getOrderGoodsScoreList() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).goodsScore))) {
                arrayList.add(String.format("%s", mOrdersGoodsVoList.get(i).goodsScore));
            }
        }
        return arrayList;
    }

    /**
     * Scores 0, 3 and 5 give "5,3,5".
     */
    public String getOrderGoodsScoreString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).goodsScore))) {
                // an unset score (0) counts as 5
                if (i == 0) {
                    builder.append(mOrdersGoodsVoList.get(i).goodsScore == 0 ? 5 : mOrdersGoodsVoList.get(i).goodsScore);
                } else {
                    builder.append(",").append(mOrdersGoodsVoList.get(i).goodsScore == 0 ? 5 : mOrdersGoodsVoList.get(i).goodsScore);
                }

            }
        }
        return builder.toString();
    }

    /**
     * Unlike getImageString this keeps the "0" add cell, so [u1,"0"] gives "u1_0_".
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            ArrayList<String> imagUploadListShow = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < imagUploadListShow.size(); j++) {
                String imageUrl = imagUploadListShow.get(j);
                if (!TextUtils.isEmpty(imageUrl)) {
                    builder.append(imageUrl).append("_");
                }
            }
            String imageUrlString = builder.toString();
            if (!TextUtils.isEmpty(imageUrlString)) {
                arrayList.add(imageUrlString);
            }
        }
        return arrayList;
    }

    /**
     * Each goods's pictures are joined with '_' and end with a trailing '_'. Goods are separated
     * by ','. The "0" add cell is skipped, and a goods with no pictures leaves an empty slot. For
     * example, [u1,u2,"0"], ["0"] and [u3,"0"] give "u1_u2_,,u3_".
     */
    public String getImageString() {
        StringBuilder builderAll = new StringBuilder();
        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            ArrayList<String> imagUploadListShow = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < imagUploadListShow.size(); j++) {
                String imageUrl = imagUploadListShow.get(j);
                if (!TextUtils.isEmpty(imageUrl) && !"0".equals(imageUrl)) {
                    builder.append(imageUrl).append("_");
                }
            }
            String imageUrlString = builder.toString();
            // The first goods adds nothing when it has no pictures, and each later goods always
            // adds a comma, so ["0"] followed by [u1,"0"] gives ",u1_" and there is still one slot
            // per goods.
            if (!TextUtils.isEmpty(imageUrlString) || i != 0) {
                if (i == 0) {
                    builderAll.append(imageUrlString);
                } else {
                    builderAll.append(",").append(imageUrlString);
                }

            }
        }
        return builderAll.toString();
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel model) {
        Log.i("CommentOrder11", "收到消息");
        if (model.content.equals("order_comment")) {
            String url = model.data.pic;
            imagUploadList = mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos).imagUploadListShow;
            if (imagUploadList != null && imagUploadList.size() != 0) {
                int size = imagUploadList.size();
                imagUploadList.add(size - 1, url);
                Log.i("CommentOrder11", "添加数据");
            }
            commandOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init so a destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This matches forResult(PictureConfig.CHOOSE_REQUEST) in the picker launch.
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker runs in single mode with cropping, so only the first item is read
                    // and its cropped file is the one uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    final File pictureFile = new File(selectList.get(0).getCutPath());// 经过剪切后的路径
                    RequestBody requestPictureFile = RequestBody.create(MediaType.parse("multipart/form-data"), pictureFile);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", pictureFile.getName(), requestPictureFile);
                    RetrofitHelper.getInstance().getApiService().upImage(body)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriber(this, getClass(), true, new DkListener<UpImageResponse>() {
                                @Override
                                public void onSuccess(UpImageResponse object) {
                                    if (!TextUtils.isEmpty(object.url)) {
                                        String url = object.url;
                                        String upUrl = object.url;
                                        // The row is looked up when the upload finishes, not when
                                        // the picker opened, so it is whichever row tapped its add
                                        // cell last.
                                        OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity ordersGoodsVoListEntity = mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos);
                                        imagUploadList = ordersGoodsVoListEntity.imagUploadListShow;
                                        ArrayList<String> mList = ordersGoodsVoListEntity.imagUploadListShow;
                                        if (mList != null && mList.size() != 0) {
                                            int size = mList.size();
                                            // Inserted before the last entry so the "0" add cell
                                            // stays at the end; a null or empty list gets nothing
                                            // added.
                                            mList.add(size - 1, upUrl);
                                            Log.i("CommentOrder11", "添加数据");
                                        }
                                        commandOrderAdapter.notifyDataSetChanged();
                                    }
                                    Log.i("upImage", "成功啦啦啦");
                                }

                                @Override
                                public void onFailure(UpImageResponse errorObject) {
                                    // Both a failure reply and a transport error leave the list
                                    // unchanged and ask the user to upload again.
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }
                            }));
                    break;
            }
        }
    }

    /**
     * Sets the three shop credits back to 5 and inflates the footer layout with no parent.
     */
    private View setFootView() {
        scoreA = 5;
        scoreB = 5;
        scoreC = 5;
        return View.inflate(mContext, R.layout.order_layout_order_comment_footer, null);
    }
}
