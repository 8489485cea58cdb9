/*
 * Binds each order in the list into one row: store header, order number, a nested list of its
 * goods, the total item count and amount, and a bottom bar of up to three buttons. The buttons'
 * visibility, background, text color, label and click action are chosen first by the refund state
 * and then by the OrdersState that DataUtils derives from the order and evaluation states. Buttons
 * either open another screen (store, order detail, payment, logistics, review, reorder
 * confirmation) or show a dialog. Confirming or delaying receipt sends a request through
 * RetrofitHelper and, on success, posts RefreashOrderListBus on EventBus instead of changing the
 * row itself. mContext is cast to Activity and BaseActivity, so those actions need a host that is
 * a BaseActivity.
 */
package com.bralavan.warehouse.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.OrderListResponse;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.PlaceOrder1RequestBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.order.adapter.OrderListGoodsAdapter;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.view.dialog.CancleOrderDialog;
import com.bralavan.warehouse.view.dialog.DelayReceiveDialog;
import com.bralavan.warehouse.view.dialog.FlowerTipDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * List adapter whose items are single orders (OrdersVoListEntity), not payment groups; each item
 * becomes one row built from item_jishou_order_list1.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity, BaseViewHolder> {

    /**
     * The given list becomes the adapter's backing data; BaseQuickAdapter inflates
     * item_jishou_order_list1 for every row.
     */
    public OrderListAdapter(List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> data) {
        super(R.layout.item_jishou_order_list1, data);
    }

    /**
     * Called for each row as it is bound, including rows that RecyclerView recycles from another
     * order. For that reason every handled state sets the visibility of all three button
     * containers and its own labels, colors and listeners, so nothing from the row's previous
     * order stays visible or clickable.
     */
    @Override
    protected void convert(BaseViewHolder holder, final OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity ordersVo) {
        // Any exception during binding, for example a null ordersGoodsVoList making addAll throw,
        // is caught at the end, which leaves the row only partly bound instead of crashing the
        // list.
        try {
            holder.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the shop header opens the store screen for this order's storeId.
                    MerchantUpdateActivity.startThis(mContext, ordersVo.storeId);
                }
            });

            holder.setText(R.id.tv_store_name, ordersVo.storeName);
            holder.setText(R.id.tv_order_number, "订单号：" + ordersVo.ordersSn);
            TextView tv_state = holder.getView(R.id.tv_state);
            // Derived once per bind and captured as final because the click lambdas below read it;
            // refundState is read next and checked before this state.
            final OrdersState currentOrdersState = DataUtils.getOrderState(ordersVo.ordersState, ordersVo.evaluationState);
            int refundState = ordersVo.refundState;
            LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);
            LinearLayout ll_bottom_left = holder.getView(R.id.ll_bottom_left);
            LinearLayout ll_bottom_center = holder.getView(R.id.ll_bottom_center);
            LinearLayout ll_bottom_right = holder.getView(R.id.ll_bottom_right);
            TextView tv_left = holder.getView(R.id.tv_left);
            TextView tv_left_center = holder.getView(R.id.tv_left_center);
            TextView tv_right = holder.getView(R.id.tv_right);
            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> orderList =
                    ordersVo.ordersGoodsVoList;
            int allGoodsNum = 0;
            // A fresh list per bind, filled with this order's goods; clear() on a new list changes
            // nothing.
            List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> goodsVoList = new ArrayList<>();
            goodsVoList.clear();
            goodsVoList.addAll(orderList);
            RecyclerView recyclerView = holder.getView(R.id.recycler_goods);
            // The nested goods list gets a new layout manager and adapter on every bind, so a
            // recycled row never shows the goods of its previous order.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The null third argument is passed through unchanged to OrderListGoodsAdapter.
            OrderListGoodsAdapter mOrderListGoodsAdapter = new OrderListGoodsAdapter(R.layout.item_order_list_goods, goodsVoList, null);
            // Tapping any goods row opens the order detail, keyed by ordersId converted to a
            // string, not by the goods item.
            mOrderListGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderDetailActivity.startThis(mContext, "" + ordersVo.ordersId);
                }
            });

            recyclerView.setAdapter(mOrderListGoodsAdapter);
            // Totals buyNum over all goods lines, e.g. two lines with buyNum 2 and 3 give
            // allGoodsNum 5 and the text "共5件商品".
            for (int i = 0; i < goodsVoList.size(); i++) {
                int buyNum = goodsVoList.get(i).buyNum;
                allGoodsNum += buyNum;
            }
            holder.setText(R.id.tv_amount_goods, "共" + allGoodsNum + "件商品");
            // The amount is formatted by NumberUtils.getTwoNumStr2 and prefixed with the yuan
            // sign.
            holder.setText(R.id.tv_goods_price, "¥" + NumberUtils.getTwoNumStr2(ordersVo.ordersAmount));

            // These register child clicks on the message icon and the whole row; they reach
            // whatever item-child click listener is set on this adapter, not a handler in this
            // class.
            holder.addOnClickListener(R.id.iv_msg);
            holder.addOnClickListener(R.id.rootView);
            // A refundState of 2 wins over every order state: the row is labelled cancelled and
            // offers only the reorder button, whatever currentOrdersState is.
            if (refundState == 2) {
                tv_state.setText("已取消");
                ll_bottom_left.setVisibility(View.GONE);
                ll_bottom_center.setVisibility(View.GONE);
                ll_bottom_right.setVisibility(View.VISIBLE);
                ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                tv_right.setText("再来一单");
                // Reorder: one PlaceOrder1RequestBean (buyNum, goodsId as string) per goods line
                // is serialized to JSON and passed to OrderConfirmActivity as "key_buy_data". The
                // same steps are repeated in three other branches, so a change to the extra key or
                // bean must be made in all four.
                tv_right.setOnClickListener(v -> {
                    List<PlaceOrder1RequestBean> placeOrderBeans = new ArrayList<>();
                    for (int i1 = 0; i1 < ordersVo.ordersGoodsVoList.size(); i1++) {
                        PlaceOrder1RequestBean bean = new PlaceOrder1RequestBean(ordersVo.ordersGoodsVoList.get(i1).buyNum,
                                ordersVo.ordersGoodsVoList.get(i1).goodsId + "");
                        placeOrderBeans.add(bean);
                    }
                    // The TypeToken keeps the generic List<PlaceOrder1RequestBean> type for Gson,
                    // which the erased runtime class would lose.
                    Type type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                    }.getType();
                    String buyDatas = new Gson().toJson(placeOrderBeans, type);
                    // Each reorder branch logs a different string, so the log shows which branch
                    // started the confirmation screen.
                    DkLogUtils.e("222");
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("key_buy_data", buyDatas);
                    mContext.startActivity(intent);
                });

            } else {

                //待付款
                if (currentOrdersState == OrdersState.DaiFuKuan) {
                    // Awaiting payment: the center button cancels and the right button pays; the
                    // state checks that follow are separate ifs, but currentOrdersState is one
                    // value, so at most one of them matches.
                    tv_state.setText("待付款");
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_left_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_left_center.setText("取消订单");
                    // Cancelling only opens CancleOrderDialog with the order id; the dialog is
                    // shown through the host BaseActivity's fragment manager.
                    tv_left_center.setOnClickListener(v -> {
                                CancleOrderDialog mCancleOrderDialog = new CancleOrderDialog(ordersVo.ordersId + "");
                                mCancleOrderDialog.setTitle("取消订单");
                                mCancleOrderDialog.show(((BaseActivity) mContext).getFragmentManager(), "cancleOrderDialog");
                            }
                    );

                    tv_right.setText("付款");
                    // Sets the same order number text already set above, so this branch leaves it
                    // unchanged.
                    holder.setText(R.id.tv_order_number, "订单号：" + ordersVo.ordersSn);
                    tv_right.setOnClickListener(v -> {
                                // Payment starts from payId, not ordersId, together with the order
                                // amount, both turned into strings with "%s".
                                SelectPayWayActivity.startThisFromOrder(mContext, String.format("%s", ordersVo.payId), String.format("%s", ordersVo.ordersAmount));
                            }
                    );
                }
                //待发货
                if (currentOrdersState == OrdersState.DaiFaHuo) {
                    // Awaiting shipment: only the right button shows, labelled "waiting to ship",
                    // and it opens the order detail.
                    tv_state.setText("待发货");
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setText("等待发货");
                    tv_right.setOnClickListener(v -> {
                                OrderDetailActivity.startThis(mContext, "" + ordersVo.ordersId);
                            }
                    );
                }
                //待收货
                if (currentOrdersState == OrdersState.DaiShouHuo) {
                    // Shipped: three buttons, where the left "delay receipt" one appears only
                    // while delayReceiveState is 0.
                    tv_state.setText("已发货");
                    // 0：未延迟，可延长收货
                    ll_bottom_left.setVisibility(ordersVo.delayReceiveState == 0 ? View.VISIBLE : View.GONE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_left_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_left.setText("延长收货");
                    tv_left_center.setText("查看物流");
                    tv_right.setText("确认收货");
                    // The order's autoReceiveTime goes to the delay dialog; the request is sent
                    // only if the user confirms there.
                    tv_left.setOnClickListener(v -> {
                        showDelayReceiveDialog(String.format("%s", ordersVo.ordersId), ordersVo.autoReceiveTime);
                    });
                    tv_left_center.setOnClickListener(v -> {
                        // Logistics lookup takes the shipping number, carrier code and order id,
                        // each turned into a string.
                        ShipSearchActivity.startThis(mContext, String.format("%s", ordersVo.shipSn),
                                String.format("%s", ordersVo.shipCode),
                                String.format("%s", ordersVo.ordersId));
                    });

                    tv_right.setOnClickListener(v -> {
                                // Receipt needs a second confirmation: only the dialog's right
                                // button calls httpOrdersReceive, and the left button does
                                // nothing.
                                FlowerTipDialog flowerTipDialog = new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
                                    @Override
                                    public void rightClickConfirm() {
                                        httpOrdersReceive(ordersVo.ordersId + "");
                                    }

                                    @Override
                                    public void leftClickCancle() {
                                    }
                                });
                                flowerTipDialog.show(((BaseActivity) mContext).getFragmentManager(), "order_confirm");
                            }
                    );
                }
                // After-sale: one red right button labelled "after-sale in progress" with no
                // action.
                if (currentOrdersState == OrdersState.SHOU_HOU_ZHONG) {
                    tv_state.setText("售后中");
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_right.setText("售后中");
                    // Clearing the listener stops a listener set when this recycled row showed
                    // another order from firing.
                    tv_right.setOnClickListener(null);
                    holder.setText(R.id.tv_order_number, "订单号：" + ordersVo.ordersSn);
                }
                //待评价
                if (currentOrdersState == OrdersState.DaiPinJia) {
                    // Awaiting review: the bottom bar is made visible and offers logistics,
                    // reorder and review.
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_state.setText("待评价");
                    ll_bottom_left.setVisibility(View.VISIBLE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_left.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_left_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_left.setText("查看物流");
                    tv_left.setOnClickListener(v -> {
                        ShipSearchActivity.startThis(mContext, "" + ordersVo.shipSn, "" + ordersVo.shipCode, "" + ordersVo.ordersId);
                    });

                    tv_left_center.setText("再来一单");
                    tv_left_center.setOnClickListener(v -> {

                        List<PlaceOrder1RequestBean> placeOrderBeans = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVo.ordersGoodsVoList.size(); i1++) {
                            PlaceOrder1RequestBean bean = new PlaceOrder1RequestBean(ordersVo.ordersGoodsVoList.get(i1).buyNum,
                                    ordersVo.ordersGoodsVoList.get(i1).goodsId + "");
                            placeOrderBeans.add(bean);
                        }
                        Type type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        String buyDatas = new Gson().toJson(placeOrderBeans, type);
                        DkLogUtils.e("333");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyDatas);
                        mContext.startActivity(intent);
                    });

                    tv_right.setText("评价");
                    // The review screen gets the whole order serialized to JSON, not just its id.
                    tv_right.setOnClickListener(v ->
                            CommentOrderListActivity.startThis(mContext, new Gson().toJson(ordersVo))

                    );
                }
                //已完成
                if (currentOrdersState == OrdersState.YiWanCheng) {
                    // Completed: three grey buttons for logistics, viewing the review and
                    // reordering.
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_state.setText("交易完成");
                    ll_bottom_left.setVisibility(View.VISIBLE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_left.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_left_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_left.setText("查看物流");
                    tv_left.setOnClickListener(v -> {
                        ShipSearchActivity.startThis(mContext, "" + ordersVo.shipSn, "" + ordersVo.shipCode, "" + ordersVo.ordersId);
                    });

                    tv_left_center.setText("查看评价");
                    // The existing review screen gets the whole order as JSON under the "data"
                    // extra.
                    tv_left_center.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ViewCommentActivity.class);
                        intent.putExtra("data", new Gson().toJson(ordersVo));
                        mContext.startActivity(intent);
                    });
                    tv_right.setText("再来一单");
                    tv_right.setOnClickListener(v -> {
                        List<PlaceOrder1RequestBean> placeOrderBeans = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVo.ordersGoodsVoList.size(); i1++) {
                            PlaceOrder1RequestBean bean = new PlaceOrder1RequestBean(ordersVo.ordersGoodsVoList.get(i1).buyNum,
                                    ordersVo.ordersGoodsVoList.get(i1).goodsId + "");
                            placeOrderBeans.add(bean);
                        }
                        Type type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        String buyDatas = new Gson().toJson(placeOrderBeans, type);
                        DkLogUtils.e("555");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyDatas);
                        mContext.startActivity(intent);
                    });

                }
                //已取消 / 交易关闭
                if (currentOrdersState == OrdersState.YiQuXiao || currentOrdersState == OrdersState.JIAOYIGUANBI) {
                    // Cancelled and closed orders share one layout with only a reorder button;
                    // only the status label differs.
                    tv_state.setText(currentOrdersState == OrdersState.YiQuXiao ? "已取消" : "交易关闭");
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setText("再来一单");
                    tv_right.setOnClickListener(v -> {
                        List<PlaceOrder1RequestBean> placeOrderBeans = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVo.ordersGoodsVoList.size(); i1++) {
                            PlaceOrder1RequestBean bean = new PlaceOrder1RequestBean(ordersVo.ordersGoodsVoList.get(i1).buyNum,
                                    ordersVo.ordersGoodsVoList.get(i1).goodsId + "");
                            placeOrderBeans.add(bean);
                        }
                        Type type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        String buyDatas = new Gson().toJson(placeOrderBeans, type);
                        DkLogUtils.e("111");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyDatas);
                        mContext.startActivity(intent);
                    });
                }
            }
        } catch (Exception e) {
            // The exception is only printed; the row keeps whatever was bound before the failure.
            e.printStackTrace();
        }

    }

    /**
     * Confirms receipt by sending {"ordersId": ordersId} to ordersReceive, composed with
     * BasePresenter's transformer and subscribed through a DkSubscriber bound to the host
     * Activity. Success shows a toast and posts a refresh event; failure shows a toast only, so
     * the list keeps its old state.
     */
    public void httpOrdersReceive(String ordersId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ordersId", ordersId);

        RetrofitHelper.getInstance().getApiService()
                .ordersReceive(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("确认收货成功");
                        // The row itself is not changed; the list shows the new state only once a
                        // subscriber to RefreashOrderListBus reloads it.
                        EventBus.getDefault().post(new RefreashOrderListBus());


                    }


                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("确认收货失败");
                    }
                }));
    }

    /**
     * Same request shape and outcome handling as httpOrdersReceive, but calls ordersDelayReceive;
     * it is only reached from the delay dialog's confirm button.
     */
    public void httpOrdersDelayReceive(String ordersId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ordersId", ordersId);

        RetrofitHelper.getInstance().getApiService()
                .ordersDelayReceive(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货成功");
                        // As with receipt, a successful delay posts the refresh event and leaves
                        // the displayed row untouched.
                        EventBus.getDefault().post(new RefreashOrderListBus());
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货失败");
                    }
                }));
    }

    /**
     * Shows the delay confirmation with the order's autoReceiveTime; only the right button sends
     * the delay request for ordersId, and the left button closes without a request.
     */
    private void showDelayReceiveDialog(String ordersId, String autoReceiveTime) {
        DelayReceiveDialog flowerTipDialog = new DelayReceiveDialog(autoReceiveTime, "确认延长收货？", new DelayReceiveDialog.DialogClick() {
            @Override
            public void rightCLick() {
                httpOrdersDelayReceive(ordersId);
            }

            @Override
            public void leftClick() {
            }
        });
        // Shown through the host BaseActivity's fragment manager under the tag
        // "DelayReceiveDialog"; a host that is not a BaseActivity throws here, outside the try in
        // convert.
        flowerTipDialog.show(((BaseActivity) mContext).getFragmentManager(), "DelayReceiveDialog");


    }
}
