/*
 * Digital store certification screen where the user picks a licence photo, sees it previewed and
 * has it uploaded. onActivityResult stores the picked local path and clears any earlier URL. It
 * then starts an asynchronous upload with this activity as the callback, and getPicData fills
 * mImgUrl when the upload reports back. clickEvent's commit case refuses to continue until both
 * the path and the URL exist, then passes the URL to CertificationStoreInfoActivity. An error
 * message passed in the intent is shown in a dialog when the screen opens.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.dialog.ErrorMsgDialog;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class CertificationStoreActivity extends BaseActivity implements OssServiceUtil.picResultCallback {

    @BindView(R.id.iv_activity_certification_store)
    ImageView ivPhoto;
    @BindView(R.id.iv_select_activity_certification_store)
    ImageView ivSelect;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_commit_activity_certification_store)
    TextView tvCommit;
    @BindView(R.id.card_login_out)
    CardView cardLoginOut;
    @BindView(R.id.tv_toolbar_left)
    TextView tvBack;

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Local path of the most recently picked image; null until the first pick.
     */
    private String mPath = null;
    private String mFile = "";                //表示存入云平台的文件名称
    private OssServiceUtil mOssService = null;
    /**
     * Uploaded image URL; null until getPicData runs, and reset on every new pick, so it gates
     * both commit and the large preview.
     */
    private String mImgUrl = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));

        tvToolbarCenter.setText("数字店认证");
        // The extra key is read as "errprMsg", and callers must use exactly that spelling; an
        // absent or empty value shows no dialog.
        String errMsg = getIntent().getStringExtra("errprMsg");
        if (!TextUtils.isEmpty(errMsg)) {
            ErrorMsgDialog errorMsgDialog = new ErrorMsgDialog(this, errMsg);
            errorMsgDialog.setCanceledOnTouchOutside(true);
            errorMsgDialog.getWindow().setGravity(Gravity.CENTER);
            errorMsgDialog.show();
        }
    }

    @OnClick({R.id.ll_toolbar_left, R.id.iv_select_activity_certification_store, R.id.tv_commit_activity_certification_store
            , R.id.iv_activity_certification_store})
    public void clickEvent(View view) {
        // All four clickable views share one fast-click check, so a click dropped by
        // ClickUtil.isFastClick(500) does nothing at all.
        if(ClickUtil.isFastClick(500)){
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_select_activity_certification_store:   // 跳转到相册选择执照图片
                PhotoUtil.phototSelect(this);
                break;
            case R.id.tv_commit_activity_certification_store:
                // mPath alone is not enough: after a pick, mImgUrl stays null until the upload
                // callback arrives, so commit is refused while an upload is pending.
                if (null == mPath || null == mImgUrl) {
                    DkToastUtils.showToast("请先选择执照");
                    return;
                }
                Log.d("TAG result", "OssImgPath: " + mImgUrl);
                // The next screen receives the uploaded URL, not the local path, under the extra
                // key "imgUrl".
                startActivity(new Intent(this, CertificationStoreInfoActivity.class).putExtra("imgUrl", mImgUrl));
                finish();
                break;
            case R.id.iv_activity_certification_store:
                // The large preview is opened only once an uploaded URL exists.
                if (mImgUrl == null) return;
                PhotoUtil.CheckBigPhoto(this,mImgUrl,ivPhoto);
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no data, is ignored.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used.
                LocalMedia media = selectList.get(0);
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    mPath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    mPath = media.getCompressPath();
                } else {
                    // 原图
                    mPath = media.getPath();
                }
                // Drops the previous upload's URL so that a new pick cannot be committed with an
                // older image.
                mImgUrl = null;
                // The preview comes from the local file right away, before the upload finishes.
                GlideEngine.createGlideEngine().loadImage(this, mPath, ivPhoto);

                // 上传执照照片
                mOssService = OssServiceUtil.getInstance();
                // The shared uploader's callback is pointed at this activity before every upload,
                // so getPicData receives the result.
                mOssService.setResultCallBack(this);
                // The object key is built from the current time in milliseconds; for example,
                // 123456789 gives "android/123456789.jpg".
                mFile = "android/" + System.currentTimeMillis() + ".jpg";
                mOssService.asyncPutImage(mFile, mPath, null,null, "");

                Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
            }
        }
    }


    @Override
    public void getPicData(PutObjectResult request, String filePath) {
        Log.d("TAG", "OssImgPath: " + filePath);
        mImgUrl = OssServiceUtil.url("https://images.example/", mFile);
        Log.d("TAG", "old OssImgPath: " + mImgUrl);
        Log.d("TAG", "new OssImgPath: " + mImgUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
