/*
 * Callback contract for the address picker: one call delivers the chosen province, city, district
 * and street together, and cancle reports that the picker was dismissed.
 */
package com.bralavan.warehouse.view.address;

import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

/**
 * 说明 选择完成回调
 * 事件发送给 回调
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, District district, Street street);
            void cancle();
}
