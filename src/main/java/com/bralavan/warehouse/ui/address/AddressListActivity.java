/*
 * Shows the user's saved addresses from a server request in a pull-to-refresh list, with adding,
 * editing, deleting and default toggling. startThis opens it with an isSelect flag. In select
 * mode, tapping an entry posts an AddressSelectBus and closes the screen; otherwise the tap opens
 * AddressEditActivity for that entry. Pull-to-refresh, a successful delete, either outcome of an
 * edit, and any AddressListRefreashBus event all reload the whole list through httpGetAddressList.
 * That method refills the shared mAddressList in place and notifies the adapter. EventBus
 * registration in init is paired with unregistration in onDestroy.
 */
package com.bralavan.warehouse.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.bean.AddressSelectBus;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.ebbean.AddressListRefreashBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.address.adapter.AddressAdapter;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.dialog.NormalTipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list instance, so it is only ever cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<AddressListBean.AddressListEntity> mAddressList = new ArrayList<>();

    @BindView(R.id.swipeRefreash)
    SwipeRefreshLayout swipeRefreash;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    String mPhone = "";
    LinearLayout mLLNoAddress;
    private AddressAdapter mAddressAdapter;


    /**
     * isSelect is read when an entry's top area is tapped: true means pick an address for the
     * caller, false means open it for editing.
     */
    public static void startThis(Context c, boolean isSelect) {
        Intent it = new Intent(c, AddressListActivity.class);
        it.putExtra("isSelect", isSelect);
        c.startActivity(it);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // Registering here is what lets addressListRefreashBus receive reload events while the
        // screen is alive.
        ebRegister();
        ToolbarBuilder.with(this).setTitle("地址管理").bind();

        mLLNoAddress = (LinearLayout) View.inflate(this, R.layout.layout_no_address, null);
        mAddressAdapter = new AddressAdapter(R.layout.item_take_address, mAddressList);
        // The adapter shows this empty view whenever mAddressList has no entries, for example
        // after a failed load clears it.
        mAddressAdapter.setEmptyView(EmptyViewUtils.getNormalEmptyview(mContext));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressAdapter);

        initListener();
        // The first load runs only after the listeners are in place, so the refresh spinner and
        // adapter callbacks are ready when results arrive.
        httpGetAddressList();
    }

    private void initListener() {
        // Receives clicks on the sv and ll_top views that the adapter registers as child click
        // ids; position indexes into mAddressList.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_top:
                    // 选择地址

                    AddressListBean.AddressListEntity addressListEntity = mAddressList.get(position);
                    // Without the extra this defaults to false, so a plain launch opens the edit
                    // screen.
                    if (getIntent().getBooleanExtra("isSelect", false)) {
                        AddressSelectBus addressSelectBus = new AddressSelectBus();
                        addressSelectBus.addressListEntity = addressListEntity;
                        // The event is posted before finish so the waiting screen gets the chosen
                        // entry before this one is closed.
                        EventBus.getDefault().post(addressSelectBus);
                        finish();
                    } else {
                        Bundle args = new Bundle();
                        args.putSerializable("address_data", addressListEntity);
                        Intent it = new Intent(this, AddressEditActivity.class);
                        it.putExtras(args);
                        startActivity(it);
                    }


                    break;
                case R.id.sv:
                    AddressListBean.AddressListEntity item = mAddressList.get(position);
                    // 切换默认状态，以修改前的值为准
                    int isDefault = item.isDefault;
                    // The two checks both test the saved value, so 0 becomes 1 and 1 becomes 0;
                    // any other value is left unchanged and sent as it is.
                    if (isDefault == 0) {
                        item.isDefault = 1;
                    }

                    if (isDefault == 1) {
                        item.isDefault = 0;
                    }

                    // The item is changed in place before the request. The list is reloaded after
                    // the edit succeeds or is rejected.
                    httpEditAddress(item);
                    break;
                default:
                    break;
            }

        });

        tvAdd.setOnClickListener(v -> {
            startActivity(new Intent(this, AddressEditActivity.class));
        });
        mAddressAdapter.setAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void setDefaultAddress(AddressListBean.AddressListEntity item) {
                upDateAddress(item);
            }

            @Override
            public void deleteAddress(AddressListBean.AddressListEntity item) {
                // Deletion happens only on the right-hand button; the left-hand button does
                // nothing beyond the dialog's own handling.
                NormalTipDialog normalTipDialog = new NormalTipDialog("你确定删除该地址吗", "删除地址", new NormalTipDialog.DialogClick() {
                    @Override
                    public void rightCLick() {
                        httpDeleteAddress(item);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                normalTipDialog.show(AddressListActivity.this.getFragmentManager(), "FlowerTipDialog");
            }

            @Override
            public void editAddress(AddressListBean.AddressListEntity item) {
                Intent it = new Intent(AddressListActivity.this, AddressEditActivity.class);
                // Uses the same "address_data" key as the tap path, so AddressEditActivity
                // receives the entry the same way from either route.
                it.putExtra("address_data", item);
                startActivity(it);
            }
        });

        swipeRefreash.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        // Every outcome of httpGetAddressList calls setRefreshing(false), which is what stops this
        // spinner.
        swipeRefreash.setOnRefreshListener(() -> {

            httpGetAddressList();
        });

    }


    public void upDateAddress(AddressListBean.AddressListEntity item) {
    }

    private void httpDeleteAddress(AddressListBean.AddressListEntity item) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string; the request body is built from the map by DataUtils.getBody.
        map.put("addressId", item.addressId + "");

        RetrofitHelper.getInstance().getApiService().deleteAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("删除成功");
                        // Only success reloads; on failure the list on screen is left as it was.
                        httpGetAddressList();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("删除失败");

                    }
                }));
    }

    private void httpGetAddressList() {

        // No parameters are sent; the body is built from an empty map.
        HashMap<String, String> map = new HashMap<>();

        RetrofitHelper.getInstance().getApiService().getAddressList(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        swipeRefreash.setRefreshing(false);

                        // Clearing and refilling the shared list replaces the old entries
                        // completely, so deleted addresses disappear.
                        mAddressList.clear();
                        mAddressList.addAll(addressListBean.addressList);
                        mAddressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(AddressListBean addressListBean) {
                        swipeRefreash.setRefreshing(false);
                        // On failure or error the list is emptied rather than kept stale, so the
                        // empty view appears.
                        mAddressList.clear();
                        mAddressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        swipeRefreash.setRefreshing(false);
                        mAddressList.clear();
                        mAddressAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressListRefreashBus(AddressListRefreashBus addressListRefreashBus) {
        httpGetAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed screen from receiving reload events.
        ebUnRegister();
    }

    /**
     * Sends every field of the entry, including the just-toggled isDefault, so the server stores
     * the full record and not only the flag.
     */
    public void httpEditAddress(AddressListBean.AddressListEntity mAddressData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", mAddressData.addressId + "");
        map.put("areaId", mAddressData.areaId + "");
        map.put("realName", mAddressData.realName);
        map.put("areaId1", mAddressData.areaId1 + "");
        map.put("areaId2", mAddressData.areaId2 + "");
        map.put("areaId3", mAddressData.areaId3 + "");
        map.put("areaId4", mAddressData.areaId4 + "");
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", mAddressData.isDefault + "");
        RetrofitHelper.getInstance().getApiService().editAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("设置默认地址成功");
                        // Reloading after success replaces the locally toggled entry with the
                        // server's version of the list.
                        httpGetAddressList();

                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("设置默认地址失败");
                        // Reloading on failure too discards the local toggle when the fresh list
                        // arrives, so the switch returns to the server's state.
                        httpGetAddressList();

                    }
                }));
    }
}
