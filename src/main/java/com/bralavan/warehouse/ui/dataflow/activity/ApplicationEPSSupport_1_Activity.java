/*
 * Lets the user attach images in three categories, numbered 0 to 2 in selectType, upload each
 * chosen image through OssServiceUtil, and then open ApplicationEPSSupport_2_Activity with the id
 * from the intent. A click on one of the three pick icons stores the category in selectType and
 * opens the picker. onActivityResult turns each picked file into an object key, adds that key's
 * URL to the category's list and starts the upload. Upload callbacks arrive in getPicData, which
 * posts to mHandler, and the handler rebuilds or refreshes the grids through initImageList. The
 * lists BankFlow, CreditReport and ProofOfAssets are shared by the picker result, the grid
 * adapters, their delete buttons and the Next check.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.ApplicationEPSSupportBody;
import com.bralavan.warehouse.ui.dataflow.adapter.ApplacationEPSImgAdpter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请商群创业扶持——上传流水，征信报告，资产证明
 */
public class ApplicationEPSSupport_1_Activity extends BaseActivity implements OssServiceUtil.picResultCallback {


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
    @BindView(R.id.iv_select_liushui)
    ImageView ivSelectLiushui;
    @BindView(R.id.rv_liushui)
    RecyclerView rvLiushui;
    @BindView(R.id.iv_select_baogao)
    ImageView ivSelectBaogao;
    @BindView(R.id.rv_baogao)
    RecyclerView rvBaogao;
    @BindView(R.id.iv_select_zhengming)
    ImageView ivSelectZhengming;
    @BindView(R.id.rv_zhengming)
    RecyclerView rvZhengming;
    @BindView(R.id.tv_next)
    TextView tvNext;


    /**
     * Scratch values overwritten for each picked image inside the onActivityResult loop: mPath
     * holds the local file to send and mFile the object key it is stored under.
     */
    private String mPath = null;
    private String mFile = null;

    /**
     * Set again from OssServiceUtil.getInstance() for every picked image, and this activity
     * registers itself as the result callback before each upload.
     */
    private OssServiceUtil mOssService = null;

    /**
     * Each adapter stays null until the first mHandler refresh, when initImageList creates it over
     * the matching shared list.
     */
    private ApplacationEPSImgAdpter mBankFlowAdapter = null;
    private ApplacationEPSImgAdpter mCreditReportAdapter = null;
    private ApplacationEPSImgAdpter mProofOfAssetsAdapter = null;

    /**
     * Counts getPicData calls, but every branch there resets it to 0 after posting, so it never
     * stays above 1.
     */
    int count = 0;

    /**
     * The Count fields hold the size of the last picker batch for that category, not the list
     * size: picking 3 images and then 2 more for category 0 leaves BankFlow with 5 URLs and
     * BankFlowCount at 2.
     */
    private List<String> BankFlow = new ArrayList<>();
    private int BankFlowCount = 0;
    private List<String> CreditReport = new ArrayList<>();
    private int CreditReportCount = 0;
    private List<String> ProofOfAssets = new ArrayList<>();
    private int ProofOfAssetsCount = 0;
    /**
     * Only its id is used here: it is read from the intent in init and passed to the next screen.
     */
    private ApplicationEPSSupportBody mRequestBody = new ApplicationEPSSupportBody();

    //0流水，1征信，2证明
    private int selectType = 0;

