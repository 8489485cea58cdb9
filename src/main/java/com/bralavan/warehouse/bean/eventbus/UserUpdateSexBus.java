/*
 * Wraps a single SexSelectBean reference, null until assigned.
 */
package com.bralavan.warehouse.bean.eventbus;

import com.bralavan.warehouse.bean.SexSelectBean;

public class UserUpdateSexBus {

    public SexSelectBean sexSelectBean;
}
