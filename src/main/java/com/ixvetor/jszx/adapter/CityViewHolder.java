/*
 * Holds the name view of a city row, found once and reused when the row is recycled.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

final class CityViewHolder {

	TextView nameText;

}
