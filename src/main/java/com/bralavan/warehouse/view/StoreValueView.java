/*
 * A single row showing a title, a value and an image. The two-argument constructor reads the four
 * attributes, inflates view_store_value into this layout and fills the child views. setValue keeps
 * the stored value and the shown text in step.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralavan.warehouse.R;

/**
 * 通用列表
 */
public class StoreValueView extends ConstraintLayout {

    private TextView tvName;
    private TextView tvValue;
    private ImageView ivValue;
    private String title;
    private String value;
    private boolean valueIsBold;
    private Drawable drawable;

    public StoreValueView(Context context) {
        super(context);
    }

    public StoreValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoreValueView);
        // Styleable indexes: 3 is the title, 0 the value, 1 the bold flag (false by default) and 2
        // the drawable.
        title = typedArray.getString(3);
        value = typedArray.getString(0);
        valueIsBold = typedArray.getBoolean(1, false);
        drawable = typedArray.getDrawable(2);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_store_value, this);
        tvName = view.findViewById(R.id.tvNameList);
        tvValue = view.findViewById(R.id.tvValue);
        ivValue = view.findViewById(R.id.ivValue);
        if (valueIsBold) {
            tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvName.setText(title);
        tvValue.setText(value);
        // The drawable is applied as the image view's background, not its image source.
        ivValue.setBackground(drawable);
    }

    public String getValue() {
        return value;
    }

    /**
     * Updates both the field and the text, so getValue returns whatever was last set through this
     * method or the attribute.
     */
    public void setValue(String value) {
        this.value = value;
        tvValue.setText(value);
    }

    /**
     * Gives callers the value text view for styling; text set directly on it is not copied into
     * value, so getValue will not return it.
     */
    public TextView getValueView(){
        return tvValue;
    }

}
