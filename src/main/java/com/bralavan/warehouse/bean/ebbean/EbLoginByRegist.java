/*
 * Carries no fields, so only its type tells a receiver anything.
 */
package com.bralavan.warehouse.bean.ebbean;

/**
 * @Description: 登录注册接收器
 */
public class EbLoginByRegist {


    public EbLoginByRegist() {
    }

}
