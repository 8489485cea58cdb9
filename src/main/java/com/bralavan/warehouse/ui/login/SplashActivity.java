/*
 * Decides at launch whether the first-run agreement dialog is needed, using a value stored in the
 * "IsFrist" preferences. On first run, a dialog that cannot be cancelled offers decline, accept,
 * and links to the two agreement pages. Accepting, either in the dialog or by checking the box on
 * a page opened from it, records acceptance and opens MainActivity. Later launches skip the dialog
 * and open MainActivity after a short delay.
 */
package com.bralavan.warehouse.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkSPUtils;

/**
 * 开屏
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout container;

    private View guide_xieyi;
    /**
     * Holds the shown agreement dialog so that the button handlers and onActivityResult can
     * dismiss it before leaving.
     */
    private AlertDialog showXCXCF;
    private boolean mCheck;


    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }



    /**
     * A static handler shared by all instances; its only use here is to post the delayed move to
     * MainActivity.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        
       
        SharedPreferences notLogins = getSharedPreferences("IsFrist", MODE_PRIVATE);
        String isFrist = notLogins.getString("IsFrists", "0");
        // A missing "IsFrists" value reads as "0", so the dialog shows on first launch and after
        // every decline; any other stored value skips it.
        if (isFrist.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            guide_xieyi = View.inflate(this, R.layout.guide_xieyi, null);
            builder.setView(guide_xieyi);
            // The dialog is not cancellable, so the back key cannot close it and the user must
            // decline, accept, or open an agreement page.
            builder.setCancelable(false);
            TextView nonono = this.guide_xieyi.findViewById(R.id.nonono);
            TextView yesyesyes = this.guide_xieyi.findViewById(R.id.yesyesyes);
            TextView showshwo = this.guide_xieyi.findViewById(R.id.showshwo);
            TextView tv_zhucexieyi = this.guide_xieyi.findViewById(R.id.tv_zhucexieyi);
            TextView tv_yinsizhnegce = this.guide_xieyi.findViewById(R.id.tv_yinsizhnegce);

            // When ClickUtil.isFastClick(2000) reports a repeat, the click is dropped. Declining
            // closes the splash without writing "IsFrists", so the dialog appears again on the
            // next launch.
            nonono.setOnClickListener(v -> {
                if (ClickUtil.isFastClick(2000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                if (showXCXCF!=null) {
                    showXCXCF.dismiss();
                }
                finish();
            });
            yesyesyes.setOnClickListener(v -> {
                if (ClickUtil.isFastClick(2000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                if (showXCXCF!=null) {
                    showXCXCF.dismiss();
                }
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                // commit writes the flag synchronously, so it is stored before finish runs.
                getSharedPreferences("IsFrist", Context.MODE_PRIVATE).edit().putString("IsFrists", "1").commit();
                finish();
            });
            tv_zhucexieyi.setOnClickListener(v -> {
                if (ClickUtil.isFastClick(2000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // Opens agreement page 0 with the checkbox, started for a result, so the user's
                // choice returns to onActivityResult.
                ProtocolActivity.startThis(this, 0, true);
            });
            tv_yinsizhnegce.setOnClickListener(v -> {
                if (ClickUtil.isFastClick(2000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                ProtocolActivity.startThis(this, 1, true);
            });

            this.showXCXCF = builder.show();
        }else {
            initSleep();
        }
        // Reads the stored token, with an empty string when none is stored, and saves that same
        // value back unchanged.
        String tokenS = DkSPUtils.getString("token", "");
        DkSPUtils.saveString("token",tokenS);
    }

    private void initSleep() {
        // Opens MainActivity after 200 ms and finishes the splash so that back does not return to
        // it.
        mHandler.postDelayed(() -> {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the agreement page closes without a toggle, and then nothing happens.
        // A true "check" value acts like the accept button. A false value leaves the dialog open.
        // Neither the request code nor the result code is examined.
        if (data!=null) {
            mCheck = data.getBooleanExtra("check", true);
            if (mCheck) {
                if (showXCXCF!=null) {
                    showXCXCF.dismiss();
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                getSharedPreferences("IsFrist", Context.MODE_PRIVATE).edit().putString("IsFrists", "1").commit();
                finish();
            }
        }
    }

    private void doPlaySplashAd() {

    }
}
