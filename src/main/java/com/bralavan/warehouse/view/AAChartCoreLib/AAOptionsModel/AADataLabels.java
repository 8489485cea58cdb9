package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AADataLabels {
    public Boolean enabled;
    /** text with {point.name} / {point.y}; <b> and <br> are honoured */
    public String format;
    /** gap between a slice's edge and its label, in pixels */
    public Float distance;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }

    public AADataLabels distance(Float prop) {
        distance = prop;
        return this;
    }
}
