/*
 * Shows the user's level tiers as fixed-width cells, each with an abbreviated group value and a
 * level name. The cell at mCurrentLevelPosition is drawn fully opaque and the others at half
 * opacity. A tap on a cell is forwarded, with its position and bean, to the OnClickCallBack
 * registered through getItemPosition.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.bean.DataFlowMainBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

/**
 * @Description: 我的数据中心adapter适配器
 */

public class DataFlowMainAdapter extends BaseQuickAdapter<DataFlowMainBean.BodyBean.CurrentUserLevelBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted level; only the constructor sets it, so tapping a cell
     * does not move the highlight.
     */
    private int mCurrentLevelPosition = 0;

    //点击回调
    private OnClickCallBack mOnClickCallBack = null;

    public DataFlowMainAdapter(List<DataFlowMainBean.BodyBean.CurrentUserLevelBean> data, int currentLevelPosition) {
        super(R.layout.item_dataflowmain_adapter, data);
        mCurrentLevelPosition = currentLevelPosition;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overrides the base holder creation so that exactly three cells fit across the screen
        // after a 32 dp margin; at 3x density on a 1080 px screen, (1080 - 96) / 3 = 328 px per
        // cell.
        View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.item_dataflowmain_adapter, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int displayWidth = BaseApplication.context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = (displayWidth - DkUIUtils.dpToPx(BaseApplication.context.getResources(), 32)) / 3;
        view.setLayoutParams(layoutParams);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataFlowMainBean.BodyBean.CurrentUserLevelBean item) {
        // Abbreviates with truncation: 250000000 shows as 2亿, 56789 as 5万 and 9999 as 9999, and a
        // null GroupV throws when it is unboxed.
        if (item.GroupV >= 100000000) {
            helper.setText(R.id.tv_1, (int) (item.GroupV / 100000000) + "亿");
        } else if (item.GroupV >= 10000) {
            helper.setText(R.id.tv_1, (int) (item.GroupV / 10000) + "万");
        } else {
            helper.setText(R.id.tv_1, item.GroupV.intValue() + "");
        }
        helper.setText(R.id.tv_2, item.LevelName);
        // Alpha works out to 1 for the current level and 0.5 for every other level.
        if (helper.getAdapterPosition() == mCurrentLevelPosition) {
            helper.getView(R.id.con_1).setAlpha(1 - Math.abs(0) * 0.5f);
        } else {
            helper.getView(R.id.con_1).setAlpha(1 - Math.abs(1) * 0.5f);

        }
        // The position is read at tap time rather than at bind time, so it reflects moves made
        // since binding; with no callback registered, a tap does nothing.
        helper.getView(R.id.con_1).setOnClickListener(v -> {
            if (mOnClickCallBack != null) {
                mOnClickCallBack.getItemPosition(helper.getAdapterPosition(), item);
            }
        });

    }

    //设置点击回调
    public void getItemPosition(OnClickCallBack onClickCallBack) {
        // Replaces any earlier callback, and passing null turns tap forwarding off.
        mOnClickCallBack = onClickCallBack;
    }

    /**
     * Receives the tapped position and its level bean; the adapter does not change its highlight
     * in response.
     */
    public interface OnClickCallBack {
        //返回当前点击的数据
        void getItemPosition(int Position, DataFlowMainBean.BodyBean.CurrentUserLevelBean currentUserLevelBean);
    }

}
