/*
 * Shows a named score as a bar. ivMark is sized to the fraction mark/markTotal of ivMarkTotal's
 * layout width, and the number is shown beside it. The two-argument constructor reads name, mark
 * and total from attributes, inflates view_store_mark into this layout and draws the bar. setMark
 * redraws it.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralavan.warehouse.R;

/**
 * 店铺评分
 */
public class StoreMarkView extends ConstraintLayout {

    private TextView tvMarkName;
    private TextView tvMarkValue;

    private ImageView ivMark;
    private ImageView ivMarkTotal;

    /**
     * Defaults from the attributes: mark is 4.0 and markTotal is 5.0 when they are not set.
     */
    private String name;
    private float mark;
    private float markTotal;

    public StoreMarkView(Context context) {
        super(context);
    }

    public StoreMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoreMarkView);
        // Styleable indexes: 4 is the name, 2 the mark and 5 the total.
        name = typedArray.getString(4);
        mark = typedArray.getFloat(2, 4.0f);
        markTotal = typedArray.getFloat(5, 5.0f);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_store_mark, this);
        tvMarkName = view.findViewById(R.id.tvMarkName);
        tvMarkValue = view.findViewById(R.id.tvMarkValue);
        ivMark = view.findViewById(R.id.ivMark);
        ivMarkTotal = view.findViewById(R.id.ivMarkTotal);
        tvMarkName.setText(name);
        setCurrentMark();
    }

    private void setCurrentMark() {
        // The width and height come from ivMarkTotal's layout params, which means the values given
        // in the layout file, not a measured size.
        int width = ivMarkTotal.getLayoutParams().width;
        int height = ivMarkTotal.getLayoutParams().height;
        // The division is done in float and then truncated. For example, width 200, total 5 and
        // mark 4 give 200 / 5 * 4 = 160 px.
        int currentWidth = (int) (width / markTotal * mark);
        LayoutParams layoutParams = (LayoutParams) ivMark.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = currentWidth;
        ivMark.setLayoutParams(layoutParams);
        tvMarkValue.setText(String.valueOf(mark));
        // The parent is asked to lay out again so the new bar width is used.
        requestLayout();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMark(float mark) {
        this.mark = mark;
        setCurrentMark();
    }

    public void setMarkTotal(float markTotal) {
        // The new total is only stored; it is used the next time setCurrentMark runs, which is on
        // the next setMark call.
        this.markTotal = markTotal;
    }
}
