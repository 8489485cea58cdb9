/*
 * Binds address entries to item_take_address rows in the same way as AddressAdapter. It uses
 * anonymous listener classes and keeps the Context passed to its constructor. The area info and
 * the street address are joined with no separator between them. Delete, edit and switch clicks go
 * to this class's own AddressClickListener, and sv and ll_top are registered as child click ids
 * for the host.
 */
package com.bralavan.warehouse.ui.address.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class TakeAddressAdapter extends BaseQuickAdapter<AddressListBean.AddressListEntity, BaseViewHolder> {

    /**
     * The listener stays null until setAddressClickListener runs; each click handler checks for
     * this before calling it.
     */
    AddressClickListener addressClickListener;
    Context context;

    public TakeAddressAdapter(Context context, List<AddressListBean.AddressListEntity> UserAddressResponse) {
        super(R.layout.item_take_address, UserAddressResponse);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListBean.AddressListEntity item) {
        helper.setText(R.id.tv_name, item.realName);
        helper.setText(R.id.tv_phone, "" + item.mobPhone);
        // No space is added, so area info "X" and address "Y" are shown as "XY".
        helper.setText(R.id.tv_adress, "" + item.areaInfo + item.address);

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.deleteAddress(item);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.editAddress(item);
                }
            }
        });

        helper.getView(R.id.sv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.setDefaultAddress(item);
                }
            }
        });


        SwitchView switchView = helper.getView(R.id.sv);
        // A value of 0 turns the switch off; any other value turns it on.
        if (item.isDefault == 0) {
            switchView.initState(false);
        } else {
            switchView.initState(true);
        }
        // Registering these ids routes taps on the switch and the top area to the host's
        // item-child click listener as well.
        helper.addOnClickListener(R.id.sv);
        helper.addOnClickListener(R.id.ll_top);


    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    /**
     * This interface is separate from AddressAdapter.AddressClickListener, so an implementation of
     * one cannot be passed to the other adapter.
     */
    public interface AddressClickListener {
        void setDefaultAddress(AddressListBean.AddressListEntity item);

        void deleteAddress(AddressListBean.AddressListEntity item);

        void editAddress(AddressListBean.AddressListEntity item);
    }

}
