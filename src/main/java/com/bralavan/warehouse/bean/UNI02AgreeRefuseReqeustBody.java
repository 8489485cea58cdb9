package com.bralavan.warehouse.bean;

/**
 * sellerState 2 agrees to the return, 3 refuses it; sellerMessage is the reason typed.
 */
public class UNI02AgreeRefuseReqeustBody {
    public int refundId;
    public int sellerState;
    public String sellerMessage;
}
