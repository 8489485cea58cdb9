/*
 * Collects a company's business licence and legal representative's identity details, uploads three
 * photos and submits everything as one CompanyDataBean. When init receives type -1 it first
 * fetches saved data and fills the form from it. Tapping a photo records which image view was
 * tapped and opens a gallery picker; the picked file is uploaded, and the returned URL is stored
 * in the matching field of body. Commit copies the text fields into body, validates them in screen
 * order and posts body. Results reach the host activity, which must implement
 * OnFragmentChangeListener.
 */
package com.bralavan.warehouse.ui.mine.company_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.mine.company_update.CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener
import com.bralavan.warehouse.utils.DkCheckUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.GlideEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyUpgradesFragment : BaseFragment() {
    /**
     * -100 is what remains when the argument is missing; only -1 triggers the initial data query.
     */
    private var typeResult = -100

    /**
     * View id of the image last tapped, overwritten on every tap; onUploadImageSuccess compares it
     * with the three image view ids to pick the body field that receives the uploaded URL.
     */
    private var mCurrentSelect = 0
    /**
     * Starts true, so the date row is hidden until the user or loaded data says otherwise; at
     * commit a true value replaces the typed date with dateForever.
     */
    private var isLongTerm = true
    /**
     * Assigned in init before any click handler exists, so later reads cannot hit an uninitialised
     * property; a successful query replaces the whole object.
     */
    lateinit var body: CompanyDataBean

    private var mListener: OnFragmentChangeListener? = null

    /**
     * Failing fast here means every later mListener call can assume the host handles onData and
     * onChange.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentChangeListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference turns the safe calls in late network callbacks into no-ops
        // instead of reaching a detached host.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing bundle or key leaves typeResult at -100.
        typeResult = arguments?.getInt(CompanyUpgradesActivity.typeKey, -100) ?: typeResult
        if (typeResult == -1) {
            // In this branch body starts empty and is replaced when the query reports success.
            body = CompanyDataBean()
            doNetQuery()
        } else {
            body = CompanyDataBean()
        }

        initClick()
    }

    private fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.ivCompany).setOnClickListener {
            takePhoto(it.id)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0).setOnClickListener {
            takePhoto(it.id)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1).setOnClickListener {
            takePhoto(it.id)
        }

        // Only rb1 means long-term; any other checked id, including rb2, sets isLongTerm to false
        // before the date row is shown or hidden.
        requireView().findViewById<RadioGroup>(R.id.rgCheck).setOnCheckedChangeListener { _,
                                                                                          i: Int ->
            isLongTerm = when(i){
                requireView().findViewById<RadioButton>(R.id.rb1).id-> true
                else->false
            }
            showLimit()

        }

        requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).setOnClickListener { onOpenPicker() }
        requireView().findViewById<EditText>(R.id.etCompanyLimit).setOnClickListener { onOpenPicker() }


        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener { toCommit() }
    }

    /**
     * Offers dates from today up to 80 years ahead, showing only year, month and day columns; the
     * choice is written to etCompanyLimit as yyyy-MM-dd, for example 2031-03-09. Both the row and
     * the field itself open it.
     */
    fun onOpenPicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 80)
        TimePickerBuilder(activity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd")
                requireView().findViewById<EditText>(R.id.etCompanyLimit).setText(simpleDateFormat.format(date))
            }
        }).setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.0f)
            .setTextXOffset(20, 0, -20, 0, 0, 0)
            .isCenterLabel(false)
            .isCyclic(true)
            .build().show()
    }

    /**
     * Stores the tapped view id, then opens a single-image gallery with crop and compression; the
     * result comes back through onActivityResult.
     */
    private fun takePhoto(select: Int) {
        mCurrentSelect = select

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

    /**
     * The non-long-term branch also checks rb2, which matters when showInfo calls it after loading
     * data, so the radio buttons match the restored date. Checking rb2 fires the group listener
     * again, which sets isLongTerm false and calls this method again with the same outcome.
     */
    private fun showLimit() {
        if (isLongTerm) {
            requireView().findViewById<View>(R.id.vCompany3).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).visibility = View.GONE
        } else {
            requireView().findViewById<RadioButton>(R.id.rb2).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rb1).isChecked = false

            requireView().findViewById<View>(R.id.vCompany3).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llCompanyLimit).visibility = View.VISIBLE
        }
    }

    /**
     * Text fields are read first, then checks run in screen order and the first failure shows a
     * toast and stops; posting happens only once every check passes.
     */
    private fun toCommit() {
        body.companyName = requireView().findViewById<EditText>(R.id.etCompanyName).text.toString().trim()
        body.companyCode = requireView().findViewById<EditText>(R.id.etCompanyCode).text.toString().trim()
        body.companyDate = requireView().findViewById<EditText>(R.id.etCompanyLimit).text.toString().trim()
        body.realName = requireView().findViewById<EditText>(R.id.etUserName).text.toString().trim()
        body.identityCard = requireView().findViewById<EditText>(R.id.etUserCode).text.toString().trim()
        if (body.companyPicUrl.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传公司营业执照图片")
            return
        }
        if (body.companyName.isEmpty()) {
            DkToastUtils.showToast("请输入公司名称")
            return
        }
        if (body.companyCode.isEmpty()) {
            DkToastUtils.showToast("请输入公司信用代码")
            return
        }
        if (isLongTerm) {
            // The typed date is discarded, so a long-term licence is always submitted as
            // dateForever.
            body.companyDate = dateForever
        } else {
            if (body.companyDate.isEmpty()) {
                DkToastUtils.showToast("请选择营业执照有效期")
                return
            }
        }
        if (body.identityCardPicUrl1.isNullOrEmpty() ) {
            DkToastUtils.showToast("请上传法人身份证正面图片")
            return
        }
        if (body.identityCardPicUrl2.isNullOrEmpty()) {
            DkToastUtils.showToast("请上传法人身份证反面图片")
            return
        }
        if (body.realName.isEmpty()) {
            DkToastUtils.showToast("请输入法人姓名")
            return
        }
        if (body.identityCard.isEmpty()) {
            DkToastUtils.showToast("请输入法人身份证号")
            return
        }
        // Non-empty is checked first so the empty case gets its own message before the format
        // check.
        if (!DkCheckUtils.isIDCard(body.identityCard)) {
            DkToastUtils.showToast("请输入正确的法人身份证号")
            return
        }

        doNetApply(body)
    }

    /**
     * Null data is ignored. On success the whole body is replaced and auditContent is passed to
     * the host; otherwise the server message is shown.
     */
    private fun doNetQuery() {
        RetrofitHelper.getInstance().apiService
            .getCompanyData()
            .compose(BasePresenter.getTransformer<BaseUpdateDataBean<CompanyDataBean>>())
            .subscribe(MyNewSubscriber(mContext, true, object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>>() {
                override fun onComplete(data: BaseUpdateDataBean<CompanyDataBean>?) {
                    data?.let {
                        if (it.success) {
                            body = data.data
                            mListener?.onData(data.data.auditContent)
                            // The reply can arrive after the view is destroyed, and requireView
                            // would throw then.
                            if (view != null) showInfo()
                        } else {
                            DkToastUtils.showToast(data.message)
                        }
                    }
                }
            }))
    }

    /**
     * Each image falls back to its placeholder drawable; the long-term state is derived from the
     * date, e.g. "2200-01-01" gives isLongTerm true and hides the date row.
     */
    private fun showInfo() {
        GlideUtils.setImageWithUrl(activity, body.companyPicUrl, requireView().findViewById<AppCompatImageView>(R.id.ivCompany), R.mipmap.bg_company_card)
        GlideUtils.setImageWithUrl(activity, body.identityCardPicUrl1, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0), R.mipmap.bg_id_card0)
        GlideUtils.setImageWithUrl(activity, body.identityCardPicUrl2, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1), R.mipmap.bg_id_card1)

        requireView().findViewById<EditText>(R.id.etCompanyName).setText(body.companyName)
        requireView().findViewById<EditText>(R.id.etCompanyCode).setText(body.companyCode)
        requireView().findViewById<EditText>(R.id.etCompanyLimit).setText(body.companyDate)
        requireView().findViewById<EditText>(R.id.etUserName).setText(body.realName)
        requireView().findViewById<EditText>(R.id.etUserCode).setText(body.identityCard)

        isLongTerm = body.companyDate == dateForever
        showLimit()
    }
    /**
     * On success the host is told to switch with onChange(1); on failure the server message is
     * shown and the form stays as it is.
     */
    private fun doNetApply(data: CompanyDataBean) {
        RetrofitHelper.getInstance().apiService
            .postCompanyApply(data)
            .compose(BasePresenter.getTransformer<BaseUpdateDataBean<String>>())
            .subscribe(MyNewSubscriber(mContext, true, object : MyNewListener<BaseUpdateDataBean<String>>() {

                override fun onComplete(data: BaseUpdateDataBean<String>) {
                    if (data.success) {
                        mListener?.onChange(1)
                    } else {
                        DkToastUtils.showToast(data.message)
                    }
                }
            }))
    }

    /**
     * Only the result code is examined; in this class only the picker is started for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(data)
        }
    }

    /**
     * Reads the first picked item only, matching maxSelectNum(1).
     */
    private fun uploadImage(data: Intent?) {
        val selectList = PictureSelector.obtainMultipleResult(data)
        // Path preference is compressed, then cropped, then original file.
        val path = if (selectList[0].isCompressed) {
            selectList[0].compressPath
        } else {
            if (selectList[0].isCut) {
                selectList[0].cutPath
            } else {
                selectList[0].path
            }
        }
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The upload is sent as a multipart part named "file" carrying the chosen file's name.
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        RetrofitHelper.getInstance().apiService
            .upImage(part)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(activity, javaClass, true, object : DkListener<UpImageResponse>() {
                override fun onSuccess(upImageResponse: UpImageResponse) {
                    // Guards against a finished upload after the view is gone, since the success
                    // handler calls requireView.
                    if (view != null) onUploadImageSuccess(upImageResponse)
                }

                override fun onFailure(upImageResponse: UpImageResponse) {
                    DkToastUtils.showToast("图片上传失败")
                }
            }))
    }

    /**
     * If mCurrentSelect matches none of the three image ids, nothing is stored or shown.
     */
    private fun onUploadImageSuccess(upImageResponse: UpImageResponse) {
        if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivCompany).id) {
            body.companyPicUrl = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivCompany), R.mipmap.bg_company_card)
        } else if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0).id) {
            body.identityCardPicUrl1 = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard0), R.mipmap.bg_id_card0)
        } else if (mCurrentSelect == requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1).id) {
            body.identityCardPicUrl2 = upImageResponse.url
            GlideUtils.setImageWithUrl(activity, upImageResponse.url, requireView().findViewById<AppCompatImageView>(R.id.ivIdCard1), R.mipmap.bg_id_card1)
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_company_upgrades
    }

    companion object {
        // Licence date stored when the licence is long-term
        const val dateForever = "2200-01-01"

        /**
         * The type stored under typeKey is read back in init;
         */
        fun newInstance(type: Int): CompanyUpgradesFragment {
            val fragment = CompanyUpgradesFragment()
            val args = bundleOf(CompanyUpgradesActivity.typeKey to type)
            fragment.arguments = args
            return fragment
        }
    }

}
