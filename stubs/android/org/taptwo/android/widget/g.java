/* Stand-in for ViewFlow's (org.taptwo.android.widget) view-switch listener, under its shipped name g:
 * a(position) is called whenever the flow shows another page. */
package org.taptwo.android.widget;

public interface g {
	void a(int position);
}
