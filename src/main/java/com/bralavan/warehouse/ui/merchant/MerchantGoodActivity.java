/*
 * Lists a store's goods with a GoodsFragment and offers filtering through a StoreCategoryFragment
 * in a drawer on the end side. init reads the store id before building the goods fragment, so
 * initData must run before initView. The drawer is locked against swipes and opens only through
 * openDrawerLayout, which adds the category fragment on first use. A chosen filter returns through
 * onSelectLabel, which saves the label ids in the static mLabelIds, passes the filter to the goods
 * fragment and reloads it.
 */
package com.bralavan.warehouse.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.ui.search.OnDrawerOpenListener;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.ui.search.storesort.FilterData;
import com.bralavan.warehouse.ui.search.storesort.StoreCategoryFragment;
import com.bralavan.warehouse.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantGoodActivity extends BaseActivity implements OnDrawerOpenListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    /**
     * Created on the first drawer opening and reused after that.
     */
    private Fragment categoryFragment;

    public static final String KEY_STORE_ID = "key_store_id";

    /**
     * Static, so it is shared by every instance; onSelectLabel replaces it and onBackPressed
     * empties it.
     */
    public static List<Integer> mLabelIds = new ArrayList<>();

    public static void startThis(Activity activity,
                                 int storeId) {
        Intent intent = new Intent(activity, MerchantGoodActivity.class);
        intent.putExtra(KEY_STORE_ID, storeId);
        activity.startActivity(intent);
    }

    /**
     * Stays -1 when the launching intent lacks the extra.
     */
    private int mStoreId;

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_store_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.blue_bg2));
        tvToolbarCenter.setText("所有商品");
        // LOCKED_CLOSED blocks the user from swiping the drawer open, but openDrawer from code
        // still works.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initData();
        initView();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right, R.id.et_search})
    public void onViewClicked(View view) {
        // A tap that ClickUtil.isFastClick(500) reports as a fast repeat is logged and ignored.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(MerchantGoodActivity.this, SearchActivity.class);
                // Passes the store id on under the same key so the search can be limited to this
                // store.
                intent.putExtra(KEY_STORE_ID, mStoreId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void openDrawerLayout() {
        // Acts as a toggle: a second call closes an open drawer.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
            // The null check means the category fragment is added only once, under a fixed tag.
            if (categoryFragment == null) {
                categoryFragment = StoreCategoryFragment.newInstance(mStoreId);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, categoryFragment
                        , "tag_store_catogory_fragment").commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mLabelIds.clear();
        finish();
    }

    @Override
    public void onSelectLabel(FilterData filterData) {
        // The list is replaced by the one from the filter, not copied into the old list.
        mLabelIds = filterData.getStoreId();
        // Uses the fragment built in initView, so this depends on init having run.
        mGoodsFragment.setFilterData(filterData);
        mGoodsFragment.getData();
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    private GoodsFragment mGoodsFragment;

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mStoreId = intent.getIntExtra(KEY_STORE_ID, -1);
        }
    }

    private void initView() {
        // commitAllowingStateLoss lets the transaction go through even after state is saved, at
        // the cost of it being lost if the activity is restored.
        mGoodsFragment = GoodsFragment.newInstance(SearchEnum.goods, mStoreId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_goods, mGoodsFragment)
                .commitAllowingStateLoss();
    }
}
