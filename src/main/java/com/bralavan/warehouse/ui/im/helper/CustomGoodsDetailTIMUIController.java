/*
 * Turns a goods bean into a card view inside a custom message bubble, showing name, price and
 * image. Tapping the card opens the goods in WebActivity using its commonId.
 */
package com.bralavan.warehouse.ui.im.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.glide.GlideUtils;

public class CustomGoodsDetailTIMUIController {

    private static final String TAG = CustomGoodsDetailTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup viewGroup, SearchResponse.ContentBean customEnt) {
        // A throwaway LinearLayout parent with attachToRoot false lets the XML root's layout
        // params resolve without attaching the view. The view is attached later by
        // addMessageContentView.
        View view = LayoutInflater.from(BaseApplication.context).
                inflate(R.layout.item_msg_chat_goods_layout,new LinearLayout(BaseApplication.context),false);
        TextView tv_goodsName = (TextView)view.findViewById(R.id.tv_goodsName);
        TextView tv_goodsPrice = (TextView)view.findViewById(R.id.tv_goodsPrice);
        tv_goodsName.setText(customEnt.goodsName);
        // The price is shown as a ¥ prefix plus its string form, so "12.5" becomes "¥12.5" and a
        // null price becomes "¥null".
        tv_goodsPrice.setText(String.format("¥%s",customEnt.goodsPrice));
        ImageView iv_imageSrc = (ImageView)view.findViewById(R.id.iv_imageSrc);
        GlideUtils.setImageWithUrl(view.getContext(),customEnt.imageSrc,iv_imageSrc);
        viewGroup.addMessageContentView(view);
        // 设置商品详情的RootView透明
        ((ViewGroup) view.getParent()).setBackgroundColor(0x00000000);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开该商品
                WebActivity.startCommonIdThis(view.getContext(),customEnt.commonId);
            }
        });

    }
}
