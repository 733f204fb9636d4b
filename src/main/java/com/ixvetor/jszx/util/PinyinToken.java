package com.ixvetor.jszx.util;

/**
 * 拼音转换的结果片段：type 为 2 时 target 是 source 的拼音，否则 source 为原文
 */
public class PinyinToken {
	public static final int LATIN = 1;
	public static final int PINYIN = 2;

	public int type;
	public String source;
	public String target;
}
