/*
 * Serializable, so a rule can be put into a Bundle or Intent extra.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * A store's full-reduction rule.
 */
public class ConformBean implements Serializable {
    public int conformId;
    public String contentCartRule;
}
