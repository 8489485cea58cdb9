/*
 * Empty public class: no fields, no methods and no state.
 */
package com.bralavan.warehouse.bean;

public class BralaVanCardItemInfo_$$ExternalSynthetic0 {
}
