/*
 * Lists shop categories fetched from the API as images, and turns a tap into an IndustryBus event.
 * Each tap records the tapped category, its first child if any, and its lowestNum before posting
 * the event. With choose=false the tap also opens ClaimShopStep1ChooseShopActivity with the same
 * event. The activity registers with EventBus in init and unregisters in onDestroy. While
 * registered, a ClaimShopSuccessBus event closes it.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChildrenBean;
import com.bralavan.warehouse.bean.ClaimShopSuccessBus;
import com.bralavan.warehouse.bean.eventbus.IndustryBus;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.Lists;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.bralavan.warehouse.view.toobar.ToolbarLeftlistener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseIndustryActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * When true, a tap only posts the event and the screen stays open.
     */
    boolean isChoose = false;

    public static void startThis(Context context, boolean isChoose) {
        Intent intent = new Intent(context, ChooseIndustryActivity.class);
        intent.putExtra("choose", isChoose);
        context.startActivity(intent);
    }

    /**
     * Always sets choose to false, so taps from a screen opened this way go on to the next claim
     * step.
     */
    public static void startThis(Context context, long parentId) {
        Intent intent = new Intent(context, ChooseIndustryActivity.class);
        intent.putExtra("choose", false);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_industry;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is what lets eventBusFinish receive events; onDestroy undoes it.
        ebRegister();
        setTitleOtherColor(R.color.bg_wj_green, true);
        ToolbarBuilder.with(this).setTitle("我是商家我要入驻").setBgColor2(R.color.bg_wj_green).setLeftListener(new ToolbarLeftlistener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }
        }).bind();

        isChoose = getIntent().getBooleanExtra("choose", false);
        // myAdapter is a field built with the activity, so it already exists when the listener is
        // attached here.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {

            // position indexes mChildrenBeans, the same list object the adapter renders, so it
            // matches the tapped row.
            ChildrenBean variant = mChildrenBeans.get(position);
            // The same industryBus instance is reused on every tap. category2 is set only when the
            // category has children; otherwise it is cleared.
            industryBus.category1 = variant;
            if (!Lists.isEmpty(variant.children)) {
                industryBus.category2 = variant.children.get(0);
            } else {
                industryBus.category2 = null;
            }
            industryBus.lowestNum = variant.lowestNum;
            // Posted in both modes; the same instance is then handed to the next screen when not
            // in choose mode.
            EventBus.getDefault().post(industryBus);

            // Example: startThis(ctx, true) only posts the event, while startThis(ctx, false) or
            // startThis(ctx, someId) also opens the shop step.
            if (!isChoose) {
                ClaimShopStep1ChooseShopActivity.startThis(mContext, industryBus);
            }

        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(myAdapter);

        // Requested after the adapter is attached, so onSuccess only has to refresh it.
        getShopCategory();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    IndustryBus industryBus = new IndustryBus();

    @Override
    public void onBackPressed() {
        finish();
    }

    ArrayList<ChildrenBean> mChildrenBeans2;
    ArrayList<ChildrenBean> mChildrenBeans = new ArrayList<>();
    /**
     * The adapter wraps this exact list, so updates must mutate it in place rather than assign a
     * new list.
     */
    MyAdapter myAdapter = new MyAdapter(R.layout.item_image_industry, mChildrenBeans);

    public void getShopCategory() {
        getApiService().shopCategory()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, this.getClass(), new DkListenerV1<ArrayList<ChildrenBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ChildrenBean> childrenBeans, String code, String msg) {
                        mChildrenBeans2 = childrenBeans;
                        // Clearing first replaces any earlier result; an empty response leaves the
                        // list empty.
                        mChildrenBeans.clear();
                        mChildrenBeans.addAll(childrenBeans);
                        myAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(ArrayList<ChildrenBean> childrenBeans, String code, String msg) {
                        // On failure the list keeps its previous contents and only the server
                        // message is shown.
                        DkToastUtils.showToast(msg);
                    }
                }));
    }

    private class MyAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<ChildrenBean> data) {
            super(R.layout.item_image_industry, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChildrenBean mChildrenBean) {
            // Each row shows only the category's thumb image, loaded from its URL.
            ImageView tvName = baseViewHolder.getView(R.id.iv);
            GlideUtils.setImageWithUrl(mContext, mChildrenBean.thumb, tvName);

        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread even if the event is posted
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusFinish(ClaimShopSuccessBus busBean) {
        finish();
    }

}
