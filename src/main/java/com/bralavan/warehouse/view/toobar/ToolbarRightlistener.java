/*
 * Callback the toolbar builder runs when its right slot is tapped.
 */
package com.bralavan.warehouse.view.toobar;

public interface ToolbarRightlistener {
	void rightClick();
}
