/*
 * Lets the user comment on each goods item of one order and submits all of it in one request. The
 * order arrives as a JSON string in the "data" extra, which init parses into orderDetailBean and
 * copies into mOrdersGoodsVoList, the list the adapter displays and whose entries hold each item's
 * goodsComment, goodsScore and imagUploadListShow. A picked picture comes back through
 * onActivityResult, is uploaded, and the returned url is inserted into the image list of the item
 * at the adapter's currentInnerAdapterPos; an "order_comment" EventBus message does the same with
 * its own url. Submitting turns the items into comma-joined strings plus three shop ratings, and
 * on success posts refresh events for the order list and order detail and closes.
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
import com.bralavan.warehouse.bean.OrderListResponse;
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
 * 评论订单界面
 */
public class CommentOrderListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The adapter gets this exact instance when it is built, so init clears and refills it instead
     * of assigning a new list; a new list would leave the adapter showing the old, empty one.
     */
    List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> mOrdersGoodsVoList = new ArrayList<>();
    /*展示上传图片集合*/
    ArrayList<String> imagUploadList;
    /**
     * Built at field time with the list, so it reads whatever init later puts into
     * mOrdersGoodsVoList.
     */
    CommandOrderListAdapter commandOrderAdapter = new CommandOrderListAdapter(R.layout.order_item_order_comment, mOrdersGoodsVoList);
    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity orderDetailBean;
    /**
     * The three shop ratings go out as descriptionCredit, serviceCredit and deliveryCredit; they
     * start at 5 and setFootView puts them back to 5.
     */
    int scoreA = 5;
    int scoreB = 5;
    int scoreC = 5;

    /**
     * ordersVoEntityStr must be the JSON of one OrdersVoListEntity, because init parses the "data"
     * extra as that type; any exception while starting only shows a toast.
     */
    public static void startThis(Context context, String ordersVoEntityStr) {
        try {
            Intent intent = new Intent(context, CommentOrderListActivity.class);
            intent.putExtra("data", ordersVoEntityStr);
            context.startActivity(intent);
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
        // EventBus throws when the same subscriber is registered twice, so registration only
        // happens when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A missing extra, bad JSON or a null goods list throws here and is swallowed, which
        // leaves the list empty; httpOrdersComment then returns at once, before it reads
        // orderDetailBean.
        try {
            String data = getIntent().getStringExtra("data");
            orderDetailBean = new Gson().fromJson(data, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.class);
            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> mOrdersGoodsVoListIn = orderDetailBean.ordersGoodsVoList;
            mOrdersGoodsVoList.clear();
            mOrdersGoodsVoList.addAll(mOrdersGoodsVoListIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(commandOrderAdapter);

        tvCommit.setOnClickListener(v -> {
            httpOrdersComment();
        });
    }

    //发表评论提价
    public void httpOrdersComment() {
        HashMap<String, String> hashmap = getHashmap();
        int goodsNumber = mOrdersGoodsVoList.size();
        int commentConunt = 0;
        // With no goods there is nothing to send, so it returns without a request or a toast.
        if (goodsNumber == 0) return;

        hashmap.put("ordersId", orderDetailBean.ordersId + "");
        hashmap.put("ordersType", orderDetailBean.ordersType + "");
        hashmap.put("ordersGoodsIdList", getOrderGoodsIdString());

        // Only non-empty comments are counted, so a count below the number of items means some
        // item has no text, for example 3 items with 2 comments gives 3 != 2 and the toast.
        ArrayList<String> orderGoodsCommentList = getOrderGoodsCommentList();
        commentConunt = orderGoodsCommentList.size();

        hashmap.put("contentList", getOrderGoodsCommentString());
        if (goodsNumber != commentConunt) {
            DkToastUtils.showToast("请输入评论内容");
            return;
        }
        // Sent only after the comment check has passed, so every item has a comment by this point.
        hashmap.put("scoreList", getOrderGoodsScoreString());
        hashmap.put("imageList", getImageString());
        hashmap.put("descriptionCredit", scoreA + "");
        hashmap.put("serviceCredit", scoreB + "");
        hashmap.put("deliveryCredit", scoreC + "");
        RetrofitHelper.getInstance().getApiService().ordersComment(hashmap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, this.getClass(), new DkListener<Object>() {
                    // On success the order list and order detail screens are told to refresh
                    // before this screen closes.
                    @Override
                    public void onSuccess(Object response) {
                        DkToastUtils.showToast("评价成功");
                        EvaluateSuccessActivity.startThis(mContext);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                        EventBus.getDefault().post(new RefreashOrderDetailBus());
                        finish();
                    }

                    @Override
                    public void onFailure(Object response) {
                        DkToastUtils.showToast("评价失败");
                    }
                }));
    }

    //拼接订单id"xxx,xxxx,xxxx"
    public ArrayList<String> getOrderGoodsIdList() {
        ArrayList<String> ordersGoodsId = new ArrayList<>();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).goodsId))) {
                ordersGoodsId.add(String.format("%s", mOrdersGoodsVoList.get(i).goodsId));
            }
        }
        return ordersGoodsId;
    }

    /**
     * Joins each item's ordersGoodsId with commas; whether a comma comes first depends on the
     * index, and since the format check always passes, ids 11 and 12 give "11,12".
     */
    public String getOrderGoodsIdString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(String.format("%s", mOrdersGoodsVoList.get(i).ordersGoodsId))) {
                if (i == 0) {
                    sb.append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                } else {
                    sb.append(",");
                    sb.append(mOrdersGoodsVoList.get(i).ordersGoodsId);
                }
            }
        }
        return sb.toString();
    }

    //拼接评论文字内容集合
    public ArrayList<String> getOrderGoodsCommentList() {
        ArrayList<String> goodsContent = new ArrayList<>();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                goodsContent.add(mOrdersGoodsVoList.get(i).goodsComment + "");
            }
        }
        return goodsContent;
    }

    /**
     * Empty comments are skipped, but httpOrdersComment only sends this string after checking that
     * every item has one, so the sent string has one entry per item, in list order.
     */
    public String getOrderGoodsCommentString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsComment)) {
                // The server splits the list at ',', so a comma typed in a comment goes as '，'.
                if (i == 0) {
                    sb.append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                } else {
                    sb.append(",");
                    sb.append(mOrdersGoodsVoList.get(i).goodsComment.replace(",", "，"));
                }
            }
        }
        return sb.toString();
    }

    //拼接评分
    public ArrayList<String> getOrderGoodsScoreList() {
        ArrayList<String> goodsScore = new ArrayList<>();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsScore + "")) {
                goodsScore.add("" + mOrdersGoodsVoList.get(i).goodsScore);
            }
        }
        return goodsScore;
    }

    /**
     * A score of 0 is sent as 5, so scores 4, 0 and 3 give "4,5,3".
     */
    public String getOrderGoodsScoreString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(mOrdersGoodsVoList.get(i).goodsScore + "")) {
                if (i == 0) {
                    sb.append(mOrdersGoodsVoList.get(i).goodsScore != 0 ? mOrdersGoodsVoList.get(i).goodsScore : 5);
                } else {
                    sb.append(",");
                    sb.append(mOrdersGoodsVoList.get(i).goodsScore != 0 ? mOrdersGoodsVoList.get(i).goodsScore : 5);
                }
            }
        }
        return sb.toString();
    }

    //拼接图片
    public ArrayList<String> getImageList() {
        ArrayList<String> imagUploadList = new ArrayList<>();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            ArrayList<String> imagUploadListShow = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder sb = new StringBuilder();
            for (int j = 0, size1 = imagUploadListShow.size(); j < size1; j++) {
                String s = imagUploadListShow.get(j);
                if (!TextUtils.isEmpty(s)) {
                    sb.append(s);
                    sb.append("_");
                }
            }
            String string = sb.toString();
            if (!TextUtils.isEmpty(string)) {
                imagUploadList.add(string);
            }
        }
        return imagUploadList;
    }

    public String getImageString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mOrdersGoodsVoList.size(); i < size; i++) {
            ArrayList<String> imagUploadListShow = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder sb1 = new StringBuilder();
            for (int j = 0, size1 = imagUploadListShow.size(); j < size1; j++) {
                String s = imagUploadListShow.get(j);
                // Each image of one item is followed by "_", and entries that are empty or "0" are
                // dropped. Items are then joined by ",", and an item with no images leaves an empty slot.
                // For example, ["a","b","0"] and ["c"] give "a_b_,c_".
                if (!TextUtils.isEmpty(s)&&!"0".equals(s)) {
                    sb1.append(s);
                    sb1.append("_");
                }
            }
            String string = sb1.toString();
            // The first item is written only if it has images, while every later item is written
            // after a comma even when empty, so [] and ["c"] give ",c_" and ["a"] and [] give
            // "a_,"; with one item and no images the result is "".
            if (!TextUtils.isEmpty(string) || i != 0) {
                if (i == 0) {
                    sb.append(string);
                } else {
                    sb.append(",");
                    sb.append(string);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Runs on the main thread. The new url goes in just before the last entry of the current
     * item's image list, so that last entry stays last: ["a","b"] becomes ["a",url,"b"]. An empty
     * or null list gets nothing, but the adapter is still redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel model) {
        Log.i("CommentOrder11", "收到消息");

        switch (model.content) {
            case "order_comment":
                //图片上传以后
                String url = model.data.pic;
                imagUploadList = mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos).imagUploadListShow;
                if (imagUploadList != null && imagUploadList.size() != 0) {
                    int size1 = imagUploadList.size();
                    imagUploadList.add(size1 - 1, url);
                    Log.i("CommentOrder11", "添加数据");
                }

                commandOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in init so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture pick is handled; a cancel or any other request does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                //取第一张裁剪后的图片
                int cutPath = 0;
                // Uses the cropped path of the first selected picture and sends it as the
                // multipart field "file".
                File fileWait2Up = new File(selectList.get(cutPath).getCutPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileWait2Up);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileWait2Up.getName(), requestBody);
                //图片上传结果返回
                RetrofitHelper.getInstance().getApiService().upImage(filePart)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriber<>(this, this.getClass(), true, new DkListener<UpImageResponse>() {
                            @Override
                            public void onSuccess(UpImageResponse response) {
                                //图片上传以后
                                if (!TextUtils.isEmpty(response.url)) {
                                    String url = response.url;
                                    String relativeUrl = response.url;
                                    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity ordersGoodsVoListEntity =
                                            mOrdersGoodsVoList.get(commandOrderAdapter.currentInnerAdapterPos);
                                    imagUploadList = ordersGoodsVoListEntity.imagUploadListShow;
                                    ArrayList<String> imagUploadListShow = ordersGoodsVoListEntity.imagUploadListShow;
                                    if (imagUploadListShow != null && imagUploadListShow.size() != 0) {
                                        imagUploadListShow.add(imagUploadListShow.size() - 1, relativeUrl);
                                        Log.i("CommentOrder11", "添加数据");
                                    }

                                    commandOrderAdapter.notifyDataSetChanged();
                                }
                                Log.i("upImage", "成功啦啦啦");
                            }

                            // A failed answer and a network error both show the same toast and
                            // leave the image lists unchanged.
                            @Override
                            public void onFailure(UpImageResponse response) {
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }
                        }));
            }
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; requests go straight through RetrofitHelper.
        return null;
    }

    /**
     * Each call puts the three shop ratings back to 5 before inflating the footer view.
     */
    private View setFootView() {
        scoreA = 5;
        scoreB = 5;
        scoreC = 5;
        return View.inflate(mContext, R.layout.order_layout_order_comment_footer, null);
    }
}
