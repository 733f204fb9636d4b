/*
 * Adds no behaviour of its own and gives AllClearEditText a name in this package for layouts,
 * through the two-argument constructor.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvetor.jszx.widget.AllClearEditText;

/**
 * 通讯录搜索框：带清除按钮的输入框，同 AllClearEditText
 */
public class ClearEditText extends AllClearEditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
