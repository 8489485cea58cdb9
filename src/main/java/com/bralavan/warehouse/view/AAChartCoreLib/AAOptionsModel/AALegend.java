/*
 * Legend switch of AAOptions, set directly with no setter.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AALegend {
    public Boolean enabled;
}
