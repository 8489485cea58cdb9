/*
 * Fills one store row of the order confirmation. It shows the store's totals and chosen coupon, a
 * nested list of the store's goods, and a remark box whose text is written back into the row's
 * bean. Typing is debounced: each edit cancels the pending write and schedules a new one 800 ms
 * later, so item.receiverMessage is updated only after a pause. Rows are recycled, so the watcher
 * from an earlier binding is kept in the EditText's tag and removed before the new one is added.
 */
package com.bralavan.warehouse.ui.ordercommit;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderDetailResponse;

public class OrderConfirmOuterAdapter extends BaseQuickAdapter<OrderDetailResponse.BuyStoreVoListBean, BaseViewHolder> {

  public OrderConfirmOuterAdapter() {
    super(R.layout.item_order_confirm_outer);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailResponse.BuyStoreVoListBean item) {

    // Clicks on ll_coupons go to whatever child-click listener the host sets on this adapter.
    helper.addOnClickListener(R.id.ll_coupons).setText(R.id.tv_store_name, item.storeName)
        .setText(R.id.tv_voucher, item.selectedCouponTitle)
        .setText(R.id.tv_yunfei, String.format("¥%s", item.freightAmount))
        .setText(R.id.tv_value, String.format("%sV", item.vnum))
        .setText(R.id.tv_price, String.format("¥%s", item.buyStoreExcludejoinBigSaleAmount));

    RecyclerView innerRecycler = helper.getView(R.id.mInnerRecycler);
    innerRecycler.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
    // Each bind builds a fresh inner adapter and layout manager for this store's goods list.
    OrderConfirmInnerAdapter innerAdapter = new OrderConfirmInnerAdapter();
    innerRecycler.setAdapter(innerAdapter);
    innerAdapter.setNewData(item.buyGoodsItemVoList);

    final EditText editText = ((EditText) helper.getView(R.id.et_remark));
    final class MyHandler extends Handler {
      public MyHandler() {
        super();
      }

      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
      }
    }
    // Handler's no-argument constructor uses the looper of the thread running convert, so the
    // delayed write runs on that thread.
    final Handler h = new MyHandler();

    //设置编辑文字变化监听
    final String[] rowText = new String[1];
    Runnable runnable = () -> {
      item.receiverMessage = rowText[0];
    };
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int before, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int a, int b, int after) {
      }

      // For example, typing "a" then "b" quickly: "a" schedules a write, "b" cancels it and
      // reschedules, and 800 ms later receiverMessage becomes "ab".
      @Override
      public void afterTextChanged(Editable editable) {
        //移除定时器
        h.removeCallbacks(runnable);
        //赋值
        rowText[0] = editable.toString();
        // 0.8秒后执行
        h.postDelayed(runnable, 800);
      }
    };
//        把监听绑定到editText上
    Object oldWatcher = editText.getTag(R.id.et_remark);
    // Without this, watchers from earlier bindings would stay attached and keep writing to other
    // rows' beans.
    if (oldWatcher instanceof TextWatcher) {
      editText.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    editText.addTextChangedListener(textWatcher);
    // The tag keyed by et_remark keeps this watcher so the next bind of this view can find and
    // remove it.
    editText.setTag(R.id.et_remark, textWatcher);
  }


}
