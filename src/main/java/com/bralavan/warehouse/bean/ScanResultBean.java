/*
 * Holds a scan result as an id and a name, both Strings.
 */
package com.bralavan.warehouse.bean;

public class ScanResultBean {
    public String id;
    public String name;
}
