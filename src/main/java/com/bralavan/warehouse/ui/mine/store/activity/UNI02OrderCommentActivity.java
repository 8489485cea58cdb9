/*
 * Loads the store's reviews from the server, filtered by reply state, and lists them with a reply
 * action for reviews not yet answered. init styles the toolbar, adds the three filter tabs and
 * makes the first fetch with mStatus still "default". Picking a tab sets mStatus and fetches
 * again. Each successful fetch stores the response in mUni02CommentBean and calls initRecycleView,
 * which builds the adapter and reply listener once and only swaps data on later calls. A reply
 * typed in the bottom dialog is posted with the review's evaluateId, and a code-200 answer re-runs
 * the fetch under the current filter.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.view.Gravity;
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
import com.bralavan.warehouse.bean.UNI02CommentBean;
import com.bralavan.warehouse.bean.UNI02ReplyCommentRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02CommentListAdapter;
import com.bralavan.warehouse.ui.mine.store.dialog.ReplyCommentDialog;
import com.bralavan.warehouse.utils.DkToastUtils;

/**
 * 评价中心，可按回复状态筛选并回复评价
 */
public class UNI02OrderCommentActivity extends BaseActivity {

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
    @BindView(R.id.tl_pingjia)
    TabLayout tlPingjia;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Stays null until the first successful load; initRecycleView uses that to choose between
     * building the list and refreshing it.
     */
    private UNI02CommentListAdapter mAdapter=null;
    /**
     * Latest successful response; the reply listener reads rows from it by adapter position at
     * click time, so it must match what the adapter shows.
     */
    private UNI02CommentBean mUni02CommentBean=null;
    // 评价状态：default 全部，new 未回复，finish 已回复
    private String mStatus="default";

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_pingjia;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("评价中心");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The tabs and their listener exist before any data arrives; the explicit fetch below does
        // the initial load.
        initTabLayout();
        getCommetDate();

    }

    public void initTabLayout(){
        tlPingjia.addTab(tlPingjia.newTab().setText("全部"));
        tlPingjia.addTab(tlPingjia.newTab().setText("未回复"));
        tlPingjia.addTab(tlPingjia.newTab().setText("已回复"));
        tlPingjia.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "default", 1 to "new" and any other position to "finish".
                // onTabReselected is empty, so tapping the active tab does not reload.
                if (tab.getPosition()==0){
                    mStatus="default";
                    getCommetDate();
                }else if (tab.getPosition()==1){
                    mStatus="new";
                    getCommetDate();
                }else {
                    mStatus="finish";
                    getCommetDate();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick() {
        finish();
    }

    /**
     * mStatus is read when the request is built, so each call fetches for the tab selected at that
     * moment.
     */
    public void getCommetDate(){
        RetrofitHelper.getInstance().getApiService()
                .getUNI02Comment(mStatus)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02CommentBean>() {
                    @Override
                    public void onComplete(UNI02CommentBean uni02CommentBean) {
                        // Only code 200 replaces the stored response and the list; any other code
                        // leaves the previous rows on screen.
                        if (uni02CommentBean.code==200){
                            mUni02CommentBean=uni02CommentBean;
                            initRecycleView();
                        }
                    }
                }));
    }

    public void initRecycleView(){
        // The first load creates the adapter, layout manager and click listener; later loads reuse
        // them, so the listener is registered only once.
        if (mAdapter==null){
            mAdapter=new UNI02CommentListAdapter(mUni02CommentBean.body);
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            rvComment.setAdapter(mAdapter);
            replyComment();
        }else {
            mAdapter.setNewData(mUni02CommentBean.body);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The listener does not capture a list; it reads mUni02CommentBean on each click, so after a
     * refresh it sees the new rows.
     */
    public void replyComment(){
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.tv_huifu){
                // The substring test on state decides the case; rows whose state lacks "new"
                // ignore the reply tap.
                if (mUni02CommentBean.body.get(position).state.contains("new")){
                    openSeasonDialog(mUni02CommentBean.body.get(position).evaluateId);
                }
            }
        });
    }

    /**
     * The dialog sits at the bottom and ignores outside touches; the text it hands back is sent
     * with commentId.
     */
    private void openSeasonDialog(int commentId) {

        ReplyCommentDialog replyCommentDialog = new ReplyCommentDialog(mContext);
        replyCommentDialog.setCanceledOnTouchOutside(false);
        replyCommentDialog.getWindow().setGravity(Gravity.BOTTOM);
        replyCommentDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        replyCommentDialog.show();
        // The callback captures commentId, so the posted reply targets the row that opened the
        // dialog.
        replyCommentDialog.getCommentStr(commentStr -> replyComment(commentStr,commentId));
    }

    /**
     * The server's msg is toasted whatever the code; only code 200 triggers the reload.
     */
    public void replyComment(String commentStr,int commentId){
        UNI02ReplyCommentRequestBody requestBody=new UNI02ReplyCommentRequestBody();
        requestBody.explainContent=commentStr;
        requestBody.evaluateId=commentId;
        RetrofitHelper.getInstance().getApiService()
                .replyComment(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                        DkToastUtils.showToast(requestResutleBaseBean.msg);
                        if (requestResutleBaseBean.code==200){
                            getCommetDate();
                        }
                    }
                }));
    }

}
