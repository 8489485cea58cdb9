/*
 * A compound row view that inflates its own layout and sets it up from XML attributes: a left
 * icon, a title, two right-hand texts, a right image tinted light grey, and a switch. All of this
 * setup happens once, in the two-argument constructor. Afterwards, callers reach the child views
 * through the getters, or change the first right-hand text with setTextRight. The one-argument
 * constructor inflates nothing, so the child view fields stay null for a view built that way.
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bralavan.warehouse.R;

public class UserInfoLayout extends RelativeLayout {
    private ImageView iv;
    private TextView tv;
    private Drawable drawable;
    private String text;
    private int titleSize;
    private TextView tvRight;
    private ImageView iv_right;
    private String textRight;
    private boolean isaBoolean;
    private boolean iseBoolean;
    private boolean aBoolean;
    private Switch aSwitch;
    private ImageView ivRight;
    private boolean ivBoolean;
    private TextView tvRight2;
    private String textRight2;
    private boolean tvBoolean;

    public UserInfoLayout(Context context) {
        super(context);
    }

    public UserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_userinfo, this, true);
        iv = findViewById(R.id.userinfo_iv_item);
        iv_right = findViewById(R.id.userinfo_iv_right);
        tv = findViewById(R.id.userinfo_tv_item);
        tvRight = findViewById(R.id.userinfo_tv_right);
        tvRight2 = findViewById(R.id.userinfo_tv_right2);
        aSwitch = findViewById(R.id.userinfo_switch);
        ivRight = findViewById(R.id.userinfo_image);
        ivRight.setColorFilter(Color.LTGRAY);
        // Attributes are read by index into the UserInfoLayout styleable array, so each number
        // must match the position at which that attribute is declared.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoLayout);
        if (array != null) {
            drawable = array.getDrawable(2);
            text = array.getString(0);
            // A default of 0 means no size was given. Only a positive size replaces the layout's
            // text size later, and it is applied in raw pixels.
            titleSize = array.getDimensionPixelSize(1, 0);
            textRight = array.getString(10);
            textRight2 = array.getString(11);
            tvBoolean = array.getBoolean(12, false);
            if (tvBoolean) {
                tvRight2.setVisibility(View.VISIBLE);
            } else {
                tvRight2.setVisibility(View.GONE);
            }
            // A hidden right image is INVISIBLE and keeps its space, whereas the hidden second
            // right text above is GONE and frees its space.
            ivBoolean = array.getBoolean(6, false);
            if (ivBoolean) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
            // The left icon is shown unless this attribute is explicitly false.
            if (array.getBoolean(3, true)) {
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
            // Index 7 is the switch's initial checked state. Index 9 sets its visibility and index
            // 8 whether it accepts input; both default to true.
            aBoolean = array.getBoolean(7, false);
            isaBoolean = array.getBoolean(9, true);
            iseBoolean = array.getBoolean(8, true);
            if (isaBoolean) {
                aSwitch.setVisibility(View.VISIBLE);
            } else {
                aSwitch.setVisibility(View.INVISIBLE);
            }
            if (iseBoolean) {
                aSwitch.setEnabled(true);
            } else {
                aSwitch.setEnabled(false);
            }
        }
        array.recycle();
        // A missing drawable or string attribute reads as null, which clears the image or text
        // here.
        iv.setImageDrawable(drawable);
        tv.setText(text);
        if (titleSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        tvRight.setText(textRight);
        tvRight2.setText(textRight2);
        aSwitch.setChecked(aBoolean);
    }


    public ImageView getIv() {
        return iv;
    }

    /**
     * Removes the left icon from the layout, the same as the false case of attribute index 3.
     */
    public void hideIv() {
        iv.setVisibility(View.GONE);
    }

    public TextView getTv() {
        return tv;
    }

    public ImageView getIv_right() {
        return iv_right;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvRight2() {
        return tvRight2;
    }

    public Switch getaSwitch() {
        return aSwitch;
    }

    /**
     * Updates the field along with the view so that both hold the same text.
     */
    public void setTextRight(String textRight){
        this.textRight=textRight;
        tvRight.setText(textRight);
    }
}
