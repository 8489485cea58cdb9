/*
 * Collects a name, an ID number and five uploaded images, then submits them as one HandicappedIn
 * request. Tapping an image slot records that slot's view id in mCurrentSelect and opens the
 * picture picker. The picked file is uploaded, and the returned URL goes into the matching Userimg
 * field and that slot's ImageView. The submit button is enabled only when both text fields meet
 * the rule in textWatcher. Its click handler also refuses to submit until every image URL is set.
 * The selected slot and all five URLs are saved and restored across recreation, so an upload
 * result that arrives after recreation still fills the right slot.
 */
package com.bralavan.warehouse.ui.mine.cjr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.bean.request.HandicappedIn
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.GlideEngine
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class DisabledFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance():DisabledFragment{
            return DisabledFragment()
        }
    }
    /**
     * Holds the view id of the image slot whose upload is pending. 0 means no slot has been
     * tapped, and onUploadImageSuccess then ignores the result.
     */
    private var mCurrentSelect: Int =0
    /**
     * Both text fields share this watcher. After any edit it enables the submit button only if the
     * name is non-empty and the ID text is at least 18 characters. For example, 17 characters
     * leaves the button disabled, and 18 enables it.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            requireView().findViewById<TextView>(R.id.tv_submit).isEnabled = requireView().findViewById<EditText>(R.id.tv_name).text.isNotEmpty() && requireView().findViewById<EditText>(R.id.tv_id_num).text.length >= 18
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    /**
     * This request object gathers the form's data. Verifycode is set when submit is tapped, and
     * Userimg1..5 are set one by one as uploads succeed.
     */
    private var verifyNotAuto = HandicappedIn()
    override fun setLayout(): Int {
        return R.layout.fragment_disabled_people
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    /**
     * This method needs the inflated view, so it runs from onViewCreated and not from init.
     */
    private fun initView(){
        requireView().findViewById<EditText>(R.id.tv_name).addTextChangedListener(textWatcher)
        requireView().findViewById<EditText>(R.id.tv_id_num).addTextChangedListener(textWatcher)
        // The checks run in a fixed order: ID number, then images 1 to 5. The first empty value
        // shows a toast and stops the click, so submit() runs only when all six values are
        // non-empty.
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            val str_name = requireView().findViewById<EditText>(R.id.tv_name).text.toString().trim()
            verifyNotAuto.Verifycode = requireView().findViewById<EditText>(R.id.tv_id_num).text.toString().trim()

            if (verifyNotAuto.Verifycode.isEmpty()) {
                DkToastUtils.showToast("请输入证件上面的号码")
                return@setOnClickListener
            }
            if ((verifyNotAuto.Userimg1.isEmpty())) {
                DkToastUtils.showToast("请上传证件封面")
                return@setOnClickListener
            }

            if ((verifyNotAuto.Userimg2.isEmpty())) {
                DkToastUtils.showToast("请上传证件内页")
                return@setOnClickListener
            }
            if ((verifyNotAuto.Userimg3.isEmpty())) {
                DkToastUtils.showToast("请上传证件内页")
                return@setOnClickListener
            }
            if ((verifyNotAuto.Userimg4.isEmpty())) {
                DkToastUtils.showToast("请上传证件内页")
                return@setOnClickListener
            }
            if ((verifyNotAuto.Userimg5.isEmpty())) {
                DkToastUtils.showToast("请上传证件内页")
                return@setOnClickListener
            }

            submit()
        }

        requireView().findViewById<ImageView>(R.id.image11).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<ImageView>(R.id.image22).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<ImageView>(R.id.image33).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<ImageView>(R.id.image44).setOnClickListener {
            takePhoto(it.id)
        }
        requireView().findViewById<ImageView>(R.id.image55).setOnClickListener {
            takePhoto(it.id)
        }
    }

    /**
     * The slot id must be stored before the picker opens, because the result comes back later
     * through onActivityResult and carries no slot information. The picker lets the user pick,
     * crop, rotate, scale and compress an image.
     */
    private fun takePhoto(selected:Int){
        mCurrentSelect = selected
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .compress(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Any result with RESULT_OK is treated as a picked image and uploaded. A cancelled pick leaves
     * the slot and its URL unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    /**
     * Only the first picked item is used. The upload sends it as a multipart part named "file".
     */
    private fun uploadImage(data: Intent?) {
        val localMedia: LocalMedia? = PictureSelector.obtainMultipleResult(data)[0]

        // The path prefers the compressed file, then the cropped file, then the original. For
        // example, an image that was cropped and then compressed is uploaded from compressPath.
        val path: String? =
            if (localMedia != null) (if (localMedia.isCompressed) localMedia.compressPath else if (localMedia.isCut) localMedia.cutPath else localMedia.path) else null
        val file = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val imgFile = MultipartBody.Part.createFormData("file", file.name, requestFile)
        RetrofitHelper.getInstance().apiService.upImage(imgFile)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriber(
                    activity,
                    javaClass,
                    true,
                    object : DkListener<UpImageResponse>() {
                        // The success callback hands the server's URL to the slot chosen in
                        // takePhoto. A failed upload changes nothing.
                        override fun onSuccess(upImageResponse: UpImageResponse) {
                            onUploadImageSuccess(upImageResponse)
                        }

                        override fun onFailure(upImageResponse: UpImageResponse) {

                        }
                    }
                )
            )
    }

    /**
     * mCurrentSelect picks the slot. Each case stores the URL in the matching Userimg field and
     * loads it into the same ImageView. Uploading again to the same slot replaces the earlier URL.
     */
    private fun onUploadImageSuccess(upImageResponse: UpImageResponse){
        when(mCurrentSelect){
            R.id.image11 -> {
                verifyNotAuto.Userimg1 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity,upImageResponse.url, requireView().findViewById<ImageView>(R.id.image11))
            }
            R.id.image22 -> {
                verifyNotAuto.Userimg2 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity,upImageResponse.url, requireView().findViewById<ImageView>(R.id.image22))
            }
            R.id.image33 -> {
                verifyNotAuto.Userimg3 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity,upImageResponse.url, requireView().findViewById<ImageView>(R.id.image33))
            }
            R.id.image44 -> {
                verifyNotAuto.Userimg4 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity,upImageResponse.url, requireView().findViewById<ImageView>(R.id.image44))
            }
            R.id.image55 -> {
                verifyNotAuto.Userimg5 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity,upImageResponse.url, requireView().findViewById<ImageView>(R.id.image55))
            }
        }
    }

    /**
     * Listeners are attached before the state is restored, and the restore redraws the images into
     * views that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (savedInstanceState != null) {
            restoreState(view, savedInstanceState)
        }
    }

    /**
     * The keys written here must match those read in restoreState. Verifycode is not saved,
     * because it is read from the EditText each time submit is tapped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_select", mCurrentSelect)
        outState.putString("userimg1", verifyNotAuto.Userimg1)
        outState.putString("userimg2", verifyNotAuto.Userimg2)
        outState.putString("userimg3", verifyNotAuto.Userimg3)
        outState.putString("userimg4", verifyNotAuto.Userimg4)
        outState.putString("userimg5", verifyNotAuto.Userimg5)
    }

    /**
     * A missing key becomes "", so the empty checks in the submit handler still block submission
     * for slots that were never uploaded. Only slots with a non-empty URL are reloaded into their
     * ImageView.
     */
    private fun restoreState(view: View, state: Bundle) {
        mCurrentSelect = state.getInt("current_select", 0)
        verifyNotAuto.Userimg1 = state.getString("userimg1") ?: ""
        verifyNotAuto.Userimg2 = state.getString("userimg2") ?: ""
        verifyNotAuto.Userimg3 = state.getString("userimg3") ?: ""
        verifyNotAuto.Userimg4 = state.getString("userimg4") ?: ""
        verifyNotAuto.Userimg5 = state.getString("userimg5") ?: ""
        listOf(
            R.id.image11 to verifyNotAuto.Userimg1,
            R.id.image22 to verifyNotAuto.Userimg2,
            R.id.image33 to verifyNotAuto.Userimg3,
            R.id.image44 to verifyNotAuto.Userimg4,
            R.id.image55 to verifyNotAuto.Userimg5
        ).filter { it.second.isNotEmpty() }.forEach {
            GlideUtils.setImageWithUrl(activity, it.second, view.findViewById<ImageView>(it.first))
        }
    }

    /**
     * If the call succeeds, the host activity is closed and the server's desc message is shown as
     * a toast. If it fails, only the toast is shown and the form stays open so the user can try
     * again.
     */
    private fun submit() {
        RetrofitHelper.getInstance().apiService.memberHandicapped(verifyNotAuto)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriberV1(
                    activity,
                    javaClass,
                    object : DkListenerV1<Any>() {
                        override fun onSuccess(data: Any?, code: String?, desc: String?) {
                            activity?.finish()
                            DkToastUtils.showToast(desc)
                        }

                        override fun onFailure(data: Any?, code: String?, desc: String?) {
                            DkToastUtils.showToast(desc)
                        }
                    }
                )
            )
    }

    private fun initData(){

    }
}
