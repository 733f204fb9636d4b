/*
 * Holds the company-name view of one grid cell together with the adapter that created it.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

public final class CompanyViewHolder {

	final CompanyAdapter2 adapter;
	
	TextView nameText;

	public CompanyViewHolder(CompanyAdapter2 adapter) {
		this.adapter = adapter;
	}
}
