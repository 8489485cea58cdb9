/*
 * A counter control that has reduce and add buttons around a number. initView inflates
 * custom_addandreduce2 and binds its views through ButterKnife. Each click reads the displayed
 * number, steps it by one, writes it back with setCount and passes the new value to the callback
 * stored by getOnClickCallBack. Clicks are dropped when setCanDeal(false) was called or when
 * ClickUtil reports a fast repeat.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.ClickUtil;

public class MyAddAndReduce extends LinearLayout {

    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.text_id_count)
    TextView textIdCount;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    private onClickCallBack mOnClickCallBack;
    private boolean canDeal = true;


    public MyAddAndReduce(Context context) {
        super(context);
        initView(context);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyAddAndReduce(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHint(String msg) {
        tvHint.setText(msg);
    }

    public void setCanDeal(boolean deal) {
        canDeal = deal;
    }

    /**
     * Negative values are ignored, so the text keeps its previous value; this is what stops reduce
     * from going below zero.
     */
    public void setCount(int count) {
        if (count < 0) {
            return;
        }
        textIdCount.setText(String.valueOf(count));
    }

    @OnClick({R.id.ll_reduce, R.id.fl_add})
    public void textClick(View view) {
        // Clicks that ClickUtil.isFastClick(500) flags are dropped before the count is read; a
        // control set with setCanDeal(false) only shows its count.
        if (!canDeal || ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        String textNum = textIdCount.getText().toString();
        int num = 0;
        try {
            // Empty or non-numeric text leaves num at 0, so an add click then shows 1.
            num = Integer.valueOf(textNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (view.getId())
        {
            case R.id.fl_add:
                num = num + 1;
                setCount(num);
                if (mOnClickCallBack != null) {
                    mOnClickCallBack.click(num);
                }
                break;
            case R.id.ll_reduce:
                // Example: with 0 displayed, num becomes -1, setCount ignores it and the num >= 0
                // check skips the callback, so the display stays 0 and nothing is reported.
                --num;
                setCount(num);
                if (mOnClickCallBack != null && num >= 0) {
                    mOnClickCallBack.click(num);
                }
                break;
            default:
                break;
        }

    }

    public void initView(Context context) {
        // The layout is inflated without a parent, bound, and then added as this control's only
        // child, so the bound views are found in the inflated tree.
        View view = View.inflate(context, R.layout.custom_addandreduce2, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public interface onClickCallBack {
        void click(int num);
    }

    /**
     * Despite its name, this stores the callback, replacing any earlier one, and returns the
     * argument it was given.
     */
    public onClickCallBack getOnClickCallBack(onClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
        return onClickCallBack;
    }
}
