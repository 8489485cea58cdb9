/*
 * Tooltip switch of AAOptions; enabled chains and returns this.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public Boolean enabled;

    public AATooltip enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}
