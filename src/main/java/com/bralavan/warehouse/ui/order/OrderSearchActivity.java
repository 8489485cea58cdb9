/*
 * Hosts an order list fragment in search mode and feeds it the text of the search box. init finds
 * its views by id, places a MyOrderListFragment for the all-orders state into fl_content, and
 * wires the cancel control to finish the activity. After every edit, the current text is passed to
 * the fragment's requestSearchData, including an empty string when the box is cleared.
 */
package com.bralavan.warehouse.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrdersState;

public class OrderSearchActivity extends BaseActivity {

    LinearLayout llDeleteSearch;
    LinearLayout llSearch;
    FrameLayout flRoot;
    FrameLayout flContentFrg;
    LinearLayout llBack;
    LinearLayout llCancle;
    EditText etSearch;
    MyOrderListFragment mContentFragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);
        llDeleteSearch = (LinearLayout) findViewById(R.id.ll_delete_search);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        flRoot = (FrameLayout) findViewById(R.id.fl_root);
        flContentFrg = (FrameLayout) findViewById(R.id.fl_content);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llCancle = (LinearLayout) findViewById(R.id.ll_cancle);
        etSearch = (EditText) findViewById(R.id.et_search);
        llDeleteSearch.setVisibility(View.INVISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is kept in mContentFragment so the text watcher can reach it. Search mode
        // is set before the fragment is committed.
        mContentFragment = new MyOrderListFragment(OrdersState.QuanBu);
        mContentFragment.setISSearch(true);
        // commit is asynchronous, so the fragment is attached later, but the stored reference can
        // be used at once.
        ft.replace(R.id.fl_content, mContentFragment).commit();

        llCancle.setOnClickListener(v -> {
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the box itself rather than the Editable argument; both hold the same
                // text after the change.
                String tempName = etSearch.getText().toString();
                // An empty box still triggers a request. For example, deleting the last character
                // calls requestSearchData with "" instead of skipping the request.
                if (!TextUtils.isEmpty(tempName)) {
                    mContentFragment.requestSearchData(tempName);
                } else {
                    mContentFragment.requestSearchData("");
                }
            }
        });
    }


}
