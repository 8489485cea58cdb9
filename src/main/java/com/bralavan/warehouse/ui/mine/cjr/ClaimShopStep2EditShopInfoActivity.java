/*
 * Second claim step: hosts a ShopDetailCommitFragment in fl_content, set up either to claim an
 * existing shop or to create a new one. It is started in one of two ways. One is with a shopId and
 * a JSON-encoded IndustryBus. The other is from ClaimResultActivity after a rejection, with a
 * MerchantAuditRejectBean and no shopId. init reads the extras, sets the title from the ClaimType
 * and builds the fragment in httpShopList. Activity results are forwarded to that fragment by its
 * tag, and a ClaimShopSuccessBus on the event bus closes the screen.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ClaimShopSuccessBus;
import com.bralavan.warehouse.bean.ClaimType;
import com.bralavan.warehouse.bean.MerchantAuditRejectBean;
import com.bralavan.warehouse.bean.eventbus.IndustryBus;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClaimShopStep2EditShopInfoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_new_shop;
    }

    public IndustryBus industryBus;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.fl_toobar_left)
    FrameLayout flToobarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.fl_toobar_right)
    FrameLayout flToobarRight;
    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    public ClaimType claimType;
    /**
     * Replaced in init by the Intent's value, which is null when the rejection overload started
     * the screen.
     */
    public String shopId="";

    public static void startThis(Context context, ClaimType type,String shopId,IndustryBus industryBus){
        Intent intent=new Intent(context,ClaimShopStep2EditShopInfoActivity.class);
        intent.putExtra("claimType",type);
        intent.putExtra("shopId",shopId);
        intent.putExtra("industryBus",new Gson().toJson(industryBus));
        context.startActivity(intent);
    }


    public static void startThis(Context context, ClaimType type, MerchantAuditRejectBean bean){
        Intent intent=new Intent(context,ClaimShopStep2EditShopInfoActivity.class);
        intent.putExtra("claimType",type);
        intent.putExtra("rejectBean",bean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ebRegister();
        String intustryBusStr= getIntent().getStringExtra("industryBus");
        // Only the shopId overload sends this extra. On the rejection path it is absent, so
        // industryBus stays null.
        if (!TextUtils.isEmpty(intustryBusStr))
        this.industryBus=new Gson().fromJson(intustryBusStr, IndustryBus.class);
        claimType= (ClaimType) getIntent().getSerializableExtra("claimType");
        // Only ShopClaim and New get a title; any other type leaves the toolbar untitled.
        if (claimType== ClaimType.ShopClaim){
            ToolbarBuilder.with(this).setTitle("认领门店").bind();
        }

        if (claimType== ClaimType.New){
            ToolbarBuilder.with(this).setTitle("创建门店").bind();
        }
        shopId=getIntent().getStringExtra("shopId");

        httpShopList();
    }



    public void httpShopList() {


            // ShopClaim with an empty or null shopId means the rejection path, where
            // ClaimResultActivity passes only the bean. In that case the fragment is built from
            // the bean read back under "rejectBean". ShopClaim with an id, or New, builds the
            // fragment from the id and the industry.
            Fragment fragment=null;
            if (claimType== ClaimType.ShopClaim){

                if (TextUtils.isEmpty(shopId)){
                    MerchantAuditRejectBean mRecord= (MerchantAuditRejectBean) getIntent().getSerializableExtra("rejectBean");
                    fragment=new ShopDetailCommitFragment(claimType,mRecord);
                } else {
                    fragment=new ShopDetailCommitFragment(claimType,shopId,industryBus);
                }

            } else if (claimType== ClaimType.New){
                fragment=new ShopDetailCommitFragment(claimType,shopId,industryBus);

            }
        // The tag must stay equal to the one looked up in onActivityResult, or results stop
        // reaching the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,fragment,"ShopListFragment").commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the ll_toolbar_left click through
        // ClaimShopStep2EditShopInfoActivity_ViewBinding after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the hosted fragment found by tag; nothing happens if no fragment
        // has that tag.
        Fragment mFragment=getSupportFragmentManager().findFragmentByTag("ShopListFragment");
        if (mFragment!=null) mFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    /**
     * Step one has the same handler, so a single success event closes both claim screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void claimSuccess(ClaimShopSuccessBus claimShopSuccessBus){
        finish();
    }
}
