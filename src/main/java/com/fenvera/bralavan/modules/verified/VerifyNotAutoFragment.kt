/*
 * Manual identity verification screen that collects a real name, an ID number and photos of the
 * document's two sides. A text watcher enables submit once a name is present and the ID reaches 18
 * characters. Tapping either image opens a crop-and-compress picker. The chosen file is uploaded
 * as multipart, and the returned URL is stored in the VerifyNotAuto slot recorded in
 * mCurrentSelect, then shown. Submit checks the fields in order and posts the accumulated
 * VerifyNotAuto; on success the host activity finishes.
 */
package com.fenvera.bralavan.modules.verified

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.bean.VerifyNotAuto
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.GlideEngine

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VerifyNotAutoFragment : BaseFragment() {

    override fun setLayout() = R.layout.fragment2

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    /**
     * Holds the view id of the last tapped ImageView, or 0 before any tap. It is read when the
     * upload returns to pick which slot gets the URL.
     */
    private var mCurrentSelect: Int = 0
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The length is taken before trimming. A name plus a 17-character ID leaves submit
            // disabled; an 18th character enables it.
            requireView().findViewById<TextView>(R.id.tv_submit).isEnabled = (requireView().findViewById<EditText>(R.id.tv_name).text.isNotEmpty()
                    && requireView().findViewById<EditText>(R.id.tv_id_num).text.length >= 18)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun initView() {
        val spannable = SpannableString("*请如实填写本人信息，以确保审核通过")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FFC60005"))
        // Colors only index 0 to 1, the leading asterisk, with the given color.
        spannable.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.textView32).text = spannable
        requireView().findViewById<EditText>(R.id.tv_name).addTextChangedListener(textWatcher)
        requireView().findViewById<EditText>(R.id.tv_id_num).addTextChangedListener(textWatcher)

        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val name = requireView().findViewById<EditText>(R.id.tv_name).text.toString().trim()
                val id = requireView().findViewById<EditText>(R.id.tv_id_num).text.toString().trim()
                // The typed values are written into the model before validation, so they are
                // stored even when a check below fails.
                verifyNotAuto.idCard = id
                verifyNotAuto.realName = name
                // The checks stop at the first failure with a toast; submit only runs once both
                // image URLs are non-empty.
                if (name.isEmpty()) {
                    DkToastUtils.showToast("请输入证件上面的名字")
                    return
                } else if (id.isEmpty()) {
                    DkToastUtils.showToast("请输入证件上面的名字")
                    return
                } else if (verifyNotAuto.idImg1.isEmpty()) {
                    DkToastUtils.showToast("请上传证件正面")
                    return
                } else if (verifyNotAuto.idImg2.isEmpty()) {
                    DkToastUtils.showToast("请上传至证件背面")
                    return
                }
                submit()
            }
        })
        requireView().findViewById<ImageView>(R.id.image1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                takePhoto(v.id)
            }
        })
        requireView().findViewById<ImageView>(R.id.image2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                takePhoto(v.id)
            }
        })
    }


    private fun takePhoto(id: Int) {
        // Recorded before the picker opens, so the later upload result can be matched to the
        // tapped image.
        mCurrentSelect = id
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)// 是否裁剪
            .compress(true)// 是否压缩
            .rotateEnabled(true)
            .scaleEnabled(true)
            .minimumCompressSize(200)// 小于200kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * requestCode is not checked, so any RESULT_OK result is treated as a picker result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    private fun uploadImage(data: Intent?) {
        // Takes the first selected item and prefers the compressed path, then the cropped path,
        // then the original path.
        val localMedia = PictureSelector.obtainMultipleResult(data)[0]
        var path: String? = null
        if (localMedia != null) {
            if (localMedia.isCompressed) {
                path = localMedia.compressPath
            } else if (localMedia.isCut) {
                path = localMedia.cutPath
            } else {
                path = localMedia.path
            }
        }
        val file = File(path!!)
        val rbody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The upload is sent as a multipart part named "file" with the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, rbody)
        RetrofitHelper.getInstance().getApiService().upImage(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber<UpImageResponse>(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(t: UpImageResponse) {
                    onUploadImageSuccess(t)
                }

                override fun onFailure(t: UpImageResponse) {

                }
            }))
    }

    /**
     * Accumulates the form across the uploads and the submit click; the validation reads idImg1
     * and idImg2 as strings without null checks.
     */
    private var verifyNotAuto = VerifyNotAuto()
    private fun onUploadImageSuccess(t: UpImageResponse) {
        // Only image1 fills idImg1; any other recorded id fills idImg2. The same choice selects
        // the ImageView that displays the URL.
        if (mCurrentSelect == R.id.image1) {
            verifyNotAuto.idImg1 = t.url
        } else {
            verifyNotAuto.idImg2 = t.url
        }
        GlideUtils.setImageWithUrl(activity, t.url, requireView().findViewById(if (mCurrentSelect == R.id.image1) R.id.image1 else R.id.image2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * On success the host activity finishes and the server message is shown. On failure only the
     * message is shown, and the form keeps its values.
     */
    private fun submit() {
        RetrofitHelper.getInstance().getApiService()
            .realNameNotAuto(verifyNotAuto)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<Any>(activity, javaClass, object : DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    activity?.finish()
                    DkToastUtils.showToast(message)
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    DkToastUtils.showToast(message)
                }

            }))
    }

    private fun initData() {
    }
    companion object {
        @JvmStatic
        fun newInstance() = VerifyNotAutoFragment()
    }
}
