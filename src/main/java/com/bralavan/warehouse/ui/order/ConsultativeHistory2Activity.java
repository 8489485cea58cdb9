/*
 * Shows the negotiation history of one refund as a list filled from the complaint talk list API,
 * using the refund id passed in the launching intent. init sets up the adapter, the empty view and
 * a card that opens ConsultativeMessageActivity, then fetches the list if the id is non-empty. The
 * list is fetched again whenever an event bus message with content "refreash_complain_talk_list"
 * arrives; ConsultativeMessageActivity posts that message after a successful save. The activity
 * registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.bralavan.warehouse.ui.order;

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
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.ConsultativeHistoryAdapter;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DKHybridCallback;

public class ConsultativeHistory2Activity extends BaseActivity implements DKHybridCallback, View.OnClickListener {
    @BindView(R.id.rv_contact_list)
    RecyclerView mRecycler;
    @BindView(R.id.cv_image) CardView mCvImage;
    /**
     * Starts empty, but init overwrites it with the intent extra, which is null when the extra is
     * absent. TextUtils.isEmpty is used to test it because it covers both null and empty.
     */
    public String httpParamRefundId = "";

    /**
     * Sets the title, reads the refund id and fetches the list when the id is non-empty, the same
     * steps init takes.
     */
    public void initWebview() {
        ToolbarBuilder.with(this).setTitle("协商历史").bind();
        httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");
        if (!TextUtils.isEmpty(httpParamRefundId)) {
            httpGetComplainTalkList();
        }
    }

    /**
     * The extra key written here is the one init reads back, so the two must stay the same.
     */
    public static void startThis(Context context, String httpParamRefundId) {
        Intent intent = new Intent(context, ConsultativeHistory2Activity.class);
        intent.putExtra("httpParamRefundId", httpParamRefundId);
        context.startActivity(intent);
    }

    /**
     * Sends the refund id as the only request field. On success the shared list is refilled and
     * the adapter redraws; on failure the current rows stay as they are.
     */
    public void httpGetComplainTalkList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", httpParamRefundId);
        RetrofitHelper.getInstance().getApiService().getComplainTalkList(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<TalkListBean>() {
            @Override
            public void onSuccess(TalkListBean talkListBean) {
                new Gson().toJson(talkListBean);
                // Clearing before adding stops a refresh from appending duplicate rows. Refilling
                // the same list object keeps the adapter, which was built around it, in step with
                // the data.
                mListData.clear();
                mListData.addAll(talkListBean.talkList);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(TalkListBean talkListBean) {
            }
        }));
    }

    /**
     * Adds storeId to the map from getHashmap and requests the store service id; both result
     * callbacks do nothing.
     */
    private void getService(String storeid) {
        HashMap<String, String> hashmap = getHashmap();
        hashmap.put("storeId", storeid);
        RetrofitHelper.getInstance().getApiService()
                .getStoreServiceId(hashmap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), false, new DkListener<ServiceIDBean>() {
                    @Override
                    public void onFailure(ServiceIDBean serviceIDBean) {
                    }

                    @Override
                    public void onSuccess(ServiceIDBean serviceIDBean) {
                    }
                }));
    }


    /**
     * The argument is ignored. The message screen opens with the current refund id under
     * "refundId", the key ConsultativeMessageActivity reads when saving.
     */
    @JavascriptInterface
    public void CallMessage(Object timeSlotId) {
        Intent intent = new Intent(mContext, ConsultativeMessageActivity.class);
        intent.putExtra("refundId", httpParamRefundId);
        startActivity(intent);
    }

    @JavascriptInterface
    public void CallMerchant(Object timeSlotId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering after super lets eventCome receive refresh events while the activity exists.
        ebRegister();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ebUnRegister();

    }

    @Override
    public void execute(Object o, Object o2) {

    }


    /**
     * Runs on the main thread, so it can update the adapter directly. Any other content string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        if (ebModel.content.equals("refreash_complain_talk_list")) {
            httpGetComplainTalkList();
        }
    }

    /**
     * Created with the instance, before init runs, so the adapter on the next line holds this same
     * list object.
     */
    private ArrayList<TalkListBean.TalkListEntity> mListData = new ArrayList<>();
    ConsultativeHistoryAdapter myAdapter = new ConsultativeHistoryAdapter(R.layout.item_my_shop_evaluation, mListData);

    @Override
    protected int setLayout() {
        return R.layout.activity_consultative_history2;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("协商历史").bind();
        httpParamRefundId = getIntent().getStringExtra("httpParamRefundId");
        //缺省页
        myAdapter.setEmptyView(getEmptyView());
        // The adapter is attached before the fetch, so the empty view shows until rows arrive or
        // if none come back.
        mRecycler.setAdapter(myAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mCvImage.setOnClickListener(this);
        if (!TextUtils.isEmpty(httpParamRefundId)) {
            httpGetComplainTalkList();
        }
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    /***
     * 获取缺省页
     * @return View
     */
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无协商历史", R.mipmap.no_fav_img);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_image:
                SubmitProof(httpParamRefundId);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores its argument and, like CallMessage, opens the message screen with the refund id
     * field.
     */
    public void SubmitProof(Object timeSlotId) {
        Intent intent = new Intent(mContext, ConsultativeMessageActivity.class);
        intent.putExtra("refundId", httpParamRefundId);
        startActivity(intent);
    }
}
