/*
 * Chart block of AAOptions; type chains and returns this.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AAChart {
    /** chart type, e.g. "pie" */
    public String type;

    public AAChart type(String prop) {
        type = prop;
        return this;
    }
}
