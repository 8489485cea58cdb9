/*
 * Builds the rows of an order-detail screen out of inflated XML layouts. Each add* method makes
 * one row through a matching get* factory and appends it to a caller-supplied LinearLayout, so
 * rows appear in the order the caller invokes them. The get* factories inflate a layout with no
 * parent, fill its TextViews from the order bean or string arguments, recolor text and wire click
 * listeners. Money fields go through NumberUtils.getTwoNumStr2 and get a currency-sign prefix.
 * Goods are listed through a RecyclerView backed by OrderDetailGoodsAdapter, and getFootState lays
 * out up to three action buttons.
 */
package com.bralavan.warehouse.ui.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.bean.OrderFooterBean;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.order.adapter.OrderDetailGoodsAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the class holds no fields, so each call is independent and callers control
 * row order by call order.
 */
public class OrderViewUtils {

    /**
     * Appends a section title row with the fixed goods-details heading, built by getTitle.
     */
    public static void addGoodsTitle(Context context, LinearLayout llRoot) {
        llRoot.addView(OrderViewUtils.getTitle(context, "商品详情"));
    }

   /**
    * Same as addGoodsTitle but with caller-supplied heading text.
    */
   public static void addTitle(Context context, LinearLayout llRoot,String title) {
       llRoot.addView(OrderViewUtils.getTitle(context,title));
    }


