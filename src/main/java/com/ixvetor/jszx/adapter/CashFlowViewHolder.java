/*
 * Caches the four text views of a cash-flow row so getView skips repeated lookups.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

final class CashFlowViewHolder {

	public TextView explainText;
	public TextView moneyText;
	public TextView dateText;
	public TextView nameText;
	
}
