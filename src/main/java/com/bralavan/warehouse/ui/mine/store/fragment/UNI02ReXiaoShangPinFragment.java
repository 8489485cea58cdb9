/*
 * Fragment for the hot-selling products page: it names the layout whose year label, month label
 * and chart view are bound into its fields. Clicks on the two labels arrive at one handler that
 * branches on the view id.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;

/**
 * [热销商品]
 */

public class UNI02ReXiaoShangPinFragment extends BaseFragment {


    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.aachartview)
    AAChartView aachartview;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_rexiaoshangpin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }


    /**
     * One handler serves both labels, and the switch on getId separates the year label from the
     * month label.
     */
    @OnClick({R.id.tv_years, R.id.tv_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_years:
                break;
            case R.id.tv_month:
                break;
        }
    }
}
