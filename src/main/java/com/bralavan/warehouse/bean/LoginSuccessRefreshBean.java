/*
 * Declares no members, so its instances carry no data and differ only by identity and type.
 */
package com.bralavan.warehouse.bean;

public class LoginSuccessRefreshBean {
}
