/*
 * Carries one public avatar string, null until a sender assigns it.
 */
package com.bralavan.warehouse.bean.eventbus;

public class UserUpdateAvatarBus {

    public String avatar;
}
