/* Stand-in for ViewFlow's (org.taptwo.android.widget) tap listener, under its shipped name f:
 * a() is called when the shown page is tapped without a swipe. */
package org.taptwo.android.widget;

public interface f {
	void a();
}
