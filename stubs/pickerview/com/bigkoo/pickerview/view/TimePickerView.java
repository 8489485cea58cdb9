// Stand-in for Android-PickerView's TimePickerView: one platform NumberPicker per shown date/time column.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private Calendar mCalendar;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    private Calendar clamp(Calendar c) {
        if (mOptions.startDate != null && c.before(mOptions.startDate)) c.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        if (mOptions.endDate != null && c.after(mOptions.endDate)) c.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        return c;
    }

    @Override
    protected View createContent(Context context) {
        mCalendar = Calendar.getInstance();
        if (mOptions.date != null) mCalendar.setTimeInMillis(mOptions.date.getTimeInMillis());
        clamp(mCalendar);
        int minYear = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
        // In this stub, months, days and times keep their full ranges even in the start or end
        // year, and out-of-range dates are clamped only on submit; Android-PickerView narrows its
        // wheels to the start and end dates instead.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (mOptions.type == null || mOptions.type.length <= i || !mOptions.type[i]) continue;
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(mCalendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setWrapSelectorWheel(mOptions.cyclic);
            final String label = mOptions.labels != null && mOptions.labels.length > i ? mOptions.labels[i] : null;
            if (label != null) p.setFormatter(v -> v + label);
            if (i < 2) p.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
            mPickers[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private Calendar selected() {
        Calendar c = (Calendar) mCalendar.clone();
        int day = mPickers[2] != null ? mPickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (mPickers[0] != null) c.set(Calendar.YEAR, mPickers[0].getValue());
        if (mPickers[1] != null) c.set(Calendar.MONTH, mPickers[1].getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) if (mPickers[i] != null) c.set(FIELDS[i], mPickers[i].getValue());
        return c;
    }

    private void updateDayRange() {
        if (mPickers[2] == null) return;
        mPickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
        mPickers[2].setWrapSelectorWheel(mOptions.cyclic);
    }

    @Override
    protected void onSubmit(View content) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(clamp(selected()).getTime(), content);
    }
}
