/*
 * One selectable payment option with its sort order, bank id, name, description and icon;
 * isSelected starts false.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {

    public int Sort;
    public String BankId;
    public String Name;
    public String Discription;
    public String IconUrl;

    public boolean isSelected;

}
