/*
 * Declares an empty public class with no fields or methods.
 */
package com.bralavan.warehouse.ui;

public class aa {
}
