/*
 * Holds a single int followMemberId, which reads 0 until assigned.
 */
package com.bralavan.warehouse.bean;

public class FollowIn {

    public int followMemberId;
}
