/*
 * Lists shipping companies in a dialog and returns the chosen one to the caller. onCreate binds
 * the RecyclerView and at once requests the company list. On a 200 response the list is shown, and
 * tapping an entry passes its shipName and shipCode to the registered callback and closes the
 * dialog. The callback is registered through getShipComapny and read only at tap time, so it can
 * be set before or after show.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02ShipCompanyBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.ShipCompanyAdapter;

/**
 * 选择物流公司弹框
 */
public class ChoseShipCompanyDialog extends Dialog {
    @BindView(R.id.rv_choseshipcompany)
    RecyclerView rvChoseshipcompany;
    private Context mContext;
    /**
     * Read at each tap; while it is null, taps neither report a company nor close the dialog.
     */
    private GetShipCompanyCallBack mGetShipCompanyCallBack = null;
    public ChoseShipCompanyDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    public ChoseShipCompanyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChoseShipCompanyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_choseshipcompany_dialog);
        ButterKnife.bind(this);
        // The request runs whenever onCreate runs, and its result fills rvChoseshipcompany, so the
        // binding above must already be done.
        getShipCompany();
    }

    //获取物流公司
    public void getShipCompany() {
        RetrofitHelper.getInstance().getApiService().getShipCompany()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02ShipCompanyBean>() {
                    @Override
                    public void onComplete(UNI02ShipCompanyBean shipCompanyBean) {
                        if (shipCompanyBean.code==200) {
                            ShipCompanyAdapter shipCompanyAdapter = new ShipCompanyAdapter(shipCompanyBean.body);
                            rvChoseshipcompany.setLayoutManager(new LinearLayoutManager(mContext));
                            rvChoseshipcompany.setAdapter(shipCompanyAdapter);

                            // position indexes shipCompanyBean.body, the same list given to the
                            // adapter, so the third entry on screen yields body.get(2).
                            shipCompanyAdapter.setOnItemClickListener((adapter, view, position) -> {
                                if (mGetShipCompanyCallBack!=null){
                                    mGetShipCompanyCallBack.getShipComapny(shipCompanyBean.body.get(position).shipName,shipCompanyBean.body.get(position).shipCode);
                                    ChoseShipCompanyDialog.this.dismiss();
                                }
                            });
                        }
                    }
                }));
    }
    /**
     * Stores the callback; a later call replaces the earlier one.
     */
    public void getShipComapny(GetShipCompanyCallBack getShipCompanyCallBack){
        this.mGetShipCompanyCallBack=getShipCompanyCallBack;
    }
    public interface GetShipCompanyCallBack{
        void getShipComapny(String shipName,String shipCode);
    }
}
