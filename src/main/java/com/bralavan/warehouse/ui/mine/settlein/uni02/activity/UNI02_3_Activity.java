/*
 * Screen of the UNI02 sign-up flow where the user picks a licence image, sees it locally and
 * uploads it, then moves on to UNI02_4_Activity. Picking starts in onClick through PhotoUtil, and
 * the chosen file comes back in onActivityResult. That method sets mPath, shows the preview and
 * starts an asynchronous upload through OssServiceUtil. OssServiceUtil later calls getPicData,
 * which sets mImgUrl. The large preview depends on mImgUrl, while Next depends only on mPath and
 * forwards every extra this screen received together with imgUrl.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

/**
 * 运营执照.
 */
public class UNI02_3_Activity extends BaseActivity implements OssServiceUtil.picResultCallback {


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
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_next)
    CardView cdNext;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Null until a pick succeeds. Next is gated on this value, not on mImgUrl.
     */
    private String mPath = null;            //选择图片的本地地址
    /**
     * Object key of the current upload. For example, a timestamp of 1234 gives android/1234.jpg,
     * and getPicData builds the URL from it.
     */
    private String mFile = "";
    private OssServiceUtil mOssService = null;//OSS API 封装
    /**
     * Remote address of the uploaded image. It stays null until getPicData runs, which blocks the
     * large preview until then.
     */
    private String mImgUrl = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the title and toolbar colour are set here; the page starts with no image chosen.
        setTitleBlue();
        tvToolbarCenter.setText("入驻UNI02");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
    }

    /**
     * One handler serves all five clickable views, told apart by id. Toolbar back and Previous
     * both just finish this screen.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.iv_select, R.id.iv_already_select, R.id.cd_previous, R.id.cd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
            case R.id.cd_previous:
                finish();//返回到上一页面继续修改
                break;
            case R.id.iv_select://选择图片
                PhotoUtil.phototSelect(UNI02_3_Activity.this);
                break;
            case R.id.iv_already_select:
                // There is nothing to enlarge until the upload callback has supplied a URL.
                if (mImgUrl == null) {
                    return;
                }
                PhotoUtil.CheckBigPhoto(UNI02_3_Activity.this,mImgUrl,ivAlreadySelect);
                break;
            case R.id.cd_next:
                if (mPath == null) {
                    DkToastUtils.showToast("请先选择执照");
                    return;
                }
                // putExtras(getIntent()) copies all the extras this screen received, so the data
                // from earlier screens travels on with imgUrl.
                startActivity(new Intent(UNI02_3_Activity.this, UNI02_4_Activity.class)
                        .putExtras(getIntent())
                        .putExtra("imgUrl", mImgUrl));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mPath, the preview and any earlier upload unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片选择回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                // Picks which file to use. A cropped but uncompressed image uses the crop path,
                // any compressed image uses the compressed path, and anything else uses the
                // original path. For example, cut=true with compressed=true takes the compressed
                // path.
                if (localMedia.isCut() && !localMedia.isCompressed()) {//是否裁剪和压缩
                    mPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    mPath = localMedia.getCompressPath();
                } else {
                    mPath = localMedia.getPath();
                }
                //Glide加载图片
                GlideEngine.createGlideEngine().loadImage(UNI02_3_Activity.this, mPath, ivAlreadySelect);
                // The callback is registered before the upload starts, so that completion reaches
                // getPicData on this activity.
                mOssService = OssServiceUtil.getInstance();// OSS初始化
                mOssService.setResultCallBack(UNI02_3_Activity.this);// 设置回调监听
                // A fresh timestamped key per pick means re-picking uploads a new object and moves
                // mFile to the latest pick.
                mFile = "android/" + System.currentTimeMillis() + ".jpg";
                mOssService.asyncPutImage(mFile, mPath, null, null, "");// 异步直接上传
                Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
            }
        }
    }

    @Override
    public void getPicData(PutObjectResult result, String path) {
        Log.d("TAG", "OssImgPath: " + path);
        // Neither result nor path is used. The URL is the fixed base plus the current mFile, so it
        // names the key of the most recently started upload.
        mImgUrl = "https://pic7.images.example/" + mFile;
        Log.d("TAG", "OssImgPath: " + mImgUrl);
    }
}
