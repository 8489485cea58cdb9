/*
 * Lets a user apply to cancel their account. On start it asks the server whether cancellation is
 * allowed. If it is, the name and ID fields are filled in; if not, the server's state text is
 * shown and the screen closes. The user types a reason, capped at 200 characters, and picks two
 * ID-card photos from the gallery. Each photo is uploaded as soon as it is picked, and the
 * returned URL goes into the shared request body under the slot of the image view that was tapped.
 * Commit checks the reason and both URLs before posting that body.
 */
package com.bralavan.warehouse.ui.mine.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.bean.updatebean.AccountCancelBody
import com.bralavan.warehouse.bean.updatebean.AccountCancelInfo
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.GlideEngine
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import java.io.File

import kotlinx.android.synthetic.main.activity_account_cancel.*

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AccountCancelActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned only when the info request succeeds, and showData reads it only after that
     * assignment.
     */
    lateinit var info:AccountCancelInfo

    /**
     * View id of the ID-card image tapped last, or 0 before any tap. It is kept because the picker
     * result arrives later in onActivityResult without saying which image asked for it.
     */
    private var mCurrentSelect: Int = 0

    private lateinit var toolbarBuilder: ToolbarBuilder

    /**
     * Collects the reason and both uploaded URLs across several separate callbacks. It lives for
     * the whole screen, so an earlier upload survives a failed commit and a later retry.
     */
    var body= AccountCancelBody()

    override fun setLayout(): Int {
        return R.layout.activity_account_cancel
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()
        toolbarBuilder = ToolbarBuilder.with(this)
            .setTitle("账号注销")
            .bind()

        tvCommit.setOnClickListener(this)
        ivIdCard0.setOnClickListener(this)
        ivIdCard1.setOnClickListener(this)

        etCancel.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // When the text grows past 200 characters, setText with the cut text fires this
            // callback again. On that second pass the length is 200, so the branch is skipped and
            // no loop occurs.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var content = s.toString()
                // 注销原因最多 200 字
                if (content.length>200){
                    // For example, pasting text that makes 230 characters keeps the first 200, and
                    // the counter reads "200/200".
                    content = content.substring(0, 200)
                    etCancel.setText(content)
                    etCancel.requestFocus()
                    // setText resets the cursor, so it is put back at the end of the text.
                    etCancel.setSelection(etCancel.text.length);
                }
                tvCancelContentNum.text = String.format("%s/%s", content.length, 200)
            }

        })

        // Runs after the listeners are set, so the fields exist when the response fills them.
        doNetInfo()

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCommit -> {
                toCommit()
            }
            R.id.ivIdCard0, R.id.ivIdCard1 -> {
                //上传照片
                takePhoto(view.id)
            }
            else -> {
            }
        }
    }

    /**
     * 从相册选择一张身份证照片
     */
    @SuppressLint("CheckResult")
    private fun takePhoto(currentSelect: Int) {
        // Must be stored before the picker opens, because onUploadImageSuccess uses it to decide
        // which slot receives the URL.
        mCurrentSelect = currentSelect
        //打开选择,回调处理onActivityForResult 方法
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .loadImageEngine(GlideEngine.createGlideEngine())// 设置图片加载引擎
            .enableCrop(true)
            .compress(true)
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The only activity this screen starts for a result is the picker in takePhoto (request
        // CHOOSE_REQUEST), so any OK result is handled as a picked image.
        if (resultCode == RESULT_OK) {
            //图片选择
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        // With maxSelectNum(1) the picker returns one item, so only the first entry is used.
        val selectList = PictureSelector.obtainMultipleResult(data)
        val localMedia = selectList[0]
        var imgUrl = ""
        // Prefers the compressed file, then the cropped one, then the original. Compression is
        // enabled but only applies above minimumCompressSize, so a small cropped image falls
        // through to cutPath.
        if (localMedia.isCompressed) {
            // 压缩后的地址
            imgUrl = localMedia.compressPath
        } else if (localMedia.isCut) {
            //裁剪过的
            imgUrl = localMedia.cutPath
        } else {
            // 原图的地址
            imgUrl = localMedia.path
        }
        val file = File(imgUrl)
        // Sends the file as a multipart part named "file", with its own file name.
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("multipart/form-data"),
            file
        )
        val part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        RetrofitHelper.getInstance().getApiService().upImage(part)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriber(
                    this@AccountCancelActivity, javaClass, true,
                    object : DkListener<UpImageResponse>() {
                        override fun onSuccess(upImageResponse: UpImageResponse) {
                            onUploadImageSuccess(upImageResponse)
                        }

                        override fun onFailure(upImageResponse: UpImageResponse) {
                            DkToastUtils.showToast("图片上传失败")
                        }
                    })
            )
    }

    /**
     * Stores the URL by comparing mCurrentSelect with the view ids: ivIdCard0 fills img1 and
     * ivIdCard1 fills img2. If neither matches, the response is dropped.
     */
    private fun onUploadImageSuccess(response: UpImageResponse) {
        if(mCurrentSelect==ivIdCard0.id){
            body.img1=response.url
            GlideUtils.setImageWithUrl(
                this,
                response.url, ivIdCard0, R.mipmap.bg_id_card0
            )
        }else if(mCurrentSelect==ivIdCard1.id){
            body.img2=response.url
            GlideUtils.setImageWithUrl(
                this,
                response.url, ivIdCard1, R.mipmap.bg_id_card1
            )
        }
    }

    private fun toCommit(){

        // The reason is read from the field at commit time, not tracked by the text watcher.
        body.reason=etCancel.text.toString()

        // The checks run in order: reason, then img1, then img2. The first empty one shows its
        // toast and stops, so only one message appears per tap.
        if(body.reason.isEmpty()){
            DkToastUtils.showToast("请填写注销原因")
            return
        }


        if(body.img1.isEmpty()){
            DkToastUtils.showToast("请上传身份证正面照片")
            return
        }

        if(body.img2.isEmpty()){
            DkToastUtils.showToast("请上传身份证反面照片")
            return
        }

        doNetCommit(body)
    }

    private fun doNetCommit(body: AccountCancelBody){
        apiService.postAccountCancel(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext,true,object : MyNewListener<BaseExtDataBean<String,String>>(){
                override fun onComplete(t: BaseExtDataBean<String, String>) {
                    // The screen closes only when the server reports success; otherwise the server
                    // message is shown and the user can retry with the same body.
                    if(t.success){
                        DkToastUtils.showToast("提交成功!")
                        finish()
                    }else DkToastUtils.showToast(t.message)
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    DkToastUtils.showToast("提交失败")
                }

            }))
    }

    private fun doNetInfo(){
        apiService.postAccountCancelInfo()
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext,true,object : MyNewListener<BaseExtDataBean<AccountCancelInfo,String>>(){
                override fun onComplete(t: BaseExtDataBean<AccountCancelInfo, String>) {
                    if(t.success){
                        info=t.data
                        // The server decides eligibility. When it refuses, stateContent is shown
                        // and the screen closes without letting the form be used.
                        if(info.canApply){
                            showData()
                        }else {
                            DkToastUtils.showToast(info.stateContent)
                            finish()
                        }
                    }else DkToastUtils.showToast(t.message)
                }

                // A network or parsing error only shows the throwable's message. info stays
                // unassigned and the fields stay empty.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    DkToastUtils.showToast(throwable.message)
                }

            }))
    }

    private fun showData(){
        etAccountName.setText(info.userName)
        etTrueName.setText(info.realName)
        etCardNo.setText(info.idCard)
    }

    companion object {
        /**
         * Starts the screen with no extras, because everything it shows is fetched in doNetInfo.
         */
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, AccountCancelActivity::class.java))
        }
    }

}
