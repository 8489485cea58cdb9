/*
 * Hosts a goods search screen: an editable keyword box above a SearchFragment, plus an end-side
 * drawer that holds a category fragment. The starting keyword comes from the launching intent and
 * goes both into the text box and into the fragment when it is first created. A search, started
 * from the search icon or the keyboard's search action, trims the box text, hands it to the
 * fragment, hides the keyboard and appends it to a comma-separated history kept in shared
 * preferences.
 */
package com.bralavan.warehouse.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvera.bralavan.modules.search.platformsort.PlatformCategoryFrament;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

public class SearchGoodsActivity extends BaseActivity {

  public static final String TAG_STORE_CATOGORY_FRAGMENT = "tag_store_catogory_fragment";
  /**
   * Intent extra holding the initial keyword; a missing extra is treated as an empty keyword.
   */
  public static String KEY_WORD = "KEY_WORD";
  public static final int SPAN_COUNT = 4;
  @BindView(R.id.drawerlayout)
  DrawerLayout mDrawerlayout;
  @BindView(R.id.fl_content)
  FrameLayout flContent;
  public String key;
  private SearchFragment mGoodsFrag;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.delete_search)
  View llVerDeleteSearch;
  private Fragment categoryFragment;

  @Override
  protected int setLayout() {
    return R.layout.layout_search_good;
  }

  @Override
  public BasePresenter setPresenter() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.delete_search, R.id.iv_search, R.id.iv_toolbar_left})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.iv_search:
        actionSearch();
        break;
      case R.id.delete_search:
        etSearch.setText("");
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    initData();
    initView();
  }

  private void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // If the intent itself is null, key stays null and the fragment is created with that null.
      key = intent.getStringExtra(KEY_WORD) == null ? "" : intent.getStringExtra(KEY_WORD);
      etSearch.setText(key);
    }
  }

  private void initView() {
    // Locking the drawer closed stops swipe gestures from opening it, so it opens only through
    // openDrawerLayout.
    mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    etSearch.setOnEditorActionListener(onEditorActionListener);
    etSearch.addTextChangedListener(watcher);

    // After a configuration change the fragment manager has already restored the SearchFragment,
    // so it is reused instead of a second copy being added on top.
    Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ll_content);
    if (restored instanceof SearchFragment) {
      mGoodsFrag = (SearchFragment) restored;
    } else {
      mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods, key);
      getSupportFragmentManager().beginTransaction().add(R.id.ll_content, mGoodsFrag)
          .commit();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  private void actionSearch() {

    String keyword = etSearch.getText().toString().trim();
    // The fragment is asked to search even for an empty keyword; only the history update skips it.
    search(keyword);
    DkCommonUtils.hideKeyboard(etSearch);
    if (!TextUtils.isEmpty(keyword)) {
      String historyListValue = DkSPUtils.getString("key_search_history", "");
      // Keywords are joined with commas and never deduplicated: with history "shoes" and keyword
      // "bag" the stored value becomes "shoes,bag", and searching "bag" again makes it
      // "shoes,bag,bag".
      historyListValue += TextUtils.isEmpty(historyListValue) ? keyword : "," + keyword;
      DkSPUtils.saveString("key_search_history", historyListValue);
    }
  }

  TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
    // 当按了搜索之后关闭软键盘
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

      actionSearch();

      return true;
    }
    return false;
  };

  TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (TextUtils.isEmpty(editable)) {
        resetKeyWord();
        // INVISIBLE rather than GONE keeps the clear button's space in the layout while it is
        // hidden.
        llVerDeleteSearch.setVisibility(View.INVISIBLE);
      } else {
        llVerDeleteSearch.setVisibility(View.VISIBLE);
      }
    }
  };

  private void resetKeyWord() {
  }

  private void search(String searchContent) {
    DkLogUtils.e("searchContent", searchContent);
    if (mGoodsFrag != null) {
      mGoodsFrag.onSearch(searchContent);
    }
  }

  public void hideFilterLayout() {
    // Relies on initView having created or restored mGoodsFrag.
    mGoodsFrag.hideFilterLayout();
  }
  public void openDrawerLayout() {

    if (mDrawerlayout.isDrawerOpen(Gravity.END)) {
      mDrawerlayout.closeDrawers();
    } else {
      mDrawerlayout.openDrawer(Gravity.END);
      // The category fragment is added on the first opening and tagged, and later openings reuse
      // the same instance.
      if (categoryFragment == null) {
        categoryFragment = PlatformCategoryFrament.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, categoryFragment, TAG_STORE_CATOGORY_FRAGMENT).
            commit();
      }
    }
  }
}
