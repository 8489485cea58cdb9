/*
 * Builds a share poster for one goods item, which the user can share as an image or save to the
 * gallery. init parses the goods id and starts two independent requests: one fills the card's text
 * and picture, the other decodes the QR image into the card. These may finish in either order.
 * Each share or save button first asks for storage permission, then snapshots the card view as a
 * bitmap, so the capture shows whatever the card holds at that moment. onActivityResult hands
 * results to the share SDK so its callbacks fire.
 */
package com.bralavan.warehouse.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.bralavan.warehouse.bean.ProductsBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.BitmapUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Goods share poster: picture, price, V value and name of one goods (commonId) above its QR
 * code. The card is shared as a picture or saved to the gallery.
 */
public class ShareProductsActivity extends BaseActivity {
    @BindView(R.id.img_commodity)
    ImageView img_commodity;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_v_num)
    TextView tv_v_num;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.card_view)
    CardView card_view;

    /**
     * goodsId travels as a string and is parsed to an int in init.
     */
    public static void openActivity(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, ShareProductsActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_share_products;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int commonId;
        // A null or non-numeric extra, e.g. "abc", makes parseInt throw NumberFormatException, so
        // the screen closes with a not-found toast before any request is sent.
        try {
            commonId = Integer.parseInt(getIntent().getStringExtra("goodsId"));
        } catch (NumberFormatException e) {
            DkToastUtils.showToast("未找到该商品");
            finish();
            return;
        }
        // Both requests use the same id and run independently. A failed goods request leaves the
        // card text empty, while the QR code may still appear.
        getGoods(commonId);
        getQrCode(commonId);
    }

    private void getGoods(int commonId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commonId", commonId + "");
        RetrofitHelper.getInstance().getApiService().getGoods(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<ProductsBean>(this, getClass(), true, new DkListener<ProductsBean>() {
                    @Override
                    public void onSuccess(ProductsBean bean) {
                        // An empty reply leaves the card as laid out.
                        if (bean == null || bean.getGoodsDetail() == null) return;
                        ProductsBean.ProductDetailBean detail = bean.getGoodsDetail();
                        tv_info.setText(detail.getGoodsName());
                        // Values are shown as returned by the server, e.g. 12.5 and 3 become ¥12.5
                        // and 3V.
                        tv_price.setText(String.format("¥%s", detail.getAppPrice2()));
                        tv_v_num.setText(String.format("%sV", detail.getVnum()));
                        // Only the first picture of the list is shown.
                        if (detail.getGoodsImageList() != null && !detail.getGoodsImageList().isEmpty()) {
                            GlideUtils.setImageWithUrl(mContext, detail.getGoodsImageList().get(0).getImageSrc(), img_commodity);
                        }
                    }

                    @Override
                    public void onFailure(ProductsBean datas) {
                    }
                }));
    }

    /**
     * The reply is the QR image itself.
     */
    private void getQrCode(int commonId) {
        // The body holds image bytes rather than a bean, so it is read directly instead of through
        // the app's listener classes.
        RetrofitHelper.getInstance().getApiService().myQrcodeGoods(commonId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DkToastUtils.showToast("二维码加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] bytes = responseBody.bytes();
                            // If the bytes do not decode to an image, decodeByteArray returns null
                            // and the QR view is left empty.
                            img_code.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.card_view, R.id.rl_content, R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq,
            R.id.lly_share_qqkj, R.id.lly_share_sj, R.id.iv_close})
    public void onShareClick(View view) {
        switch (view.getId()) {
            // Tapping the background or the close icon leaves the screen. card_view is bound too
            // but falls to default, so a tap on the card itself does nothing.
            case R.id.rl_content:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.lly_share_wx:
                // Each share target runs only after storage permission is granted.
                checkPermissions(() -> share(SHARE_MEDIA.WEIXIN));
                break;
            case R.id.lly_share_pyq:
                checkPermissions(() -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
                break;
            case R.id.lly_share_qq:
                checkPermissions(() -> share(SHARE_MEDIA.QQ));
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(() -> share(SHARE_MEDIA.QZONE));
                break;
            case R.id.lly_share_sj:
                checkPermissions(this::saveViewPic);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the action only once storage permission is granted.
     */
    private void checkPermissions(Runnable onGranted) {
        // Permission is requested on every tap, and an error from the permission stream is ignored
        // without a toast.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        ToastUtil.toastShortMessage("获取存储权限失败");
                    }
                }, e -> {
                });
    }

    /**
     * The card's drawing cache, valid until destroyDrawingCache().
     */
    private Bitmap getViewPic() {
        // Enabling the cache and reading it at once renders the card over a white background. The
        // caller must call destroyDrawingCache() when done with the bitmap.
        card_view.setDrawingCacheEnabled(true);
        card_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        card_view.setDrawingCacheBackgroundColor(Color.WHITE);
        return card_view.getDrawingCache();
    }

    private void saveViewPic() {
        Bitmap bm = getViewPic();
        if (bm == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return;
        }
        // insertImage returns the new item's URI, or null on failure, and that choice picks the
        // toast. The file name is the current time in milliseconds.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bm, System.currentTimeMillis() + ".jpg", null);
        // Released only after the write, since bm is the cache bitmap itself.
        card_view.destroyDrawingCache();
        DkToastUtils.showToast(uri != null ? "图片已保存至相册" : "图片保存失败");
    }

    private void share(SHARE_MEDIA share_media) {
        Bitmap bm = getViewPic();
        if (bm == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return;
        }
        // Both the shared image and its thumbnail are built from bm before destroyDrawingCache
        // releases it.
        UMImage umImage = new UMImage(this, BitmapUtils.ImageCompress(bm, 250));
        umImage.setThumb(new UMImage(this, BitmapUtils.ImageCompress(bm, 18)));
        card_view.destroyDrawingCache();
        new ShareAction(this).setPlatform(share_media)
                .withMedia(umImage)
                .setCallback(new UMShareListener() {
                    // Each outcome shows its own toast; the start callback does nothing.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.toastLongMessage("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.toastLongMessage("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.toastLongMessage("取消分享");
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can complete the share and call the listener
        // set in share().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
