/*
 * Callback with one method, onRefresh, taking no arguments and returning nothing.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

public interface OnRefreshListener {
	public abstract void onRefresh();
}
