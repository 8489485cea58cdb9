/*
 * Binds monthly support rows showing the support amount, other income, deduction and released
 * amount, with the state name placed in the remarks field. The apply action is visible only for
 * states -1, 0 and 2. Taps on the detail and apply views reach the host through the child-click
 * listener.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyEPSSupportBean;

import java.util.List;

/**
 * @Description: 我的EPS支持
 */

public class MyEPSSupportAdapter extends BaseQuickAdapter<MyEPSSupportBean.BodyBean.DataBean, BaseViewHolder> {

    public MyEPSSupportAdapter(List<MyEPSSupportBean.BodyBean.DataBean> data) {
        super(R.layout.item_myeps_support_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyEPSSupportBean.BodyBean.DataBean item) {
        // TJ_MON is split as yyyyMM and needs at least six characters, or binding throws.
        helper.setText(R.id.tv_time_month, item.TJ_MON.substring(0, 4) + "年" + item.TJ_MON.substring(4, 6) + "月");
        helper.setText(R.id.tv_fuchiquota, item.Amt + "");
        helper.setText(R.id.tv_qita, item.OtherIncome + "");
        helper.setText(R.id.tv_koukuan, item.DeductMoney + "");
        helper.setText(R.id.tv_fafang, item.LastAmt + "");
        //-1：未申请 ，0：待提交（申请失败了也是这个状态 需要判断StateName是否为0即可） 2：待审批 10 流程失败 20已补贴
        helper.setText(R.id.tv_remarks, item.SupAmtStateName);
        // State 10, state 20 or any unlisted code hides the apply action; both branches set
        // visibility because holders are recycled.
        if (item.SupAmtState == 0 || item.SupAmtState == -1 || item.SupAmtState == 2) {
            helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
        }


        helper.addOnClickListener(R.id.tv_chakanmingxi);
        helper.addOnClickListener(R.id.tv_shenqingfuchi);


    }
}
