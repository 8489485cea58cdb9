// Stand-in for Android-PickerView's OptionsPickerView: a single-column choice in a platform NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mItems = new ArrayList<>();
    private NumberPicker mPicker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        mItems = optionsItems == null ? new ArrayList<>() : optionsItems;
    }

    @Override
    protected View createContent(Context context) {
        mPicker = null;
        if (mItems.isEmpty()) return new FrameLayout(context);
        String[] names = new String[mItems.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(mItems.get(i));
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(names.length - 1);
        mPicker.setDisplayedValues(names);
        mPicker.setValue(Math.max(0, Math.min(mOptions.selectOption, names.length - 1)));
        mPicker.setWrapSelectorWheel(mOptions.cyclic);
        return mPicker;
    }

    @Override
    protected void onSubmit(View content) {
        if (mPicker != null && mOptions.optionsSelectListener != null) {
            // This stub always reports 0 for the second and third column because it shows a single
            // NumberPicker column, whereas Android-PickerView can show two or three linked
            // columns.
            mOptions.optionsSelectListener.onOptionsSelect(mPicker.getValue(), 0, 0, content);
        }
    }
}
