/*
 * Street record holding its own id, its parent county_id and a name.
 */
package com.bralavan.warehouse.view.address.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Street extends BaseModel {

    public int id;
    public int county_id;
    public String name;
}
