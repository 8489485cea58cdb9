/*
 * Lets the user choose between two refund service types for one order line. startThis passes the
 * order id, goods id and order state as extras. init wires the first card to OrderRefundActivity
 * with false and the second with true, hides the second card when the state is DaiFaHuo, and then
 * loads the goods summary. httpRefundGoods fills the image, name, spec and count views from the
 * refundGoods response.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrderGoodsRefundBean;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;

public class SelectRefundTypeActivity extends BaseActivity {



    /**
     * These views are bound through SelectRefundTypeActivity_ViewBinding before init runs.
     */
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName  ;
    @BindView(R.id.tv_goods_sub_title)
    TextView tv_goods_sub_title  ;

    @BindView(R.id.tv_vnum)
    TextView tv_vnum  ;

    @BindView(R.id.cv_select1)
    CardView cv_select1  ;

    @BindView(R.id.cv_select2)
    CardView cv_select2  ;

    /**
     * The state goes in as a serializable extra because init reads it back with
     * getSerializableExtra.
     */
    public static void startThis(Context mContext, String ordersId, String orderGoodsId, OrdersState state) {
        Intent starter = new Intent(mContext, SelectRefundTypeActivity.class);

        starter.putExtra("ORDERS_ID", ordersId);
        starter.putExtra("ORDERS_GOODS_ID", orderGoodsId);
        starter.putExtra("state", state );
        mContext.startActivity(starter);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_select_refund_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this)
                .setTitle("选择服务类型")
                .bind();
        String ordersId=getIntent().getStringExtra("ORDERS_ID");
        String ordersGoodsId=getIntent().getStringExtra("ORDERS_GOODS_ID");
        cv_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatting with %s turns a null id into the text "null" instead of passing null.
                OrderRefundActivity.singleRefundMoneyGoodsActivity(SelectRefundTypeActivity.this, String.format("%s", ordersId), String.format("%s", ordersGoodsId), false);

            }
        });

        cv_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRefundActivity.singleRefundMoneyGoodsActivity(SelectRefundTypeActivity.this, String.format("%s", ordersId), String.format("%s", ordersGoodsId), true);

            }
        });

        OrdersState ordersState= (OrdersState) getIntent().getSerializableExtra("state");
        if(ordersState==OrdersState.DaiFaHuo){
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            cv_select2.setVisibility(View.INVISIBLE);
        }else{
            cv_select2.setVisibility(View.VISIBLE);
        }

        // Runs after the cards are wired, so they respond before the goods data arrives.
        httpRefundGoods(ordersId, ordersGoodsId);
    }


    private void httpRefundGoods(String ordersId, String ordersGoodsId) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("ordersId", ordersId);
        hashMap.put("ordersGoodsId", ordersGoodsId);
        // Every request from this screen sends allRefundFlag as 1.
        hashMap.put("allRefundFlag","1");
        getApiService().refundGoods(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(this, this.getClass(), new DkListener<OrderGoodsRefundBean>() {
                    @Override
                    public void onSuccess(OrderGoodsRefundBean orderGoodsRefundBean) {
                        GlideUtils.setImageWithUrl(mContext, orderGoodsRefundBean.ordersGoodsVo.imageSrc, iv_imageSrc);
                        tv_goodsName.setText(String.format("%s", orderGoodsRefundBean.ordersGoodsVo.goodsName));
                        // Removes the fixed label prefix from the spec text before showing it.
                        tv_goods_sub_title.setText(String.format("%s", orderGoodsRefundBean.ordersGoodsVo.goodsFullSpecs.replace("规格：","")));

                        // A count of 0 hides the label; any other count is shown with V appended,
                        // so 3 becomes 3V.
                        if (orderGoodsRefundBean.ordersGoodsVo.vnum == 0) {
                            tv_vnum.setVisibility(android.view.View.GONE);
                        } else {
                            tv_vnum.setVisibility(android.view.View.VISIBLE);
                            tv_vnum.setText(String.format("%sV", orderGoodsRefundBean.ordersGoodsVo.vnum));
                        }

                    }

                    @Override
                    public void onFailure(OrderGoodsRefundBean orderGoodsRefundBean) {
                        DkToastUtils.showToast(orderGoodsRefundBean.error);
                    }
                }));
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // There is no presenter; requests go straight through getApiService.
        return null;
    }
}
