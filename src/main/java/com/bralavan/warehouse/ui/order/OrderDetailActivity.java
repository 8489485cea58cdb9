/*
 * Shows the full detail of one order and rebuilds the whole page from the server each time it
 * loads. The order id comes from the launch intent. The data is fetched when the screen resumes
 * and whenever a RefreashOrderDetailBus event arrives. The response is turned into an OrdersState,
 * and setData hands it to one builder per state group. Each builder appends stacked cards to
 * llRoot and, for some states, action buttons to llFooter. Button actions open other screens, show
 * dialogs or send requests, and several of these post the refresh event back to this screen. The
 * builders read mData, so it must be set by a successful fetch before any of them runs.
 */
package com.bralavan.warehouse.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.bean.OrderFooterBean;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.VStoreInfoBean;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.ui.order.adapter.OrderDetailGoodsAdapter;
import com.bralavan.warehouse.ui.order.view.OrderViewUtils;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhoneUtils;
import com.bralavan.warehouse.view.dialog.CancleOrderDialog;
import com.bralavan.warehouse.view.dialog.DelayReceiveDialog;
import com.bralavan.warehouse.view.dialog.FlowerTipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity makes its own network calls instead of going through a presenter. The order id, the
 * latest order data and the two containers are shared by every builder and callback.
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Scrolling body that every builder appends cards and separators to; it is cleared before each
     * reload.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Order id taken from the launch intent and sent as "ordersId" in the detail, receipt and
     * logistics calls.
     */
    String mId;
    /**
     * Replaced on each successful detail fetch; click listeners read this field when clicked, so
     * they see the newest data rather than the data they were built with.
     */
    OrderDetailOuterBean.OrderDetailBean mData;
    /**
     * Bottom action bar, looked up by id in init rather than bound, holding the buttons returned
     * by getFootState.
     */
    LinearLayout llFooter;
    CancleOrderDialog mOrderCancleDialog;
    FlowerTipDialog mConFirmReceiveDialog;

    /**
     * The extra key "id" must match the one init reads back.
     */
    public static void startThis(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);

    }

    /**
     * Setup only: the order is not fetched here, because onResume runs after init and performs the
     * first load.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();

        llFooter = (LinearLayout) findViewById(R.id.ll_footer);

        ToolbarBuilder.with(this).setTitle("订单详情").bind();
        // Registration is needed for eventRefreash to receive events, and it is undone in
        // onDestroy.
        ebRegister();
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pifa_order_detail;
    }

    /**
     * Returns null because every request in this activity is made directly through RetrofitHelper
     * or getApiService.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * The checks are independent ifs on one value, so at most one builder runs; a state none of
     * them matches leaves the page empty. DaiPinJia and YiWanCheng share one layout, as do
     * YiQuXiao and JIAOYIGUANBI.
     */
    public void setData(OrdersState orderstate) {

        if (orderstate == OrdersState.DaiFuKuan) {
            addDaiFuKuan();
        }
        if (orderstate == OrdersState.DaiFaHuo) {
            addDaiFaHuo(orderstate);

        }

        if (orderstate == OrdersState.DaiShouHuo) {
            addDaiShouHuo(orderstate);
        }

        if (orderstate == OrdersState.DaiPinJia || orderstate == OrdersState.YiWanCheng) {
            addDaiPinJia(orderstate);
        }


        //取消、关闭
        if (orderstate == OrdersState.YiQuXiao || orderstate == OrdersState.JIAOYIGUANBI) {
            addJiaoYiGuangBi(orderstate.equals(OrdersState.YiQuXiao.toString()), orderstate);

        }
    }

    /**
     * Layout for cancelled or closed orders, also used whenever the fetched order has refundState
     * 2. It shows no footer actions.
     */
    private void addJiaoYiGuangBi(boolean isCancel, OrdersState orderState) {
        FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "已取消", "", R.drawable.rectangle_maincolor);
        llRoot.addView(stateHeader);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);
        OrderViewUtils.addAddress(mContext, carRoot, mData);
        llRoot.addView(cardContianer);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        carRoot1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));

        carRoot1.addView(OrderViewUtils.getStoreTitle(mContext, mData));

        // A per-item config list is built, but it is passed to addGoods only if at least one item
        // has refundState above 0; otherwise the plain goods list is used.
        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> list = new ArrayList<>();
        boolean isGoodsRefund = false;
        for (int j = 0; j < mData.ordersGoodsVoList.size(); j++) {
            OrderDetailGoodsAdapter.OrderItemConfig config = new OrderDetailGoodsAdapter.OrderItemConfig();
            if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                isGoodsRefund = true;
                config.buttonStr = "查看售后";
            }
            // Copies the loop index into a local so the anonymous listener can capture it; a loop
            // variable that changes cannot be captured.
            int a = j;
            // Only items with a refund open the refund detail screen; clicking any other item does
            // nothing.
            config.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(a).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, "" + mData.ordersGoodsVoList.get(a).refundId);
                    }
                }
            };
            list.add(config);
        }
        if (isGoodsRefund) {
            OrderViewUtils.addGoods(mContext, carRoot1, mData, list);
        } else {
            OrderViewUtils.addGoods(mContext, carRoot1, mData);
        }

        OrderViewUtils.addGoodsAmount(mContext, carRoot1, mData);
        llRoot.addView(cardContianer1);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);
        OrderViewUtils.addSendPrice(mContext, carRoot2, mData);
        OrderViewUtils.addCoupon(mContext, carRoot2, mData);
        OrderViewUtils.addV_Value(mContext, carRoot2, mData);
        OrderViewUtils.addRealPay(mContext, carRoot2, mData);
        llRoot.addView(cardContianer2);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        carRoot3.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addOrderSn(mContext, carRoot3, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot3, mData);

        // The payment time row appears only for orders with refundState 2, which is the value that
        // sends httpOrdertail into this layout.
        if (mData.refundState == 2) {
            OrderViewUtils.addPayTime(mContext, carRoot3, mData);
        }
        OrderViewUtils.addContact(mContext, carRoot3, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                PhoneUtils.contactUs(OrderDetailActivity.this);
            }
        });
        llRoot.addView(cardContianer3);
        // Hides the footer because a closed order has no actions.
        llFooter.setVisibility(View.GONE);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


    }

    /**
     * Layout for unpaid orders. The header text uses the server's autoCancelTimeTips, and the
     * footer holds cancel and pay buttons.
     */
    public void addDaiFuKuan() {

        getHour(mData.countDownTime);

        FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "订单待支付", "还剩" + mData.autoCancelTimeTips + " 订单自动取消", R.drawable.rectangle_maincolor);
        llRoot.addView(stateHeader);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);
        OrderViewUtils.addAddress(mContext, carRoot, mData);
        llRoot.addView(cardContianer);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        carRoot1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot1.addView(OrderViewUtils.getStoreTitle(mContext, mData));

        OrderViewUtils.addGoods(mContext, carRoot1, mData);

        OrderViewUtils.addGoodsAmount(mContext, carRoot1, mData);
        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);
        OrderViewUtils.addSendPrice(mContext, carRoot2, mData);
        OrderViewUtils.addCoupon(mContext, carRoot2, mData);
        carRoot2.addView(OrderViewUtils.getLine1(mContext, false));

        OrderViewUtils.addRealPay(mContext, carRoot2, mData);
        llRoot.addView(cardContianer2);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        carRoot3.addView(OrderViewUtils.getTitle(mContext, "订单信息"));

        OrderViewUtils.addV_Value(mContext, carRoot3, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot3, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot3, mData);
        OrderViewUtils.addContact(mContext, carRoot3, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                PhoneUtils.contactUs(OrderDetailActivity.this);
            }
        });
        llRoot.addView(cardContianer3);
        // Footer buttons appear in list order: cancel (isCheck false) first, then pay (isCheck
        // true).
        OrderFooterBean bean = new OrderFooterBean();
        bean.isCheck = false;
        bean.name = "取消订单";

        // A new cancel dialog is made on each tap. On success it posts RefreashOrderListBus so
        // order lists reload, then closes this screen; failure is ignored.
        bean.onClickListener = view -> {

            mOrderCancleDialog = new CancleOrderDialog(mId);
            mOrderCancleDialog.setTitle("取消订单");
            mOrderCancleDialog.setCancleOrderDialogLis(new CancleOrderDialog.CancleOrderDialogLis() {
                @Override
                public void success() {
                    EventBus.getDefault().post(new RefreashOrderListBus());
                    finish();
                }

                @Override
                public void faiture() {

                }
            });
            mOrderCancleDialog.show(getFragmentManager(), "mOrderCancleDialog");
        };

        OrderFooterBean bean1 = new OrderFooterBean();
        bean1.isCheck = true;
        bean1.name = "立即支付";
        // Formats payId and ordersAmount with "%s" to pass them as strings to the payment screen.
        bean1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPayWayActivity.startThisFromOrder(OrderDetailActivity.this, String.format("%s", mData.payId), String.format("%s", mData.ordersAmount));

            }
        };
        ArrayList<OrderFooterBean> list = new ArrayList<>();
        list.add(bean);
        list.add(bean1);
        LinearLayout footState = OrderViewUtils.getFootState(mContext, list);
        llFooter.addView(footState);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

    }

    /**
     * Layout for orders awaiting shipment. Each item gets an after-sales button, and the footer is
     * hidden.
     */
    public void addDaiFaHuo(OrdersState orderState) {

        FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "订单待发货", "请耐心等待店家发货~", R.drawable.rectangle_maincolor);
        llRoot.addView(stateHeader);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);
        OrderViewUtils.addAddress(mContext, carRoot, mData);
        llRoot.addView(cardContianer);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        carRoot1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot1.addView(OrderViewUtils.getStoreTitle(mContext, mData));
        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> list = new ArrayList<>();
        for (int j = 0; j < mData.ordersGoodsVoList.size(); j++) {
            OrderDetailGoodsAdapter.OrderItemConfig config = new OrderDetailGoodsAdapter.OrderItemConfig();
            // refundState 0 gives "申请售后", above 0 gives "查看售后", and a negative value leaves
            // buttonStr at the config default.
            if (mData.ordersGoodsVoList.get(j).refundState == 0) {
                config.buttonStr = "申请售后";
            } else if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                config.buttonStr = "查看售后";
            }
            int a = j;
            config.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(a).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, "" + mData.ordersGoodsVoList.get(a).refundId);
                    } else {
                        // With no refund yet, the refund type screen opens with the clicked item's
                        // order and goods ids and the DaiFaHuo state, so it knows the goods have
                        // not shipped.
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiFaHuo);
                    }
                }
            };
            list.add(config);
        }

        OrderViewUtils.addGoods(mContext, carRoot1, mData, list);
        OrderViewUtils.addGoodsAmount(mContext, carRoot1, mData);
        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        OrderViewUtils.addSendPrice(mContext, carRoot2, mData);
        OrderViewUtils.addCoupon(mContext, carRoot2, mData);
        OrderViewUtils.addRealPay(mContext, carRoot2, mData);
        llRoot.addView(cardContianer2);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        carRoot3.addView(OrderViewUtils.getTitle(mContext, "订单信息"));

        OrderViewUtils.addV_Value(mContext, carRoot3, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot3, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot3, mData);
        OrderViewUtils.addPayTime(mContext, carRoot3, mData);
        OrderViewUtils.addContact(mContext, carRoot3, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                PhoneUtils.contactUs(OrderDetailActivity.this);
            }
        });


        llRoot.addView(cardContianer3);
        // Hides the footer because no order-level actions exist in this state.
        llFooter.setVisibility(View.GONE);


    }

    /**
     * Layout for shipped orders, with a countdown to automatic receipt in the header and, in the
     * footer, optional extend-receipt, logistics and confirm-receipt buttons.
     */
    public void addDaiShouHuo(OrdersState orderState) {


        // autoReceiveTime must match this pattern exactly. If parsing fails, the header is skipped
        // but the rest of the page is still built.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long endTime;
        try {
            endTime = sdf.parse(mData.autoReceiveTime).getTime();
            long nowTime = new Date().getTime();
            // A receipt time still in the future shows a countdown; a past one shows the
            // auto-confirmed message instead.
            if (endTime >= nowTime) {
                long ms = endTime - nowTime;
                long ss = 1000;
                long mi = ss * 60;
                long hh = mi * 60;
                long dd = hh * 24;

                // Splits the remaining milliseconds into whole units, each step removing the
                // larger units. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                // second.
                long day = ms / dd;
                long hour = (ms - day * dd) / hh;
                long minute = (ms - day * dd - hour * hh) / mi;
                long second = (ms - day * dd - hour * hh - minute * mi) / ss;


                StringBuffer tip = new StringBuffer();
                // Zero units are left out and seconds are never added, so the 90,061,000 ms
                // example reads "1天1小时1分", and under one minute the tip is empty.
                if (day != 0) {
                    tip.append(day + "天");
                }
                if (hour != 0) {
                    tip.append(hour + "小时");
                }

                if (minute != 0) {
                    tip.append(minute + "分");
                }


                FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "卖家已发货", "还剩" + tip.toString() + " 自动确认收货", R.drawable.rectangle_maincolor);
                llRoot.addView(stateHeader);

            } else {
                FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "卖家已发货", "已自动确认收货", R.drawable.rectangle_maincolor);
                llRoot.addView(stateHeader);
            }

        } catch (ParseException e) {
            // Only logs the parse failure, so the page keeps building without a status header.
            e.printStackTrace();
        }


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);
        OrderViewUtils.addAddress(mContext, carRoot, mData);
        llRoot.addView(cardContianer);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        carRoot1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));

        carRoot1.addView(OrderViewUtils.getStoreTitle(mContext, mData));

        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> list = new ArrayList<>();
        for (int j = 0; j < mData.ordersGoodsVoList.size(); j++) {
            OrderDetailGoodsAdapter.OrderItemConfig config = new OrderDetailGoodsAdapter.OrderItemConfig();
            if (mData.ordersGoodsVoList.get(j).refundState == 0) {
                config.buttonStr = "申请售后";
            } else if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                config.buttonStr = "查看售后";
            }
            int a = j;
            config.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(a).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, "" + mData.ordersGoodsVoList.get(a).refundId);
                    } else {
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiShouHuo);
                    }
                }
            };
            list.add(config);
        }


        OrderViewUtils.addGoods(mContext, carRoot1, mData, list);
        OrderViewUtils.addGoodsAmount(mContext, carRoot1, mData);
        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        OrderViewUtils.addSendPrice(mContext, carRoot2, mData);
        OrderViewUtils.addCoupon(mContext, carRoot2, mData);

        OrderViewUtils.addRealPay(mContext, carRoot2, mData);
        llRoot.addView(cardContianer2);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        carRoot3.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addV_Value(mContext, carRoot3, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot3, mData);

        OrderViewUtils.addCreatTime(mContext, carRoot3, mData);

        OrderViewUtils.addPayTime(mContext, carRoot3, mData);

        OrderViewUtils.addSendTime(mContext, carRoot3, mData);
        OrderViewUtils.addContact(mContext, carRoot3, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                PhoneUtils.contactUs(OrderDetailActivity.this);
            }
        });
        llRoot.addView(cardContianer3);
        // The logistics screen receives the shipping number, shipping code and order id, each made
        // into a string.
        OrderFooterBean bean = new OrderFooterBean();
        bean.isCheck = false;
        bean.name = "查看物流";

        bean.onClickListener = view -> {
            ShipSearchActivity.startThis(mContext, mData.shipSn + "", mData.shipCode + "", mId + "");
        };

        OrderFooterBean bean1 = new OrderFooterBean();
        bean1.isCheck = true;
        bean1.name = "确认收货";

        bean1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for confirmation first. Confirming closes the dialog and sends the receipt
                // request; cancelling does nothing.
                mConFirmReceiveDialog = new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
                    @Override
                    public void leftClickCancle() {

                    }

                    @Override
                    public void rightClickConfirm() {
                        mConFirmReceiveDialog.dismiss();
                        httpOrdersReceive(mId);
                    }
                });
                mConFirmReceiveDialog.show(getFragmentManager(), "order_confirm");
            }
        };
        ArrayList<OrderFooterBean> list1 = new ArrayList<>();
        //0：未延迟，可延长收货
        if (mData.delayReceiveState == 0) {
            // The extend-receipt button is offered only while delayReceiveState is 0. Its dialog
            // gets the current autoReceiveTime.
            OrderFooterBean bean2 = new OrderFooterBean();
            bean2.isCheck = false;
            bean2.name = "延长收货";

            bean2.onClickListener = view -> {
                showDelayReceiveDialog(String.format("%s", mData.ordersId), mData.autoReceiveTime);
            };
            list1.add(bean2);
        }
        DkLogUtils.e("delayReceiveState", mData.delayReceiveState);
        // Final footer order is extend-receipt (when offered), logistics, then confirm receipt,
        // which is the only highlighted button.
        list1.add(bean);
        list1.add(bean1);
        DkLogUtils.e("array", list1.size());
        LinearLayout footState = OrderViewUtils.getFootState(mContext, list1);
        llFooter.addView(footState);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));


    }

    /**
     * Shared layout for received orders, whether awaiting review or completed; evaluationState 1
     * marks the order as already reviewed.
     */
    public void addDaiPinJia(OrdersState orderState) {

        if (mData.evaluationState == 1) {
            FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "订单已评价", "该订单已确认收货", R.drawable.rectangle_maincolor);
            llRoot.addView(stateHeader);
        } else {
            FrameLayout stateHeader = OrderViewUtils.getStateHeader(mContext, "订单待评价", "该订单已确认收货，可进行评价", R.drawable.rectangle_maincolor);
            llRoot.addView(stateHeader);
        }

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot = OrderViewUtils.getCarRoot(mContext, cardContianer);
        OrderViewUtils.addAddress(mContext, carRoot, mData);
        llRoot.addView(cardContianer);

        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        carRoot1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));

        carRoot1.addView(OrderViewUtils.getStoreTitle(mContext, mData));

        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> list = new ArrayList<>();
        for (int j = 0; j < mData.ordersGoodsVoList.size(); j++) {
            OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity entity = mData.ordersGoodsVoList.get(j);
            OrderDetailGoodsAdapter.OrderItemConfig config = new OrderDetailGoodsAdapter.OrderItemConfig();
            // Here refundState 0 gives no item button, unlike the pre-receipt states, so a new
            // after-sales request cannot be started from an item; only existing refunds show
            // "查看售后".
            if (mData.ordersGoodsVoList.get(j).refundState == 0) {//未申请
                config.buttonStr = null;
            } else if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                config.buttonStr = "查看售后";
            }
            int a = j;
            config.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(a).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, "" + mData.ordersGoodsVoList.get(a).refundId);
                    } else {
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiPinJia);
                    }
                }
            };
            list.add(config);
        }


        OrderViewUtils.addGoods(mContext, carRoot1, mData, list);
        OrderViewUtils.addGoodsAmount(mContext, carRoot1, mData);
        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        OrderViewUtils.addSendPrice(mContext, carRoot2, mData);
        OrderViewUtils.addCoupon(mContext, carRoot2, mData);
        OrderViewUtils.addRealPay(mContext, carRoot2, mData);
        llRoot.addView(cardContianer2);


        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        carRoot3.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addV_Value(mContext, carRoot3, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot3, mData);

        OrderViewUtils.addCreatTime(mContext, carRoot3, mData);

        OrderViewUtils.addPayTime(mContext, carRoot3, mData);

        OrderViewUtils.addSendTime(mContext, carRoot3, mData);
        OrderViewUtils.addContact(mContext, carRoot3, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击联系客服
                PhoneUtils.contactUs(OrderDetailActivity.this);
            }
        });


        llRoot.addView(cardContianer3);
        OrderFooterBean bean = new OrderFooterBean();
        bean.isCheck = false;
        bean.name = "删除订单";
        bean.onClickListener = view -> {

        };
        OrderFooterBean bean1 = new OrderFooterBean();
        bean1.isCheck = false;
        bean1.name = "申请售后";

        bean1.onClickListener = view -> {
            if (mData.ordersGoodsVoList.size() > 0) {
                OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity detailBean = mData.ordersGoodsVoList.get(0);
                OrderRefundActivity.singleRefundMoneyGoodsActivity(this, detailBean.ordersId + "", detailBean.ordersGoodsId + "");
            }
        };
        ArrayList<OrderFooterBean> list1 = new ArrayList<>();
        // The footer has one button: add review while evaluationState is not 1, otherwise view
        // logistics.
        if (mData.evaluationState != 1) {
            OrderFooterBean bean2 = new OrderFooterBean();
            bean2.isCheck = true;
            bean2.name = "添加评论";
            bean2.onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The review screen receives the whole current order serialized to JSON by
                    // Gson rather than just its id.
                    CommentOrderActivity.startThis(mContext, new Gson().toJson(mData));

                }
            };
            list1.add(bean2);
            LinearLayout footState = OrderViewUtils.getFootState(mContext, list1);
            llFooter.addView(footState);
            llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        } else if (mData.evaluationState == 1) {
            OrderFooterBean bean2 = new OrderFooterBean();
            bean2.isCheck = false;
            bean2.name = "查看物流";
            bean2.onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ShipSearchActivity.startThis(mContext, mData.shipSn + "", mData.shipCode + "", mId + "");
                }
            };
            list1.add(bean2);

            LinearLayout footState = OrderViewUtils.getFootState(mContext, list1);
            llFooter.addView(footState);
            llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        }

    }

    /**
     * 获取订单详情
     */
    private void httpOrdertail() {
        // Starts from the map returned by DataUtils.getEmptyMap and adds the order id as the only
        // request field.
        HashMap<String, String> emptyMap = DataUtils.getEmptyMap();
        emptyMap.put("ordersId", mId);
        RetrofitHelper.getInstance().getApiService().ordersInfo(emptyMap).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<OrderDetailOuterBean>(this, getClass(), new DkListener<OrderDetailOuterBean>() {
            @Override
            public void onSuccess(OrderDetailOuterBean orderDetailOuterBean) {

                // Maps the server's ordersState and evaluationState to an OrdersState; the refund
                // check below may override it.
                OrdersState orderState1 = DataUtils.getOrderState(orderDetailOuterBean.ordersVo.ordersState, orderDetailOuterBean.ordersVo.evaluationState);
                // Both containers are cleared inside the success callback, so a request that fails
                // leaves the previous page content in place.
                llFooter.removeAllViews();
                llRoot.removeAllViews();
                mData = orderDetailOuterBean.ordersVo;
                OrdersState state;
                // refundState 2 overrides the mapped state and sends the order to the cancelled
                // layout.
                if (orderDetailOuterBean.ordersVo.refundState == 2) {
                    state = OrdersState.YiQuXiao;
                } else {
                    state = orderState1;
                }
                // mData must be assigned before this call, because every builder reads it.
                setData(state);
            }

            @Override
            public void onFailure(OrderDetailOuterBean t) {
                DkToastUtils.showToast("获取订单详情失败");
            }

            @Override
            public void onError(Throwable e) {
                DkToastUtils.showToast("获取订单详情失败");
            }
        }));

    }


    /**
     * Runs on the main thread because it touches views. Posting RefreashOrderDetailBus anywhere,
     * including from this class, reloads this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreash(RefreashOrderDetailBus refreashOrderDetailBus) {
        llRoot.removeAllViews();
        httpOrdertail();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    /**
     * Clears and refetches each time the screen comes back, for example after returning from
     * payment, refund or review screens, so the page reflects their results.
     */
    @Override
    protected void onResume() {
        super.onResume();
        llRoot.removeAllViews();
        httpOrdertail();

    }

    /**
     * Breaks milliseconds into days, the hours left within the day, and the minutes left within
     * the hour. For example, 90,061,000 gives "1天1小时1分钟".
     */
    private String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        return days + "天" + hours + "小时" + minutes + "分钟";
    }

    /**
     * 取消订单
     */
    public void httpOrderCancle(String orderId, String reasonId) {

        // On success it toasts, posts an EBModel tagged "refreash_order_list", posts the detail
        // refresh event, and then closes the screen; failure is ignored.
        HashMap<String, String> emptyMap = DataUtils.getEmptyMap();
        emptyMap.put("ordersId", orderId);
        RetrofitHelper.getInstance().getApiService().ordersancel(emptyMap).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<Object>(this, getClass(), new DkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                DkToastUtils.showToast("取消订单成功");
                EventBus.getDefault().post(new EBModel("refreash_order_list"));
                httpRefreashOrderList();
                finish();
            }

            @Override
            public void onFailure(Object o) {

            }
        }));

    }

    /**
     * 确认收货
     */
    public void httpOrdersReceive(String orderId) {
        // On success only the refresh event is posted, and eventRefreash then reloads this page,
        // moving it to the received layout if the server state changed. On failure the server's
        // error text is shown.
        HashMap<String, String> emptyMap = DataUtils.getEmptyMap();
        emptyMap.put("ordersId", orderId);
        RetrofitHelper.getInstance().getApiService().ordersReceive(emptyMap).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<BaseDataBean>(this, getClass(), new DkListener<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                DkToastUtils.showToast("确认收货成功");

                httpRefreashOrderList();

            }

            @Override
            public void onFailure(BaseDataBean baseDataBean) {
                DkToastUtils.showToast(baseDataBean.error);
            }
        }));


    }

    /**
     * 通知刷新订单详情
     */
    public void httpRefreashOrderList() {
        // Despite the method name, this posts the detail refresh event, which eventRefreash in
        // this class handles.
        EventBus.getDefault().post(new RefreashOrderDetailBus());
    }

    /**
     * 秒数格式化为 秒 或 分钟
     */
    public static String getHour(long millisecond) {
        // Values below 60 are shown as seconds; larger values are divided by 60 with integer
        // division, so 150 gives "2分钟" and the remainder is dropped.
        String hour;
        if (millisecond < 60) {
            hour = millisecond + "秒";
        } else {
            int timeOne = Math.round(millisecond / 60);
            int timeTwo = Math.round(millisecond - timeOne * 60);
            hour = timeOne + "分钟";
        }
        return hour;
    }

    public static String getHour2(long millisecond) {

        // The input is first divided by 60. Results below 60 are shown with the "秒" unit;
        // otherwise they are split into hours and leftover minutes. For example, 3000 gives "50秒",
        // and 7500 gives 125, then "2小时5分钟".
        long time = millisecond / 60;
        String hour;
        if (time < 60) {
            hour = time + "秒";
        } else {
            int timeOne = Math.round(time / 60);
            int timeTwo = Math.round(time - timeOne * 60);

            hour = timeOne + "小时" + ((timeTwo == 0) ? "" : (timeTwo + "分钟"));
        }
        return hour;
    }


    /**
     * 跳转到单聊页面
     */
    private void startConversiontion(int storeId) {
        // Looks up the store, then opens a chat with its storeMemberId, using storeName as the
        // title; a failed lookup does nothing.
        getApiService().vStoreInfo(storeId).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<VStoreInfoBean>(this, getClass(), true, new DkListenerV1<VStoreInfoBean>() {
            @Override
            public void onSuccess(VStoreInfoBean result, String code, String message) {

                IMHelper.getInstance().startConversiontion("" + result.storeMemberId, result.storeName);
            }

            @Override
            public void onFailure(VStoreInfoBean fansResponse, String code, String message) {

            }
        }));
    }


    /**
     * 延长收货
     */
    public void httpOrdersDelayReceive(String orderId) {

        // Builds a new HashMap rather than starting from DataUtils.getEmptyMap. On success it both
        // reloads directly and posts the refresh event, and the event starts a second reload
        // through eventRefreash.
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", orderId);
        RetrofitHelper.getInstance().getApiService().ordersDelayReceive(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<BaseDataBean>((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                DkToastUtils.showToast("延长收货成功");
                httpOrdertail();
                httpRefreashOrderList();

            }

            @Override
            public void onFailure(BaseDataBean baseDataBean) {
                DkToastUtils.showToast("延长收货失败");

            }
        }));

    }

    /**
     * The dialog shows the current auto-receipt time. Its right button sends the extend request
     * and its left button only closes.
     */
    private void showDelayReceiveDialog(String orderId, String autoReceiveTime) {

        DelayReceiveDialog delayReceiveDialog = new DelayReceiveDialog(autoReceiveTime, "确认延长收货？", new DelayReceiveDialog.DialogClick() {
            @Override
            public void rightCLick() {

                httpOrdersDelayReceive(orderId);
            }

            @Override
            public void leftClick() {

            }
        });

        delayReceiveDialog.show(getFragmentManager(), "DelayReceiveDialog");
    }
}
