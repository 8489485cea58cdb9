package com.bralavan.warehouse.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : RxPermissionsFragment() {
    lateinit var mContext: Context
    var inflate: View? = null
        protected set

    /**
     * Initializes the fragment's data once its activity has been created.
     */
    protected abstract fun init(savedInstanceState: Bundle?)

    /**
     * Layout resource inflated as the fragment's view.
     */
    protected abstract fun setLayout(): Int

    /**
     * Whether the fragment has not yet been shown to the user.
     */
    private var isFirstVisible = false

    /**
     * Current visibility of the fragment, so visibility events are not repeated.
     */
    private var isFragmentVisible = false

    /**
     * Whether the first inflated view is reused when the view is created again.
     */
    private var isReuseView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // Runs on every creation, so a recreated fragment reports its first visibility again.
        initVariable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isFirstVisible) {
            inflate = view
            if (userVisibleHint) {
                if (isFirstVisible) {
                    onFragmentFirstVisible()
                    isFirstVisible = false
                }
                onFragmentVisibleChange(true)
                isFragmentVisible = true
            }
        }
        super.onViewCreated(if (isReuseView) inflate!! else view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout_* attributes from the XML are not applied.
        inflate = View.inflate(requireContext(), setLayout(), null)
        // Binds annotated view fields before init() runs in onActivityCreated, so subclasses can
        // use them there.
        ButterKnife.bind(this, inflate!!)
        return inflate
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init(savedInstanceState)
    }

    /**
     * Resets the visibility state.
     */
    private fun initVariable() {
        isFirstVisible = true
        isFragmentVisible = false
        isReuseView = true
    }

    /**
     * Called the first time the fragment becomes visible.
     */
    private fun onFragmentFirstVisible() {}

    /**
     * Called when the fragment's visibility to the user changes.
     */
    protected open fun onFragmentVisibleChange(isVisible: Boolean) {}

    /**
     * Works like onResume() and onPause() of an Activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the view exists; callbacks wait for the view and
        // onViewCreated replays the first visible hint.
        if (null == inflate) {
            return
        }
        // The first-visible callback always runs before the matching visible change.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible()
            isFirstVisible = false
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true)
            isFragmentVisible = true
            return
        }
        // A hide is reported only after a reported show, so hiding a never-shown fragment fires
        // nothing.
        if (isFragmentVisible) {
            isFragmentVisible = false
            onFragmentVisibleChange(false)
        }
    }

    /**
     * Registers and unregisters this fragment with EventBus.
     */
    open fun ebRegister() {
        // EventBus rejects a second registration of the same subscriber, so repeated calls are
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    open fun ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
