/*
 * Holds the name view of one province row so it is looked up only once per inflated row.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

final class ProvinceViewHolder {
	
	TextView nameText;
	
}
