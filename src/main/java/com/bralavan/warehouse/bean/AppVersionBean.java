/*
 * Holds app version data; the int codes read 0 until something sets them.
 */
package com.bralavan.warehouse.bean;

public class AppVersionBean {

    public String version;
    public String content;
    public String packageLink;
    public int updateType;
    public int appType;
    public int auditStatus;
}
