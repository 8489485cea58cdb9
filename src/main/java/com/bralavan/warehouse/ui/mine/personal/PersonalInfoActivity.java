/*
 * Shows the signed-in user's profile, loaded from the server into labeled rows, and lets the user
 * change the avatar, name, sex and introduction, bind or unbind WeChat, and open the phone and
 * account-cancellation screens. Name, sex and introduction are edited in UpdateInfoEditActivity,
 * and the avatar comes from the image picker. The results arrive as EventBus events. Each event
 * patches the shared userInfoUpdateRequest and sends the whole object to the update endpoint, and
 * the profile is fetched again after a successful save. Each profile fetch also pushes the
 * nickname and avatar URL to the Tencent IM self profile when they differ. Phone-binding and
 * cancellation state are re-queried on every resume, so they reflect changes made in the screens
 * opened from here.
 */
package com.bralavan.warehouse.ui.mine.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RefreashInfoBus;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.UserInfoNew;
import com.bralavan.warehouse.bean.WechatUserInfo;
import com.bralavan.warehouse.bean.ebbean.RefreashUserInfoBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateAvatarBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateItroBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateSexBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateTrueNameBus;
import com.bralavan.warehouse.bean.request.UserInfoUpdateRequest;
import com.bralavan.warehouse.bean.updatebean.AccountCancelInfo;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberServiceV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.UserInfoLayout;
import com.bralavan.warehouse.view.helper.GlideEngine;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.user_nikname)
    UserInfoLayout userNikname;

    @BindView(R.id.user_storeuser)
    UserInfoLayout userStoreuser;

    /**
     * 账号 用户id
     */
    @BindView(R.id.user_storeuserid)
    UserInfoLayout userStoreuserid;

    @BindView(R.id.user_sex)
    UserInfoLayout userSex;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.user_introduce)
    UserInfoLayout userIntroduce;

    @BindView(R.id.user_phone)
    UserInfoLayout userPhone;

    @BindView(R.id.user_wechat)
    UserInfoLayout userWechat;

    @BindView(R.id.user_account_cancel)
    UserInfoLayout userAccountCancel;

    /**
     * Starts true so the cancellation row works before the server answers; each successful
     * doNetAccountCancelInfo call overwrites it.
     */
    boolean canApplyAccountCancel=true;

    /**
     * Kept in a field so the button lambdas in showWechatDialog can dismiss it; each call to
     * showWechatDialog replaces it.
     */
    Dialog dialog;

    /**
     * Working copy of the editable profile fields, filled by httpUserInfo and patched one field at
     * a time by the event handlers. It is always sent whole, so the fields that were not edited go
     * back with their last loaded values.
     */
    UserInfoUpdateRequest userInfoUpdateRequest =new UserInfoUpdateRequest();

    /**
     * 是否已经绑定微信
     */
    boolean isBindWechat=false;

    /**
     * True when the server returned a non-empty phone; it decides which phone screen a click on
     * the phone row opens.
     */
    boolean isBindPhone=false;

    public static void startThis(Context context){
        Intent intent=new Intent(context,PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; every request below calls the API service directly.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // Registration happens here, before any request, so the edit-result handlers below can
        // receive events; ebUnRegister in onDestroy is its counterpart.
        ebRegister();
        ToolbarBuilder.with(this).setTitle("个人资料").bind();
        httpUserInfo();
        // WeChat status is fetched only once, because bind and unbind on this screen update
        // isBindWechat themselves.
        doNetGetWechatBindStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Phone and cancellation state are queried on every resume, because the phone and
        // cancellation screens opened from this one may change them.
        doNetPhoneBindStatus();
        doNetAccountCancelInfo();
    }

    /**
     * 获取手机是否已经绑定
     */
    private void doNetPhoneBindStatus(){
        RetrofitHelper.getInstance().getApiService()
                .getCurrentStore()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseUpdateDataBean<UserInfoNew>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<UserInfoNew> response) {
                        // A failed call or missing data leaves isBindPhone and the row label as
                        // they were.
                        if (response.getSuccess() && response.getData() != null) {
                            // For example, phone "" gives false, so the row reads "未绑定" and a
                            // click opens PhoneHandlerActivity with argument 0 instead of
                            // PhoneDetailsActivity.
                            isBindPhone =!TextUtils.isEmpty(response.getData().getPhone());
                            // The phone is cached under "key_mobile" even when empty, so the
                            // cached value tracks the latest server answer.
                            DkSPUtils.saveString("key_mobile",response.getData().getPhone());
                            changeBindPhone();
                        }
                    }
                }));
    }
    /**
     *用户微信绑定状态
     */
    private void doNetGetWechatBindStatus(){
        getApiService().getWxUser()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<WechatUserInfo,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<WechatUserInfo,String> response) {
                            // Counts as bound only when the call succeeded and returned data; a
                            // failure or null data shows the row as unbound.
                            isBindWechat=response.getSuccess() && response.getData() != null;
                            changeBindWechat();
                    }
                }));
    }
    /**
     * 解绑微信
     */
    private void doNetWechatUnBind(){
        getApiService().postDelWxUser()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String,String> response) {
                        // The flag is cleared only on success; otherwise the row keeps showing
                        // bound.
                        if (response.getSuccess()){
                            isBindWechat=false;
                            changeBindWechat();
                            DkToastUtils.showToast("已解绑微信");
                        }
                    }
                }));
    }
    /**
     * 绑定微信
     */
    private void doNetWechatBind( WechatUserInfo userInfo){
        getApiService().postBindWxUser(userInfo)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String,String> response) {
                        // The flag follows the success field alone, and the server's message is
                        // toasted whether or not the bind succeeded.
                        isBindWechat=response.getSuccess();
                        changeBindWechat();
                        DkToastUtils.showToast(response.getMessage());
                    }
                }));
    }
    /**
     * 微信绑定状态改变
     */
    private void changeBindWechat(){
        // Writes only the right-hand label text; the flag itself is set by the callers.
        if (isBindWechat){
            userWechat.getTvRight().setText("已绑定");
        }else{
            userWechat.getTvRight().setText("未绑定");
        }
    }

    private void changeBindPhone(){
        if (isBindPhone){
            userPhone.getTvRight().setText("已绑定");
        }else{
            userPhone.getTvRight().setText("未绑定");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_header,
                R.id.user_introduce,
                R.id.user_nikname,
                R.id.user_sex,
                R.id.user_wechat,
                R.id.user_phone,
                R.id.user_account_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // Opens the gallery for one image, without the camera. It lets the user crop
                // starting from a 1:1 ratio with free-style cropping allowed, and compresses the
                // result. The result comes back through onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.user_nikname:
                // The current value is passed so the edit screen can prefill it; the edited value
                // returns through UserUpdateTrueNameBus.
                UpdateInfoEditActivity.startThis(mContext, UpdateInfoEditActivity.Edit_Name,userInfoUpdateRequest.trueName);
                break;
            case R.id.user_sex:
                // The numeric sex code is passed as text, so a code of 2 becomes "2".
                UpdateInfoEditActivity.startThis(mContext,UpdateInfoEditActivity.Edit_Sex,""+ userInfoUpdateRequest.memberSex);
                break;
            case R.id.user_introduce:
                UpdateInfoEditActivity.startThis(mContext,UpdateInfoEditActivity.Edit_Introduce,userInfoUpdateRequest.introduction);
                break;
            case R.id.user_phone:
                if (isBindPhone) {
                    PhoneDetailsActivity.Companion.startThis(this);
                }else {
                    PhoneHandlerActivity.Companion.startThis(this,0);
                }
                break;
            case R.id.user_wechat:
                showWechatDialog();
                break;
            case R.id.user_account_cancel:
                // When the server says cancellation cannot be applied for, the click does nothing.
                if (canApplyAccountCancel){
                    AccountCancelActivity.Companion.startThis(this);
                }
                break;
             default:
                 break;
        }
    }

    /**
     * 显示微信绑定
     */
    private void showWechatDialog(){
        // Three entries in order: dialog title, message and confirm-button text, swapped for the
        // unbind wording when already bound.
        String[] wechartMsg=new String[]{"绑定微信","确定绑定微信账号吗","确定绑定"};
        if (isBindWechat){
            wechartMsg=new String[]{"解绑微信","确定解除与微信账号的绑定吗？","解除绑定"};
        }
        dialog = new DKAlertHelper.DKBuilderHelper(mContext,false)
                .setTitle(wechartMsg[0])
                .setMessage(wechartMsg[1])
                .setSureText(wechartMsg[2])
                .setSureTextColor(Color.parseColor("#FFC90006"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    // The bound state at click time picks the action: unbind directly, or first
                    // fetch WeChat user info to bind.
                    if (isBindWechat){
                        doNetWechatUnBind();
                    }else{
                        // Binding starts with a WeChat platform-info request;
                        // umAuthListener.onComplete then sends the returned fields to the bind
                        // endpoint.
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    }
                    // The dialog closes as soon as the request starts; the result shows later
                    // through the row label and a toast.
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v->dialog.dismiss())
                .show(300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker started in onViewClicked is handled; other
        // request codes go no further than the super call.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode makes the first entry the chosen image.
            LocalMedia media = selectList.get(0);
            // Uses the compressed file path, which the picker produces because compress(true) is
            // set.
            File file = new File(media.getCompressPath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The image is sent as a multipart form part named "file", keeping the file's own
            // name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            RetrofitHelper.getInstance().getApiService().upImage(part)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriber<UpImageResponse>(this,getClass(),true,new DkListener<UpImageResponse>() {
                        @Override
                        public void onSuccess(UpImageResponse upImageResponse) {
                            // The returned name is shown at once and then posted as
                            // UserUpdateAvatarBus. This activity receives that event itself in
                            // userUpdateAvatarBus, so saving the avatar to the profile is a second
                            // request after the upload.
                            GlideUtils.setImageHeader(mContext,upImageResponse.name,iv_header);
                            UserUpdateAvatarBus bus =new UserUpdateAvatarBus();
                            bus.avatar=upImageResponse.name;
                            EventBus.getDefault().post(bus);
                        }

                        @Override
                        public void onFailure(UpImageResponse upImageResponse) {
                            // A failed upload leaves the profile untouched, because no avatar
                            // event is posted.
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }
                    }));
        }
    }

    public void httpUserInfo(){
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(mContext,getClass(),true, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String code, String message) {

                        // A non-empty introduction is shown with three leading spaces; an empty
                        // one hides the view and sets placeholder text that stays hidden until the
                        // next fill.
                        if (!TextUtils.isEmpty(userInfoBean.introduction)) {
                            tv_intro.setVisibility(View.VISIBLE);
                            tv_intro.setText("   "+userInfoBean.introduction);
                        }else{
                            tv_intro.setVisibility(View.GONE);
                            tv_intro.setText("暂无个人介绍");
                        }

                        // These copies let a later single-field edit send the other fields back
                        // unchanged.
                        userInfoUpdateRequest.memberSex=userInfoBean.memberSex;
                        userInfoUpdateRequest.introduction=userInfoBean.introduction;
                        userInfoUpdateRequest.avatar=userInfoBean.avatar;
                        userInfoUpdateRequest.trueName=userInfoBean.trueName;
                        userInfoUpdateRequest.memeberName=userInfoBean.memberName;

                        GlideUtils.setImageHeader(mContext,userInfoBean.avatarUrl,iv_header);
                        userNikname.getTvRight().setText(userInfoBean.trueName);
                        userStoreuser.getTvRight().setText(userInfoBean.memberName);
                        // The account-id row shows inviteId, converted to text by string
                        // concatenation.
                        userStoreuserid.getTvRight().setText(""+userInfoBean.inviteId);

                        // Sex codes map 1 to "男", 2 to "女" and 0 to "保密"; any other code leaves
                        // the row text as it was.
                        if(userInfoBean.memberSex==1){
                            userSex.getTvRight().setText("男");
                        }
                        if(userInfoBean.memberSex==2){
                            userSex.getTvRight().setText("女");
                        }
                        if(userInfoBean.memberSex==0){
                            userSex.getTvRight().setText("保密");
                        }
                        // Called after every successful fetch, including the refetch that follows
                        // each saved edit, so the IM profile tracks the latest name and avatar.
                        updateIm(userInfoBean);
                    }
                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String code, String message) {

                    }
                }));
    }

    /**
     * Main-thread delivery is needed because a save is followed by a refetch that updates views.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void userUpdateAvatarBus(UserUpdateAvatarBus avatarBus){
        userInfoUpdateRequest.avatar=avatarBus.avatar;
        httpUpdateInfo(userInfoUpdateRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdateItroBus(UserUpdateItroBus itroBus){
        userInfoUpdateRequest.introduction=itroBus.intro;
        httpUpdateInfo(userInfoUpdateRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdateTrueNameBus(UserUpdateTrueNameBus trueNameBus){
        userInfoUpdateRequest.trueName=trueNameBus.trueName;
        httpUpdateInfo(userInfoUpdateRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdateSexBus(UserUpdateSexBus sexBus){
        // The selected option's sexDes is stored as the sex code sent to the server.
        userInfoUpdateRequest.memberSex=sexBus.sexSelectBean.sexDes;
        httpUpdateInfo(userInfoUpdateRequest);
    }
    /**
     * Triggered from elsewhere when the profile needs reloading; it only refetches and saves
     * nothing.
     */
    @Subscribe( threadMode =ThreadMode.MAIN)
    public void RefreashInfoBus(RefreashInfoBus refreashInfoBus){
        httpUserInfo();
    }

    /**
     * The parameter shadows the field of the same name; every caller passes that field.
     */
    public void httpUpdateInfo(UserInfoUpdateRequest userInfoUpdateRequest){
        RetrofitHelper.getInstance().getApiService().update(userInfoUpdateRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberServiceV1<UserInfoBean>(getBaseContext(),getClass(),false,new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String code, String message) {
                        // On success the profile is fetched again, so the rows show what the
                        // server stored rather than the local request.
                        httpUserInfo();
                        DkToastUtils.showToast("个人资料修改成功");
                    }

                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String code, String message) {
                        // A failed save keeps the patched value in userInfoUpdateRequest, so the
                        // next successful save of any field also sends it.
                        DkToastUtils.showToast("个人资料修改失败");
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the event handling started in init.
        ebUnRegister();
        // Posted after unregistering, so only other subscribers receive this refresh signal.
        EventBus.getDefault().post(new RefreashUserInfoBus());
    }

    private void updateIm(UserInfoBean bean){
        // Reads the current IM self profile first. On error the update is pushed anyway; on
        // success it is pushed only when the nickname or face URL differs, for example IM nickname
        // "A" against trueName "B".
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
                DkLogUtils.e("tag","getSelfProfile failed: "+"error");
                updateImData(bean);
            }

            @Override
            public void onSuccess(TIMUserProfile result) {
                DkLogUtils.e("tag","getSelfProfile onSuccess");
                if(!result.getNickName().equals(bean.trueName) || !result.getFaceUrl().equals(bean.avatarUrl)){
                    updateImData(bean);
                }
            }
        });
    }
    private void updateImData(UserInfoBean bean){
        // Keys are the IM SDK's nickname and face-URL profile constants; only these two fields are
        // changed.
        HashMap<String, Object> profileMap = new HashMap<String, Object>();
        profileMap.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICKNAME,bean.trueName);
        profileMap.put( TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL,bean.avatarUrl);

        //更新IM昵称和头像
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Failures are only logged; the next profile fetch compares the profiles again and
                // retries when they still differ.
                DkLogUtils.d("PersonalInfoActivity","updateImData error");
            }
            @Override
            public void onSuccess() {
                DkLogUtils.d("PersonalInfoActivity","updateImData onSuccess");
                // Re-reads the profile after a successful change; the result is not used here.
                TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int i, String s) {}

                    @Override
                    public void onSuccess(TIMUserProfile result) {

                    }
                });
            }
        });
    }
    /*************************微信相关***************************************************/
    private final UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the share SDK's "name", "iconurl", "uid" and "openid" entries, in that order,
            // into WechatUserInfo's constructor.
            WechatUserInfo userInfo=new WechatUserInfo(data.get("name"),
                    data.get("iconurl"),
                    data.get("uid"),
                    data.get("openid"));
            // Binding goes to the server only after WeChat authorization completes with user data.
            doNetWechatBind(userInfo);
        }

        // An error or cancel sends nothing, so isBindWechat and the row label stay as they were.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * 获取注销 网络
     */
    private void doNetAccountCancelInfo(){
        getApiService().postAccountCancelInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this,false, new MyNewListener<BaseExtDataBean<AccountCancelInfo,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<AccountCancelInfo,String> info) {
                        // Only a successful answer updates the flag and the row's right text;
                        // otherwise the last known state remains.
                        if (info.getSuccess()){
                            AccountCancelInfo data = info.getData();
                            canApplyAccountCancel=data.getCanApply();
                            // Shows the server's name for the current cancellation state on the
                            // row.
                            userAccountCancel.setTextRight(data.getStateName());
                        }
                    }
                }));
    }

}
