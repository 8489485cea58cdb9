package com.bralavan.warehouse.view.AAChartCoreLib.AAChartEnum;

/**
 * Values for AATitle / AASubtitle verticalAlign.
 */
public interface AAChartVerticalAlignType {
    String Top = "top";
    String Middle = "middle";
    String Bottom = "bottom";
}
