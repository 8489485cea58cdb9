/*
 * Draws one check-in cell per boolean from the server's status list. The cell background and label
 * colour show whether that day is checked in. The label comes from the cell's position, counting
 * from Monday.
 */
package com.bralavan.warehouse.ui.main.sign;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public SignAdapter(List<Boolean> data) {
        super(R.layout.item_task_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        // For position 2 with item true, the cell gets the checked background, the label "周三" and
        // the checked colour.
        helper.setBackgroundRes(R.id.root, item ? R.mipmap.bg_task_sign : R.mipmap.bg_task_sign_no)
                .setText(R.id.tvWeek, String.format("周%s", getWeek(helper.getAdapterPosition())))
                .setTextColor(R.id.tvWeek, mContext.getColor(item ? R.color.color_task_sign : R.color.color_task_sign_no));
    }

    /**
     * Positions 0 to 6 map to Monday through Sunday. Any other position gets "八", so a list longer
     * than seven repeats that label.
     */
    private String getWeek(int adapterPosition) {
        switch (adapterPosition) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "日";
            default:
                return "八";
        }
    }
}
