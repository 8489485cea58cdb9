/*
 * Result page shown after a store-entry upload. It fills the guarantee contact fields from the
 * UNI02UpLoadResultBean in "danbaoInfo". When a title extra is present it also applies the UNI02
 * colours, instruction text, fixed address and image. An optional "Uni02IntoSuccess" message
 * chooses between the info block and the cannot-connect card. Buttons copy the address, dial the
 * guarantee phone, report a failed connection to the server, or close the page.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;

public class UNI02_6_Activity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.cd_copyurl)
    CardView cdCopyurl;
    @BindView(R.id.ll_infomore)
    LinearLayout llInfomore;
    @BindView(R.id.tv_notconnect)
    TextView tvNotconnect;
    @BindView(R.id.cd_notconnet)
    CardView cdNotconnet;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.tv_guaranteephone)
    TextView tvGuaranteephone;
    @BindView(R.id.ll_userphone)
    LinearLayout llUserphone;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    @BindView(R.id.tv_guaranteeid)
    TextView tvGuaranteeid;
    @BindView(R.id.tv_guarantee_name)
    TextView tvGuaranteeName;
    @BindView(R.id.tv_urltitle)
    TextView tvUrltitle;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_fuzhuwangzhi)
    TextView tvFuzhuwangzhi;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Comes from the "title" extra. When it is null the UNI02 styling is skipped and the
     * cannot-connect button does nothing.
     */
    private String mTitle;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_6;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // A missing extra skips the block. Otherwise body.data supplies the phone, id and name,
        // and UserId is concatenated with "" to get text, so 1024 shows as "1024".
        UNI02UpLoadResultBean infoBean = (UNI02UpLoadResultBean) getIntent().getSerializableExtra("danbaoInfo");
        if (infoBean != null) {
            tvGuaranteephone.setText(infoBean.body.data.Phone);
            tvGuaranteeid.setText("" + infoBean.body.data.UserId);
            tvGuaranteeName.setText(infoBean.body.data.Username);

            // The real-name text is blanked and its row is hidden further down whatever the extras
            // hold.
            tvRealname.setText("");
        }

        // UNI02_5_Activity passes "UNI02" here, which turns on the styled branch below.
        mTitle = getIntent().getStringExtra("title");
        if (mTitle != null) {

            setTitleBlue();
            tvUrltitle.setText("店铺入住成功\n" +
                    "请到app-我的-云仓店铺-"
                    + "uni02" + "店铺激活\n" +
                    "成功后登录电脑端商家后台上传产品");
            tvUrl.setText("http://merchant.example");

            toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));

            ivWait.setImageResource(R.mipmap.uni02_img5);
        }

        // With title "UNI02" the toolbar reads "入驻UNI02". With no title only the prefix remains.
        tvToolbarCenter.setText("入驻" + (mTitle != null ? mTitle : ""));

        llRealname.setVisibility(View.GONE);

        // The launch from UNI02_5_Activity sets no such extra, so that path keeps the layout's
        // default visibility for both the card and the info block.
        String message = getIntent().getStringExtra("Uni02IntoSuccess");
        if (message != null) {
            tvMessage.setText(message);
            // A message containing the success word hides the cannot-connect card and shows the
            // info block. A title containing a particular word hides the info block again. Any
            // other message shows the card and hides the info block.
            if (message.contains("成功")) {
                cdNotconnet.setVisibility(View.GONE);
                llInfomore.setVisibility(View.VISIBLE);
                if (mTitle != null && mTitle.contains("链物")) {
                    llInfomore.setVisibility(View.GONE);
                }
            } else {
                cdNotconnet.setVisibility(View.VISIBLE);
                llInfomore.setVisibility(View.GONE);
            }
        }


    }

    @OnClick({R.id.cd_copyurl, R.id.ll_userphone, R.id.cd_notconnet, R.id.ll_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_copyurl:
                //复制url到粘贴板
                if (copy(tvUrl.getText().toString())) {
                    DkToastUtils.showToast("复制成功");
                }
                break;
            case R.id.ll_userphone:
                //跳到拨号页面
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tvGuaranteephone.getText().toString())));
                break;
            case R.id.cd_notconnet:
                // The cannot-connect request is sent only on the titled path and is ignored
                // otherwise.
                if (mTitle != null) {
                    cannotConectUNI02Ensure();
                }
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }


    /**
     * Tells the server the connection could not be made. The response msg is always toasted, and
     * the page closes only when code is 200.
     */
    public void cannotConectUNI02Ensure() {
        RetrofitHelper.getInstance().getApiService().cannotConectUNI02Ensure()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean bean) {
                        DkToastUtils.showToast(bean.msg);
                        if (bean.code == 200) {
                            finish();
                        }
                    }
                }));

    }

    /**
     * Same flow as cannotConectUNI02Ensure against a different endpoint: the msg is toasted and
     * the page closes on code 200.
     */
    public void cannotConectOMYOEnsure() {
        RetrofitHelper.getInstance().getApiService().cannotConectOMYOEnsure()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean bean) {
                        DkToastUtils.showToast(bean.msg);
                        if (bean.code == 200) {
                            finish();
                        }
                    }
                }));
    }

    public void cannotConectChainThingEnsure() {

    }

    /**
     * 复制单个文本
     */
    private boolean copy(String copyStr) {
        // Any exception from the clipboard lookup or setPrimaryClip is turned into false instead
        // of being thrown to onClick.
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
