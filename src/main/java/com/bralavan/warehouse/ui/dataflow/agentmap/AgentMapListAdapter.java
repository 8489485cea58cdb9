/*
 * Renders each agent order as one row of the order list: area name, type, a status label mapped
 * from the numeric state, the price with a yuan sign, and a two-colour block of creation time and
 * order number. It also decides which action buttons are visible and registers them so the
 * activity's child-click listener receives their taps.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AgentOrderBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class AgentMapListAdapter extends BaseQuickAdapter<AgentOrderBean, BaseViewHolder> {

  public AgentMapListAdapter(List<AgentOrderBean> data) {
    super(R.layout.item_agent_map_order, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AgentOrderBean item) {
    String area = item.getAgentName().trim();
    // Names longer than 3 characters have each space replaced by two line breaks, so "AB CD" shows
    // as two lines with a blank line between; shorter names are shown unchanged.
    helper.setText(R.id.tvOrderArea, area.length() > 3 ? area.replace(" ", "\n\n") : area);
    helper.setText(R.id.tvOrderType, String.format("%s", item.getAgentTypeName()));
    helper.setText(R.id.tvOrderStatus, getStatus(item.getState()));
    helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.getPayAmt()));
    SpanUtils.with(helper.getView(R.id.tvOrderId))
            .append(item.getAddTime())
            .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
            .append(String.format("\n订单号:%s", item.getOrderSn().trim()))
            .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
            .create();
    // Only unpaid orders can be closed or paid
    if (item.getState() == 10) {
      helper.setGone(R.id.ivDelete, true);
      helper.setGone(R.id.tvOrderPay, true);
    } else {
      helper.setGone(R.id.ivDelete, false);
      helper.setGone(R.id.tvOrderPay, false);
    }
    // Refund button visibility follows the order's refund flag, independent of its state.
    helper.setGone(R.id.tvOrderRefund,item.getRefund());
    // These ids must be registered here for the activity's onItemChildClickListener to receive
    // taps on them.
    helper.addOnClickListener(R.id.tvOrderPay);
    helper.addOnClickListener(R.id.tvOrderRefund);
    helper.addOnClickListener(R.id.ivDelete);

  }

  /**
   * Maps the state code to a display label. Any code not listed keeps the initial fallback label,
   * and a null state fails when the switch unboxes it.
   */
  private String getStatus(Integer state) {
    String stateStr = "未知";
    switch (state) {
      case 10:
        stateStr = "未付款";
        break;
      case 20:
        stateStr = "已付款";
        break;
      case 30:
        stateStr = "申请成功";
        break;
      case 40:
        stateStr = "已关闭";
        break;
      case 50:
        stateStr = "已锁定";
        break;
      case -20:
        stateStr = "已解锁";
        break;
      case -10:
        stateStr = "申请失败";
        break;
      case -1:
        stateStr = "已取消";
        break;
    }
    return stateStr;
  }
}
