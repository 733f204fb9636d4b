/*
 * Caches one score row's hole name, par and four player score cells so recycled rows skip lookups.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.TextView;

final class ScoreViewHolder{
	
	// 洞名称
	public TextView holeName;
	
	// 标准杆
	public TextView par;
	
	// 第一个选手成绩
	public TextView gradeOne;
	
	// 第二个选手成绩
	public TextView gradeTwo;
	
	// 第三个选手成绩
	public TextView gradeThree;
	
	// 第四个选手成绩
	public TextView gradeFour;
}
