/*
 * Renders each task row with an icon chosen by task type, a "description(current/target)" line, a
 * reward line and an action button whose look depends on the task state. Only the claimable state
 * makes the button report child clicks, which SignActivity turns into a reward claim.
 */
package com.bralavan.warehouse.ui.main.sign;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.updatebean.MyTaskInfo;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<MyTaskInfo, BaseViewHolder> {

    public TaskAdapter(List<MyTaskInfo> data) {
        super(R.layout.item_task_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskInfo item) {
        // For description "分享", currentFrequency 1 and frequency 3, the name reads "分享(1/3)". A
        // revenue of 5 with type text "V" reads "收益+5V".
        helper.setBackgroundRes(R.id.ivTask, getTaskIcon(item.getTaskType()))
                .setText(R.id.tvTaskName, String.format("%s(%s/%s)", item.getTaskDesc(), item.getCurrentFrequency(), item.getFrequency()))
                .setText(R.id.tvTaskValue, String.format("收益+%s%s", item.getRevenueValue(), item.getRevenueTypeText()));

        TextView tvTaskHandler = helper.getView(R.id.tvTaskHandler);
        // Clears a listener left on a recycled row, so a row that was claimable before does not
        // keep reacting after its state changes.
        tvTaskHandler.setOnClickListener(null);
        switch (item.getTaskState()) {
            case 0:
                tvTaskHandler.setText("已领取");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.tv_66));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler_no);
                break;
            case 1:
                tvTaskHandler.setText("立即领取");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler);
                // This case alone registers the button as a child click view, which routes taps to
                // the activity's reward claim.
                helper.addOnClickListener(R.id.tvTaskHandler);
                break;
            case 2:
                tvTaskHandler.setText("待完成");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler);
                break;
        }
    }

    /**
     * "1" and any unknown type both map to ic_task1. taskType must not be null, because switching
     * on a null String throws NullPointerException.
     */
    private int getTaskIcon(String taskType) {
        switch (taskType) {
            case "1":
            default:
                return R.mipmap.ic_task1;
            case "2":
                return R.mipmap.ic_task2;
            case "3":
                return R.mipmap.ic_task3;
            case "4":
                return R.mipmap.ic_task4;
            case "5":
                return R.mipmap.ic_task5;
        }
    }
}
