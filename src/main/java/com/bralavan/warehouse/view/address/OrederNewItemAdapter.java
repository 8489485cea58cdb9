/*
 * Declares an empty class with no fields or methods.
 */
package com.bralavan.warehouse.view.address;

public class OrederNewItemAdapter  {
}
