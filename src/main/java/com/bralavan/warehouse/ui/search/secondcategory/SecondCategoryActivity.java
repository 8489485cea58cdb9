/*
 * Shows a category's goods: it reads the category name and three category ids from the launching
 * intent, titles the toolbar with the name, and adds a SecondCategoryFragment built from the third
 * id. When no name was passed, it fetches the category by that id and retitles the toolbar once
 * the response arrives.
 */
package com.bralavan.warehouse.ui.search.secondcategory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.CategoryBean;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class SecondCategoryActivity extends BaseActivity {
  public static final String KEY_CATEGORY_NAME = "key_category_name";
  public static final String KEY_CATEGORY_ID_1 = "key_catefory_1";
  public static final String KEY_CATEGORY_ID_2 = "key_category_2";
  public static final String KEY_CATEGORY_ID_3 = "key_catefory_3";
  private int mCategory1;
  private int mCategory2;
  private int mCatogory3;
  @BindView(R.id.tv_toolbar_center)
  TextView tvTitle;
  ToolbarBuilder toolbarBuilder;
  @Override
  protected int setLayout() {
    return R.layout.activity_second_category;
  }

  @Override
  public BasePresenter setPresenter() {
    return null;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitleBlue2();
    Intent intent = getIntent();
    if (intent != null) {
      String application = intent.getStringExtra(KEY_CATEGORY_NAME);
      // A missing id extra reads as -1; if the intent itself is null, all three ids stay 0.
      mCategory1 = intent.getIntExtra(KEY_CATEGORY_ID_1, -1);
      mCategory2 = intent.getIntExtra(KEY_CATEGORY_ID_2, -1);
      mCatogory3 = intent.getIntExtra(KEY_CATEGORY_ID_3, -1);
      toolbarBuilder =  ToolbarBuilder.with(this).setTitle(application).bind();
      tvTitle.setTextColor(Color.WHITE);
      // A null or empty name triggers the network lookup, and the toolbar keeps the title it was
      // given here until the lookup completes.
      if (application == null|| application.isEmpty()) {
        doNetGetCategory(mCatogory3);
      }
    }
    // The fragment is added whether or not the intent was present, using whatever value mCatogory3
    // holds at this point.
    SecondCategoryFragment sec = SecondCategoryFragment.newInstance(mCatogory3);
    getSupportFragmentManager().beginTransaction().add(R.id.ll_content, sec)
        .commit();
  }
  private void doNetGetCategory(int mCatogory3) {
    getApiService().getCategoryInfo(mCatogory3).compose(BasePresenter.getTransformer())
        .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<CategoryBean>>() {
          @Override
          public void onComplete( BaseUpdateDataBean<CategoryBean> categoryBeanBaseUpdateDataBean) {
            // A null response or null data leaves the current title unchanged.
            if(categoryBeanBaseUpdateDataBean != null && categoryBeanBaseUpdateDataBean.getData() != null){
              toolbarBuilder.setTitle(categoryBeanBaseUpdateDataBean.getData().getCategoryName());
            }
          }
        }));
  }
}
