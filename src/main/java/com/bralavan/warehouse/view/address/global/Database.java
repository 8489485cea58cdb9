/*
 * Holds the name and schema version number of the area database.
 */
package com.bralavan.warehouse.view.address.global;

/**
 * Description：region
 */
public class Database {

    public static final String NAME = "area";

    public static final int VERSION = 1;

}
