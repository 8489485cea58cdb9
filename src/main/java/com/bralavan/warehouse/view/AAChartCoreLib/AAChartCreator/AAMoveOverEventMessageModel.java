/*
 * Plain holder for a move-over event's category, name, x and y values, point index and offset map.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator;

import com.google.gson.internal.LinkedTreeMap;

public class AAMoveOverEventMessageModel {

    public String category;

    public String name;

    public Double x;

    public Double y;

    public Integer index;

    public LinkedTreeMap offset;



}
