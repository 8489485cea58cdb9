/*
 * Runs a QR scanning screen: a capture fragment reads codes from the camera, and a picked gallery
 * image is analysed the same way, with both paths ending in initQRCode. A result is accepted only
 * when it parses as a URI with a non-empty data query parameter. It is then sent whole to the
 * server for decoding, and the decoded body goes to the shared scan-code routing. The torch button
 * flips a flag that drives the button's label and icon as well as the capture library's light. A
 * separate handler maps URI hosts to store, goods or registration screens, branching on login
 * state.
 */
package com.bralavan.warehouse.ui.main

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ToastUtils
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.DecodeECBForNetBean
import com.bralavan.warehouse.bean.ScanResultBean
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus
import com.bralavan.warehouse.ktx.getDrawableResources
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity
import com.bralavan.warehouse.ui.register.RegisterActivity
import com.bralavan.warehouse.ui.web.WebActivity
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.IntentActivityUtils
import com.bralavan.warehouse.view.lib_zxing.activity.CaptureFragment
import com.bralavan.warehouse.view.lib_zxing.activity.CodeUtils

import org.greenrobot.eventbus.EventBus

class ScanCodeActivity : BaseActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_scan_code_outer1
    }

    /**
     * Torch state starts false, so the first tap turns the light on.
     */
    private var lightStatus: Boolean = false
    private var mPath: String? = null
    var mCaptureFragment: CaptureFragment? = null

    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        /*替换扫描控件*/
        mCaptureFragment = CaptureFragment()
        // The fragment's layout is set through its arguments before the callback is attached and
        // before the fragment is placed into fl_content.
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.activity_scan_code)
        mCaptureFragment!!.setAnalyzeCallback(object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                initQRCode(mBitmap, result)
            }

            override fun onAnalyzeFailed() {
                ToastUtils.showShort("请扫描有效的二维码")
            }
        })
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mCaptureFragment!!).commit()
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvLight).setOnClickListener {
            lightSwitch()
        }
        findViewById<TextView>(R.id.tvPhoto).setOnClickListener {
            val innerIntent = Intent(Intent.ACTION_GET_CONTENT) // "android.intent.action.GET_CONTENT"
            innerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            innerIntent.type = "image/*"
            // Request code 1 is the one onActivityResult checks for the picked image.
            startActivityForResult(innerIntent, 1)
        }
    }

    private fun lightSwitch() {
        lightStatus = !lightStatus
        if (lightStatus) {
            findViewById<TextView>(R.id.tvLight).text = "关闭"
            findViewById<TextView>(R.id.tvLight).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawableResources(R.mipmap.ic_scan_light_open), null, null)
        } else {
            findViewById<TextView>(R.id.tvLight).text = "照亮"
            findViewById<TextView>(R.id.tvLight).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawableResources(R.mipmap.ic_scan_light_close), null, null)
        }
        // The library call receives the value that was just flipped, so the button text and the
        // light stay in step.
        CodeUtils.isLightEnable(lightStatus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent with request code 1 is handled. If the image cannot be loaded, only
        // its stack trace is printed and the user sees no message.
        if (requestCode == 1 && data != null) {
            run {
                val mUri: Uri? = data.data
                val mContentResolver: ContentResolver = contentResolver
                try {
                    val mBitmap: Bitmap? = MediaStore.Images.Media.getBitmap(mContentResolver, mUri)
                    CodeUtils.analyzePhoto(mBitmap, object : CodeUtils.AnalyzeCallback {
                        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                            initQRCode(mBitmap, result)
                        }

                        override fun onAnalyzeFailed() {
                            ToastUtils.showShort("请扫描有效的二维码")
                        }
                    })
                    // The bitmap is recycled once analyzePhoto returns, and it cannot be drawn or
                    // read after this.
                    mBitmap?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun initQRCode(mBitmap: Bitmap, result: String) {
        //扫描结果
        if (!TextUtils.isEmpty(result)) {
            try {
                if (!TextUtils.isEmpty(Uri.parse(result).getQueryParameter("data"))) {
                    doNetEes3DecodeECB(result)
                } else {
                    ToastUtils.showShort("二维码内容无效")
                }
            } catch (e: Exception) {
                ToastUtils.showShort("请扫描有效的二维码")
            }
        } else {
            ToastUtils.showShort("请扫描有效的二维码")
        }
    }


    private fun doNetEes3DecodeECB(url: String) {
        // The request argument is the full scanned string, not only the data parameter. On success
        // the response body is routed by ScanCodeIntentManage; on failure the default error
        // handling runs before the invalid-content toast.
        RetrofitHelper.getInstance().apiService.ees3DecodeECBForNet(url).compose(BasePresenter.getTransformer()).subscribe(MyNewSubscriber(this@ScanCodeActivity, false, object : MyNewListener<DecodeECBForNetBean>() {
            override fun onComplete(result: DecodeECBForNetBean) {
                val body = result.body
                IntentActivityUtils.ScanCodeIntentManage(this@ScanCodeActivity, body)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                DkToastUtils.showToast("二维码内容无效")
            }
        }))
    }

    companion object {
        /**
         * 开启当前Activity
         * @param context 上下文
         */
        fun startThis(context: Context) {
            context.startActivity(Intent(context, ScanCodeActivity::class.java))
        }
    }

    /**
     * A vStore host opens the merchant screen for vstoreId, or shows a toast when that parameter
     * is empty, and finishes this activity either way before reaching the login check below.
     */
    private fun handlerQRCode(parse: Uri, host: String?) {
        if ("vStore" == host) {
            if (TextUtils.isEmpty(parse.getQueryParameter("vstoreId"))) {
                ToastUtils.showShort("对方暂未开通店铺")
            } else {
                MerchantUpdateActivity.startThis(this, Integer.parseInt(parse.getQueryParameter("vstoreId")!!))
            }
            finish()
        }
        if (DataUtils.checkLogin(mContext, false)) {
            //已登录
            when (host) {
                "store-detail" -> {//店铺详情
                    val storeId = parse.getQueryParameter("storeId")
                    val shareFor = parse.getQueryParameter("shareFor")
                    // Only a shareFor value containing 1 opens the store, and storeId must then
                    // parse as an integer.
                    if (shareFor!!.contains("1")) {
                        MerchantUpdateActivity.startThis(this, Integer.parseInt(storeId!!));
                    }
                }
                "goods-detail" -> {
                    var commonId: Int = 0
                    var inviteId: Int = 0
                    try {
                        val parsedCommonId = Integer.parseInt(parse.getQueryParameter("commonId")!!)
                        inviteId = Integer.parseInt(parse.getQueryParameter("inviteId")!!)
                        // commonId is assigned only after both parses succeed, so if either
                        // parameter is missing or not a number, both ids stay 0; for example,
                        // commonId=12 with no inviteId gives 0 and 0.
                        commonId = parsedCommonId
                    } catch (e: Exception) {
                        // 参数无效时都按0处理
                        inviteId = 0
                    }

                    WebActivity.startCommonIdThis(mContext, commonId, inviteId)
                }
                "omyoFoodsGoods-detail" -> {//餐饮商品的详情页
                }
                "omyo-table" -> {
                }
                "omyo-merchant" -> {
                }
                "chain-merchant" -> {//连锁店铺团队
                }
                "share-article" -> {//分享文章
                }
            }
        } else {

            // 未登录,并且有邀请信息,跳转到注册页面
            val inviteId: String? = parse.getQueryParameter("inviteId")
            val inviteName: String? = parse.getQueryParameter("inviteName")
            // When the user is not logged in, both inviteId and inviteName must be non-empty. The
            // pair is posted as a sticky event so that the register screen can still read it after
            // it starts.
            if (TextUtils.isEmpty(inviteName) == false && TextUtils.isEmpty(inviteId) == false) {
                val itemInfo: ScanResultBean = ScanResultBean()
                itemInfo.id= "$inviteId"
                itemInfo.name= "$inviteName"
                val bean = InviteRegisterBus()
                bean.scanResultBean = itemInfo
                EventBus.getDefault().postSticky(bean)

                startActivity(Intent(this@ScanCodeActivity, RegisterActivity::class.java))
                finish()
            }
        }
    }
}
