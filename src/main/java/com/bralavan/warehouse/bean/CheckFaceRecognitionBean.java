package com.bralavan.warehouse.bean;

/**
 * Answer of the face-recognition checks: code 200 means the face check of the flow passed; msg
 * says why not otherwise.
 */
public class CheckFaceRecognitionBean {

    public Integer code;
    public String msg;
}
