/*
 * City record holding its own id, its parent province_id and a name.
 */
package com.bralavan.warehouse.view.address.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class City extends BaseModel {

    public int id;
    public int province_id;
    public String name;


}
