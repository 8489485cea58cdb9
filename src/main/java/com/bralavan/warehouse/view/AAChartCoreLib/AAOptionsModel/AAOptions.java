/*
 * Root of the chart options. Each fluent setter stores one part and returns this, so a whole chart
 * can be built in one chained expression. AAChartView serializes the result with Gson, which
 * writes each field under its own name. series holds AASeriesElement entries, and colors is
 * written as a JSON array in the order given.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel;

import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AASeriesElement;

/**
 * Chart options, sent as JSON to AAChartView's page; unset (null) parts are left out.
 */
public class AAOptions {
    public AAChart chart;
    public AATitle title;
    public AASubtitle subtitle;
    public AALegend legend;
    public AATooltip tooltip;
    public AASeriesElement[] series;
    public Object[] colors;

    public AAOptions chart(AAChart prop) {
        chart = prop;
        return this;
    }

    public AAOptions title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAOptions subtitle(AASubtitle prop) {
        subtitle = prop;
        return this;
    }

    public AAOptions legend(AALegend prop) {
        legend = prop;
        return this;
    }

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    public AAOptions series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }

    public AAOptions colors(Object[] prop) {
        colors = prop;
        return this;
    }
}
