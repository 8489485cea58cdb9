package com.bralavan.warehouse.bean;

/**
 * A store goods label. selected is set by the label pickers.
 */
public class MyLabel {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
