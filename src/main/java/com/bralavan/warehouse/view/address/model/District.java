/*
 * District record holding its own id, its parent city_id and a name.
 */
package com.bralavan.warehouse.view.address.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class District extends BaseModel {

    public int id;
    public int city_id;
    public String name;
}
