package com.bralavan.warehouse.bean;

/**
 * Ships an order. isExpressage 1 ships by courier (shipCode, shipSn); 0 ships otherwise, with a
 * proof image (pzUrl).
 */
public class UNI02SendGoodsRequestBody {
    public long ordersId;
    public int isExpressage;
    public String shipCode;
    public String shipSn;
    public String shipNote;
    public String pzUrl;
    public String receiverName;
    public String receiverPhone;
    public String receiverAddress;
    public int areaId1;
    public int areaId2;
    public int areaId3;
    public int areaId4;
    public String areaInfo;
}
