/*
 * Declares two no-argument hooks, sureCode and cancel, for an implementer to supply.
 */
package com.bralavan.warehouse.ui.address.inter;

public interface DialogCallback {


    public void sureCode();

    public void cancel();
}
