/*
 * Callback the toolbar builder runs when its left slot is tapped.
 */
package com.bralavan.warehouse.view.toobar;

public interface ToolbarLeftlistener {
	void leftClick();
}
