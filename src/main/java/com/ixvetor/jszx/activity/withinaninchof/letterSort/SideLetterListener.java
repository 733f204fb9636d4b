/*
 * The callback SideBar calls with the letter string whenever the touched letter changes.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

/**
 * 字母条上选中一个字母时回调
 */
public interface SideLetterListener {
	public void onLetterSelected(String letter);
}
