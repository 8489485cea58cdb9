/*
 * Lets a user fill in and submit an application for an agent area, then sends them on to payment.
 * init reads the selected area from the intent extras, plus a parent area for agent types of 20 or
 * more, and calls doNet to load the package and account details shown in the form. Picked photos
 * are uploaded to OSS, and their object keys collect in mFileList, which feeds the photo grid's
 * adapter and the OfficeImgs string sent on submit. Submitting runs doPostNet, then
 * doNetGetPayPrice with the returned order id, then toPay, and each step starts only when the
 * previous request succeeds.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.SpanUtils;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AgentShoppingCartBean;
import com.bralavan.warehouse.bean.body.PostAgentShoppingCartBody;
import com.bralavan.warehouse.bean.updatebean.AddressBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.dialog.AgentDataDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgentMapEditActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tvAreaValue)
    TextView tvAreaValue;
    @BindView(R.id.tvUserNameValue)
    TextView tvUserNameValue;
    @BindView(R.id.tvRealNameValue)
    TextView tvRealNameValue;
    @BindView(R.id.tvAuthValue)
    TextView tvAuthValue;
    @BindView(R.id.tvDepositValue)
    TextView tvDepositValue;
    @BindView(R.id.tvDepositDetails)
    TextView tvDepositDetails;
    @BindView(R.id.tvAddressImgValue)
    TextView tvAddressImgValue;
    @BindView(R.id.etPhoneValue)
    AppCompatEditText etPhoneValue;
    @BindView(R.id.etAddressValue)
    AppCompatEditText etAddressValue;
    @BindView(R.id.ivSelect)
    AppCompatImageView ivSelect;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.tvAgent)
    TextView tvAgent;
    @BindView(R.id.cbAgent)
    CheckBox cbAgent;
    @BindView(R.id.tvEnter)
    TextView tvEnter;


    /**
     * Area being applied for, read from the "bean" extra in init. doNet, doPostNet and the
     * agreement label all dereference it.
     */
    private AddressBean address;
    /**
     * Parent area from the "prent_bean" extra, read only when the agent type is 20 or more. doNet
     * and doPostNet use its agent code instead of address's only when the type is exactly 30.
     */
    private AddressBean addressParent;
    /**
     * Package detail rows from the last successful doNet. It stays null until initData runs, and
     * the deposit-details dialog lists it.
     */
    List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> hintData;

    /**
     * Local path of the photo being uploaded, reassigned for each picked photo in
     * onActivityResult.
     */
    private String mPath = null;
    private String mFile = null;//上传到OSS的文件名
    /**
     * OSS keys of the chosen photos in pick order. It grows in onActivityResult, shrinks on delete
     * taps, and getOfficeImg joins it on submit.
     */
    private List<String> mFileList = new ArrayList<>();
    private OssServiceUtil mOssService = null;
    private CommandOrderInnerPicAdapter mAdapter;
    /**
     * Photo cap: onClick refuses to open the picker once mFileList holds this many, and otherwise
     * asks the picker for only the remaining count.
     */
    private int maxNum = 6;


    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBar("填写资料");

        initImgRecycleView();
        // Objects.requireNonNull makes a missing extras bundle or "bean" entry throw a
        // NullPointerException here rather than later inside doNet.
        address = (AddressBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("bean");
        // The parent is read for every type of 20 or more, though the requests below use it only
        // for type 30.
        if (Objects.requireNonNull(address).getAgentType() >= 20) {
            addressParent = (AddressBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("prent_bean");
        }
        // The agreement label names the agent level using text that DataUtils derives from the
        // agent type.
        tvAgent.setText(String.format("我已认真阅读并同意《%s链接区合作协议》",DataUtils.getAgentType2String(address.getAgentType())));
        doNet();
    }


    /**
     * Loads the package, account and deposit details for the area; type 30 queries with the
     * parent's agent code and every other type with its own code.
     */
    private void doNet() {
        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        body.AreaName = address.getAgentName();
        body.AgentType = address.getAgentType();
        if (address.getAgentType() == 30) {
            body.AgentCode = addressParent.getAgentCode();
        } else {
            body.AgentCode = address.getAgentCode();
        }
        RetrofitHelper.getInstance().getApiService().getAgentShoppingCart(body.AgentCode, body.AgentType, body.AreaName).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<AgentShoppingCartBean, String>>() {
            @Override
            public void onComplete(BaseExtDataBean<AgentShoppingCartBean, String> baseExtDataBean) {
                // Success fills the form through initData. A failure message containing the
                // unpaid-order phrase opens the confirm dialog that also closes this screen, and
                // any other failure shows as a toast, with a fixed text when the message is null.
                if (baseExtDataBean.getSuccess()) {
                    initData(baseExtDataBean.getData());
                } else {
                    if (baseExtDataBean.getMessage() != null && baseExtDataBean.getMessage().contains("您有订单未付款")) {
                        showHintDialog(baseExtDataBean.getMessage(), true);
                    } else {
                        DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                    }
                }
            }
        }));
    }


    private void initData(AgentShoppingCartBean mData) {
        // The package rows are kept for the deposit-details dialog, not displayed directly.
        hintData = mData.getMdlProductmix().getProductMixDetailModels();
        tvAreaValue.setText(String.format("%s", mData.getFullName()));
        tvUserNameValue.setText(String.format("%s", mData.getUserName()));
        tvRealNameValue.setText(String.format("%s", mData.getRealName()));
        tvAuthValue.setText(String.format("%s", mData.getAuthTypeName()));
        // The deposit amount is shown after a currency sign, exactly as the server string gives
        // it.
        tvDepositValue.setText(String.format("￥%s", mData.getAgentAmt()));

        // SpanUtils builds the photo requirements as four newline-terminated lines, and create()
        // writes them into tvAddressImgValue.
        SpanUtils.with(tvAddressImgValue).append(String.format("%s\n", "照片要求:")).append(String.format("%s\n", "1、必须保证图片方向正确")).append(String.format("%s\n", "2、单图大小不超过800KB")).append(String.format("%s\n", "3、图片格式需为:\"jpeg/jpe/jpg/gif/bmp/png\"")).create();

    }

    /**
     * Builds a three-column photo grid over mFileList. Tapping an item's delete icon removes that
     * key from mFileList, so the key is left out of OfficeImgs on the next submit.
     */
    public void initImgRecycleView() {
        mAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, mFileList);
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mFileList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tvDepositDetails, R.id.ivSelect, R.id.tvEnter, R.id.tvAgent})
    public void onClick(View view) {
        // Every click on the four views wired in the binding class lands here and is routed by
        // view id.
        switch (view.getId()) {
            case R.id.tvDepositDetails:
                showHintDialog();
                break;
            case R.id.ivSelect:
                if (mFileList.size() >= maxNum) {
                    DkToastUtils.showToast("照片最多不能超过六张");
                } else {
                    // The picker allows only the free slots: with 4 photos already chosen it
                    // allows 2 more.
                    PhotoUtil.phototSelect(this, (maxNum - mFileList.size()));
                }
                break;
            case R.id.tvAgent:
                toProtocolActivity();
                break;
            case R.id.tvEnter:
                doPostNet();
                break;
        }
    }

    /**
     * Maps the agent type to the protocol page type: Province gives 3, City 4 and Area 5, and any
     * other type keeps the default 3. The method returns without navigating when address is null.
     */
    private void toProtocolActivity() {
        if (address == null) return;
        int type = 3;
        switch (address.getAgentType()) {
            case NetConstant.AgentType.Province:
                type = 3;
                break;
            case NetConstant.AgentType.City:
                type = 4;
                break;
            case NetConstant.AgentType.Area:
                type = 5;
                break;
        }
        ProtocolActivity.startThis(this, type, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188: 图片选择的请求码
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Handles only successful picker results. For each picked photo it chooses a path,
                // starts an upload and records the key.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // A cropped but uncompressed photo uses the crop path, any compressed photo
                    // uses the compressed path, and every other photo uses its original path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过，未压缩，使用裁剪图
                        mPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 裁剪过，也压缩过，或者没裁剪过，但是压缩过, 显示压缩图
                        mPath = media.getCompressPath();
                    } else {
                        // 原图
                        mPath = media.getPath();
                    }
                    mOssService = OssServiceUtil.getInstance();
                    // The callback is attached again before each upload.
                    mOssService.setResultCallBack(resultCallBack);
                    // The key comes from the current time in milliseconds plus the photo's index
                    // in the batch, and always ends in ".jpg", whatever the source format.
                    mFile = "android/" + System.currentTimeMillis() + i + ".jpg";
                    // The key is recorded at once, before the asynchronous upload reports back.
                    // The result callback only logs and never changes mFileList.
                    mFileList.add(mFile);
                    mOssService.asyncPutImage(mFile, mPath, null, null, "");
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                }
                // One refresh after the whole batch shows all the new keys in the grid together.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Upload callback that only logs the put result and object key; it changes no state.
     */
    OssServiceUtil.picResultCallback resultCallBack = new OssServiceUtil.picResultCallback() {
        @Override
        public void getPicData(PutObjectResult data, String objectKey) {
            DkLogUtils.d("data", data);
            DkLogUtils.d("oldPath", objectKey);
        }
    };


    /**
     * Builds the submission from the area codes, the phone number saved under "key_mobile", the
     * joined photo keys and the trimmed office address. The number comes from preferences, not
     * from etPhoneValue.
     */
    private void doPostNet() {
        DkLogUtils.d("current", address.toString());
        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        // AreaName is sent only for type 30; other types leave it unset.
        if (address.getAgentType() == 30) {
            body.AreaName = address.getAgentName();
            body.AgentCode = addressParent.getAgentCode();
            DkLogUtils.d("parent", addressParent.toString());
        } else {
            body.AgentCode = address.getAgentCode();
        }
        body.AgentType = address.getAgentType();
        body.Pone = DkSPUtils.getString("key_mobile", "");
        body.OfficeImgs = getOfficeImg();
        assert etAddressValue.getText() != null;
        // Trimming makes a blank or whitespace-only address fail the empty check below.
        body.OfficeAddress = etAddressValue.getText().toString().trim();
        body.IsAgree = true;

        // Checks run in this order: office address, photos, then the agreement checkbox. The first
        // failure shows a toast and stops before any request is sent.
        if (body.OfficeAddress.isEmpty()) {
            DkToastUtils.showToast("请输入您的办公地址");
            return;
        }
        if (body.OfficeImgs.isEmpty()) {
            DkToastUtils.showToast("请添加您的办公环境照片");
            return;
        }

        if (!cbAgent.isChecked()) {
            DkToastUtils.showToast("请先阅读链接区合作协议并同意");
            return;
        }

        RetrofitHelper.getInstance().getApiService().postAgentShoppingCart(body).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
            @Override
            public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                if (baseExtDataBean.getSuccess()) {
                    // On success the response data is the order id used to fetch the amount to
                    // pay. The unpaid-order failure opens the same dialog as in doNet but keeps
                    // this screen open.
                    doNetGetPayPrice(baseExtDataBean.getData());
                } else {
                    if (baseExtDataBean.getMessage() != null && baseExtDataBean.getMessage().contains("您有订单未付款")) {
                        showHintDialog(baseExtDataBean.getMessage(), false);
                    } else {
                        DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                    }
                }
            }
        }));
    }

    //获取上传图片 Key
    private String getOfficeImg() {
        // Each entry is its 1-based position, a hyphen and the key, with entries separated by
        // commas: ["a.jpg","b.jpg"] gives "1-a.jpg,2-b.jpg". An empty list gives an empty string,
        // which doPostNet rejects.
        String fileList = "";
        if (mFileList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mFileList.size(); i++) {
                builder.append(i + 1).append("-").append(mFileList.get(i));
                if (i < mFileList.size() - 1) {
                    builder.append(",");
                }
            }
            fileList = builder.toString();
        }
        return fileList;
    }


    private void doNetGetPayPrice(String OrderId) {
        // If the amount cannot be fetched, the message is logged and shown, and the user is not
        // taken to payment.
        RetrofitHelper.getInstance().getApiService().getPayPrice(OrderId).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
            @Override
            public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                if (baseExtDataBean.getSuccess()) {
                    DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                    // The returned data is passed on unchanged as the price string.
                    toPay(OrderId, baseExtDataBean.getData());
                } else {
                    DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                    DkToastUtils.showToast(baseExtDataBean.getMessage() == null ? "服务器异常" : baseExtDataBean.getMessage());
                }
            }
        }));
    }

    /**
     * Opens the pay-way screen with the order id, the amount string and the agent-map project id
     * in the extras. This screen is not finished, so it stays on the back stack.
     */
    private void toPay(String OrderId, String price) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", OrderId);
        bundle.putString("pay_price", price);
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_AgentMap);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows hintData in the package details dialog; if doNet has not yet succeeded, the dialog
     * gets null.
     */
    private void showHintDialog() {
        AgentDataDialog dialog = new AgentDataDialog("套餐明细", this, hintData);
        dialog.show(getFragmentManager(), "showHintDialog");
    }

    /**
     * The left button does nothing here. The right one opens AgentMapListActivity and also
     * finishes this screen when isFinish is true, which doNet passes and doPostNet does not.
     */
    private void showHintDialog(String message, boolean isFinish) {
        CommonConfirmDialog dialog = new CommonConfirmDialog("提示", message, "取消", "查看已选择套餐", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightCLick() {
                startActivity(new Intent(mContext, AgentMapListActivity.class));
                if (isFinish) {
                    AgentMapEditActivity.this.finish();
                }
            }
        });
        dialog.show(getFragmentManager(), "common_confirm_dialog");
    }

    /**
     * Sets the title and makes the toolbar back icon finish this activity.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(view -> finish());
    }
}
