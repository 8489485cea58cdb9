/*
 * Collects four photos for a company registration form and passes them on as uploaded URLs.
 * Tapping an image view opens a single-image gallery picker with crop and compression. The picked
 * file is uploaded as multipart, and the returned URL is stored in body and drawn into the tapped
 * view. mCurrentSelect carries the tapped view's id from the tap, through the picker result, to
 * the upload callback. Commit checks all four URLs and then hands body to the host activity
 * through OnFragmentChangeListener, which the host must implement.
 */
package com.bralavan.warehouse.ui.mine.register_hf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.HFRegisterCompanyBody
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.GlideEngine

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyRegisterStep1Fragment : BaseFragment() {

    /**
     * Holds a view id (such as R.id.ivCompany's resolved id), not a position; onUploadImageSuccess
     * compares it against each image view's id to pick the field to fill.
     */
    private var mCurrentSelect = 0
    private var typeResult = -100

    //是否长期有效
    private var isLongTerm = true

    /**
     * Public and mutable; its img1 to img4 are filled only by successful uploads and the whole
     * object is handed to the host on commit.
     */
    var body = HFRegisterCompanyBody()
    private var mListener: OnFragmentChangeListener? = null

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so all form state lives in body for this instance
         * only.
         */
        fun newInstance(): CompanyRegisterStep1Fragment {
            return CompanyRegisterStep1Fragment()
        }

        interface OnFragmentChangeListener {
            fun onChange(position: Int, data: HFRegisterCompanyBody)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the interface throws at once, so the
        // fragment cannot be hosted elsewhere by mistake.
        if (context is OnFragmentChangeListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the safe call in toCommit becomes a no-op instead of reaching a stale
        // host.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        initClick()
    }

    private fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.ivCompany).setOnClickListener { v: View ->
            takePhoto(v.id)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivIDCard0).setOnClickListener { v: View ->
            takePhoto(v.id)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivIDCard1).setOnClickListener { v: View ->
            takePhoto(v.id)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivBankCard).setOnClickListener { v: View ->
            takePhoto(v.id)
        }
        requireView().findViewById<TextView>(R.id.tvCommit)?.setOnClickListener { toCommit() }
    }
    private fun takePhoto(currentSelect: Int) {
        // Stored before the picker opens, because onActivityResult gets no view id and must rely
        // on this field.
        mCurrentSelect = currentSelect
            // One image at most; the result returns to this fragment's onActivityResult under
            // PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(true)
                    .compress(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .minimumCompressSize(200)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun toCommit() {
        // Checks run in form order and stop at the first gap, so only one toast shows; for
        // example, with img1 set and img2 empty, only the ID card front message appears.
        if (body.img1.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传营业执照")
            return
        }
        if (body.img2.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证正面照")
            return
        }
        if (body.img3.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证反面照")
            return
        }
        if (body.img4.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传银行开户许可证照")
            return
        }

        // Reached only when all four images have URLs.
        mListener?.onChange(1, body)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is tested, so a cancelled picker uploads nothing and leaves the slot
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        val selectList = PictureSelector.obtainMultipleResult(data)
        // The first element is taken because maxSelectNum(1) limits the pick to one image.
        val media = selectList[0]
        // A compressed file takes precedence over a cropped one, and both over the original; an
        // image that was both cropped and compressed uploads compressPath.
        val path: String? = when {
            media.isCompressed -> { // 如果图片已经压缩，上传压缩图
                media.compressPath
            }
            media.isCut -> {// 如果裁剪
                media.cutPath
            }
            else -> {// 其他都是原图
                media.path
            }
        }

        val file = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Captures the slot at upload start, since mCurrentSelect can change if the user taps
        // another image while this request is in flight.
        val slot = mCurrentSelect
        RetrofitHelper.getInstance().apiService.upImage(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(upImageResponse: UpImageResponse) {
                    // Swaps in the captured slot only for the handler call, then restores the
                    // field. For example, an upload started from ivCompany finishes after
                    // ivBankCard was tapped: img1 is filled and mCurrentSelect returns to the
                    // ivBankCard id.
                    val current = mCurrentSelect
                    mCurrentSelect = slot
                    onUploadImageSuccess(upImageResponse)
                    mCurrentSelect = current
                }
                override fun onFailure(upImageResponse: UpImageResponse) {
                    // On failure the slot's imgN stays as it was, so a slot that was never filled
                    // still blocks commit.
                    DkToastUtils.showToast("图片上传失败")
                }
            }))
    }
    /**
     * mCurrentSelect holds the slot recorded when this upload started, so a later pick does not
     * change which slot this URL fills.
     */
    private fun onUploadImageSuccess(upImageResponse: UpImageResponse) {
        // Branches are tried in order; an id that matches no view changes nothing.
        when (mCurrentSelect) {
            requireView().findViewById<AppCompatImageView>(R.id.ivCompany).id -> {
                body.img1 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById(R.id.ivCompany), R.mipmap.bg_company_card)
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivIDCard0).id -> {
                body.img2 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById(R.id.ivIDCard0), R.mipmap.bg_id_card0)
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivIDCard1).id -> {
                body.img3 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById(R.id.ivIDCard1), R.mipmap.bg_id_card1)
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivBankCard).id -> {
                body.img4 = upImageResponse.url
                GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById(R.id.ivBankCard), R.mipmap.bg_id_card1)
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_company_register_step1
    }
}
