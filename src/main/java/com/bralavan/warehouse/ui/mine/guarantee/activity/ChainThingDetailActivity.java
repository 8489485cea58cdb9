/*
 * Shows one guarantee's details and lets the user refuse or agree. init styles the toolbar, reads
 * memeberId and memeberName from the launching Intent and asks for the details, and onResume asks
 * again each time the screen returns. setDetailData fills the views from a ChainMerchantBean and
 * shows the refuse and agree cards only while the status is not active. Refusing opens a dialog
 * whose callback passes status "3" to chooseChainThingGuarantee. Agreeing opens
 * GuaranteeResponsibilityActivity with the member name and type "1".
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.ChainThingGuarateeDetailBean;
import com.bralavan.warehouse.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

public class ChainThingDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storephone)
    TextView tvStorephone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_addressdetail)
    TextView tvAddressdetail;
    @BindView(R.id.tv_mapflag)
    TextView tvMapflag;
    @BindView(R.id.ll_mapflag)
    LinearLayout llMapflag;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.iv_mentou)
    ImageView ivMentou;
    @BindView(R.id.cd_jujue)
    CardView cdJujue;
    @BindView(R.id.cd_agree)
    CardView cdAgree;

    private int mMemeberId;
    private String mMemeberName;


    @Override
    protected int setLayout() {
        return R.layout.activity_chainthing_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("担保详情");
        // Missing extras fall back to 0 for the id and null for the name; the name is later handed
        // to the refuse dialog and to GuaranteeResponsibilityActivity.
        mMemeberId = getIntent().getIntExtra("memeberId", 0);
        mMemeberName = getIntent().getStringExtra("memeberName");
        getChainThingDetail();
    }


    /**
     * 描述：详情数据处理
     **/
    public void setDetailData(ChainThingGuarateeDetailBean.BodyBean.ChainMerchantBean body) {
        // ensureStatus must not be null. Any value containing the character 1 counts as an active
        // guarantee and hides both action cards; any other value shows them so the user can refuse
        // or agree.
        if (body.ensureStatus.contains("1")) {
            tvStatus.setText("正在担保");
            cdJujue.setVisibility(View.GONE);
            cdAgree.setVisibility(View.GONE);
        } else {
            tvStatus.setText("待担保");
            cdJujue.setVisibility(View.VISIBLE);
            cdAgree.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load("")
                .error(R.mipmap.header_default)
                .into(ivHead);
        tvName.setText(body.name);
        tvTime.setText(body.createdDate);
        tvStorename.setText(body.name);
        tvStorephone.setText(body.linkPhone);
        // The address reads province-city-area, the map field reads longitude,latitude, and the
        // rate gets a % suffix, so 5 shows as 5%.
        tvAddress.setText(body.province + "-" + body.city + "-" + body.area);
        tvAddressdetail.setText(body.address);
        tvMapflag.setText(body.longitude + "," + body.latitude);
        tvProportion.setText(body.rate + "%");
        // The thumbnail and the full-size preview both pass logoUrl through
        // DkCheckUtils.checkErrorUrl. The preview opens only when body.logo is non-empty.
        GlideEngine.createGlideEngine().loadImage(this, DkCheckUtils.checkErrorUrl(body.logoUrl), ivMentou);
        ivMentou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(body.logo)) {
                    PhotoUtil.CheckBigPhoto(ChainThingDetailActivity.this, DkCheckUtils.checkErrorUrl(body.logoUrl), ivMentou);
                }

            }
        });
    }


    @OnClick({R.id.ll_toolbar_left, R.id.cd_jujue, R.id.cd_agree})
    public void onClick(View view) {
        // When ClickUtil.isFastClick(500) reports a repeat tap, the click is only logged and
        // ignored. This check runs on top of the binding's DebouncingOnClickListener.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_jujue:
                refuseDialog(mMemeberName);
              break;
            case R.id.cd_agree:
                // This screen stays on the back stack, so onResume asks for the details again when
                // the user comes back.
                startActivity(new Intent(ChainThingDetailActivity.this, GuaranteeResponsibilityActivity.class).putExtra("memeberName", mMemeberName).putExtra("type", "1"));
                break;

        }
    }


    public void getChainThingDetail() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        getChainThingDetail();

    }

    public void chooseChainThingGuarantee(String memberName, String status) {

    }

    /**
     * 描述：拒绝担保
     **/
    private void refuseDialog(String memberName) {
        // The dialog is centred and can't be dismissed by tapping outside. Its clickCallBack sends
        // the refuse with status "3" for the given member name.
        final JuJueDanBaoDialog dialog = new JuJueDanBaoDialog(ChainThingDetailActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        dialog.getClick(new JuJueDanBaoDialog.DiaLogClickCallBack() {
            @Override
            public void clickCallBack() {
                chooseChainThingGuarantee(memberName, "3");
            }
        });
    }
}
