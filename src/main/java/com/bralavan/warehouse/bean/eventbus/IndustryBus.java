/*
 * Two ChildrenBean categories plus lowestNum, a double that defaults to 0.0.
 */
package com.bralavan.warehouse.bean.eventbus;

import com.bralavan.warehouse.bean.ChildrenBean;

public class IndustryBus {

    public ChildrenBean category1;
    public ChildrenBean category2;
    public double lowestNum;
}
