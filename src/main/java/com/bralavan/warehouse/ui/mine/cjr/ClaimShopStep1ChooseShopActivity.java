/*
 * First claim step: hosts a ShopListFragment for the chosen industry and lets the user filter it
 * by name from the search box. startThis serialises the IndustryBus to JSON under "category", and
 * init parses it back and hands it to the fragment. A search action writes the trimmed text into
 * the fragment's name field and asks it to refresh. The screen listens on the event bus from init
 * until onDestroy and closes itself when a ClaimShopSuccessBus arrives, so a finished claim also
 * removes this step.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ClaimShopSuccessBus;
import com.bralavan.warehouse.bean.eventbus.IndustryBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClaimShopStep1ChooseShopActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_claim_shop;
    }

    public IndustryBus industryBus;
    ShopListFragment mShopListFragment;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    public static void startThis(Context context, IndustryBus industryBus){
        Intent intent=new Intent(context,ClaimShopStep1ChooseShopActivity.class);
        intent.putExtra("category",new Gson().toJson(industryBus));
        context.startActivity(intent);
    }
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ebRegister();
        findViewById(R.id.iv_toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        String intustryBusStr= getIntent().getStringExtra("category");
        this.industryBus=new Gson().fromJson(intustryBusStr, IndustryBus.class);
        // The fragment is created once here and kept in mShopListFragment, so searches can reach
        // it directly.
        mShopListFragment=new ShopListFragment(industryBus);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,mShopListFragment,"shopListFragment").commit();

        etSearch.setOnEditorActionListener(onEditorActionListener);
    }


    /**
     * Consumes only the keyboard's search action. Returning false for any other action leaves its
     * default handling in place.
     */
    TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            actionSearch();
            return true;
        }
        return false;

    };

    private void actionSearch() {
        // An empty box gives an empty name, which still triggers a refresh.
        String searchWord = etSearch.getText().toString().trim();
        mShopListFragment.name=searchWord;
        mShopListFragment.refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void claimSuccess(ClaimShopSuccessBus claimShopSuccessBus){
        finish();
    }
}
