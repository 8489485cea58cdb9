/*
 * Serializable version record: an int status plus version, synopsis and url strings.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public int status;
    public String version;
    public String synopsis;
    public String url;
}
