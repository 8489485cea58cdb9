package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * A shop industry category; children holds its sub-categories. selected is set by the pickers.
 */
public class ChildrenBean {
    public long id;
    public String name;
    public String thumb;
    public double lowestNum;
    public boolean selected;
    public List<ChildrenBean> children;
}
