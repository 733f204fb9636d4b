/*
 * Holds one grid row's views. Title rows fill only titleView and merchant rows fill the rest, so
 * the other fields stay null.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商家holder
 * 
 */
final class CompanyHolder {

	/**
	 * The container
	 */
	LinearLayout container;

	/**
	 * The logo
	 */
	ImageView logo;

	/**
	 * The name
	 */
	TextView nameView;

	TextView titleView;

    TextView pushBadge;

    final CompanyAdapter owner;

    private CompanyHolder( CompanyAdapter owner ) { this.owner = owner; }

    /**
     * The byte argument is ignored; this constructor just forwards to the private one.
     */
    CompanyHolder( CompanyAdapter owner, byte b ) { this(owner); }
}
