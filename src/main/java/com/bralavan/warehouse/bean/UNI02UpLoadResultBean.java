/*
 * Serializable response. Its nested body and data classes are also Serializable, which Java
 * serialization of the outer object requires to avoid NotSerializableException.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class UNI02UpLoadResultBean implements Serializable {

    public int code;
    public BodyBean body;
    public String msg;
    public boolean success;

    public static class BodyBean implements Serializable {

        public DataBean data;
        public Object message;
        public int id;
        public boolean success;
        public Object code;

        public static class DataBean implements Serializable {

            public String Username;
            public int UserId;
            public String Phone;
            public String pcUrl;

        }
    }
}
