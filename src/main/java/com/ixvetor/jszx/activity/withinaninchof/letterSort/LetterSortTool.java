package com.ixvetor.jszx.activity.withinaninchof.letterSort;

/**
 * 按首字母排序的联系人项
 */
public class LetterSortTool {
	// 联系人姓名
	public String name;
	// 电话号码
	public String number;
	// 姓名拼音首字母，非字母为"#"
	public String sortLetters;
}
