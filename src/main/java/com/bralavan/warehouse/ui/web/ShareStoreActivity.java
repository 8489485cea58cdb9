/*
 * Shows a share card for a merchant and lets the user send a snapshot of it to a social platform,
 * save it to the gallery, or close the screen. Every tap arrives at onShareClick. The share and
 * save buttons first request storage permission, and only a granted result runs the action. Both
 * paths render card_view to a bitmap through getViewPic: share hands that bitmap to Umeng's
 * ShareAction, while saveViewPic writes it as a JPEG under the app's files directory and copies it
 * into the system gallery. Share results arrive through Umeng's listener, which relies on
 * onActivityResult being forwarded to UMShareAPI.
 */
package com.bralavan.warehouse.ui.web;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.bralavan.warehouse.bean.MerchantDeatil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShareStoreActivity extends BaseActivity {
    /**
     * These fields are filled by ShareStoreActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.img_commodity)
    ImageView img_commodity;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_v_num)
    TextView tv_v_num;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.card_view)
    CardView card_view;

    /**
     * Starts the screen with the merchant id stored under the "id" extra.
     */
    public static void openActivity(Context context, int id) {
        Intent intent = new Intent(context, ShareStoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {

    }

    /**
     * Fills the card from a merchant record; a null detail leaves the views untouched. vnumText
     * must contain "/": for "12/30" the split gives ["12","30"] and the label reads "12V/30元",
     * while with no "/" split[1] is out of range.
     */
    private void setData(MerchantDeatil detail) {
        if (detail != null) {
            // Concatenating with "" shows a null name as the text "null" instead of throwing.
            tv_name.setText("" + detail.name);
            tv_info.setText(!TextUtils.isEmpty(detail.notice) ? detail.notice : "");
            String[] split = detail.vnumText.split("/");
            tv_v_num.setText(split[0] + "V/" + split[1] + "元");
            String logo = detail.logo;
            GlideUtils.setImageWithUrl(mContext, logo, img_commodity);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_share_store;
    }

    /**
     * Listens on eight ids. card_view has no case below, so tapping the card does nothing; because
     * it is clickable, the tap is consumed there instead of reaching rl_content.
     */
    @OnClick({R.id.card_view, R.id.rl_content, R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq
            , R.id.lly_share_qqkj, R.id.lly_share_sj, R.id.iv_close})
    public void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.lly_share_wx:
                // Each share or save action waits for the storage permission. onResult is only
                // ever called with granted true, so the flag is not checked again here.
                checkPermissions(new CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        share(SHARE_MEDIA.WEIXIN);
                    }
                });
                break;
            case R.id.lly_share_pyq:
                checkPermissions(new CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                break;
            case R.id.lly_share_qq:
                checkPermissions(new CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        share(SHARE_MEDIA.QQ);
                    }
                });
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(new CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        // This button calls shareVCircle rather than share with a platform.
                        shareVCircle();
                    }
                });
                break;
            case R.id.lly_share_sj:
                checkPermissions(new CheckPermissionsCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        //保存图片
                        saveViewPic(true);
                    }
                });
                break;
            // The close icon and the content area both leave the screen the same way, through
            // onBackPressed.
            case R.id.iv_close:
            case R.id.rl_content:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through a fresh RxPermissions instance on every call. A
     * single Boolean arrives in onNext: true invokes the callback, and false shows a failure
     * toast, so a denied request never reaches the action.
     */
    private void checkPermissions(CheckPermissionsCallBack checkPermissionsCallBack) {
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions.setLogging(true);
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

    public interface CheckPermissionsCallBack {
        void onResult(boolean granted);
    }

    /**
     * Captures card_view as drawn, using the view drawing cache with a white background. The
     * result is null when the cache cannot be built, for example before the view has been laid
     * out. The bitmap belongs to the view and stays valid only until destroyDrawingCache.
     */
    private Bitmap getViewPic() {
        card_view.setDrawingCacheEnabled(true);
        card_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        card_view.setDrawingCacheBackgroundColor(Color.WHITE);
        return card_view.getDrawingCache();
    }

    /**
     * @return 返回文件地址
     */
    private String saveViewPic(boolean tip) {
        // The snapshot is written under <files>/image with a name made of the current millisecond
        // count plus ".jpg". tip controls only the success toast, while every failure shows one.
        Bitmap cacheBitmap = getViewPic();
        if (cacheBitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        String filePath = "";
        String fileName = "";
        try {
            // The write goes ahead only when external storage reports MEDIA_MOUNTED. Otherwise the
            // thrown exception lands in the catch below, which shows a toast and returns null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdFile = null;
                String path = getFilesDir()
                        .getAbsolutePath() + "/" + "image";
                File f = new File(path);
                if (!f.exists()) {
                    f.mkdirs();
                }
                //获取系统时间格式化文件名
                String date = "" + System.currentTimeMillis();
                sdFile = new File(f, date + ".jpg");
                filePath = sdFile.getAbsolutePath();
                fileName = sdFile.getName();
                FileOutputStream fos = new FileOutputStream(sdFile);
                // The inner finally closes the stream even when compress or flush throws, and the
                // outer catch then reports the failure. Quality 100 is the highest JPEG setting.
                try {
                    cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        String uri = null;
        try {
            // Copies the written file into the system gallery under fileName. A failed copy
            // either throws here or leaves uri null.
            uri = MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A null uri means the gallery copy failed. The method still goes on to return filePath,
        // because the private file was written.
        if (uri == null) {
            ToastUtil.toastLongMessage("图片保存失败");
        } else if (tip) {
            DkToastUtils.showToast("图片已保存至相册");
        }
        // Asks the media scanner to index the private file path, then frees the drawing-cache
        // bitmap taken by getViewPic.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        card_view.destroyDrawingCache();
        try {
            // Removes any images row whose DATA column equals filePath. Any exception here is
            // swallowed, so it never changes the return value.
            if (new File(filePath).exists()) {
                ContentResolver localContentResolver = getContentResolver();
                Uri localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String imagePaths = filePath;
                localContentResolver.delete(localUri, MediaStore.Images.ImageColumns.DATA + "=?",
                        new String[]{imagePaths});
            }
        } catch (Exception e) {
        }
        // Returns null when no bitmap could be captured or the file could not be written.
        return filePath;
    }

    /**
     * Saves the card without the success toast, then wraps the written JPEG as a multipart form
     * part named "file". A null path from saveViewPic stops here.
     */
    private void shareVCircle() {
        String vCirclePath = saveViewPic(false);
        if (vCirclePath == null) {
            return;
        }
        File file = new File(vCirclePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * Shares the live snapshot directly without writing a file. The same bitmap serves as both the
     * image and its thumbnail, and the listener reports success, error or cancel with a toast.
     */
    private void share(SHARE_MEDIA share_media) {
        Bitmap viewPic = getViewPic();
        if (viewPic == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return;
        }
        ShareAction shareAction = new ShareAction(this);
        UMImage image = new UMImage(this, viewPic);
        UMImage imageU = new UMImage(this, viewPic);
        image.setThumb(imageU);
        shareAction.withMedia(image)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.toastLongMessage("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.toastLongMessage("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.toastLongMessage("取消分享");
                    }
                })
                .share();
    }

    /**
     * Forwards activity results to UMShareAPI so that results returned by the platform apps reach
     * the listener set in share.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}
