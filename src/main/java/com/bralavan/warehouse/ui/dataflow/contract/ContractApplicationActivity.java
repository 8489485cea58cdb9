/*
 * Shows a contract preview web page and lets the user sign the contract. startThis opens the
 * screen for a result, passing the contract id and a title. init builds a URL that carries the
 * stored token and puts a PlayFragment showing it into the content container. doNetApplication
 * sends the sign request; on success it sets result 18 and finishes, which the list screen uses as
 * its signal to reload. The back key goes to a WebFragment first, and activity results are also
 * passed to the UMeng share API.
 */
package com.bralavan.warehouse.ui.dataflow.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.socialize.UMShareAPI;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.web.PlayFragment;
import com.bralavan.warehouse.ui.web.WebFragment;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.List;

public class ContractApplicationActivity extends BaseActivity {
    /**
     * Result code 18 and request code 17 are shared with ContractListActivity, which reloads only
     * when both match.
     */
    public static final int resultCode = 18;
    public static final int requestCode = 17;
    public static final String KEY_ID = "key_id";
    private ToolbarBuilder toolbarBuilder;
    private FragmentManager mFragmentManager;
    private int Id;

    /**
     * The screen starts for a result with request code 17, so its result comes back to the
     * caller's onActivityResult.
     */
    public static void startThis(Activity activity, int id, String title) {
        final Intent intent = new Intent(activity, ContractApplicationActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle(getIntent().getStringExtra("title")).bind();
        final Intent intent = getIntent();
        if (intent != null) {
            // If the id extra is absent, the id falls back to 0, and 0 is still used to build the
            // preview URL and any later sign request.
            Id = intent.getIntExtra(KEY_ID, 0);
            String url = getUrl(Id);
            // The fragment manager is assigned only on this path, and onKeyDown reads it.
            mFragmentManager = getSupportFragmentManager();
            mFragmentManager.beginTransaction().replace(R.id.content, PlayFragment.newInstance("" + url)).commit();
        }
    }

    /**
     * Wraps the preview page in the H5 host's settoken endpoint, passing the token saved under
     * "token_bralavan" (empty if none). The inner preview URL's base comes from the
     * warehouse.h5Url system property or a fixed fallback. For example, id 5 yields an inner URL
     * ending in /Contract/PreviewByUniApp?id=5, which is placed unencoded after url=.
     */
    private String getUrl(int id) {
        return String.format("%s/api/settoken?token=%s&url=%s", NetConstant.H5HostUrl.Companion.getBaseUrl(),
                DkSPUtils.getString("token_bralavan", ""),
                String.format("%s/Contract/PreviewByUniApp?id=%s", System.getProperty("warehouse.h5Url", "http://vshop.example"), id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the UMeng share SDK so that share flows started from the web
        // page get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_contract_application;
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen has no presenter; the sign request goes directly through RetrofitHelper.
        return null;
    }

    /**
     * Only the first WebFragment in the manager's list is asked. If it consumes the key, the event
     * stops there; otherwise, or if no WebFragment is found, default activity handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 获取到所有Fragment
        List<Fragment> fragments = mFragmentManager.getFragments();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            // 将事件捕获
            if (fragment instanceof WebFragment) {
                // 让Fragment处理
                if (((WebFragment) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Creates and binds the toolbar builder on first use, then reuses it to change the title.
     */
    public void setToolBarTitle(String title) {
        if (toolbarBuilder == null)
            toolbarBuilder = ToolbarBuilder.with(this).bind();
        toolbarBuilder.setTitle(title);
    }

    /**
     * Takes a View parameter so that it can be wired as a click handler. It shows the contract id
     * as a toast, calls contractSign, and shows the server's message whatever the outcome. Only a
     * successful response sets the shared result code and closes the screen.
     */
    public void doNetApplication(View view) {
        DkToastUtils.showToast("合同id" + Id);
        RetrofitHelper.getInstance().getApiService().contractSign(Id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> dataBean) {
                        DkToastUtils.showToast(dataBean.getMessage());
                        if (dataBean.getSuccess()) {
                            setResult(resultCode);
                            finish();
                        }
                    }
                }));
    }
}
