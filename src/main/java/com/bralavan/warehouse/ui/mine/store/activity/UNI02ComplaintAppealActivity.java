/*
 * Lets the user write a message with up to nine picked images and send it as an appeal or, when
 * the isTalk extra is true, as a consultation message. The complaint id arrives as the refundId
 * extra. Picking images clears the key and display lists; onActivityResult then gives each image
 * an OSS key, starts its upload and records the key and its display URL, while getPicData collects
 * keys as OSS confirms them. Submitting needs non-empty text and confirmation of every key in
 * mFileList. It then joins the keys with commas into the request and closes the screen on code
 * 200.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.PostAppealReqeustBody;
import com.bralavan.warehouse.bean.PostTalkReqeustBody;
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02CommentImageListAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class UNI02ComplaintAppealActivity extends BaseActivity implements OssServiceUtil.picResultCallback {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rv_pingzheng)
    RecyclerView rvPingzheng;
    @BindView(R.id.view28)
    View view28;
    @BindView(R.id.textView107)
    TextView textView107;
    @BindView(R.id.et_messsage)
    EditText etMesssage;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Fetched, and given this activity as its callback, only after images have been picked.
     */
    private OssServiceUtil mOssService = null; //阿里OSS
    private int mComplainId = 0;
    private String mPath = null;
    private String mFile = null;
    /**
     * OSS object keys of the current picks in pick order; the request carries them joined by
     * commas.
     */
    private List<String> mFileList = new ArrayList<>();
    /**
     * Display URLs built from the same keys and shown by the grid adapter.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    /**
     * Keys whose upload OSS has confirmed; a message goes out only when it holds every key of
     * mFileList.
     */
    private List<String> mUploadedList = new ArrayList<>();
    private UNI02CommentImageListAdapter mImageListAdapter = null;

    private List<LocalMedia> mLocalMedia = null;
    /**
     * Decides on submit whether postConsult or postAppeal sends the message.
     */
    private Boolean mIsTalk = false;



    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_complaintappeal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvToolbarCenter.setText("申诉");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Reads the complaint id under the key refundId, which is the key the complaint list puts
        // it under.
        mComplainId = getIntent().getIntExtra("refundId", 0);
        mIsTalk = getIntent().getBooleanExtra("isTalk", false);
        initImgRecycleView();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.iv_select, R.id.tv_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_select://选择九宫格上传图片
                // Both lists are cleared and the grid is redrawn before the picker opens, so a new
                // pick replaces the previous one instead of adding to it.
                mFileList.clear();
                mImgUrlList.clear();
                initImgRecycleView();
                //多选
                PhotoUtil.phototSelect(UNI02ComplaintAppealActivity.this, 9);
                break;
            case R.id.tv_tijiao://提交
                if (TextUtils.isEmpty(etMesssage.getText().toString())) {
                    DkToastUtils.showToast("消息内容不能为空");
                    return;
                }
                // containsAll is true for an empty mFileList, so a message without images passes
                // at once. With images, sending waits until getPicData has recorded every key.
                if (!mUploadedList.containsAll(mFileList)) {
                    DkToastUtils.showToast("图片上传中,请稍候");
                    return;
                }
                if (mIsTalk) {
                    postConsult();
                } else {
                    postAppeal();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code CHOOSE_REQUEST is processed; a cancelled
        // picker leaves both lists empty after the clear on selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                //选择完图片
                mLocalMedia = PictureSelector.obtainMultipleResult(data);
                mOssService = OssServiceUtil.getInstance();
                mOssService.setResultCallBack(this);
                for (int i = 0; i < mLocalMedia.size(); i++) {
                    //获取图片对象
                    LocalMedia localMedia = mLocalMedia.get(i);
                    //根据裁剪和压缩状态获取路径
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        mPath = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        mPath = localMedia.getCompressPath();
                    } else {
                        mPath = localMedia.getPath();
                    }
                    // The key is the time in milliseconds followed directly by the index. For
                    // example, time 1234 and index 2 give android/12342.jpg, so the index keeps
                    // apart images named in the same millisecond.
                    mFile = "android/" + System.currentTimeMillis() + i + ".jpg";
                    //阿里oss请求的图片链表，通过接口上传服务器
                    mFileList.add(mFile);
                    //显示的图片链表
                    mImgUrlList.add(OssServiceUtil.url("https://img.example/", mFile));
                    // The upload starts at once and finishes later; completion is reported through
                    // getPicData.
                    mOssService.asyncPutImage(mFile, mPath, null, null,"");
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);


                }
                //添加完图片，刷新列表
                initImgRecycleView();
                break;
            }
        }
    }

    /**
     * This is the OSS callback for a finished upload. It only records the key, and the submit
     * check compares the recorded keys against mFileList.
     */
    @Override
    public void getPicData(PutObjectResult _result, String _objKey) {
        Log.d("TAG", "OssImgPath: " + _objKey);
        mUploadedList.add(_objKey);
    }

    /**
     * The first call sets up a two-column grid and an adapter over mImgUrlList; later calls hand
     * the same list back and redraw.
     */
    public void initImgRecycleView() {
        if (mImageListAdapter == null) {
            rvPingzheng.setLayoutManager(new GridLayoutManager(mContext, 2));
            mImageListAdapter = new UNI02CommentImageListAdapter(mImgUrlList);
            rvPingzheng.setAdapter(mImageListAdapter);
        } else {
            mImageListAdapter.setNewData(mImgUrlList);
            mImageListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends the text and the joined image keys as a consultation message for mComplainId.
     */
    public void postConsult() {
        PostTalkReqeustBody bodyBean = new PostTalkReqeustBody();
        bodyBean.complainId = mComplainId;
        bodyBean.talkContent = etMesssage.getText().toString();
        StringBuilder sBuilder = new StringBuilder();
        for (int i =0;i<mFileList.size();i++){
            sBuilder.append(mFileList.get(i));
            sBuilder.append(",");
        }
        // Drops the trailing comma: keys a.jpg and b.jpg build a.jpg,b.jpg, which becomes
        // a.jpg,b.jpg. With no keys the result is an empty string.
        bodyBean.proofUrl = sBuilder.length() > 0 ? sBuilder.toString().substring(0, sBuilder.toString().length() - 1) : "";
        RetrofitHelper.getInstance().getApiService().postTalk(bodyBean).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean result) {
                // The server's message is shown whatever the code; only code 200 closes the
                // screen.
                DkToastUtils.showToast(result.msg);
                if (result.code == 200) {
                    finish();
                }
            }
        }));
    }

    /**
     * Works like postConsult but fills the appeal body's accusedContent and accusedImages fields.
     */
    public void postAppeal() {
        PostAppealReqeustBody bodyBean = new PostAppealReqeustBody();
        bodyBean.complainId = mComplainId;
        bodyBean.accusedContent = etMesssage.getText().toString();
        StringBuilder sBuilder = new StringBuilder();
        for (int i =0;i<mFileList.size();i++){
            sBuilder.append(mFileList.get(i));
            sBuilder.append(",");
        }

        bodyBean.accusedImages = sBuilder.length() > 0 ? sBuilder.toString().substring(0, sBuilder.toString().length() - 1) : "";
        RetrofitHelper.getInstance().getApiService().postAppeal(bodyBean).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean result) {
                DkToastUtils.showToast(result.msg);
                if (result.code == 200) {
                    finish();
                }
            }
        }));
    }
}
