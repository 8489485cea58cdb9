/*
 * Screen where a user enters a return shipment for a refund: it loads the refund's goods and the
 * list of shipping companies, lets the user pick a company and type a tracking number, then
 * submits both. Loading happens once in init through httpMemberReturnShip, which stores the
 * response in mMemberReturnShipBean and fills the goods card. The company picker reads that stored
 * response, so tapping it before the load returns does nothing. Picking a company sets
 * mSelectedShipId; submit checks the tracking number first and the company second, and only when
 * both are present calls httpMemberReturnShipSave. A successful save posts EBRefreshRefund on the
 * default EventBus and closes the screen.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fenvera.dialoglib.PickerUtils;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MemberReturnShipBean;
import com.bralavan.warehouse.bean.eventbus.EBRefreshRefund;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.NumberUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogisticActivity extends BaseActivity {
    @BindView(R.id.iv_imageSrc)
    ImageView iv_imageSrc;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_goods_sub_title)
    TextView tv_goods_sub_title;

    @BindView(R.id.tv_vnum)
    TextView tv_vnum;

    @BindView(R.id.cv_select1)
    CardView cv_select1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_sn)
    EditText et_sn;
    /**
     * Reused for every picker opening.
     */
    private PickerUtils mPickerUtils = new PickerUtils();
    /**
     * Null until the load succeeds; the picker click handler relies on that to know whether the
     * ship list is available.
     */
    private MemberReturnShipBean mMemberReturnShipBean;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Stays null until a company is picked, so the submit check treats "nothing picked" as empty.
     */
    String mSelectedShipId;

    /**
     * Only "refundId" is used by this screen to load and save; the two order ids are put in the
     * intent under their own keys.
     */
    public static void startThis(Context mContext, String ordersId, String ordersGoodsId,String refundId) {
        Intent intent = new Intent(mContext, LogisticActivity.class);
        intent.putExtra("ORDERS_ID", ordersId);
        intent.putExtra("ORDERS_GOODS_ID", ordersGoodsId);
        intent.putExtra("refundId", refundId);
        mContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("物流单号").bind();
        getIntent().getStringExtra("ORDERS_ID");
        getIntent().getStringExtra("ORDERS_GOODS_ID");
        // The same refundId is captured by the submit listener below, so the save goes to the
        // refund that was loaded.
        String refundId = getIntent().getStringExtra("refundId");
        // Starts the load before any listener exists; the listeners below guard against the result
        // not having arrived yet.
        httpMemberReturnShip(refundId);
        ll_name.setOnClickListener(view -> {
            // ship list is not loaded yet
            if (mMemberReturnShipBean == null) {
                return;
            }
            final List<MemberReturnShipBean.ShipListBean> shipList = mMemberReturnShipBean.shipList;
            // The names array follows shipList order, so the index the picker returns maps
            // straight back to the matching shipId.
            String[] ss = new String[shipList.size()];
            for (int i = 0; i < shipList.size(); i++) {
                ss[i] = shipList.get(i).shipName;
            }
            mPickerUtils.onOptionPicker(this, ss, new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tv_name.setText(item);
                    // Concatenation with "" turns the id into a String for the request map; after
                    // this the submit check no longer sees it as empty.
                    mSelectedShipId = "" + shipList.get(index).shipId;
                }
            });
        });
        tv_submit.setOnClickListener(view -> {
            // Trimmed, so a number made only of spaces counts as not filled in.
            String s = et_sn.getText().toString().trim();
            // The tracking number is checked before the company, so with both missing only the
            // tracking-number message is shown.
            if (TextUtils.isEmpty(s))
                DkToastUtils.showToast("请填写物流单号");
            else if (TextUtils.isEmpty(mSelectedShipId))
                DkToastUtils.showToast("请选择物流公司");
            else{
                httpMemberReturnShipSave(refundId,mSelectedShipId,s);
            }
        });
    }

    /**
     * Sends the refund id as the only parameter; on success the response is kept for the picker
     * and the first goods entry is shown on the card.
     */
    private void httpMemberReturnShip(String rid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", rid);
        getApiService().memberReturnShip(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), new DkListener<MemberReturnShipBean>() {
                    @Override
                    public void onSuccess(MemberReturnShipBean item) {
                        mMemberReturnShipBean = item;
                        // The card always shows the first entry of ordersGoodsVoList, whichever
                        // goods the refund has.
                        GlideUtils.setImageWithUrl(mContext, item.ordersVo.ordersGoodsVoList.get(0).imageSrc, iv_imageSrc);
                        tv_goodsName.setText(String.format("%s", item.ordersVo.ordersGoodsVoList.get(0).goodsName));
                        // Strips the specs label text from goodsFullSpecs before showing it, so
                        // only the spec values remain.
                        tv_goods_sub_title.setText(String.format("%s", item.ordersVo.ordersGoodsVoList.get(0).goodsFullSpecs.replace("规格：", "")));
                        // The formatted number gets a trailing "V" appended, e.g. a formatted "12"
                        // is shown as "12V".
                        tv_vnum.setText(String.format("%sV", NumberUtils.getTwoNumStr1(item.ordersVo.ordersGoodsVoList.get(0).vNum)));
                    }

                    @Override
                    public void onFailure(MemberReturnShipBean item) {

                    }

                }));
    }

    /**
     * Posts refundId, shipId and shipSn together; the screen only reacts to success.
     */
    private void httpMemberReturnShipSave(String rid,String shipid,String sn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", rid);
        map.put("shipId", shipid);
        map.put("shipSn", sn);
        getApiService().memberReturnShipSave(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), new DkListener<Object>() {
                    @Override
                    public void onSuccess(Object item) {
                        DkToastUtils.showToast("提交成功");
                        EventBus.getDefault().post(new EBRefreshRefund());//--刷新退货列表
                        // Closed only after the refresh event is posted, so the return list is
                        // told to reload before this screen goes away.
                        finish();
                    }

                    @Override
                    public void onFailure(Object item) {

                    }

                }));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_logistic;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // Null because the requests here go straight through getApiService rather than a
        // presenter.
        return null;
    }
}
