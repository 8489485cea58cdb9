/*
 * Holds a ScanResultBean that stays null until it is assigned after construction.
 */
package com.bralavan.warehouse.bean.ebbean;

import com.bralavan.warehouse.bean.ScanResultBean;

public class InviteRegisterBus {
    public ScanResultBean scanResultBean;

    public InviteRegisterBus() {
    }

}