    /**
     * Returns the appended view because getLogis fills nothing from mData; the caller keeps this
     * reference to populate the logistics row itself.
     */
    public static View addLogis(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout logis = OrderViewUtils.getLogis(context, mData);
        llRoot.addView(logis);
        return logis;
    }
    /**
     * Appends the receiver block from getAddress, which also makes the block copy its address text
     * on tap.
     */
    public static void addAddress(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getAddress(context, mData));
    }
    /**
     * Plain goods list: every entry of ordersGoodsVoList goes to the adapter with no item config.
     */
    public static void addGoods(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getItemGoods(context, mData.ordersGoodsVoList));
    }

    /**
     * Variant that passes per-item configs through to OrderDetailGoodsAdapter; see
     * getItemGoodsWithConfig.
     */
    public static void addGoods(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData,ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfig) {
        llRoot.addView(OrderViewUtils.getItemGoodsWithConfig(context, mData,orderItemConfig));
    }


    /**
     * Quantity is the sum of buyNum over all goods, not the number of list entries, while the
     * amount is taken from itemAmount rather than recomputed. For example, two entries with buyNum
     * 2 and 3 give a count of 5. An empty list yields 0, and a null list throws on size().
     */
    public static void addGoodsAmount(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        int goodsCount = 0;
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            goodsCount = goodsCount + mData.ordersGoodsVoList.get(i).buyNum;
        }
        LinearLayout layout5 = OrderViewUtils.getLeftGrey2RightBlack2(context, "共" + goodsCount +"件商品" +" 合计：",  "¥" + NumberUtils.getTwoNumStr2(mData.itemAmount));
        // Uses the second row layout plus a light background tint so the total is set apart from
        // the plain rows.
        layout5.setBackgroundColor(context.getResources().getColor(R.color.bg_orgin_light));
        llRoot.addView(layout5);
    }

    /**
     * Paid amount reads ordersAmount, the same field addOrderPrice shows, but the value is drawn
     * in the main accent color by getLeftGrey2RightMain.
     */
    public static void addRealPay(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightMain(context, "实付款", "¥"+NumberUtils.getTwoNumStr2(mData.ordersAmount)));
    }
    public static void addSendPrice(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "运费","¥"+ NumberUtils.getTwoNumStr2(mData.freightAmount)));
    }
    public static void addOrderPrice(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "订单总价", "¥"+NumberUtils.getTwoNumStr2(mData.ordersAmount)));
    }
    /**
     * The empty-string prefix converts the field to text; by Java string concatenation a null
     * receiverMessage is shown as the word null, and the same holds for the other ""+ rows below.
     */
    public static void addDes(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "备注信息",  ""+mData.receiverMessage));
    }
    /**
     * The discount gets a leading minus before the currency sign, so a voucherPrice whose
     * formatted text is 5.00 displays as -¥5.00.
     */
    public static void addCoupon(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "优惠券", "-¥"+NumberUtils.getTwoNumStr2(mData.voucherPrice)));
    }
    /**
     * Unlike the money rows, there is no currency sign: the formatted vnum is followed by a V
     * suffix.
     */
    public static void addV_Value(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "V值",  NumberUtils.getTwoNumStr2(mData.vnum)+"V"));
    }
    public static void addOrderSn(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "订单编号",  ""+mData.ordersSn));
    }
    public static void addCreatTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "创建时间", ""+mData.createTime));
    }

    public static void addSendTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "发货时间", ""+mData.sendTime));
    }
    /**
     * Reads paymentTime, the same field addPayTime shows, under the completion-time label.
     */
    public static void addFinishTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "成交时间",  ""+mData.paymentTime));
    }
    public static void addPayTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "付款时间",  "" +mData.paymentTime));
    }
    public static void addCloseTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "关闭时间",  ""+mData.cancelTime));
    }
    /**
     * Both listeners are called without a null check inside getRefundState, so callers must pass
     * non-null ones.
     */
    public static void addRefundState(Context context, LinearLayout llRoot, View.OnClickListener left,View.OnClickListener right) {
        llRoot.addView(OrderViewUtils.getRefundState(context,left,right));
    }
    /**
     * Only the payment-client text is shown; the two listener parameters are not attached to the
     * row.
     */
    public static void addPayType(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData,View.OnClickListener left,View.OnClickListener right) {
        llRoot.addView(OrderViewUtils.getLeftGrey2RightBlack(context, "支付方式", ""+mData.paymentClientType));
    }
    /**
     * The wrapper accepts a null listener: the row still takes taps, but a tap then does nothing.
     */
    public static void addContact(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData,View.OnClickListener click) {
        LinearLayout contact = OrderViewUtils.getContact(context, mData);
        contact.setOnClickListener(view -> {
            if (click!=null) {
                click.onClick(view);
            }
        });
        llRoot.addView(contact);
    }



    /**
     * Returns the contact layout as inflated; mData is not read, so any text on it comes from the
     * XML.
     */
    public static LinearLayout getContact(Context context, OrderDetailOuterBean.OrderDetailBean mData) {
        return (LinearLayout) View.inflate(context, R.layout.layout_contact, null);
    }


    public static LinearLayout getLeftGrey2RightGrey(Context context, String left, String right) {
        // Inflating with a null parent drops the XML root's layout_ attributes; the parent's
        // default layout params apply once the row is added.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView viewById = (TextView) layout.findViewById(R.id.tv_name);
        viewById.setText(left);
        ((TextView) layout.findViewById(R.id.tv_value)).setText(right);

        return layout;
    }

    /**
     * Shares the grey/grey layout and only overrides the value color to dark text; most add* rows
     * go through this builder.
     */
    public static LinearLayout getLeftGrey2RightBlack(Context context, String left, String right) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        ((TextView) layout.findViewById(R.id.tv_name)).setText(left);
        TextView viewById = layout.findViewById(R.id.tv_value);
        viewById.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        viewById.setText(right);

        return layout;
    }
    /**
     * Same as getLeftGrey2RightBlack but inflates the second row layout, which the goods summary
     * row uses.
     */
    public static LinearLayout getLeftGrey2RightBlack2(Context context, String left, String right) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey2, null);
        ((TextView) layout.findViewById(R.id.tv_name)).setText(left);
        TextView viewById = layout.findViewById(R.id.tv_value);
        viewById.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        viewById.setText(right);

        return layout;
    }

    /**
     * The value text gets the main accent color; the name keeps the layout's color.
     */
    public static LinearLayout getLeftGrey2RightMain(Context context, String left, String right) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView viewById = layout.findViewById(R.id.tv_name);
        viewById.setText(left);
        TextView viewById1 = layout.findViewById(R.id.tv_value);
        viewById1.setTextColor(context.getResources().getColor(R.color.main_color2));
        viewById1.setText(right);
        return layout;
    }

    /**
     * Lays out up to three action buttons in fixed slots: entry 0 goes to the left slot, entry 1
     * to the center and entry 2 to the right. Each entry supplies a label, a click listener and
     * isCheck. When isCheck is true the slot gets a main-color outline and text; otherwise it gets
     * a grey outline and text_20 text. Slots beyond the list size are set GONE. A list of size 0
     * or above 3 matches no branch, so the layout returns with its inflated defaults and no
     * listeners.
     */
    public static LinearLayout getFootState(Context context, ArrayList<OrderFooterBean> orderFooterBeans) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_orderview_footer, null);
        LinearLayout ll_bottom_left = layout.findViewById(R.id.ll_bottom_left);
        LinearLayout ll_bottom_center = layout.findViewById(R.id.ll_bottom_center);
        LinearLayout ll_bottom_right = layout.findViewById(R.id.ll_bottom_right);
        TextView tv_left = layout.findViewById(R.id.tv_left);
        TextView tv_center = layout.findViewById(R.id.tv_left_center);
        TextView tv_right = layout.findViewById(R.id.tv_right);

        // Single entry: only the left slot shows.
        if (orderFooterBeans.size() == 1) {


            OrderFooterBean orderFooterBean = orderFooterBeans.get(0);

            tv_left.setText(orderFooterBean.name);
            ll_bottom_left.setOnClickListener(orderFooterBean.onClickListener);
            if (orderFooterBean.isCheck) {
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.GONE);
            ll_bottom_right.setVisibility(View.GONE);
        }

        // Two entries: left and center show and right is hidden. For example, if only the second
        // bean has isCheck true, the left button is grey and the center one is highlighted.
        if (orderFooterBeans.size() == 2) {
            OrderFooterBean orderFooterBean = orderFooterBeans.get(0);
            tv_left.setText(orderFooterBean.name);
            ll_bottom_left.setOnClickListener(orderFooterBean.onClickListener);
            if (orderFooterBean.isCheck) {
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            OrderFooterBean orderFooterBean2 = orderFooterBeans.get(1);
            tv_center.setText(orderFooterBean2.name);
            ll_bottom_center.setOnClickListener(orderFooterBean2.onClickListener);
            if (orderFooterBean2.isCheck) {
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_center.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.VISIBLE);
            ll_bottom_right.setVisibility(View.GONE);
        }

        // Three entries fill every slot and make all of them visible.
        if (orderFooterBeans.size() == 3) {
            OrderFooterBean orderFooterBean = orderFooterBeans.get(0);
            tv_left.setText(orderFooterBean.name);
            ll_bottom_left.setOnClickListener(orderFooterBean.onClickListener);
            if (orderFooterBean.isCheck) {
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            OrderFooterBean orderFooterBean2 = orderFooterBeans.get(1);
            tv_center.setText(orderFooterBean2.name);
            ll_bottom_center.setOnClickListener(orderFooterBean2.onClickListener);
            if (orderFooterBean2.isCheck) {
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_center.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            OrderFooterBean orderFooterBean3 = orderFooterBeans.get(2);
            tv_right.setText(orderFooterBean3.name);
            ll_bottom_right.setOnClickListener(orderFooterBean3.onClickListener);
            if (orderFooterBean3.isCheck) {
                tv_right.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_right.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_right.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_right.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.VISIBLE);
            ll_bottom_right.setVisibility(View.VISIBLE);
        }

        return layout;
    }


    /**
     * Same text handling as getLeftGrey2RightBlack, but on the cancel variant layout.
     */
    public static LinearLayout getLeftGrey2RightBlackCancle(Context context, String left, String right) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey_cancle, null);
        ((TextView) layout.findViewById(R.id.tv_name)).setText(left);
        TextView viewById = layout.findViewById(R.id.tv_value);
        viewById.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        viewById.setText(right);

        return layout;
    }


    /**
     * Both texts are recolored and set to size 15, which TextView.setTextSize takes as sp, so this
     * row reads larger than the default rows.
     */
    public static LinearLayout getLeftBlack2RightMain(Context context, String left, String right) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView viewById = layout.findViewById(R.id.tv_name);
        viewById.setText(left);
        viewById.setTextSize(15);
        viewById.setTextColor(context.getResources().getColor(R.color.tv_black_333333));

        TextView viewById1 = layout.findViewById(R.id.tv_value);
        viewById1.setTextColor(context.getResources().getColor(R.color.main_color2));
        viewById1.setText(right);
        viewById1.setTextSize(15);
        return layout;
    }

    /**
     * The heading goes into tv_value of the title layout; there is no separate name field here.
     */
    public static LinearLayout getTitle(Context context, String title) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_title, null);
        ((TextView) layout.findViewById(R.id.tv_value)).setText(title);
        return layout;
    }
    /**
     * A tap opens MerchantUpdateActivity with storeId, read from the bean at click time, so the
     * bean must still be non-null then.
     */
    public static LinearLayout getStoreTitle(Context context, OrderDetailOuterBean.OrderDetailBean title) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_store_title, null);
        layout.setOnClickListener(view -> {
            MerchantUpdateActivity.startThis(context,title.storeId);
        });

        ((TextView) layout.findViewById(R.id.tv_value)).setText(title.storeName);
        return layout;
    }



    /**
     * A true isWhite paints the line white; false paints it with bg_grey_f7f7f7.
     */
    public static LinearLayout getLine1(Context context, boolean isWhite) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_grey_line_1, null);
        View line = layout.findViewById(R.id.line);
        if (isWhite) {
            line.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            line.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_f7f7f7));
        }
        return layout;
    }

    /**
     * Same color choice as getLine1, but applied to the layout_orderview_grey_line layout.
     */
    public static LinearLayout getLine10(Context context, boolean isWhite) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_grey_line, null);
        View line = layout.findViewById(R.id.line);
        if (isWhite) {
            line.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            line.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_f7f7f7));
        }
        return layout;
    }

    /**
     * Returns the spacer layout with its XML colors left as they are.
     */
    public static LinearLayout getLine10NoColor(Context context) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_no_color, null);
        View line = layout.findViewById(R.id.line);
        return layout;
    }
    public static LinearLayout getItemGoods2(Context context) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_goods, null);
        View line = layout.findViewById(R.id.line);
        return layout;
    }

    public static LinearLayout getTotalAmount(Context context) {
        return (LinearLayout) View.inflate(context, R.layout.header_refund_total_amount, null);
    }

    /**
     * Forces tv_good_button visible and gives it the label and click listener, so the item_goods
     * layout serves as a goods row with an action button.
     */
    public static LinearLayout getItemGoodsWithButton(Context context, String buttonName,View.OnClickListener click) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_goods, null);
        TextView mTvGoodRefundButton = layout.findViewById(R.id.tv_good_button);
        mTvGoodRefundButton.setVisibility(View.VISIBLE);
        mTvGoodRefundButton.setText(buttonName);
        mTvGoodRefundButton.setOnClickListener(click);
        return layout;
    }


    /**
     * Each call builds its own RecyclerView and adapter over the given list; a RecyclerView lays
     * out no rows until a layout manager is set.
     */
    public static LinearLayout getItemGoods(Context context, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> list) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView mGoodsList = layout.findViewById(R.id.recycler_goods);
        mGoodsList.setLayoutManager(new LinearLayoutManager(context));
        OrderDetailGoodsAdapter detailGoodsAdapter =
                new OrderDetailGoodsAdapter(R.layout.item_order_list_goods,list);
        mGoodsList.setAdapter(detailGoodsAdapter);
        return layout;
    }

    /**
     * Builds the same structure as getItemGoods for the given list.
     */
    public static LinearLayout getItemGoodsRefund(Context context, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> list) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView mGoodsList = layout.findViewById(R.id.recycler_goods);
        mGoodsList.setLayoutManager(new LinearLayoutManager(context));
        OrderDetailGoodsAdapter detailGoodsAdapter =
                new OrderDetailGoodsAdapter(R.layout.item_order_list_goods,list);
        mGoodsList.setAdapter(detailGoodsAdapter);
        return layout;
    }

    /**
     * Unlike getItemGoods, this reads ordersGoodsVoList from the bean and passes orderItemConfig
     * on to the adapter.
     */
    public static LinearLayout getItemGoodsWithConfig(Context context, OrderDetailOuterBean.OrderDetailBean list,ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfig) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView mGoodsList = layout.findViewById(R.id.recycler_goods);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll container.
        mGoodsList.setNestedScrollingEnabled(false);

        mGoodsList.setLayoutManager(new LinearLayoutManager(context));
        OrderDetailGoodsAdapter detailGoodsAdapter =
                new OrderDetailGoodsAdapter(R.layout.item_order_list_goods,list.ordersGoodsVoList,orderItemConfig);

        mGoodsList.setAdapter(detailGoodsAdapter);
        return layout;
    }





    /**
     * drawableResId is set as the image background, not its source. A null or empty subTitle hides
     * tv_sub so no blank line remains; any other text shows it.
     */
    public static FrameLayout getStateHeader(Context context, String stateDes, String subTitle,int drawableResId) {
        FrameLayout layout = (FrameLayout) View.inflate(context, R.layout.order_state_header, null);

        ((ImageView) layout.findViewById(R.id.iv)).setBackgroundResource(drawableResId);
        ((TextView) layout.findViewById(R.id.tv_state_des)).setText(stateDes);
        TextView tv_sub = layout.findViewById(R.id.tv_sub);
        tv_sub.setText(subTitle);
        if (TextUtils.isEmpty(subTitle)) {
            tv_sub.setVisibility(View.GONE);
        } else {
            tv_sub.setVisibility(View.VISIBLE);
        }
        return layout;
    }


    /**
     * Fills name, phone and the joined area-plus-street address, then makes the whole block copy
     * that address on tap.
     */
    public static LinearLayout getAddress(Context context, OrderDetailOuterBean.OrderDetailBean responseBean) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.order_detail_address, null);
        //用户名
        ((TextView) layout.findViewById(R.id.tv_name)).setText(responseBean.receiverName);
        //用户电话
        ((TextView) layout.findViewById(R.id.tv_phone)).setText("" + responseBean.receiverPhone);
        //地址信息
        TextView viewById2 = (TextView) layout.findViewById(R.id.tv_address);
        // Area and street are joined with no separator, and this exact string is what gets copied.
        viewById2.setText(responseBean.receiverAreaInfo + responseBean.receiverAddress);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try {
                        // Uses the application context rather than the passed one; any exception
                        // while copying is caught and dropped, so no toast appears in that case.
                        ClipboardManager cmb = (ClipboardManager) BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The TextView is read at click time, so a later setText on tv_address
                        // changes what gets copied.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", viewById2.getText().toString()));
                        DkToastUtils.showToast("复制成功");
                    }catch (Exception exception){



                }
            }
        });

        return layout;
    }


    /**
     * mData is not read; this overload returns the same bare logistics layout as the one-argument
     * version.
     */
    public static LinearLayout getLogis(Context context,   OrderDetailOuterBean.OrderDetailBean mData) {
        return (LinearLayout) View.inflate(context, R.layout.layout_logis, null);
    }

    public static LinearLayout getLogis(Context context) {
        return (LinearLayout) View.inflate(context, R.layout.layout_logis, null);
    }


    /**
     * Returns the outer card; child rows go into its inner ll_card_root, which getCarRoot fetches.
     */
    public static LinearLayout getCardContianer(Context context) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_card, null);
        LinearLayout ll_card_root = (LinearLayout) layout.findViewById(R.id.ll_card_root);
        return layout;
    }

    /**
     * Looks up ll_card_root inside a container built by getCardContianer; returns null if that id
     * is absent.
     */
    public static LinearLayout getCarRoot(Context context, LinearLayout cardContianer) {
        return cardContianer.findViewById(R.id.ll_card_root);
    }

    /**
     * tv_left forwards to close and tv_right to refundClick with the clicked view unchanged; a
     * null listener throws when its button is tapped.
     */
    public static LinearLayout getRefundState(Context context, View.OnClickListener close,View.OnClickListener refundClick) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_refund_state, null);
        layout.findViewById(R.id.tv_left).setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View view) {
                close.onClick(view);
            }
        });
        layout.findViewById(R.id.tv_right).setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View view) {
                refundClick.onClick(view);
            }
        });
        return layout;
    }
    /**
     * Same wiring as getRefundState on the write-logistics layout, except the second listener sits
     * on the ll_write_logis container rather than a text view.
     */
    public static LinearLayout getWriteLogisState(Context context, View.OnClickListener close,View.OnClickListener refundClick) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_write_logis, null);
        layout.findViewById(R.id.tv_left).setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View view) {
                close.onClick(view);
            }
        });
        layout.findViewById(R.id.ll_write_logis).setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View view) {
                refundClick.onClick(view);
            }
        });
        return layout;
    }
}
