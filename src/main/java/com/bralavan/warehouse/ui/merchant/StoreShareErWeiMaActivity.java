/*
 * Shows a store's QR code under its name and offers share and save actions for the card that holds
 * them. init reads storeId and storeName from the launching intent and calls getErCode, which
 * decodes the returned response bytes into iv. Every share tap first requests
 * WRITE_EXTERNAL_STORAGE and runs its action only when that is granted. WeChat, Moments and QQ go
 * to share(); the QQ-zone option saves a snapshot of the card and uploads it; the phone option
 * only saves the snapshot. The card view's drawing cache is shared state: getViewPic fills it, and
 * saveViewPic destroys it once a file write has been attempted.
 */
package com.bralavan.warehouse.ui.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.web.ShareStoreQrActivity;
import com.bralavan.warehouse.utils.DkToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class StoreShareErWeiMaActivity extends BaseActivity {


    /**
     * Source of the saved or uploaded snapshot; it is also bound to onShareClick, but its id
     * matches no case there, so tapping it does nothing.
     */
    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Receives the QR bitmap decoded in getErCode.
     */
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.lly_share_wx)
    LinearLayout llyShareWx;
    @BindView(R.id.lly_share_pyq)
    LinearLayout llySharePyq;
    @BindView(R.id.lly_share_qq)
    LinearLayout llyShareQq;
    @BindView(R.id.lly_share_qqkj)
    LinearLayout llyShareQqkj;
    @BindView(R.id.lly_share_sj)
    LinearLayout llyShareSj;
    @BindView(R.id.lly_shares)
    LinearLayout llyShares;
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


    @Override
    protected int setLayout() {
        return R.layout.activity_store_shareerweima;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackground(null);
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // A missing storeId defaults to 0, and that 0 is still passed to qrStore.
        int id = getIntent().getIntExtra("storeId", 0);
        String name = getIntent().getStringExtra("storeName");
        tvName.setText(name);
        getErCode(id);
    }


    /**
     * The response body is read as raw image bytes; decodeByteArray returns null for bytes it
     * cannot decode, which leaves iv with no image.
     */
    public void getErCode(int id) {
        RetrofitHelper.getInstance().getApiService()
                .qrStore(id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only request errors reach this toast; an IOException while reading the
                        // body in onNext is printed and nothing is shown.
                        ToastUtil.toastShortMessage("二维码加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                            byte[] bt = s.bytes();
                            Bitmap bmp = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                            iv.setImageBitmap(bmp);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Only the listed ids reach this method, and card_view falls through the switch without any
     * action.
     */
    @OnClick({R.id.card_view, R.id.lly_share_wx, R.id.lly_share_qq, R.id.lly_share_qqkj, R.id.lly_share_pyq, R.id.lly_share_sj, R.id.iv_toolbar_left})
    public void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.lly_share_wx:
                // 微信分享
                checkPermissions(new ShareStoreQrActivity.CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean isPermission) {
                        share(SHARE_MEDIA.WEIXIN);
                    }
                });
                break;
            case R.id.lly_share_pyq:
                // 朋友圈分享
                checkPermissions(new ShareStoreQrActivity.CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean isPermission) {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                break;
            case R.id.lly_share_qq:
                //QQ分享
                checkPermissions(new ShareStoreQrActivity.CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean isPermission) {
                        share(SHARE_MEDIA.QQ);
                    }
                });
                break;
            case R.id.lly_share_qqkj:
                //QQ空间分享
                checkPermissions(new ShareStoreQrActivity.CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean isPermission) {
                        // Unlike the other share options, QQ zone does not call share(); it saves
                        // the card snapshot without a toast and uploads it.
                        shareVCircle();
                    }
                });
                break;
            case R.id.lly_share_sj:
                //保存至手机
                checkPermissions(new ShareStoreQrActivity.CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean isPermission) {
                        saveViewPic(true);
                    }
                });
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }


    /**
     * A new RxPermissions is built for each tap, and the single requested permission yields one
     * Boolean. True runs the callback, false shows a toast, and onError is empty, so a failed
     * request gives the user no feedback.
     */
    private void checkPermissions(ShareStoreQrActivity.CheckPermissionsCallBack checkPermissionsCallBack) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions
                .request("android.permission.WRITE_EXTERNAL_STORAGE")//申请存储权限
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            checkPermissionsCallBack.onResult(aBoolean);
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
     * Same shape as ShareStoreQrActivity.CheckPermissionsCallBack; the calls in this class pass
     * that type, not this one.
     */
    public interface CheckPermissionsCallBack {
        void onResult(boolean isPermission);
    }

    /**
     * Turns on the card's drawing cache with a white background and returns the cached bitmap. The
     * cache stays enabled after this call, and getDrawingCache can return null, for example before
     * the view has been laid out, which saveViewPic treats as a failed save.
     */
    private Bitmap getViewPic() {
        cardView.setDrawingCacheEnabled(true);
        cardView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        cardView.setDrawingCacheBackgroundColor(Color.WHITE);
        return cardView.getDrawingCache();
    }

    /**
     * Writes the card as a JPEG named "<currentTimeMillis>.jpg" in the app's files dir under
     * "image", then hands it to the gallery. It returns null when there is no bitmap or the file
     * could not be written. isShow only controls the "saved" toast.
     */
    private String saveViewPic(boolean isShow) {
        String filePath = "";
        String fileName = "";
        Bitmap bitmap = getViewPic();
        if (bitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        try {
            // The mounted check only gates the write, because the file goes to internal
            // getFilesDir. When storage is not mounted, the catch branch runs and returns null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String parent = getFilesDir().getAbsolutePath() + "/image";
                File file = new File(parent);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name is the current time in milliseconds, so a time of 1234567890123 ms
                // gives 1234567890123.jpg; two saves in the same millisecond would get the same
                // name.
                File newFile = new File(file, System.currentTimeMillis() + ".jpg");
                filePath = newFile.getAbsolutePath();
                fileName = newFile.getName();
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                try {
                    // A quality of 100 is the highest JPEG setting; the finally block closes the
                    // stream even if compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                try {
                    // Adds a gallery entry built from the written file; a FileNotFoundException
                    // here is only printed, and the save still counts as a success.
                    MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                }
                if (isShow) {
                    DkToastUtils.showToast("图片已保存至相册");
                }
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
                cardView.destroyDrawingCache();
                try {
                    File imagefile = new File(filePath);
                    if (imagefile.exists()) {
                        // Removes MediaStore image rows whose _data column equals this file path;
                        // any exception is swallowed, and filePath is returned either way.
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath});
                    }
                } catch (Exception e3) {
                }
                return filePath;
            }
            // Reached only when external storage is not mounted; the catch below turns it into the
            // failure toast and a null result.
            throw new Exception("创建文件失败!");
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtil.toastLongMessage("图片保存失败");
            cardView.destroyDrawingCache();
            return null;
        }
    }




    /**
     * Uploads the saved snapshot as a multipart "file" part named after the file. Success with a
     * non-empty url closes the activity; every outcome is only logged. A null path from
     * saveViewPic stops before any upload.
     */
    private void shareVCircle(){
        String s = saveViewPic(false);
        if (s == null) {
            return;
        }
        File file = new File(s);
        // The file body is sent with the media type multipart/form-data.
        RequestBody cover = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), cover);

        RetrofitHelper.getInstance().getApiService()
                .upImage(part)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext,getClass(),true,new DkListener<UpImageResponse>(){
                    @Override
                    public void onSuccess(UpImageResponse upImageResponse) {
                        if (!TextUtils.isEmpty(upImageResponse.url)){
                            String dsCover = upImageResponse.url;
                            finish();
                        }
                        Log.i("upImage", "图片上传成功");
                    }

                    @Override
                    public void onFailure(UpImageResponse upImageResponse) {
                        if (!TextUtils.isEmpty(upImageResponse.error)){
                            Log.i("upImage",upImageResponse.error);
                        }else {
                            Log.i("upImage", "图片上传失败,请重新上传");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs DkSubscriber's own error handling before adding this log line.
                        super.onError(throwable);
                        Log.i("upImage", "图片上传失败,请重新上传");
                    }
                }));
    }


    /**
     * share_media is not read; every call shows the same toast.
     */
    private void share(SHARE_MEDIA share_media) {
        DkToastUtils.showToast("开发中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, which uses them to complete share
        // flows that return through another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
