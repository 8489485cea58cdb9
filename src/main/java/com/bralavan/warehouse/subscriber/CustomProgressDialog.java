/*
 * Shows a loading dialog with an animated image, centered on screen and not cancelled by touches
 * outside it. The animation is loaded and started on every window focus change. It is stopped, and
 * its reference dropped, on dismiss and again on detach from the window.
 */
package com.bralavan.warehouse.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.bralavan.warehouse.R;

public class CustomProgressDialog extends Dialog {
    private Context mContext;
    private CustomProgressDialog mCustomProgressDialog = null;
    private AnimationDrawable mAnimationDrawable;

    public CustomProgressDialog(Context context) {
        // Uses the CustomProgressDialog style resource as the theme.
        this(context, R.style.CustomProgressDialog);
        init(context);
    }

    public CustomProgressDialog(Context context,
                                int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.retrofit_layout_custom_loading);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, so the drawable is reloaded and restarted each
        // time. The layout must contain iv_progress, and the drawable must be an
        // AnimationDrawable, or the cast throws.
        ImageView imageView = (ImageView) findViewById(R.id.iv_progress);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.retrofit_anim_loading));
        mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
        mAnimationDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Covers a dismiss that comes before the window ever got focus, when no animation was
        // started.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        mAnimationDrawable = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null && mContext instanceof Activity) {
            if (mCustomProgressDialog != null && !((Activity) mContext).isFinishing()) {
                mCustomProgressDialog.dismiss();
            }
        }
        mCustomProgressDialog = null;
        // Stops the animation even when the window detaches without dismiss being called.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        mAnimationDrawable = null;
    }
}
