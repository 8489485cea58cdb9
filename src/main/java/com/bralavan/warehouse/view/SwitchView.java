/*
 * A checkbox-style view that shows one of two images for a boolean state. init inflates
 * layout_switchview and shows the current state. The state changes only through initState, which
 * stores it and redraws the image; getState and getCheckState both return it.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralavan.warehouse.R;

public class SwitchView extends LinearLayout {
    ImageView imageView;
    Context context;
    boolean mIsCheck = false;
    /**
     * Default images; the selected one can be replaced by attribute index 0 of MySwitchView or by
     * setSelectImage.
     */
    private int selectImage = R.mipmap.shenqingv_icon_duihao;
    private int unselectImage = R.mipmap.weixuanzhong2;

    public SwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);
        selectImage = typedArray.getResourceId(0, R.mipmap.shenqingv_icon_duihao);
        typedArray.recycle();
        this.context = context;
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void init() {
        View view = View.inflate(context, R.layout.layout_switchview, null);
        imageView = view.findViewById(R.id.sv_iv);
        this.addView(view);
        // Shows the unchecked image at first, because mIsCheck starts out false.
        initState(mIsCheck);
    }

    public void initState(final boolean isCheck) {
        mIsCheck = isCheck;
        // The null check lets initState be called before init has found the image view; the image
        // is then set by init.
        if (imageView != null) {
            setImage();
        }
    }

    public boolean getState() {
        return mIsCheck;
    }

    public void setImage() {
        if (mIsCheck) {
            imageView.setImageResource(selectImage);
        } else {
            imageView.setImageResource(unselectImage);
        }
    }

    public boolean getCheckState() {
        return mIsCheck;
    }

    /**
     * Only stores the id; the shown image changes on the next initState or setImage call.
     */
    public void setSelectImage(int resId) {
        selectImage = resId;
    }
}
