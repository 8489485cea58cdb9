/*
 * One selectable option; the only constructor sets all three fields, so no no-argument constructor
 * exists.
 */
package com.bralavan.warehouse.bean;

public class SexSelectBean {

    public boolean isSelect;
    public int sexDes;
    public String sexStr;

    public SexSelectBean(boolean isSelect, int sexDes, String sexStr) {
        this.isSelect = isSelect;
        this.sexDes = sexDes;
        this.sexStr = sexStr;
    }
}
