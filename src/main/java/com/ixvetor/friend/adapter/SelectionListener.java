/*
 * Lets the photo grid ask whether another pick is allowed and report selection changes.
 */
package com.ixvetor.friend.adapter;

public interface SelectionListener {
	public void onSelectionChanged();

	public boolean canSelectMore();
}
