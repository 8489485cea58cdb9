/*
 * Displays one article's title image, its title and a QR code image, and lets the user share or
 * save a picture of the QR area. init reads the article id from the Intent and starts two
 * independent requests, one for the article detail and one for the QR image bytes. Each share or
 * save button first asks for external write permission. Only when it is granted does the handler
 * capture the llErweima layout as a bitmap through its drawing cache. It then either hands the
 * bitmap to the Umeng share SDK or writes it to a JPEG file registered with the media store. Share
 * results come back through onActivityResult.
 */
package com.bralavan.warehouse.ui.main.featuredarticles.activity;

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
import com.bralavan.warehouse.bean.FearturedArticlesDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.main.sign.TaskEventUtils;
import com.bralavan.warehouse.ui.web.ShareStoreQrActivity;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ArticlesShareActivity extends BaseActivity {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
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
    @BindView(R.id.ll_shareto)
    LinearLayout llShareto;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Set in init from the "articleId" extra, -1 when absent, and sent with both requests.
     */
    private int mArticleId;

    @Override
    protected int setLayout() {
        return R.layout.activity_feature_articles_share;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        mArticleId = getIntent().getIntExtra("articleId", -1);
        getFeaturedArticlesDetail();
        // The two requests are independent; whichever finishes first updates its own views.
        getErCode();
    }

    public void getFeaturedArticlesDetail() {
        DkLogUtils.e("getFeaturedArticlesDetail");
        RetrofitHelper.getInstance().getApiService().getFeaturedArticlesDetail(mArticleId)
                .compose(BasePresenter.<FearturedArticlesDetailBean>getTransformer())
                .subscribe(new MyNewSubscriber<FearturedArticlesDetailBean>(this, true, new MyNewListener<FearturedArticlesDetailBean>() {
                    @Override
                    public void onComplete(FearturedArticlesDetailBean bean) {
                        DkLogUtils.e("getFeaturedArticlesDetail", bean.code);
                        // On a non-200 code, the title image and text keep their layout defaults.
                        if (bean.code == 200) {
                            // Loads the title image with a corner radius of 20, showing the
                            // placeholder drawable until it arrives or if it fails.
                            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.body.article.titleImageUrl
                                    , 20, R.drawable.picture_image_placeholder, ivTitle);
                            tvTitle.setText(bean.body.article.title);
                            DkLogUtils.e("bean.body.article.titleImageUrl", bean.body.article.titleImageUrl);
                        }
                    }
                }));
    }

    /**
     * The raw response body is decoded as an image. Errors show a toast, and a body that isn't an
     * image leaves ivErcode unchanged because decodeByteArray returns null.
     */
    public void getErCode() {
        RetrofitHelper.getInstance().getApiService().getFeaturedArticlesErCode(mArticleId)
                .compose(BasePresenter.<ResponseBody>getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request ends here with a toast and leaves the QR
                        // image as it was.
                        ToastUtil.toastShortMessage("二维码获取失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() reads the whole body into memory; an IOException while
                            // reading is only logged.
                            byte[] bytes = responseBody.bytes();
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (bitmap != null) {
                                ivErcode.setImageBitmap(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    @OnClick({R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq, R.id.lly_share_qqkj, R.id.lly_share_sj, R.id.iv_close})
    public void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.lly_share_wx:
                checkPermissions(granted -> {
                    share(SHARE_MEDIA.WEIXIN);
                });
                break;
            case R.id.lly_share_pyq:
                checkPermissions(granted -> {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                });
                break;
            case R.id.lly_share_qq:
                checkPermissions(granted -> {
                    share(SHARE_MEDIA.QQ);
                });
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(granted -> {
                    shareVCircle();
                });
                break;
            case R.id.lly_share_sj:
                checkPermissions(granted -> {
                    // Saving passes true so that a confirmation toast is shown once the picture is
                    // in the gallery.
                    saveViewPic(true);
                });
                break;
            case R.id.iv_close:
                finish();
                break;
        }

    }

    /**
     * 检查存储权限
     */
    private void checkPermissions(ShareStoreQrActivity.CheckPermissionsCallBack checkPermissionsCallBack) {
        // For this single permission, request emits one Boolean: true when it is granted, false
        // when it is denied.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // All requested permissions are granted
                        if (granted) {
                            // The callback is not called on denial, so no share or save happens
                            // then.
                            checkPermissionsCallBack.onResult(granted);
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
     * 生成分享图片
     */
    private Bitmap getViewPic() {
        // Enabling the drawing cache makes getDrawingCache render the view into a bitmap, and the
        // white background fills any transparent pixels.
        llErweima.setDrawingCacheEnabled(true);
        llErweima.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        llErweima.setDrawingCacheBackgroundColor(Color.WHITE);
        // Can return null, which both callers check before using the bitmap.
        return llErweima.getDrawingCache();
    }

    /**
     * 保存分享图片
     */
    private String saveViewPic(boolean showMsg) {
        // Returns the absolute path of the written JPEG, or null after a toast when the capture or
        // the write fails.
        Bitmap bitmap = getViewPic();
        String viewPath = "";
        String viewName = "";
        if (bitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        try {
            // When external storage isn't mounted nothing is written, and the save fails with a
            // toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file;
                // Files go in an "image" subfolder of the app's private files directory, created
                // on first use.
                String storePath = getFilesDir().getAbsolutePath() +
                        "/image";
                File appDir = new File(storePath);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }

                // The file name is the current time in milliseconds followed by .jpg.
                String fileName = System.currentTimeMillis() + ".jpg";
                file = new File(appDir, fileName);
                viewPath = file.getAbsolutePath();
                viewName = file.getName();
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }

        //保存图片到系统相册
        try {
            // insertImage copies the file into the system gallery under viewName. If the file
            // cannot be found, the error is only logged and the method continues.
            MediaStore.Images.Media.insertImage(getContentResolver(), viewPath, viewName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (showMsg)
            DkToastUtils.showToast("图片已保存至相册");

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + viewPath)));

        //回收节省内存
        llErweima.destroyDrawingCache();

        //删除媒体库中该路径的图片记录
        try {
            File viewFile = new File(viewPath);
            if (viewFile.exists()) {
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{viewPath});
            }
        } catch (Exception e) {

        }
        // The path is returned even when the gallery insert failed.
        return viewPath;
    }

    private void share(SHARE_MEDIA platform) {
        // Uses the same drawing-cache capture as saving, so the shared picture matches what is on
        // screen.
        Bitmap viewPic = getViewPic();
        if (viewPic == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return;
        }
        ShareAction shareAction = new ShareAction(this);
        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(this, viewPic);
        UMImage thumb = new UMImage(this, viewPic);
        image.setThumb(thumb);
        shareAction.withMedia(image)//图片
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.toastLongMessage("分享成功");
                        // Only a reported success triggers the task event; errors and
                        // cancellations just show a toast.
                        TaskEventUtils.doNetTaskEvent(ArticlesShareActivity.this, "2");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
                        ToastUtil.toastLongMessage("分享失败");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.toastLongMessage("取消分享");
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the share SDK read the platform's result and fire the
        // listener set in share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareVCircle() {
        //todo qq空间分享
    }
}
