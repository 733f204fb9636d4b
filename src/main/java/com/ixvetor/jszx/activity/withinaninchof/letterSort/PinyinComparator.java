/*
 * Orders contacts by plain string comparison of sortLetters, with "#" entries after all others.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

import java.util.Comparator;

/**
 * 按首字母排序，"#"（非字母开头）排在最后
 */
public class PinyinComparator implements Comparator<LetterSortTool> {

	@Override
	public int compare(LetterSortTool o1, LetterSortTool o2) {
		boolean other1 = "#".equals(o1.sortLetters);
		boolean other2 = "#".equals(o2.sortLetters);
		if (other1 != other2) {
			// Example: "#" against "A" gives 1, which puts "#" last. Two "#" entries fall through
			// to the comparison below and come out equal.
			return other1 ? 1 : -1;
		}
		return o1.sortLetters.compareTo(o2.sortLetters);
	}
}
