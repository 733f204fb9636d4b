/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

public interface HeaderMarker {
}
