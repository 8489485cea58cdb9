/*
 * Text colour used by AATitle and AASubtitle; color chains.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AAStyle {
    public String color;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }
}
