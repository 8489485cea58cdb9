/*
 * Lists the negotiation history for one refund and offers a way to submit proof. startThis passes
 * the refund id as a String extra; init reads it, attaches the adapter and, only when the id is
 * non-empty, fetches the talk list, whose items replace the shared list. The activity stays
 * registered on the event bus between onCreate and onDestroy and refetches when an event with the
 * exact refresh content arrives. Tapping the image card opens the appeal screen with the id parsed
 * to an Integer. Two JavaScript-callable methods are exposed, and only CallMessage acts, by
 * opening the message screen.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ServiceIDBean;
import com.bralavan.warehouse.bean.TalkListBean;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.ConsultativeMessageActivity;
import com.bralavan.warehouse.ui.order.adapter.ConsultativeHistoryAdapter;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DKHybridCallback;

public class UNI02ConsultativeHistoryActivity extends BaseActivity implements DKHybridCallback, View.OnClickListener {
    /**
     * Holds the refund id as text; getStringExtra may return null, which the TextUtils.isEmpty
     * checks treat as empty.
     */
    public java.lang.String httpParamRefundId = "";
    @BindView(R.id.cv_image)
    CardView mCvImage;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    //数据
    private ArrayList<TalkListBean.TalkListEntity> mListData = new ArrayList<>();
    /**
     * The adapter wraps this same list object, so updates must mutate mListData in place and then
     * notify; replacing the list would leave the adapter showing stale items.
     */
    ConsultativeHistoryAdapter myAdapter = new ConsultativeHistoryAdapter(R.layout.item_my_shop_evaluation, mListData);

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    /**
     * Reads the id again and fetches the talk list only when the id is non-empty, the same steps
     * init performs.
     */
    public void initWebview() {
        ToolbarBuilder.with(this).setTitle("协商历史").bind();


        httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");


        if (!TextUtils.isEmpty(httpParamRefundId))
            httpGetComplainTalkList();
    }

    /**
     * The key written here is the one init reads, so callers pass the refund id already turned
     * into a String.
     */
    public static void startThis(Context context, java.lang.String refundId) {
        Intent intent = new Intent(context, UNI02ConsultativeHistoryActivity.class);
        intent.putExtra("httpParamRefundId", refundId);
        context.startActivity(intent);
    }

    //交易纠纷-获取单个纠纷协商历史
    public void httpGetComplainTalkList() {

        // The request carries a single refundId entry holding the string id.
        HashMap<java.lang.String, java.lang.String> map = new HashMap<>();
        map.put("refundId", httpParamRefundId);
        getApiService().getComplainTalkList(map).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<TalkListBean>() {
                    @Override
                    public void onSuccess(TalkListBean data) {
                        new Gson().toJson(data);
                        // Clearing first makes each successful fetch, including refetches from the
                        // event bus, replace the list rather than append to it.
                        mListData.clear();
                        mListData.addAll(data.talkList);
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(TalkListBean data) {

                    }
                }));

    }


    private void getService(java.lang.String storeid) {
        HashMap<java.lang.String, java.lang.String> hashmap = getHashmap();
        hashmap.put("storeId", storeid);
        getApiService().getStoreServiceId(hashmap).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), false, new DkListener<ServiceIDBean>() {
                    @Override
                    public void onSuccess(ServiceIDBean data) {

                    }

                    @Override
                    public void onFailure(ServiceIDBean data) {

                    }
                }));
    }


    /**
     * Methods marked JavascriptInterface can be called from page scripts in a WebView that this
     * object is added to; here the argument is not used.
     */
    @JavascriptInterface
    public void CallMerchant(Object timeSlotId) {//呼叫商家
    }

    @JavascriptInterface
    public void CallMessage(Object timeSlotId) {//节点消息

        // Opens the message screen for the same refund, taking the id from the field and not from
        // the argument.
        Intent intent = new Intent(mContext, ConsultativeMessageActivity.class);
        intent.putExtra("refundId", httpParamRefundId);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, and onDestroy unregisters, which limits refetches
        // to the activity's lifetime.
        ebRegister();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        // The content must match the refresh string exactly, including case, for a refetch to
        // happen.
        if (ebModel.content.equals("refreash_complain_talk_list")) {
            httpGetComplainTalkList();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_consultative_history2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("协商历史").bind();

        httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");

        // The empty view is set before the adapter is attached, so it shows while no talk items
        // have loaded.
        myAdapter.setEmptyView(getEmptyView());
        mRecycler.setAdapter(myAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);

        // The activity acts as the card's listener, and onClick handles only the cv_image id.
        mCvImage.setOnClickListener(this);

        if (!TextUtils.isEmpty(httpParamRefundId))
            httpGetComplainTalkList();

    }

    //空页面
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无协商历史", R.mipmap.no_fav_img);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_image:
                SubmitProof(httpParamRefundId);
                break;
        }
    }

    //提交凭证
    public void SubmitProof(Object timeSlotId) {

        Intent intent = new Intent(mContext, UNI02ComplaintAppealActivity.class);
        // Integer.valueOf turns the text id into a number, e.g. "57" becomes 57, so the extra is
        // stored as an int-typed value like the one the detail screen sends.
        intent.putExtra("refundId", Integer.valueOf(httpParamRefundId));
        // isTalk true marks this launch as coming from the history screen.
        intent.putExtra("isTalk", true);
        startActivity(intent);
    }

    /**
     * Callback required by DKHybridCallback; it takes no action here.
     */
    @Override
    public void execute(Object webViewKey, Object result) {

    }
}
