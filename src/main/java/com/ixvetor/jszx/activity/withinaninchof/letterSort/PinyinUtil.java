/*
 * Holds one shared instance whose toPinyin passes the word straight to AppHelper.toPinyin and
 * returns its result.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

import com.ixvetor.jszx.util.AppHelper;

/**
 * 汉字转拼音（小写，不带声调），由 AppHelper.toPinyin 完成
 */
public final class PinyinUtil {
	private static final PinyinUtil instance = new PinyinUtil();

	public static PinyinUtil getInstance() {
		return instance;
	}

	public String toPinyin(String word) {
		return AppHelper.toPinyin(word);
	}
}
