/*
 * Shows a dialog that steps the user through three levels of categories fetched from the API, one
 * level at a time in the same RecyclerView. Opening the dialog loads level 0 with id 0. Tapping an
 * item stores its name and id in the shared uni02TypeCallBackBean and loads that item's children,
 * and flag moves to the new level only when the new list arrives. At level 2, a tap returns the
 * single finished path through GetTypeCallBack. The tv_quanxuan button instead returns one path
 * per item in the current list through GetTypeListCallBack. In both cases the dialog resets its
 * title and dismisses, and a callback that was never registered is skipped.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02JingYingLeiMuBean;
import com.bralavan.warehouse.bean.UNI02TypeCallBackBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.settlein.uni02.adapter.UNI02JingYingLeiMuAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingYingLeiMuDialog extends Dialog {
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.tl_jingyingleimu)
    TextView tlJingyingleimu;//分类标题


    @BindView(R.id.rv_jingyingleimu_1)
    RecyclerView rvJingyingleimu1;
    private Context mContext;
    private GetTypeCallBack mGetTypeCallBack = null;
    private GetTypeListCallBack mGetTypeListCallBack = null;
    /**
     * One object filled in level by level; its level-1 and level-2 fields are copied into every
     * path that the select-all button builds.
     */
    private UNI02TypeCallBackBean uni02TypeCallBackBean = new UNI02TypeCallBackBean();
    /**
     * Level currently on screen, 0, 1 or 2, which selects both the title text and the fields that
     * a tap writes.
     */
    private int flag = 0;//判断标志
    /**
     * The level that the pending load will show once it succeeds.
     */
    private int nextFlag = 0;

    public JingYingLeiMuDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public JingYingLeiMuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JingYingLeiMuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_jingyingleimu_dialog);
        ButterKnife.bind(this);
        tlJingyingleimu.setText("一级分类");
        // flag and nextFlag both start at 0, so this first successful load keeps level 0.
        getTypeData(0);
    }

    /**
     * Requests the children of id through the shared API service, passed through BasePresenter's
     * transformer. Only a response with code 200 changes the screen: flag takes nextFlag, the
     * title and the select-all visibility follow it, and the list is rebuilt. Any other code
     * leaves the previous level and list in place, so tapping again overwrites the same level's
     * stored pick and retries.
     */
    public void getTypeData(int id) {
        RetrofitHelper.getInstance().getApiService().getJingYinLeiMu(id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02JingYingLeiMuBean>() {
                    @Override
                    public void onComplete(UNI02JingYingLeiMuBean uni02JingYingLeiMuBean) {
                        if (uni02JingYingLeiMuBean.getCode() == 200) {
                            flag = nextFlag;
                            tlJingyingleimu.setText(flag == 0 ? "一级分类" : flag == 1 ? "二级分类" : "三级分类");
                            // Select-all is offered only on level 2, where each item completes a
                            // path.
                            tvQuanxuan.setVisibility(flag == 2 ? View.VISIBLE : View.INVISIBLE);
                            initRecycleView(uni02JingYingLeiMuBean);
                        }
                    }
                }));
    }

    /**
     * Builds a new adapter and layout manager for each loaded level instead of swapping data, and
     * replaces the select-all listener, so both listeners read the list passed to this call.
     */
    public void initRecycleView(UNI02JingYingLeiMuBean uni02JingYingLeiMuBean) {
        List<UNI02JingYingLeiMuBean.BodyBean> body = uni02JingYingLeiMuBean.getBody();
        UNI02JingYingLeiMuAdapter adapter = new UNI02JingYingLeiMuAdapter(body, mContext);
        rvJingyingleimu1.setLayoutManager(new LinearLayoutManager(mContext));
        rvJingyingleimu1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped name and id are stored before the next fetch starts, and the level
                // advances only once that fetch succeeds.
                if (flag == 0) {
                    uni02TypeCallBackBean.categoryName1 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId1 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    nextFlag = 1;
                } else if (flag == 1) {
                    uni02TypeCallBackBean.categoryName2 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId2 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    nextFlag = 2;
                } else if (flag == 2) {
                    uni02TypeCallBackBean.categoryName3 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId3 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    // Before handing over the finished path and closing, the dialog resets the
                    // level and title and hides select-all.
                    flag = 0;
                    tlJingyingleimu.setText("一级分类");
                    tvQuanxuan.setVisibility(View.INVISIBLE);
                    if (mGetTypeCallBack != null) {
                        mGetTypeCallBack.getTypeData(uni02TypeCallBackBean);
                    }
                    dismiss();
                    return;
                }
                // Levels 0 and 1 both reach this line. For example, tapping item 4 on level 1
                // writes categoryName2 and categoryId2 from body item 4, sets nextFlag to 2 and
                // requests that item's children; the title changes only when they arrive.
                getTypeData(uni02JingYingLeiMuBean.getBody().get(position).getCategoryId());
            }
        });
        tvQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one new bean per item of the current list, each copying the stored
                // level-1 and level-2 picks. For a list of three items the callback gets three
                // paths that differ only in their level-3 id and name.
                List<UNI02TypeCallBackBean> typeCallBackBeanList = new ArrayList<>();
                for (int index = 0; index < body.size(); index++) {
                    UNI02TypeCallBackBean typeCallBackBean = new UNI02TypeCallBackBean();
                    typeCallBackBean.categoryId1 = uni02TypeCallBackBean.categoryId1;
                    typeCallBackBean.categoryId2 = uni02TypeCallBackBean.categoryId2;
                    typeCallBackBean.categoryId3 = uni02JingYingLeiMuBean.getBody().get(index).getCategoryId();
                    typeCallBackBean.categoryName1 = uni02TypeCallBackBean.categoryName1;
                    typeCallBackBean.categoryName2 = uni02TypeCallBackBean.categoryName2;
                    typeCallBackBean.categoryName3 = uni02JingYingLeiMuBean.getBody().get(index).getCategoryName();
                    typeCallBackBeanList.add(typeCallBackBean);
                }
                flag = 0;
                tlJingyingleimu.setText("一级分类");
                if (mGetTypeListCallBack != null) {
                    mGetTypeListCallBack.getTypeDataList(typeCallBackBeanList);
                }
                dismiss();
            }
        });
    }

    /**
     * Despite its name, only stores the callback used after a tap on level 2.
     */
    public void getTypeDataString(GetTypeCallBack getTypeCallBack) {
        this.mGetTypeCallBack = getTypeCallBack;
    }

    /**
     * Stores the callback used by the select-all button.
     */
    public void getTypeDataList(GetTypeListCallBack getTypeListCallBack) {
        this.mGetTypeListCallBack = getTypeListCallBack;
    }

    public interface GetTypeCallBack {
        void getTypeData(UNI02TypeCallBackBean typeCallBackBean);
    }


    /**
     * Receives a list built at click time, with one entry per item of the level-2 list on screen.
     */
    public interface GetTypeListCallBack {
        void getTypeDataList(List<UNI02TypeCallBackBean> typeCallBackBeanList);
    }
}
