/*
 * Declares the four lookups the address dialog calls. Provinces need no input, and each lower
 * level is requested by the id of its chosen parent. Results come back through
 * AddressReceiver.send rather than as return values.
 */
package com.bralavan.warehouse.view.address;

import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

import java.util.List;

/**
 * Source of the four address levels for AddressChooseDialog; each call answers through its receiver.
 */
public interface AddressProvider {
    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver);

    void provideDistrictsWith(int cityId, AddressReceiver<District> addressReceiver);

    void provideStreetsWith(int districtId, AddressReceiver<Street> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
