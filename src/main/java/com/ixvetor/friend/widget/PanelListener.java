/*
 * Lets a text field show, hide and query the input panel that SmileyEditText swaps with the soft
 * keyboard.
 */
package com.ixvetor.friend.widget;

public interface PanelListener {

	void showPanel();

	void hidePanel();

	boolean isPanelShowing();

}
