/*
 * Shows the existing evaluations for one order. The order arrives as JSON in the "data" intent
 * extra, its goods are copied into mOrdersGoodsVoList, and httpOrdersComment asks the
 * evaluateAddAgainPage endpoint for that order's evaluation list. The response replaces both
 * mEvaluateGoodsOrderVoList and the adapter's data, and tapping a row's tv_look_evaluate view
 * opens EvaluateDetailsActivity with the evaluation at that position. The goods list must be
 * filled before the request runs, because the request is skipped when the list is empty. The
 * remaining public helpers flatten fields of the loaded goods into lists or strings.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddAgainPageBean;
import com.bralavan.warehouse.bean.OrderListResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.ViewCommandOrderAdapter;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewCommentActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Goods of the order parsed from the intent; the request and every helper method below read
     * from this list.
     */
    List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> mOrdersGoodsVoList
            = new ArrayList<>();
    /**
     * Evaluations shown by the adapter; the list starts empty and is reassigned to the server's
     * list on success, which may be null.
     */
    List<AddAgainPageBean.EvaluateGoodsOrderVoListBean> mEvaluateGoodsOrderVoList = new ArrayList<>();
    ViewCommandOrderAdapter commandOrderAdapter = new ViewCommandOrderAdapter(R.layout.order_item_view_comment,
            mEvaluateGoodsOrderVoList);
    ImageView iv_fl_a1;
    ImageView iv_fl_a2;
    ImageView iv_fl_a3;
    ImageView iv_fl_a4;
    ImageView iv_fl_a5;
    ImageView iv_fl_b1;
    ImageView iv_fl_b2;
    ImageView iv_fl_b3;
    ImageView iv_fl_b4;
    ImageView iv_fl_b5;
    ImageView iv_fl_c1;
    ImageView iv_fl_c2;
    ImageView iv_fl_c3;
    ImageView iv_fl_c4;
    ImageView iv_fl_c5;
    int scoreA = 5;
    int scoreB = 5;
    int scoreC = 5;
    ArrayList<String> imagUploadList;
    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity ordersVoListEntity;

    @Override
    protected int setLayout() {
        return R.layout.order_activity_view_comment;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("查看评价").bind();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        try {
            // Any failure while reading or parsing the extra, including a missing extra or goods
            // list, is caught and finishes the activity. init still goes on to httpOrdersComment,
            // which then returns early because the goods list stayed empty.
            String data = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            ordersVoListEntity = gson.fromJson(data,
                    OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.class);

            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> ordersGoodsVoList
                    = ordersVoListEntity.ordersGoodsVoList;
            mOrdersGoodsVoList.clear();
            mOrdersGoodsVoList.addAll(ordersGoodsVoList);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        httpOrdersComment();

        recyclerView.setAdapter(commandOrderAdapter);
        // Only taps on tv_look_evaluate react. i is the row position, used directly as an index
        // into mEvaluateGoodsOrderVoList, which after a successful request is the list the adapter
        // was given.
        commandOrderAdapter.setOnItemChildClickListener((adapter, view1, i) -> {
            if (view1.getId() == R.id.tv_look_evaluate) {
                // The field becomes null when the response carries no evaluation list, so the tap
                // is ignored then.
                if (mEvaluateGoodsOrderVoList == null) {
                    return;
                }

                Intent intent = new Intent(ViewCommentActivity.this, EvaluateDetailsActivity.class);
                intent.putExtra("content_data", mEvaluateGoodsOrderVoList.get(i));
                startActivity(intent);
            }
        });
    }

    public void httpOrdersComment() {
        HashMap<String, String> map = DataUtils.getMapWithToken();


        //商品列表
        if (mOrdersGoodsVoList.size() == 0) {
            // Without goods the request is not sent, which also keeps ordersVoListEntity, possibly
            // null after a failed parse, from being read below.
            return;
        }

        //订单ID
        map.put("ordersId", String.format("%s", ordersVoListEntity.ordersId));
        // ordersType is always sent as "0" from this screen.
        map.put("ordersType", "0");

        DkLogUtils.d("map", map.toString());
        DkLogUtils.d("DataUtils.getBody(map)", DataUtils.getBody(map).toString());

        // The body is rebuilt from the same map that was logged, and results come back through
        // DkSubscriber to the listener below.
        RetrofitHelper.getInstance().getApiJavaService().evaluateAddAgainPage(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext,
                        getClass(),
                        false,
                        new DkListener<AddAgainPageBean>() {
                            @Override
                            public void onSuccess(AddAgainPageBean o) {
                                // Field and adapter both move to the new list, so positions in the
                                // click handler match the rows shown.
                                mEvaluateGoodsOrderVoList = o.evaluateGoodsOrderVoList;
                                commandOrderAdapter.setNewData(o.evaluateGoodsOrderVoList);
                            }

                            @Override
                            public void onFailure(AddAgainPageBean o) {
                                // Shows the error text carried by the failed response.
                                DkToastUtils.showToast(o.error);
                            }
                        }));
    }

    /**
     * Returns one id string per goods entry whose text form is not empty, in list order; for
     * example, ids 12 and 34 give ["12", "34"].
     */
    public ArrayList<String> getOrderGoodsIdList() {
        ArrayList<String> goodIdList = new ArrayList<>();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            String goodId = mOrdersGoodsVoList.get(i).goodsId + "";
            if (!TextUtils.isEmpty(goodId)) {
                goodIdList.add(goodId);
            }
        }
        return goodIdList;
    }

    /**
     * Joins the same ids with no separator, so ids 12 and 34 give "1234".
     */
    public String getOrderGoodsIdString() {
        StringBuilder goodIdList = new StringBuilder();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            String goodId = mOrdersGoodsVoList.get(i).goodsId + "";

            if (!TextUtils.isEmpty(goodId)) {
                goodIdList.append(goodId);
            }
        }
        return goodIdList.toString();
    }

    /**
     * Collects comments and skips null or empty ones, so indices may not match goods positions.
     */
    public ArrayList<String> getOrderGoodsCommentList() {
        ArrayList<String> goodIdList = new ArrayList<>();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            String goodId = mOrdersGoodsVoList.get(i).goodsComment;
            if (!TextUtils.isEmpty(goodId)) {
                goodIdList.add(goodId + "");
            }
        }
        return goodIdList;
    }

    /**
     * Returns the score of each goods entry as text, in list order.
     */
    public ArrayList<String> getOrderGoodsScoreList() {
        ArrayList<String> goodIdList = new ArrayList<>();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            String goodId = mOrdersGoodsVoList.get(i).goodsScore + "";

            if (!TextUtils.isEmpty(goodId)) {
                goodIdList.add(goodId);
            }
        }
        return goodIdList;
    }

    /**
     * Joins scores with no separator: scores 5 and 4 give "54".
     */
    public String getOrderGoodsScoreString() {
        StringBuilder goodIdList = new StringBuilder();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {
            String goodId = mOrdersGoodsVoList.get(i).goodsScore + "";

            if (!TextUtils.isEmpty(goodId)) {
                goodIdList.append(goodId);
            }
        }
        return goodIdList.toString();
    }

    /**
     * Builds one string per goods entry by appending each non-empty image URL followed by "_", so
     * URLs "a", "" and "b" give "a_b_". Entries with no usable URL add nothing, so the result can
     * be shorter than the goods list.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < mOrdersGoodsVoList.size(); i++) {

            ArrayList<String> imagUploadListShow = mOrdersGoodsVoList.get(i).imagUploadListShow;
            StringBuilder url = new StringBuilder();

            for (int j = 0; j < imagUploadListShow.size(); j++) {
                String s = imagUploadListShow.get(j);
                if (!TextUtils.isEmpty(s)) {
                    url.append(s);
                    url.append("_");
                }
            }
            String s = url.toString();
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }
}
