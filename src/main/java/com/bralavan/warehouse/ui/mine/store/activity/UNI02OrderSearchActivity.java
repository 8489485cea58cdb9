/*
 * Keeps a keyword box above a list of recent keywords stored through DkSPUtils under KEY_HISTORY.
 * The search button, the keyboard's search action and a tap on a history row all go through
 * search(), which records the keyword and opens the result screen. showHistory() rebuilds the
 * shown list from the stored string after every change. The clear button also goes through it,
 * after emptying that string. init must create mAdapter and find llHistory before its closing
 * showHistory() call, since showHistory uses both.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.ui.mine.store.adapter.SearchHistoryAdapter;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Store order search: a keyword box over the recent keywords. A search opens
 * UNI02SearchResultActivity with the keyword as "searchKey".
 */
public class UNI02OrderSearchActivity extends BaseActivity {
    /**
     * Keywords are kept as one comma-joined string, newest last.
     */
    private static final String KEY_HISTORY = "key_uni02_order_search_history";

    private EditText etSearch;
    private View llHistory;

    /**
     * Handed to the adapter as its data, so showHistory refills this same list in place instead of
     * replacing it.
     */
    private final ArrayList<String> mHistoryList = new ArrayList<>();
    private SearchHistoryAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_order_search;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        etSearch = findViewById(R.id.et_search);
        llHistory = findViewById(R.id.ll_history);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            DkSPUtils.saveString(KEY_HISTORY, "");
            showHistory();
        });
        RecyclerView rvSearchhistory = findViewById(R.id.rv_searchhistory);
        mAdapter = new SearchHistoryAdapter(mHistoryList);
        rvSearchhistory.setLayoutManager(new LinearLayoutManager(this));
        rvSearchhistory.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_searchhistory) {
                String key = mHistoryList.get(position);
                etSearch.setText(key);
                // Puts the cursor after the filled-in keyword.
                etSearch.setSelection(key.length());
                search(key);
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                // Returning true consumes the search action.
                return true;
            }
            return false;
        });
        showHistory();
    }

    private void search(String key) {
        DkCommonUtils.hideKeyboard(etSearch);
        // A keyword with a comma is not recorded, because the comma separates entries and "a,b"
        // would come back as "a" and "b"; it is still searched. An empty keyword is not recorded
        // either, yet the result screen still opens with it.
        if (!TextUtils.isEmpty(key) && !key.contains(",")) {
            String keys = DkSPUtils.getString(KEY_HISTORY, "");
            // Appends, so the newest is last. Repeats stay in the stored string and are merged
            // only when shown.
            DkSPUtils.saveString(KEY_HISTORY, TextUtils.isEmpty(keys) ? key : keys + "," + key);
            showHistory();
        }
        startActivity(new Intent(this, UNI02SearchResultActivity.class).putExtra("searchKey", key));
    }

    /**
     * Newest first, repeats shown once, at most 10.
     */
    private void showHistory() {
        ArrayList<String> list = new ArrayList<>();
        for (String item : DkSPUtils.getString(KEY_HISTORY, "").split(",")) {
            // Removing before adding moves a repeat to its latest place: "a,b,a" builds [a], then
            // [a,b], then [b,a]. Empty pieces, such as the single one an empty string splits into,
            // are skipped.
            list.remove(item);
            if (!item.isEmpty()) list.add(item);
        }
        // After reversing, [b,a] becomes [a,b], newest first.
        Collections.reverse(list);
        mHistoryList.clear();
        // Only the first 10, that is the newest, are shown.
        mHistoryList.addAll(list.subList(0, Math.min(10, list.size())));
        mAdapter.notifyDataSetChanged();
        // Hides the whole history block when nothing is left, for example after clearing.
        llHistory.setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
