/*
 * Five public string fields and no accessors; it does not implement Serializable.
 */
package com.bralavan.warehouse.bean.updatebean;

public class TaskEventBody {

    public String adsId;
    public String adsType;
    public String taskType;
    public String currentDate;
    public String encryption;

}
