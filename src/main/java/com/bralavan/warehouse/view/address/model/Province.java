/*
 * Province record holding only an id and a name, with no parent id.
 */
package com.bralavan.warehouse.view.address.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Province extends BaseModel {



    public   int id;
    public String name;
}
