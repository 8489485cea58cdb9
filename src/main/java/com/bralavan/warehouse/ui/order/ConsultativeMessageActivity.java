/*
 * Lets the user write a text of up to 100 characters and attach up to nine proof images for one
 * refund, then submit them. Images are picked one at a time with PictureSelector. onActivityResult
 * uploads the cropped file and inserts the returned name at the front of imagUploadList, whose
 * trailing "0" entry is the cell whose add button opens the picker. httpTalkSave joins the real
 * entries with commas and posts them with the text and the refund id. On success it posts the
 * refresh event that the history screen listens for, then finishes. The activity registers with
 * the bus in init and unregisters in onDestroy.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.GridItenDecoration;
import com.bralavan.warehouse.view.helper.GlideEngine;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultativeMessageActivity extends BaseActivity {
    @BindView(R.id.tv_commit) TextView mTvCommit;
    @BindView(R.id.rv_up_image) RecyclerView mRvUpImage;
    @BindView(R.id.et_content) EditText mEtContent;

    @BindView(R.id.tv_num) TextView mTvNum;
    CommandOrderInnerPicAdapter commandOrderInnerPicAdapter;
    /**
     * Length of the text after the latest edit, compared against max.
     */
    Integer current = 0;
    /**
     * Character limit for the text; longer input is cut back to this many characters.
     */
    int max = 100;
    /**
     * Uploaded image names first, followed by the "0" placeholder. New names are inserted at index
     * 0, so the placeholder always stays last.
     */
    ArrayList<String> imagUploadList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.order_activity_consultvtive_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("提交凭证").bind();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvCommit.setOnClickListener(v -> httpTalkSave());
        // The placeholder is added before the adapter is built, so the grid starts with a single
        // add cell.
        imagUploadList.add("0");
        mRvUpImage.setLayoutManager(new GridLayoutManager(this, 3));
        commandOrderInnerPicAdapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, imagUploadList);
        mRvUpImage.addItemDecoration(new GridItenDecoration(this));
        mRvUpImage.setAdapter(commandOrderInnerPicAdapter);
        commandOrderInnerPicAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Only a click on the add icon of the placeholder cell opens the picker; clicks on
            // other cells or views are ignored.
            if (view.getId() != R.id.iv_add || !"0".equals(imagUploadList.get(i))) {
                return;
            }

            // The size includes the placeholder. With 8 images the size is 9, so the 9th image is
            // allowed; with 9 images the size is 10 and the toast is shown instead.
            if (imagUploadList.size() > 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
            } else {
                // The request code passed to forResult must match the check in
                // onActivityResult.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调 onActivityResult code
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {//输入超过max个字时，截取前max个字
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        String editable = s.toString();
                        // Counts UTF-16 chars, so a character outside the basic plane counts as
                        // two.
                        current = editable.length();
                        if (current > max) {
                            // Keeps the first max characters. The setText call runs this watcher
                            // again with a length of exactly 100, which is not above max, so it
                            // does not loop.
                            mEtContent.setText(editable.toCharArray(), 0, max);
                            // Moves the cursor to the end of the shortened text.
                            mEtContent.setSelection(max);
                            DkToastUtils.showToast("字数不能超过100字");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length in the counter after every change, including after the
                // cut above.
                int num = mEtContent.getText().toString().length();
                if (num <= 200) {
                    mTvNum.setText(String.format("%s", num));
                }
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        // Any other event content is ignored. Inserting at index 0 keeps the placeholder as the
        // last entry, the same way the upload path does.
        if (ebModel.content.equals("order_comment")) {
            EBModel.Data data = ebModel.data;
            String url = data.pic;
            String modifyUrl = data.name;
            if (imagUploadList != null) {
                imagUploadList.add(0, modifyUrl);
            }
            commandOrderInnerPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the refund id from the extra that ConsultativeHistory2Activity sets, then checks that
     * at least one image exists before building the request.
     */
    private void httpTalkSave() {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", getIntent().getStringExtra("refundId"));
        // A size of 1 or less means only the placeholder is present, so nothing is sent.
        if (imagUploadList.size() <= 1) {
            DkToastUtils.showToast("请上传凭证");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Adds a comma before every real entry except index 0. For example, ["b","a","0"] gives
        // "b,a", because the trailing placeholder is skipped.
        for (int i = 0; i < imagUploadList.size(); i++) {
            if (!"0".equals(imagUploadList.get(i))) {
                if (i == 0) {
                    stringBuilder.append(imagUploadList.get(i));
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(imagUploadList.get(i));
                }
            }
        }
        map.put("proofUrl", stringBuilder.toString());
        // The text is sent as it is, even when empty; only images are required.
        map.put("talkContent", mEtContent.getText().toString());
        getApiService().complainTalkSave(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(mContext, getClass(), new DkListener<BaseResponseBean<String>>() {
            @Override
            public void onSuccess(BaseResponseBean<String> data) {
                DkToastUtils.showToast("提交成功");
                // ConsultativeHistory2Activity refetches its list when it receives this content,
                // so it shows the new entry after this screen finishes.
                EventBus.getDefault().post(new EBModel("refreash_complain_talk_list"));
                finish();
            }

            @Override
            public void onFailure(BaseResponseBean<String> data) {
                DkToastUtils.showToast("提交失败");
            }
        }));

    }




    /**
     * Only a successful result with the picker's request code is handled; cancelled or other
     * results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picker is set to single selection with cropping, so the first item's crop
                // path is the file to upload.
                File file1 = new File(selectList.get(0).getCutPath());
                String token = DkSPUtils.getString("token", "");
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                // The form field is named "file" and carries the file's own name.
                MultipartBody.Part file = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
                RequestBody tokenTyp = RequestBody.create(MediaType.parse("multipart/form-data"), token);
                HashMap<String, RequestBody> requestHashMap = new HashMap<>();
                requestHashMap.put("token", tokenTyp);
                RetrofitHelper.getInstance().getApiService().upImage(file).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(this, getClass(), true, new DkListener<UpImageResponse>() {
                    @Override
                    public void onSuccess(UpImageResponse data) {
                        if (!TextUtils.isEmpty(data.name)) {
                            // A blank name is skipped, so a response with no name leaves the grid
                            // unchanged.
                            imagUploadList.add(0, data.name);
                            commandOrderInnerPicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(UpImageResponse data) {
                        DkToastUtils.showToast("图片上传失败,请重新上传");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors show the same toast as a failed response, after the
                        // subscriber's own error handling runs.
                        super.onError(e);
                        DkToastUtils.showToast("图片上传失败,请重新上传");
                    }
                }));
            }
        }


    }
}
