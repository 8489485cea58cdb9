/*
 * Wraps a list of messages, each with a title, body, time, an empty extras holder and a read flag.
 * MsgListBean is an inner class, so each instance is tied to an enclosing MsgListResponse.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;

public class MsgListResponse {

    public class MsgListBean {

        public int id;
        public String title;
        public String body;
        public String time;
        class ExtrasBean {
        }
        public ExtrasBean extras;
        public boolean read;
    }
    public ArrayList<MsgListBean> content;
}
