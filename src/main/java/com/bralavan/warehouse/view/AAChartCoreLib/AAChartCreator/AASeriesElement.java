package com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator;

import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AADataLabels;

/**
 * One data series; data rows are {name, value}.
 */
public class AASeriesElement {
    private AADataLabels dataLabels;
    /** outer diameter, e.g. "70%" of the plot */
    private String size;
    /** hole diameter as a share of the outer one, e.g. "80%" */
    private String innerSize;
    private Boolean showInLegend;
    private Boolean allowPointSelect;
    private Object[] data;

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement size(String prop) {
        size = prop;
        return this;
    }

    public AASeriesElement innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AASeriesElement showInLegend(Boolean prop) {
        showInLegend = prop;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
