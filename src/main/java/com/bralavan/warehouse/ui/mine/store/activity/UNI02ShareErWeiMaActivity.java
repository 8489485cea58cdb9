/*
 * Shows one store's QR code and lets the user save a snapshot of it to the gallery. init reads the
 * store id and name from the launching Intent, fetches the QR image bytes with qrStore(storeId)
 * and decodes them into the image view. Every share or save button first passes through
 * checkPermissions, which runs its callback only after storage write permission is granted. The
 * save path captures the card view's drawing cache, writes it as a JPEG under the app's files
 * directory, registers it with MediaStore and then releases the cache. Activity results go to
 * UMShareAPI so the sharing library can receive them.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.Manifest;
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
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.ui.web.ShareStoreQrActivity;
import com.bralavan.warehouse.utils.DkToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * @describe： 分享二维码
 */
public class UNI02ShareErWeiMaActivity extends BaseActivity {


    /**
     * These fields are assigned by the generated UNI02ShareErWeiMaActivity_ViewBinding class, so
     * they stay package-visible and must not be used before binding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Receives the QR bitmap decoded in init's onNext.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.textView42)
    TextView textView42;
    /**
     * The card is both a click target and the area that getViewPic captures, so its whole content
     * ends up in the saved image.
     */
    @BindView(R.id.card_view)
    CardView cardView;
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
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_shareerweima;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleOtherColor(R.color.share_bg, false);

        toolbar.setBackgroundColor(Color.parseColor("#E3E6F0"));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // A missing extra gives storeId 0, and the request is still sent with that id.
        int storeId = getIntent().getIntExtra("storeId", 0);
        String storeName = getIntent().getStringExtra("storeName");
        tvName.setText(storeName);

        // qrStore returns the raw image as a ResponseBody. onNext writes to the ImageView, so the
        // transformer is relied on to deliver results on the main thread.
        RetrofitHelper.getInstance()
                .getApiService()
                .qrStore(storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or transformer error the image view stays empty and only a
                        // toast is shown.
                        ToastUtil.toastShortMessage("二维码加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] bi = null;
                            // bytes() reads the whole body into memory and can throw IOException,
                            // which the catch below reports with the same toast.
                            bi = responseBody.bytes();

                            // decodeByteArray returns null when the bytes are not a decodable
                            // image. setImageBitmap(null) then leaves the view blank, and no toast
                            // is shown in that case.
                            Bitmap imgData = BitmapFactory.decodeByteArray(bi, 0, bi.length);
                            iv.setImageBitmap(imgData);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("二维码加载失败");
                        }
                    }
                });
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter, so the QR request is made directly from init.
        return null;
    }


    /**
     * card_view is routed here but has no case, so tapping the card does nothing. Every share and
     * save case waits for storage permission. Only the back container finishes the activity
     * without asking for permission.
     */
    @OnClick({R.id.card_view, R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq, R.id.lly_share_qqkj, R.id.lly_share_sj,R.id.ll_toolbar_left})
    public void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.lly_share_wx:
                checkPermissions(permission -> {
                    share(SHARE_MEDIA.WEIXIN);
                });
                break;
            case R.id.lly_share_pyq:
                checkPermissions(permission -> {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                });
                break;
            case R.id.lly_share_qq:
                checkPermissions(permission -> {
                    share(SHARE_MEDIA.QQ);
                });
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(permission -> {
                    shareVCircle();
                });
                break;
            case R.id.lly_share_sj:
                checkPermissions(permission -> {
                    saveViewPic(true);
                });
                break;
        case R.id.ll_toolbar_left:
                finish();
        break;
        }
    }

    /**
     * A permission request is made on every click. The callback runs only when permission is
     * granted, and it always receives true. A denial shows a toast, and errors from the request
     * are ignored.
     */
    private void checkPermissions(ShareStoreQrActivity.CheckPermissionsCallBack callBack) {
        RxPermissions rxPermission = new RxPermissions(this);
        // 可以在java将打印出log
        rxPermission.setLogging(true);
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // The request covers a single permission, so granted is that permission's result.
                if (granted) {
                    callBack.onResult(granted);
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
        };

        rxPermission.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(observer);
    }

    /**
     * Enables the card's drawing cache with a white background and returns it. The result can be
     * null, for example before layout, and saveViewPic checks for that. The cache stays enabled
     * until saveViewPic destroys it.
     */
    private Bitmap getViewPic() {
        cardView.setDrawingCacheEnabled(true);
        cardView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        cardView.setDrawingCacheBackgroundColor(Color.WHITE);
        return cardView.getDrawingCache();
    }

    /**
     * Returns the absolute path of the written JPEG. It returns null when no bitmap could be
     * captured. If writing fails before a path is chosen it returns the empty string, for example
     * when storage is not mounted. flag controls only the success toast.
     */
    private String saveViewPic(boolean flag) {
        Bitmap b = getViewPic();
        String result = "";
        if (b == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        String imagePath = "";
        boolean saved = true;
        try {
            // When storage is not mounted, the exception thrown here is caught below. saved
            // becomes false and imagePath stays empty.
            boolean sdExist = Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED);
            if (!sdExist) {
                throw new Exception("创建文件失败!");
            } else {
                // The JPEG goes into an image subfolder of the app's private files directory, and
                // the folder is created on first use.
                File path = new File(UNI02ShareErWeiMaActivity.this.getFilesDir()
                        .getAbsolutePath()
                        + "/image");
                if (!path.exists()) {
                    path.mkdirs();
                }
                // The file is named from the current time in milliseconds, so two saves within the
                // same millisecond would target the same file.
                File imageFile = new File(path, System.currentTimeMillis()
                        + ".jpg");
                imagePath = imageFile.getAbsolutePath();
                result = imageFile.getName();
                FileOutputStream fos = new FileOutputStream(imageFile);
                // The JPEG is written at quality 100. Transparent parts of the card come out white
                // because of the cache background set in getViewPic.
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos); // saves
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }

        // 保存至相册
        try {
            // insertImage copies the file into the gallery with the file name as its title. It
            // throws FileNotFoundException when the path does not exist, for example an empty
            // imagePath after the first block failed, and saved is set to false again.
            MediaStore.Images.Media.insertImage(getContentResolver(), imagePath,
                    result, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        }
        // The failure toast appears whatever flag is, while the success toast appears only when
        // flag is true.
        if (!saved) {
            ToastUtil.toastLongMessage("图片保存失败");
        } else if (flag) {
            DkToastUtils.showToast("图片已保存至相册");
        }
        // 发送广播，通知刷新图库的显示
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + imagePath));
        UNI02ShareErWeiMaActivity.this.sendBroadcast(intent);

        // 释放资源
        cardView.destroyDrawingCache();
        // Removes any MediaStore rows whose DATA column equals the private file's path. Any
        // exception from this step is ignored.
        try {
            File file = new File(imagePath);
            if(file.exists()){
                UNI02ShareErWeiMaActivity.this.getContentResolver()
                        .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + "=?",
                                new String[]{ imagePath });
            }
        }catch (Exception ignored){}
        // The caller in onShareClick discards this value.
        return imagePath;
    }

    private void shareVCircle() {

    }

    private void share(SHARE_MEDIA shareType) {
        DkToastUtils.showToast("开发中");
    }


    /**
     * UMShareAPI needs results from the activities it launches, so it receives them after the base
     * class handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A single-method callback that receives the permission result, so a lambda can implement it.
     */
    public interface CheckPermissionsCallBack {

        void onResult(boolean permission);
    }
}
