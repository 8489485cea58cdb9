package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AATitle {
    public String text;
    /** "top", or "middle" for the centre of a ring */
    public String verticalAlign;
    /** vertical offset in pixels */
    public Float y;
    public AAStyle style;

    public AATitle style(AAStyle prop) {
        style = prop;
        return this;
    }
}
