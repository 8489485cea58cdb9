/*
 * Shows single-image or multi-image previews through GPreviewBuilder and opens the PictureSelector
 * gallery and camera with different count, crop and aspect settings. It also writes bitmaps to app
 * storage and the media store, rounds bitmap corners, and turns URI strings into file paths. Every
 * method is static. One preview path first checks the URL with an HTTP GET on a new thread and
 * opens the preview from that thread's callback. The picker methods return at once, and the
 * selection reaches the calling activity later under the request code given to forResult.
 */
package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.CertificationCircleFragment;
import com.bralavan.warehouse.base.CustomCircleFragment;
import com.bralavan.warehouse.bean.ThumViewInfoBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtil {
    /**
     * Holder class: the JVM initializes it, and so creates the instance, once, on the first
     * getInstance call.
     */
    private static class SingleInstance {
        public static PhotoUtil sPhotoUtil = new PhotoUtil();
    }

    public static PhotoUtil getInstance() {
        return PhotoUtil.SingleInstance.sPhotoUtil;
    }
    /**
     * Result of isImagesTrue: isTrue on HTTP 200, isFalse on any other status or an IOException.
     * Both run on the thread that isImagesTrue starts, not on the caller's thread.
     */
    private interface ImageIsTrueCallBack{
        void isTrue();
        void isFalse();
    }
    /**
     * Checks imgUrl first and opens a one-image preview only if the server answers 200; otherwise
     * it shows a not-found toast. The preview start and the toast both run on the worker thread of
     * that check.
     */
    public static void CheckBigPhoto(final Activity mContext, final String imgUrl, final ImageView imageView) {
        isImagesTrue(imgUrl, new ImageIsTrueCallBack() {
            @Override
            public void isTrue() {
                ThumViewInfoBean viewInfo = new ThumViewInfoBean();
                viewInfo.setUrl(imgUrl);
                Rect rect = new Rect();

                // Fills rect with the view's visible area in screen coordinates, and the preview
                // receives it as the image's starting bounds.
                imageView.getGlobalVisibleRect(rect);
                viewInfo.setmBounds(rect);
                GPreviewBuilder.from(mContext)
                        .setSingleData(viewInfo)
                        .setCurrentIndex(0)
                        //如果只是想单纯的预览一张，设置这个，同时自定义布局不能为indicator_zoom
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setIsScale(false)
                        .setSingleShowType(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .setUserFragment(CustomCircleFragment.class)
                        .start();//启动
            }

            @Override
            public void isFalse() {
                DkToastUtils.showToast("图片未找到");
            }
        });
    }
    /**
     * Runs a GET on a new thread and reports only the status code to callBack; the response body
     * is never read. The method returns before the check completes.
     */
    public static void isImagesTrue(final String imgUrl,final ImageIsTrueCallBack callBack){
        new Thread(()-> {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(imgUrl);
                conn = (HttpURLConnection) url.openConnection();
                // The cast applies to the constant before the multiplication, so the constant is
                // read as whole seconds: a value of 10 becomes 10000 ms.
                conn.setConnectTimeout((int) NetConstant.CONNECT_TIMEOUT * 1000);
                conn.setReadTimeout((int) NetConstant.READ_TIMEOUT * 1000);

                conn.setRequestMethod("GET");
                conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
                // Sends the request and blocks this worker thread until the status line arrives or
                // a timeout throws.
                int code = conn.getResponseCode();

                // Only exactly 200 counts as found. A 204, a 404 or any other final status goes to
                // isFalse.
                if (code == 200) {
                    DkLogUtils.e(code + "" + imgUrl + ":posted ok!");
                    callBack.isTrue();
                }
                else {
                    DkLogUtils.e(code + "" + imgUrl + ":Bad post...");
                    callBack.isFalse();
                }
            } catch (IOException e) {
                DkLogUtils.e("IOException");
                // Timeouts, malformed URLs and connection failures are all IOExceptions and end up
                // here.
                callBack.isFalse();
            } finally {
                // Runs on every path, so the connection is released whether the check passed,
                // failed or threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }).start();
         }
    /**
     * Gives the same one-image preview as the checked CheckBigPhoto, but with no reachability
     * check. It opens at once on the caller's thread and uses CertificationCircleFragment for the
     * page.
     */
    public static void CheckCertification(final Activity mContext, final String imgUrl, final ImageView imageView) {
                ThumViewInfoBean viewInfo = new ThumViewInfoBean();
                viewInfo.setUrl(imgUrl);
                Rect rect = new Rect();

                imageView.getGlobalVisibleRect(rect);
                viewInfo.setmBounds(rect);
                GPreviewBuilder.from(mContext)
                        .setSingleData(viewInfo)
                        .setCurrentIndex(0)
                        //如果只是想单纯的预览一张，设置这个，同时自定义布局不能为indicator_zoom
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setIsScale(false)
                        .setSingleShowType(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .setUserFragment(CertificationCircleFragment.class)
                        .start();//启动
    }

    /**
     * Multi-image preview that opens at index i of the array. No views are passed, so each item
     * gets an empty Rect instead of a view's bounds.
     */
    public static void CheckBigPhoto(final Activity mContext, final String[] imgUrl, int i) {
        List<ThumViewInfoBean> list = new ArrayList<>();
        for (String img : imgUrl) {
            ThumViewInfoBean viewInfo = new ThumViewInfoBean();
            viewInfo.setUrl(img);
            viewInfo.setmBounds(new Rect());
            list.add(viewInfo);
        }
        GPreviewBuilder.from(mContext)
                .setData(list)
                .setCurrentIndex(i)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();
    }

    /**
     * List version that always opens on the first image.
     */
    public static void CheckBigPhoto(Activity mContext, List<String> imgUrl) {
        List<ThumViewInfoBean> list = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            ThumViewInfoBean viewInfo = new ThumViewInfoBean();
            viewInfo.setUrl(imgUrl.get(i));
            viewInfo.setmBounds(new Rect());
            list.add(viewInfo);
        }
        GPreviewBuilder.from(mContext)
                .setData(list)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();
    }

    /**
     * List version with a start index. The loop counter is ii because i already holds the
     * requested index.
     */
    public static void CheckBigPhoto(Activity mContext, List<String> imgUrl, int i) {
        List<ThumViewInfoBean> list = new ArrayList<>();
        for (int ii = 0; ii < imgUrl.size(); ii++){
            ThumViewInfoBean viewInfo = new ThumViewInfoBean();
            viewInfo.setUrl(imgUrl.get(ii));
            viewInfo.setmBounds(new Rect());
            list.add(viewInfo);
        }
        GPreviewBuilder.from(mContext)
                .setData(list)
                .setCurrentIndex(i)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();
    }

    /**
     * 头像选择
     */
    public static void phototSelect(final Activity mContext) {
        // Avatar picker: a three-column image gallery with a camera entry, at most one pick, then
        // crop and compress. No aspect ratio is set here, unlike the square variants below.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1) //设置最多自动可以选中几张
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same as phototSelect(Activity), except that the crop is fixed to a 1:1 aspect ratio.
     */
    public static void phototSelectRect(final Activity mContext) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1) //设置最多自动可以选中几张
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Lets the user pick up to mMaxCount images, each cropped 1:1, with the result sent under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public static void phototSelect(final Activity mContext, int mMaxCount) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(mMaxCount) //设置最多自动可以选中几张
                .withAspectRatio(1, 1)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same as the previous overload, but results come back under the caller's requestCode, so one
     * activity can tell several pickers apart.
     */
    public static void phototSelect(final Activity mContext, int mMaxCount, int requestCode) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(mMaxCount) //设置最多自动可以选中几张
                .withAspectRatio(1, 1)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }
    /**
     * The crop aspect ratio is x:y, e.g. 16 and 9 for a wide crop. Count and request code work as
     * in the overload above.
     */
    public static void phototSelect(final Activity mContext, int mMaxCount,int x,int y, int requestCode) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(mMaxCount) //设置最多自动可以选中几张
                .withAspectRatio(x, y)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }
    /**
     * isCrop turns cropping on or off. No aspect ratio is set in this overload.
     */
    public static void phototSelect(final Activity mContext, int mMaxCount,int x,int y,Boolean isCrop, int requestCode) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(mMaxCount) //设置最多自动可以选中几张
                .previewImage(true)
                .isCamera(true)
                .enableCrop(isCrop)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the app's files dir in "image", named by the
     * current millis. Returns null for a null bitmap or a failed write.
     */
    public static String saveViewPic(Activity mContext, Bitmap mBitmap, boolean isShowTag) {
        if (mBitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        String fileName = "";
        String filePath = "";
        try {
            // The file goes to internal storage, but the write only goes ahead when external
            // storage is mounted. Otherwise the thrown Exception leads to the toast and a null
            // return.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //Environment.getExternalStorageDirectory().getAbsolutePath()获取到的是根目录
                //mContext.getFilesDir()获取data/data目录
                String storePath = mContext.getFilesDir().getAbsolutePath() + "/image";
                File appDir = new File(storePath);
                // If the directory can't be made, opening the FileOutputStream below throws, and
                // the catch returns null.
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                // The file is named by the current millis, so two saves in the same millisecond
                // share a name and the second overwrites the first.
                File file = new File(appDir, System.currentTimeMillis() + ".jpg");
                fileName = file.getName();
                filePath = file.getAbsolutePath();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    // Closes the stream even when compress or flush throws; the exception still
                    // reaches the outer catch.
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

        // 保存图片后发送广播通知更新数据库
        String uri = null;
        try {
            // Adds a MediaStore image entry from the saved file, titled with its file name. A
            // failed insert either throws here or leaves uri null.
            uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    filePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A failed insert only shows a toast. The method still goes on and returns filePath, so a
        // non-null return means the private file was written, not that a gallery entry exists.
        if (uri == null) {
            ToastUtil.toastLongMessage("图片保存失败");
        } else if (isShowTag) {
            // The success toast appears only when the caller asks for it through isShowTag.
            DkToastUtils.showToast("图片已保存至相册");
        }
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));
        // 删除媒体库中指向该文件路径的记录
        try {
            // Removes media rows whose DATA column equals the private file path, such as a row the
            // scan request may add. The entry added by insertImage is removed only if its DATA
            // equals this same path.
            File file = new File(filePath);
            if (file.exists()) {
                Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver cr = mContext.getContentResolver();

                // Audio.Media.DATA and Images.Media.DATA both name the shared MediaColumns DATA
                // column, so this selects rows by file path.
                String selection = MediaStore.Audio.Media.DATA + "=?";
                String[] selectionArgs = new String[]{filePath};
                cr.delete(baseUri, //base
                        selection, //where
                        selectionArgs); //where values
            }
        } catch (Exception e) {

        }
        // Reached after any successful write. Failures in the insert or the delete above don't
        // change the returned path.
        return filePath;
    }

    /**
     * 将图片转换为圆角
     *
     * @param bitmap 原始的bitmap
     * @param pixels 圆角弧度
     */
    public static Bitmap bimapRound(Bitmap bitmap, float pixels) {
        // The output is ARGB_4444 at 16 bits per pixel. It keeps alpha for the cut corners but has
        // less color depth than an ARGB_8888 source.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // Clears the canvas to fully transparent, so everything outside the rounded rect stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // The opaque mask is drawn first. pixels is both the x and y corner radius, so 10 on a
        // 100×100 bitmap cuts four arcs of radius 10.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the mask has already drawn, so this step must come
        // after the mask and before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Strings containing "file" or "content" anywhere are resolved through the media DATA column
     * when the query returns a cursor; otherwise a file URI yields its path.
     * Any other string is returned unchanged.
     */
    public static String getFilePath(Activity mContext, String uri) {
        // 查询
        if (uri.contains("file") || uri.contains("content")) {
            // The substring test also matches a plain path such as /sdcard/myfile.jpg, because it
            // contains "file", so such a path comes through this query too. The activity manages
            // the returned cursor, and it is not closed here.
            Cursor cursor = mContext.managedQuery(Uri.parse(uri),
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    null);
            if (cursor == null) {
                Uri parsed = Uri.parse(uri);
                return "file".equals(parsed.getScheme()) ? parsed.getPath() : uri;
            }
            int columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String temp = cursor.getString(columnIndex);
            Uri u = Uri.fromFile(new File(temp));
            String tempString = u.toString();
            tempString = tempString.substring(7, tempString.length());
            return tempString;
        } else {
            return uri;
        }
    }
}
