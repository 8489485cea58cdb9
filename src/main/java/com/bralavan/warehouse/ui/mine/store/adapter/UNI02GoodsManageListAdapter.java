/*
 * Binds the store's goods-management list, where the seller can toggle the recommendation of each
 * item from its row. Each bind shows or hides the selection checkbox from the shared mCheckStatus
 * flag and turns the item's specJson into a line of spec value names. The recommend checkbox calls
 * setGoodsComment, the edit card opens an AfterOrderEditDialog, and the selection checkbox writes
 * isCheck back to the item and notifies the registered CheckBoxChangeCallBak. Taps on the status
 * text go to the item-child click listener.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02GoodsCommentRequestBean;
import com.bralavan.warehouse.bean.UNI02GoodsManagerBean;
import com.bralavan.warehouse.bean.UNI02GoodsManagerSPECBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.dialog.AfterOrderEditDialog;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02GoodsManageListAdapter extends BaseQuickAdapter<UNI02GoodsManagerBean.BodyBean, BaseViewHolder> {

    /**
     * Receives selection changes. It stays null until getChecked registers a listener, and only
     * one listener is kept at a time.
     */
    private CheckBoxChangeCallBak mCheckBoxChangeCallBak = null;

    /**
     * Changing the flag does not rebind rows already on screen; they show the new state only when
     * convert next runs for them.
     */
    public void setCheckStatus(Boolean checkStatus) {
        this.mCheckStatus = checkStatus;
    }

    /**
     * When false, the checkboxes are made INVISIBLE rather than GONE, so they keep their space and
     * the row layout does not shift.
     */
    private Boolean mCheckStatus = false;

    public UNI02GoodsManageListAdapter(List<UNI02GoodsManagerBean.BodyBean> data) {
        super(R.layout.item_uni02_goodsmanage_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02GoodsManagerBean.BodyBean item) {
        if (mCheckStatus) {
            helper.getView(R.id.ck_goodsmanage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ck_goodsmanage).setVisibility(View.INVISIBLE);
        }
        GlideEngine.createGlideEngine().loadImage(mContext, item.imgSrc, helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // specJson is a JSON array of spec entries, each with a specValueList, and every value
        // name is appended followed by a space. For example, value names Red and L produce Red L
        // with a trailing space.
        List<UNI02GoodsManagerSPECBean> goodsSpecBeanList = (List<UNI02GoodsManagerSPECBean>) new Gson().fromJson
                (item.specJson, new TypeToken<List<UNI02GoodsManagerSPECBean>>() {
                }.getType());
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < goodsSpecBeanList.size(); i++) {
            List<UNI02GoodsManagerSPECBean.SpecValueListBean> specValueListBeans = goodsSpecBeanList.get(i).specValueList;
            for (int j = 0; j < specValueListBeans.size(); j++) {
                stringBuffer.append(specValueListBeans.get(j).specValueName);
                stringBuffer.append(" ");
            }
        }
        helper.setText(R.id.tv_goods_sku, stringBuffer);
        helper.setText(R.id.tv_gonghuojia, "供货价" + item.supplyPrice);
        helper.setText(R.id.tv_maijia, String.format("%s", item.goodsPrice));
        helper.setText(R.id.tv_hongv, String.format("%sV", item.v));
        // goodsState 0 shows the on-shelf label; any other value shows the off-shelf label.
        if (item.goodsState == 0) {
            helper.setText(R.id.tv_goods_status, "上架");
        } else {
            helper.setText(R.id.tv_goods_status, "下架");
        }
        // The label and the checkbox are set from isCommend on every bind, so a recycled row never
        // shows the previous item's recommendation state.
        if (item.isCommend == 0) {//不推荐
            helper.setText(R.id.tv_comment, "推荐");
            helper.setChecked(R.id.cb_comment, false);
        } else {//推荐
            helper.setText(R.id.tv_comment, "取消推荐");
            helper.setChecked(R.id.cb_comment, true);
        }
        CheckBox cb_comment = helper.getView(R.id.cb_comment);
        // The label is switched before the request returns; setGoodsComment reverts it if the
        // server answers with a code other than 200.
        cb_comment.setOnClickListener(view -> {
            if (cb_comment.isChecked()) {
                helper.setText(R.id.tv_comment, "取消推荐");
                setGoodsComment(helper, item.commonId, 1);
            } else {
                helper.setText(R.id.tv_comment, "推荐");
                setGoodsComment(helper, item.commonId, 0);
            }
        });
        // A new dialog is created for each tap, and it receives no goods data from the row.
        helper.getView(R.id.cd_edit).setOnClickListener(view -> {
            AfterOrderEditDialog dialog = new AfterOrderEditDialog(mContext);
            dialog.setCanceledOnTouchOutside(true); // 外部点击取消
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        });
        helper.addOnClickListener(R.id.tv_goods_status);
        CheckBox ck_checkbox = helper.getView(R.id.ck_goodsmanage);
        // isCheck is stored on the item, so the selection survives recycling, and the click
        // listener keeps it in step with the box.
        ck_checkbox.setChecked(item.isCheck);
        ck_checkbox.setOnClickListener(view -> {
            item.isCheck=ck_checkbox.isChecked();
            if (mCheckBoxChangeCallBak != null) {
                mCheckBoxChangeCallBak.getCheckStatus(ck_checkbox.isChecked());
            }
        });
    }

    /**
     * Sends the new recommendation flag for one goods item and then reconciles the row with the
     * reply, showing the reply message as a toast in both cases. On a failure code, the row's
     * checkbox is flipped back and its label is reset. On code 200, every item in the adapter's
     * data with that commonId gets the new isCommend.
     */
    public void setGoodsComment(BaseViewHolder helper, int commenId, int isComme) {
        UNI02GoodsCommentRequestBean goodsCommentRequestBean = new UNI02GoodsCommentRequestBean();
        goodsCommentRequestBean.commonId = commenId;
        goodsCommentRequestBean.isCommend = isComme;
        RetrofitHelper
                .getInstance()
                .getApiService()
                .setUNI02GoodsComment(goodsCommentRequestBean)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                        DkToastUtils.showToast(requestResutleBaseBean.msg);
                        if (requestResutleBaseBean.code != 200) {//请求失败  状态切换回去
                            CheckBox cb_comment = helper.getView(R.id.cb_comment);
                            cb_comment.setChecked(!cb_comment.isChecked());
                            helper.setText(R.id.tv_comment, cb_comment.isChecked() ? "取消推荐" : "推荐");
                        } else {
                            // Updating the data and not just the view keeps the new value when the
                            // row is bound again later.
                            for (UNI02GoodsManagerBean.BodyBean bean : getData()) {
                                if (bean.commonId == commenId) {
                                    bean.isCommend = isComme;
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Registers the selection listener; a second call replaces the first one.
     */
    public void getChecked(CheckBoxChangeCallBak checkBoxChangeCallBak) {
        this.mCheckBoxChangeCallBak=checkBoxChangeCallBak;
    }

    /**
     * The host implements this to learn each new checked value of a row's selection checkbox. It
     * receives only the boolean, not the item or its position.
     */
    public interface CheckBoxChangeCallBak{
        void getCheckStatus(Boolean status);
    }
}
