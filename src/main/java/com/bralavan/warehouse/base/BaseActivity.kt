/*
 * Base class for the app's activities. onCreate runs a fixed sequence: it locks portrait, inflates
 * the subclass layout, binds views, calls the subclass init, registers with ActivityCollector and
 * adds the shared IM listener. Resume and pause are reported to MobclickAgent. onDestroy cancels
 * the coroutine scope and unsubscribes the presenter's subscription list. Touch dispatch hides the
 * keyboard when a tap lands outside the focused EditText, and getResources pins the font scale to
 * 1. Helpers cover status bar styling, EventBus registration, API access and navigation.
 */
package com.bralavan.warehouse.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.jaeger.library.StatusBarUtil
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.umeng.analytics.MobclickAgent
import com.bralavan.warehouse.R
import com.bralavan.warehouse.ktx.getColorResources
import com.bralavan.warehouse.net.ApiService
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.utils.ActivityCollector

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus

/**
 * Delegating to MainScope means coroutines launched from a subclass run on the main dispatcher and
 * are cancelled together by cancel() in onDestroy.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * The returned resource id goes to setContentView, which runs before ButterKnife.bind; init
     * runs after binding, so bound views are already set when it is called.
     */
    protected abstract fun setLayout(): Int

    protected abstract fun init(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //锁定屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mContext = this
        // The layout must be inflated before ButterKnife.bind, because binding looks views up in
        // the content view.
        setContentView(setLayout())
        ButterKnife.bind(this)
        init(savedInstanceState)
        ActivityCollector.addActivity(this)
        TUIKit.addIMEventListener(mIMEventListener)
    }


    /**
     * The default returns null, so nothing is unsubscribed. onDestroy calls this again and
     * unsubscribes whatever it returns at that point.
     */
    open fun setPresenter(): BasePresenter<*>? {
        return null
    }

    fun isViewVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    fun setView(view: View, show: Boolean) {
        if (show) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Unsubscribes the given presenter's list only when the presenter and list are non-null and
     * the list is still subscribed, so repeated calls do nothing.
     */
    fun unSubscribe(mPresenter: BasePresenter<*>?) {
        if (mPresenter != null && mPresenter.getSubscriptionList() != null && !mPresenter.getSubscriptionList().isUnsubscribed) {
            mPresenter.getSubscriptionList().unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope delegate, stopping every coroutine still running in this
        // activity's scope.
        cancel()
        val subscribe = setPresenter()
        if (subscribe != null && subscribe.getSubscriptionList() != null && !subscribe.getSubscriptionList().isUnsubscribed()) {
            subscribe.getSubscriptionList().unsubscribe()
        }

    }

    /**
     * Each read builds a new empty HashMap, so entries put through one read are not visible on the
     * next.
     */
    val hashmap: HashMap<String, String>
        get() = HashMap()

    /**
     * On ACTION_DOWN the keyboard may be hidden, and the event then takes the normal Activity
     * path. Other actions go straight to the window and fall back to onTouchEvent, the same steps
     * the framework takes for them minus the down-only user-interaction callback.
     */
    override fun dispatchTouchEvent(pEv: MotionEvent): Boolean {
        if (pEv.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (isShouldHideInput(view, pEv)) {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // view is non-null here, because isShouldHideInput returns true only for a
                // non-null EditText.
                imm!!.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(pEv)
        } else return window.superDispatchTouchEvent(pEv) || onTouchEvent(pEv)
    }


    /**
     * Only on API 26 exactly, orientation requests are dropped for translucent or floating
     * windows, because that release throws when such an activity requests an orientation. The
     * portrait lock in onCreate also passes through here.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT === Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads the internal Window styleable array and the hidden static
     * ActivityInfo.isTranslucentOrFloating through reflection. Any exception is printed and false
     * is returned, so the orientation request then goes ahead.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes: Any =
                Class.forName("com.android.internal.R\$styleable").getField("Window")
                    .get(null)
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.IntArray")
            val ta: TypedArray = obtainStyledAttributes(styleableRes as IntArray)
            val m: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
            ta.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * Every call resets fontScale to 1 and pushes it into the Resources object, so the system
     * font-size setting does not change text size in these screens.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        configuration.fontScale = 1f //1 设置正常字体大小的倍数
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources here triggers the override above, resetting the scale before super
        // handles the new configuration.
        if (newConfig.fontScale != 1f) {//非默认值
            resources
        }
        super.onConfigurationChanged(newConfig)
    }


    /*
    设置状态栏颜色及文字颜色
    */
    fun setTitleWhite() {
        // Light mode gives dark status bar icons, which stay readable on the white background. The
        // blue variants below use dark mode instead.
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources!!.getColorResources(R.color.white), 0)
    }

    fun setTitleBlue2() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, resources!!.getColorResources(R.color.blue_bg2), 0)
    }

    fun setTitleBlue() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, resources!!.getColorResources(R.color.blue_bg), 0)
    }

    /**
     * With isDark true (the default) setDarkMode is used; otherwise setLightMode. colorId is
     * resolved through getColorResources.
     */
    fun setTitleOtherColor(colorId: Int, isDark: Boolean = true) {
        StatusBarUtil.setTransparent(this)
        if (isDark) {
            StatusBarUtil.setDarkMode(this)
        } else {
            StatusBarUtil.setLightMode(this)
        }
        StatusBarUtil.setColor(this, resources!!.getColorResources(colorId), 0)
    }

    fun setTitleImage(isDark: Boolean = true) {
        // Makes the status bar translucent so content can extend under it, with 0 as the alpha and
        // no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (isDark) {
            StatusBarUtil.setDarkMode(this)
        } else {
            StatusBarUtil.setLightMode(this)
        }
    }

    /**
     * 判断用户是否点击了输入框以外的区域
     */
    private fun isShouldHideInput(pView: View?, pEv: MotionEvent): Boolean {
        // Compares screen coordinates from getLocationOnScreen with the raw touch point, using
        // strict bounds. For an EditText at (100,200) sized 300x50, a touch at (250,220) is inside
        // and returns false. At (250,260) it is outside, so focus is cleared and true is returned.
        // A null or non-EditText focus always returns false.
        if (pView != null && pView is EditText) {
            val leftTop: IntArray = intArrayOf(0, 0)
            pView.getLocationOnScreen(leftTop)
            val left = leftTop.get(0)
            val top = leftTop.get(1)
            val bottom = top + pView.getHeight()
            val right = left + pView.getWidth()
            if (pEv.rawX > left && pEv.rawX < right
                && pEv.rawY > top && pEv.rawY < bottom
            ) {
                return false
            } else {
                pView.clearFocus()
                return true
            }
        }
        return false
    }

    /*
    EventBus
     */
    fun ebRegister() {
        // The isRegistered check makes repeat calls harmless, since EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Fetched from the RetrofitHelper singleton on each access rather than stored.
     */
    val apiService: ApiService get() = RetrofitHelper.getInstance().apiService

    companion object {
        /**
         * A single listener held by the companion and shared by every instance; its callbacks only
         * log connection events.
         */
        private val mIMEventListener: IMEventListener = object : IMEventListener() {
            override fun onUserSigExpired() {
                super.onUserSigExpired()
            }

            override fun onForceOffline() {
                super.onForceOffline()
                Log.v("imsdk", "强制下线")
            }

            override fun onDisconnected(code: Int, desc: String?) {
                super.onDisconnected(code, desc)
                Log.v("imsdk", "断开连接")
            }

            override fun onConnected() {
                super.onConnected()
                Log.v("imsdk", "连接成功")
            }
        }

        /**
         * 页面跳转
         *
         * @param mActivity
         * @param targetActivity
         */
        fun startActivity(mActivity: Activity, targetActivity: Class<*>?, bundle: Bundle?) {
            // bundle must be non-null, because the !! throws NullPointerException before the
            // activity starts.
            val intent = Intent(mActivity, targetActivity)
            intent.putExtras(bundle!!)
            mActivity.startActivity(intent)
        }

        fun startActivity(fromAc: Activity, toClass: Class<*>?) {
            fromAc.startActivity(Intent(fromAc, toClass))
        }
    }


}
