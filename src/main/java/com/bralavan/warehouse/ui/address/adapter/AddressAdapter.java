/*
 * Binds each address entry to an item_take_address row: the name, the phone, the area info and the
 * street address joined by a space, and a switch showing whether the entry is the default. Clicks
 * on delete, edit and the switch go to an optional AddressClickListener. The sv and ll_top views
 * are also registered as child click ids, so the host's OnItemChildClickListener receives them
 * together with the row position.
 */
package com.bralavan.warehouse.ui.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.AddressListEntity, BaseViewHolder> {

    AddressClickListener addressClickListener;

    public AddressAdapter(int layoutResId, List<AddressListBean.AddressListEntity> data) {
        super(R.layout.item_take_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.AddressListEntity item) {
        helper.setText(R.id.tv_name, item.realName);
        helper.setText(R.id.tv_phone, "" + item.mobPhone);
        helper.setText(R.id.tv_adress, "" + item.areaInfo + " " + item.address);

        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            // The listener is null until setAddressClickListener is called; clicks before that are
            // ignored.
            if (addressClickListener != null) {
                addressClickListener.deleteAddress(item);
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (addressClickListener != null) {
                addressClickListener.editAddress(item);
            }
        });

        helper.getView(R.id.sv).setOnClickListener(v -> {
            if (addressClickListener != null) {
                addressClickListener.setDefaultAddress(item);
            }
        });


        SwitchView switchView = helper.getView(R.id.sv);
        // Only 0 shows the switch as off; 1 or any other value shows it as on.
        if (item.isDefault == 0) {
            switchView.initState(false);
        } else {
            switchView.initState(true);
        }
        // These ids make taps on the switch and the top area reach the host's item-child click
        // listener with the row position.
        helper.addOnClickListener(R.id.sv);
        helper.addOnClickListener(R.id.ll_top);


    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    public interface AddressClickListener {
        void setDefaultAddress(AddressListBean.AddressListEntity item);
        void deleteAddress(AddressListBean.AddressListEntity item);
        void editAddress(AddressListBean.AddressListEntity item);
    }

}
