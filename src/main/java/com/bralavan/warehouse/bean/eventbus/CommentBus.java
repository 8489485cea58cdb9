/*
 * Pairs an id string with a CommentType value; both start null.
 */
package com.bralavan.warehouse.bean.eventbus;

import com.bralavan.warehouse.bean.CommentType;

public class CommentBus {

    public String id;
    public CommentType commentType;
}
