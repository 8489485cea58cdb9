/*
 * Subtitle block; text and verticalAlign are set directly, and style chains.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

public class AASubtitle {
    public String text;
    public String verticalAlign;
    public AAStyle style;

    public AASubtitle style(AAStyle prop) {
        style = prop;
        return this;
    }
}
