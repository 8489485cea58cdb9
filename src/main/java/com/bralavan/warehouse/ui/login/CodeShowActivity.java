/*
 * Shows a QR code image fetched from the server, together with a styled line giving the enterprise
 * merchant numeric ID that was saved locally. init sets up a transparent toolbar whose right share
 * icon opens ShareStoreQrActivity, then starts the QR download. The download runs asynchronously
 * and only fills imageView when the response body decodes. The ID line is built synchronously from
 * the stored "key_invitedid" value. The ImageView and TextView fields are filled by ButterKnife,
 * which onCreate binds after super.onCreate.
 */
package com.bralavan.warehouse.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.web.ShareStoreQrActivity;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.bralavan.warehouse.view.toobar.ToolbarRightlistener;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class CodeShowActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv_invited_id)
    TextView tvInvitedId;


    /**
     * Starts the screen with a plain intent, with no extras, so everything shown comes from the
     * network and local storage.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, CodeShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_code_show1;
    }

    /**
     * The title, background colour and share button are set before the QR request is made, so the
     * toolbar is ready whatever the request's outcome.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this)
                      .setBgColor(ContextCompat.getColor(this, R.color.transparent))
                      .setTitle("链接二维码")
                      .setRightImage(R.mipmap.ic_share2, new ToolbarRightlistener() {
                          @Override
                          public void rightClick() {
                              ShareStoreQrActivity.openActivity(mContext);
                          }
                      })
                      .bind();
        //加载二维码图片
        RetrofitHelper.getInstance()
                      .getApiService()
                      .myQrcode2()
                      .compose(BasePresenter.getTransformer())
                      .subscribe(new Subscriber<ResponseBody>() {
                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                              // Any request error only shows the "QR code failed to load" toast,
                              // and the ImageView keeps whatever it had before.
                              ToastUtils.showShort("二维码加载失败");

                          }

                          // Reads the whole body into memory and decodes it with BitmapFactory. If
                          // reading throws IOException, the stack trace is printed and no image is
                          // set.
                          @Override
                          public void onNext(ResponseBody responseBody) {

                              try {
                                  byte[] bytes = responseBody.bytes();
                                  Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                  imageView.setImageBitmap(bitmap);

                              } catch (IOException e) {
                                  e.printStackTrace();
                              }

                          }
                      });

        // Builds two spans in one TextView: the label at 18dp, bold, dark grey, then the ID at
        // 25dp, bold, blue-grey. If "key_invitedid" was never saved, the default "" leaves only
        // the label visible.
        SpanUtils.with(tvInvitedId)
                 .append("企业商户数字ID:")
                 .setFontSize(18, true)
                 .setBold()
                 .setForegroundColor(Color.parseColor("#333333"))
                 .append(DkSPUtils.getString("key_invitedid", ""))
                 .setFontSize(25, true)
                 .setBold()
                 .setForegroundColor(Color.parseColor("#506091"))
                 .create();

    }


    /**
     * Requests the user's info through DkSubscriberV1 with its boolean flag set to false. Both
     * callbacks have empty bodies, so the response has no effect on this screen.
     */
    public void httpUserInfo() {

        RetrofitHelper.getInstance()
                      .getApiService()
                      .userInfo()
                      .compose(BasePresenter.getTransformer())
                      .subscribe(new DkSubscriberV1<UserInfoBean>(this, getClass(), false, new DkListenerV1<UserInfoBean>() {
                          @Override
                          public void onSuccess(UserInfoBean o, String code, String message) {

                          }

                          @Override
                          public void onFailure(UserInfoBean o, String code, String message) {

                          }
                      }));

    }

    /**
     * Returning null means this activity runs without a presenter.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
