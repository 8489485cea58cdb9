/*
 * Serializable upload result. size, width, height and even success are strings, so callers must
 * parse them before numeric or boolean use.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class UpImageResponse implements Serializable {

    public String name;
    public String size;
    public String url;
    public String success;
    public int redId;
    public boolean isCamera;
    public String width;
    public String height;
    public String error;
}
