/*
 * Builds a custom AlertDialog from the commen_alert layout. It shows either a two-button
 * confirm/cancel row or a single confirm button, chosen when the helper is constructed.
 * DKBuilderHelper inflates the layout once and looks up its views. Its chained setters write
 * straight into those views or into the AlertDialog.Builder, and each returns the helper. Click
 * listeners are kept in fields and read only when a button is tapped, so they can be set before or
 * after show(). show() must be the last call: it creates and displays the dialog, then makes the
 * window transparent and sets its width.
 */
package com.bralavan.warehouse.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bralavan.warehouse.R

/**
 * Serves only as a namespace for the nested DKBuilderHelper and holds no state of its own.
 */
class DKAlertHelper {

    /**
     * 弹窗合集
     * 可以做成二次确认，也可以扩展成只有一个选项确认的弹窗，看需求
     */

    class DKBuilderHelper(mContext: Context, mSingle: Boolean = false) {

        private val builder = AlertDialog.Builder(mContext)
        /**
         * Inflated with no parent, so it has no layout params until setWidth or setHeight supplies
         * them.
         */
        private val contentView = LayoutInflater.from(mContext).inflate(R.layout.commen_alert, null, false)

        private val tvTitle =
            contentView.findViewById<TextView>(R.id.tv_title)

        private val tvMsg =
            contentView.findViewById<TextView>(R.id.tv_msg)

        private val tvCancel =
            contentView.findViewById<TextView>(R.id.tv_cancel)

        private val tvSure =
            contentView.findViewById<TextView>(R.id.tv_sure)

        private val line2 =
            contentView.findViewById<View>(R.id.line2)

        private val tvSingleSure =
            contentView.findViewById<TextView>(R.id.tvSingleSure)

        private var mOnPosClickListener: View.OnClickListener? = null

        private var mNegativeClickListener: View.OnClickListener? = null

        private var mIsSingle = mSingle

        /**
         * Single mode hides both buttons and the line2 divider and shows only tvSingleSure;
         * two-button mode does the reverse.
         */
        init {
            if (mIsSingle) {
                tvCancel.visibility = View.GONE
                tvSure.visibility = View.GONE
                line2.visibility = View.GONE
                tvSingleSure.visibility = View.VISIBLE
            } else {
                tvCancel.visibility = View.VISIBLE
                tvSure.visibility = View.VISIBLE
                line2.visibility = View.VISIBLE
                tvSingleSure.visibility = View.GONE
            }
            // Not cancelable by default, so back presses and outside taps do not dismiss the
            // dialog unless setCancelable(true) is called later.
            builder
                .setCancelable(false)
                .setView(contentView)

            // Both confirm buttons route to the same positive listener, which is read at tap time;
            // with a null listener a tap does nothing. No button dismisses the dialog on its own,
            // so the listener must do that.
            tvSure.setOnClickListener {
                mOnPosClickListener?.onClick(it)
            }

            tvSingleSure.setOnClickListener {
                mOnPosClickListener?.onClick(it)
            }

            tvCancel.setOnClickListener {
                mNegativeClickListener?.onClick(it)
            }
        }


        fun setTitle(title: String?): DKBuilderHelper {
            tvTitle.text = title
            return this
        }

        fun setSureText(sureText: String?): DKBuilderHelper {
            tvSure.text = sureText
            return this
        }

        fun setSureTextColor(textColor: Int): DKBuilderHelper {
            tvSure.setTextColor(textColor)
            return this
        }

        fun setCancelTextColor(textColor: Int): DKBuilderHelper {
            tvCancel.setTextColor(textColor)
            return this
        }

        fun setCancelText(cancelText: String?) :DKBuilderHelper{
           tvCancel.text=cancelText
            return this
        }

        //宽
        fun setWidth(width: Int): DKBuilderHelper {
            // Reuses existing params if any, otherwise starts from WRAP_CONTENT on both axes, so a
            // later setHeight keeps this width. The value is in pixels and sizes the content view
            // itself, separately from the window width that show() applies.
            val layoutParams = contentView.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = width
            contentView.layoutParams = layoutParams
            return this
        }

        //高
        fun setHeight(height: Int): DKBuilderHelper {
            // Same pattern as setWidth, so calling both in either order keeps both values.
            val layoutParams = contentView.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = height
            contentView.layoutParams = layoutParams
            return this
        }

        //背景色
        fun setBackgroundColor(color: Int): DKBuilderHelper {
            contentView.setBackgroundColor(color)
            return this
        }

        //背景资源
        fun setBackgroundResource(backgroundResource: Int): DKBuilderHelper {
            contentView.setBackgroundResource(backgroundResource)
            return this
        }

        //title字体大小
        fun setTitleSize(titleSize: Float): DKBuilderHelper {
            // TextView.textSize takes scaled sp units.
            tvTitle.textSize = titleSize
            return this
        }


        fun setMessage(message: String?): DKBuilderHelper {
            tvMsg.text = message
            return this
        }

        fun setMessageSize(messageSize: Float): DKBuilderHelper {
            tvMsg.textSize = messageSize
            return this
        }

        /**
         * Overrides the non-cancelable default set in init.
         */
        fun setCancelable(cancleable: Boolean): DKBuilderHelper {
            builder.setCancelable(cancleable)
            return this
        }

        /**
         * Replaces any earlier listener; the stored one is read by both tvSure and tvSingleSure.
         */
        fun setOnPositiveClickListener(
            onPositiveClickListener: View.OnClickListener?
        ): DKBuilderHelper {
            this.mOnPosClickListener = onPositiveClickListener
            return this
        }

        fun setOnNagetiveClickListener(
            onNegativeClickListener: View.OnClickListener?
        ): DKBuilderHelper {
            this.mNegativeClickListener = onNegativeClickListener
            return this
        }

        /**
         * width is in dp (default 300) and is converted to pixels for the window, while the height
         * always wraps content.
         */
        fun show(width: Int =300): AlertDialog {
            (contentView.parent as? ViewGroup)?.removeView(contentView)
            val dialog = builder.create()
            dialog!!.show()
            // Window background and size are set after show(), once the dialog's window has been
            // set up, so they apply to the visible dialog.
            val window = dialog.window
            window?.setBackgroundDrawableResource(R.color.transparent) //设置窗口背景透明
            window?.setLayout(DkUIUtils.dpToPx(width), ViewGroup.LayoutParams.WRAP_CONTENT)
            return dialog
        }
    }
}
