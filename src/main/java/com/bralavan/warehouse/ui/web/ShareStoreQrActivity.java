/*
 * Shows a store QR card and lets the user share it or save it to the gallery. init fetches the QR
 * image bytes over the network, decodes them into the image view, and fills the ID text from
 * shared preferences. Every share or save tap first goes through a storage-permission request.
 * Only a grant continues. Share renders card_view into a bitmap and hands compressed copies to the
 * share SDK. saveViewPic writes that bitmap to a private file and copies it into MediaStore. Share
 * outcomes come back through shareCallback, and onActivityResult forwards activity results to
 * UMShareAPI for that flow.
 */
package com.bralavan.warehouse.ui.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.main.sign.TaskEventUtils;
import com.bralavan.warehouse.utils.BitmapUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ShareStoreQrActivity extends BaseActivity {

    /**
     * Rendered into the bitmap that is shared or saved, so what the card shows on screen is what
     * gets sent.
     */
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.tv_invited_id)
    TextView tvInvitedId;
    @BindView(R.id.iv)
    ImageView imageView;

    /**
     * Starts the screen with no extras; init reads nothing from the intent.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ShareStoreQrActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The response body is the raw image bytes. A failed request shows a message and
        // leaves the image view as the layout set it.
        RetrofitHelper.getInstance().getApiService().myQrcode2()
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("二维码加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        byte[] bytes = new byte[0];
                        Bitmap bmp = null;
                        try {
                            // bytes() reads the whole body into memory; an IOException there skips
                            // decoding and leaves the view unchanged.
                            bytes = responseBody.bytes();
                            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            imageView.setImageBitmap(bmp);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Builds two spans: a fixed 14sp label and the stored key_invitedid value at 20sp in a
        // second colour. A missing value leaves only the label.
        SpanUtils.with(tvInvitedId)
                .append("企业商户数字ID:").setFontSize(14, true).setBold().setForegroundColor(Color.parseColor("#333333"))
                .append(DkSPUtils.getString("key_invitedid", "")).setFontSize(20, true).setBold().setForegroundColor(Color.parseColor("#506091"))
                .create();

    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_share_store_qr2;
    }


    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; the network calls here go straight through RetrofitHelper.
        return null;
    }


    /**
     * card_view is bound here but falls into default, so tapping it does nothing.
     */
    @OnClick({R.id.card_view, R.id.rl_content, R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq, R.id.lly_share_qqkj, R.id.lly_share_sj, R.id.iv_close})
    public void onShareClick(View view) {
        switch (view.getId()) {
            // Tapping the background or the close icon both close the screen the same way.
            case R.id.rl_content:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.lly_share_wx:
                // Shares run only after the storage grant; the lambda ignores the boolean it
                // receives.
                checkPermissions(grant -> share(SHARE_MEDIA.WEIXIN));
                break;
            case R.id.lly_share_pyq:
                checkPermissions(grant -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
                break;
            case R.id.lly_share_qq:
                checkPermissions(grant -> share(SHARE_MEDIA.QQ));
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(grant -> share(SHARE_MEDIA.QZONE));
                break;
            case R.id.lly_share_sj:
                // Saving passes true so a success toast is shown; the returned path is discarded
                // here.
                checkPermissions(hasPermission -> saveViewPic(true));
                break;
            default:
                break;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE on every call. The callback runs only on a grant and then
     * always with true, while a denial shows a toast and nothing else happens. Errors from the
     * request reach an empty handler.
     */
    private void checkPermissions(CheckPermissionsCallBack checkPermissionsCallBack) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            checkPermissionsCallBack.onResult(true);
                        } else {
                            ToastUtil.toastShortMessage("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives true only; a denial never reaches it.
     */
    public interface CheckPermissionsCallBack {
        public void onResult(boolean hasPermission);
    }

    /**
     * Turns on card_view's drawing cache and returns that cached bitmap, with transparent areas
     * filled white. The bitmap belongs to the view's cache, so destroyDrawingCache invalidates it;
     * saveViewPic calls that once it is done. Callers check the result for null before using it.
     */
    private Bitmap getViewPic() {
        card_view.setDrawingCacheEnabled(true);
        card_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        card_view.setDrawingCacheBackgroundColor(Color.WHITE);
        return card_view.getDrawingCache();
    }

    /**
     * Writes the card as a quality-100 JPEG named "<millis>.jpg" under filesDir/image, then copies
     * it into MediaStore. Returns null when there is no bitmap, and "" when the write failed.
     */
    private String saveViewPic(boolean hasToast) {
        String dirPath = "";
        String imgName = "";
        Bitmap bm = getViewPic();
        if (bm == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }

        try {
            // The write goes ahead only while external storage is mounted; otherwise the thrown
            // exception takes the same failure path as a write error. Example: a timestamp of
            // 12345 gives filesDir/image/12345.jpg.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File path = new File(this.getFilesDir().getAbsolutePath() + "/image");
                if (!path.exists()) {
                    path.mkdirs();
                }
                File f = new File(path, System.currentTimeMillis() + ".jpg");
                dirPath = f.getAbsolutePath();
                imgName = f.getName();
                FileOutputStream fOut = new FileOutputStream(f);
                // The inner finally closes the stream even when compress or flush throws; that
                // exception still reaches the outer catch.
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastLongMessage("图片保存失败");
            card_view.destroyDrawingCache();
            return "";
        }

        String uri = null;
        try {
            // A failed insert either throws here or leaves uri null.
            uri = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    dirPath, imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A null uri only changes which toast appears; the broadcast, cache release and cleanup
        // below still run.
        if (uri == null) {
            ToastUtil.toastLongMessage("图片保存失败");
        } else if (hasToast) {
            DkToastUtils.showToast("图片已保存至相册");
        }
        // Asks the media scanner to look at the private file's path.
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + dirPath)));

        card_view.destroyDrawingCache();

        // Removes only MediaStore rows whose DATA column equals dirPath exactly. Any exception
        // here is swallowed and the path is still returned.
        try {
            if (new File(dirPath).exists()) {
                getContentResolver()
                        .delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + "=?",
                                new String[]{dirPath});
            }
        } catch (Exception e) {
        }

        return dirPath;
    }

    /**
     * Outcome handler shared by every platform button. Only a success reports the task event "2"
     * to TaskEventUtils; error and cancel just show a toast.
     */
    UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            DkLogUtils.d("SHARE_MEDIA", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            DkLogUtils.d("SHARE_MEDIA", "onResult");
            ToastUtil.toastLongMessage("分享成功");
            TaskEventUtils.doNetTaskEvent(ShareStoreQrActivity.this, "2");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            DkLogUtils.d("SHARE_MEDIA", "onError");
            ToastUtil.toastLongMessage("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            DkLogUtils.d("SHARE_MEDIA", "onCancel");
            ToastUtil.toastLongMessage("取消分享");
        }
    };

    /**
     * Renders the card and shares it as an image with a fixed text. The full image and its
     * thumbnail are both compressed from the same bitmap, with 250 and 18 passed to
     * BitmapUtils.ImageCompress.
     */
    private void share(SHARE_MEDIA share_media) {
        DkLogUtils.d("SHARE_MEDIA", share_media);
        Bitmap bm = getViewPic();
        if (bm == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            DkLogUtils.d("SHARE_MEDIA", "图片保存失败");
            return;
        }
        ShareAction shareAction = new ShareAction(this);
        UMImage umImage = new UMImage(this, BitmapUtils.ImageCompress(bm, 250));
        UMImage thumb = new UMImage(ShareStoreQrActivity.this, BitmapUtils.ImageCompress(bm, 18));
        umImage.setThumb(thumb);
        DkLogUtils.d("SHARE_MEDIA", "shareAction.withMedia");
        shareAction.setPlatform(share_media)
                .withText("时空链")
                .withMedia(umImage)
                .setCallback(shareCallback)
                .share();
    }

    /**
     * Forwards every activity result to UMShareAPI, which the share SDK needs to finish a share
     * started here and reach shareCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DkLogUtils.d("SHARE_MEDIA", "onActivityResult");
        DkLogUtils.d("SHARE_MEDIA", data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the user info through DkSubscriberV1 tied to this activity. Both handlers are
     * empty, so the response changes no state here.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService()
                .userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(this, this.getClass(), false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean baseBean, String code, String message) {
                    }

                    @Override
                    public void onFailure(UserInfoBean baseBean, String code, String message) {

                    }
                }));
    }
}