    /**
     * Created during activity construction, so it uses the main looper and handleMessage runs on
     * the UI thread. The message's what value is ignored: every grid is refreshed, and selectType
     * is restored afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //上传完成后刷新图片列表
            int current = selectType;
            // initImageList takes no argument and picks its grid from selectType, so the field is
            // set before each call.
            for (int type = 0; type <= 2; type++) {
                selectType = type;
                initImageList();
            }
            selectType = current;
            // Returning false lets the Handler also run its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_1_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("申请商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // A missing ESPId extra gives -1, and that value is passed unchanged to the next screen.
        mRequestBody.id = getIntent().getIntExtra("ESPId", -1);
    }

    /**
     * One handler serves all five bound views and branches on the view id; the three picker
     * branches differ only in the selectType they store before the picker opens.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.iv_select_liushui, R.id.iv_select_baogao, R.id.iv_select_zhengming, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                //返回
                finish();
                break;
            case R.id.iv_select_liushui: //选择银行流水
                //图片选择
                selectType = 0;
                // The request code must match the case in onActivityResult, or the picked images
                // are never handled.
                PhotoUtil.phototSelect(this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_select_baogao: //选择征信报告
                //图片选择
                selectType = 1;
                PhotoUtil.phototSelect(this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_select_zhengming: //选择资产证明
                //图片选择
                selectType = 2;
                PhotoUtil.phototSelect(this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_next: //下一步
                //跳转到第二个界面
                if (BankFlow.size() < 1) {
                    DkToastUtils.showToast("请上传银行流水");
                    return;
                }
                if (CreditReport.size() < 1) {
                    DkToastUtils.showToast("请上传征信报告");
                    return;
                }
                String tempURL = "";
                for (int i = 0; i < BankFlow.size(); i++) {
                    tempURL = tempURL + (i + 1) + "-" + BankFlow.get(i) + ",";
                }
                tempURL = "";
                for (int i = 0; i < CreditReport.size(); i++) {
                    tempURL = tempURL + (i + 1) + "-" + CreditReport.get(i) + ",";
                }
                tempURL = "";
                if (ProofOfAssets.size() > 0) {
                    for (int i = 0; i < ProofOfAssets.size(); i++) {
                        tempURL = tempURL + (i + 1) + "-" + ProofOfAssets.get(i) + ",";
                    }
                }

                // Only the id goes to the next screen, and this activity is not finished, so going
                // back returns here with the lists still in place.
                ApplicationEPSSupport_2_Activity.startThis(this, mRequestBody.id);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves every list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        // Chooses the local file to upload: the crop path when the image was
                        // cropped but not compressed, the compressed path whenever it was
                        // compressed, and the original path otherwise.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            mPath = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            mPath = media.getCompressPath();
                        } else {
                            // 原图
                            mPath = media.getPath();
                        }

                        //上传到OSS
                        mOssService = OssServiceUtil.getInstance();
                        mOssService.setResultCallBack(this);
                        // The loop index is appended as digits after the millisecond time, so
                        // images in one batch get different keys; time 1000 with i = 2 gives
                        // android/10002.jpg.
                        mFile = "android/" + System.currentTimeMillis() + i + ".jpg";

                        // The URL for the key goes into the list of the current category before
                        // the upload starts, so the list and the Next check include it even if the
                        // upload has not completed.
                        if (selectType == 0) {
                            BankFlowCount = selectList.size();
                            BankFlow.add(OssServiceUtil.url("https://pic.example/", mFile));
                        } else if (selectType == 1) {
                            CreditReportCount = selectList.size();
                            CreditReport.add(OssServiceUtil.url("https://pic.example/", mFile));
                        } else {
                            ProofOfAssetsCount = selectList.size();
                            ProofOfAssets.add(OssServiceUtil.url("https://pic.example/", mFile));
                        }

                        // Starts the upload for this key and file; getPicData is this activity's
                        // picResultCallback method.
                        mOssService.asyncPutImage(mFile, mPath, null, null, "");

                        Log.d("开始上传", "OssImgPath: " + mFile + "---" + mPath);
                    }
                    break;
            }
        }
    }

    /**
     * Whichever branch runs, the call posts an empty message carrying selectType to mHandler and
     * resets count. Posting through the handler moves the grid refresh onto the thread that owns
     * mHandler.
     */
    @Override
    public void getPicData(PutObjectResult data, String path) {
        Log.d("上传成功", "OssImgPath: " + path);
        count++;
        if (selectType == 0 && count == BankFlowCount) {
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        } else if (selectType == 1 && count == CreditReportCount) {
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        } else {
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        }

    }

    /**
     * On the first call for a category it sets a two-column grid and an adapter over the shared
     * list. Later calls give the same list to setNewData and call notifyDataSetChanged. The delete
     * listener is set again on every call and replaces the earlier one.
     */
    public void initImageList() {
        if (selectType == 0) {
            if (mBankFlowAdapter == null) {
                //设置布局管理器
                rvLiushui.setLayoutManager(new GridLayoutManager(this, 2));
                mBankFlowAdapter = new ApplacationEPSImgAdpter(BankFlow);
                rvLiushui.setAdapter(mBankFlowAdapter);
            } else {
                mBankFlowAdapter.setNewData(BankFlow);
                mBankFlowAdapter.notifyDataSetChanged();
            }
            //删除图片
            mBankFlowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only a tap on the iv_delete child removes an entry. The position indexes the
                    // same list the adapter shows, and a removed URL no longer counts toward the
                    // Next check.
                    if (view.getId() == R.id.iv_delete) {
                        BankFlow.remove(position);
                        mBankFlowAdapter.setNewData(BankFlow);
                        mBankFlowAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (selectType == 1) {
            if (mCreditReportAdapter == null) {
                //设置布局管理器
                rvBaogao.setLayoutManager(new GridLayoutManager(this, 2));
                mCreditReportAdapter = new ApplacationEPSImgAdpter(CreditReport);
                rvBaogao.setAdapter(mCreditReportAdapter);
            } else {
                mCreditReportAdapter.setNewData(CreditReport);
                mCreditReportAdapter.notifyDataSetChanged();
            }
            //删除图片
            mCreditReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        CreditReport.remove(position);
                        mCreditReportAdapter.setNewData(CreditReport);
                        mCreditReportAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            if (mProofOfAssetsAdapter == null) {
                //设置布局管理器
                rvZhengming.setLayoutManager(new GridLayoutManager(this, 2));
                mProofOfAssetsAdapter = new ApplacationEPSImgAdpter(ProofOfAssets);
                rvZhengming.setAdapter(mProofOfAssetsAdapter);
            } else {
                mProofOfAssetsAdapter.setNewData(ProofOfAssets);
                mProofOfAssetsAdapter.notifyDataSetChanged();
            }
            //删除图片
            mProofOfAssetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        ProofOfAssets.remove(position);
                        mProofOfAssetsAdapter.setNewData(ProofOfAssets);
                        mProofOfAssetsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes messages that are already queued, so no grid refresh runs on views that belong
        // to a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
