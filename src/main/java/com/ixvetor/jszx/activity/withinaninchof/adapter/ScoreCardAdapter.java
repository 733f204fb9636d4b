/*
 * Binds one Scroing per hole to a score card row showing hole name, par and up to four player
 * scores. The number of column headers decides how many score cells stay visible. Each score cell
 * is coloured by its difference from par, except the cell named by MyApplication.scoreTotal (row)
 * and sortType (column 1 to 4), which is painted light blue as the current selection. While
 * MyApplication.isSubmitted is false, getView gives each score cell a grade click listener. That
 * listener writes the selection and calls notifyDataSetChanged, which runs getView again to
 * repaint.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.model.Scroing;

import java.util.List;
import java.util.Map;

/**
 * 
 * ScoreCard适配器
 * 
 * 
 */
public final class ScoreCardAdapter extends BaseAdapter implements AppConstants {

	/**
	 * Package-visible so the grade click listeners can read colours and hide the keyboard through
	 * it.
	 */
	Context context; 
	private List<Scroing> scores;
	private List<Map<String, Object>> columnHeaders;
	private LayoutInflater inflater; 
	/**
	 * Compared with "4" and "3" in getView. With four headers, either value cuts the card to two
	 * score columns.
	 */
	private String parMode="";
	
	/**
	 * Holder of the row whose cell was tapped last. Each grade click listener writes it, then
	 * tints one of its cells.
	 */
	ScoreViewHolder selectedHolder; 
	/**
	 * Only the five-argument constructor sets this. Every grade click listener clears its focus
	 * and hides the keyboard for it, so listeners need it set before a tap.
	 */
	EditText inputField; 

	/**
	 * 构造方法
	 */
	public ScoreCardAdapter(Context context, List<Scroing> scores,
			List<Map<String, Object>> columnHeaders,String parMode) {
		this.context = context;
		this.scores = scores;
		this.columnHeaders = columnHeaders;
		this.parMode = parMode;
		// The inflater is looked up once here and reused by every getView call.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * 构造方法
	 */
	public ScoreCardAdapter(Context context, List<Scroing> scores,
			List<Map<String, Object>> columnHeaders,String parMode, EditText inputField){
		this.context = context;
		this.scores = scores;
		this.columnHeaders = columnHeaders;
		this.parMode = parMode;
		// This constructor differs from the four-argument one only in keeping the input field the
		// click listeners rely on.
		this.inputField = inputField;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return scores.size();
	}

	@Override
	public final Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row index doubles as the item id.
		return position;
	}

	/**
	 * 获得某一位置的视图
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		// 获得viewHolder
		ScoreViewHolder viewHolder;  
		// A new row is inflated only when the list offers no recycled view. A recycled view brings
		// its ScoreViewHolder back through the tag.
		if (view == null) {
			viewHolder = new ScoreViewHolder();
			view = inflater.inflate(R.layout.scorecard_list_item_view, null);

			// 获得textView
			viewHolder.holeName = (TextView) view.findViewById(R.id.scoreHoleNameText);
			viewHolder.par = (TextView) view.findViewById(R.id.scoreParText);
			viewHolder.gradeOne = (TextView) view.findViewById(R.id.scoreOneText);
			viewHolder.gradeTwo = (TextView) view.findViewById(R.id.scoreTwoText);
			viewHolder.gradeThree = (TextView) view.findViewById(R.id.scoreThreeText);
			viewHolder.gradeFour = (TextView) view.findViewById(R.id.scoreFourText);

			// Storing the holder in the tag lets later calls skip every findViewById for this
			// view.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ScoreViewHolder) view.getTag();
		}

		// 获得数据
		Scroing scoreOne = scores.get(position);
		// Par stays 0 when the par text is blank. Otherwise its trimmed text must parse as an
		// integer, or Integer.valueOf throws NumberFormatException. With par 0, each score is its
		// own difference: a score of 4 gets the over-by-more-than-two colour.
		int parInt = 0;
		if (!MiscUtil.isBlank(scoreOne.getVenuesHolePar())) {
			parInt = Integer.valueOf(scoreOne.getVenuesHolePar().toString().trim());
		}

		// 设置textView
		viewHolder.holeName.setText(scoreOne.getHoleName());
		// Every cell is rewritten on each call, because a recycled view still shows the previous
		// row's text.
		viewHolder.par.setText(scoreOne.getVenuesHolePar());
		viewHolder.gradeOne.setText(scoreOne.getGrade_one());
		viewHolder.gradeTwo.setText(scoreOne.getGrade_two());
		viewHolder.gradeThree.setText(scoreOne.getGrade_three());
		viewHolder.gradeFour.setText(scoreOne.getGrade_four());

		// 根据球员个数隐藏多余的成绩列
		if (columnHeaders.size() == 1) {
			// 一人
			viewHolder.gradeTwo.setVisibility(View.GONE);
			viewHolder.gradeThree.setVisibility(View.GONE);
			viewHolder.gradeFour.setVisibility(View.GONE);
		} else if (columnHeaders.size() != 2) {
			// Reached for header counts other than 1 and 2. Three headers hide only the fourth
			// column. Four headers hide the third and fourth only when parMode is "4" or "3". Any
			// other count leaves the columns as the view already has them.
			if (columnHeaders.size() == 3) {
				//三人
				viewHolder.gradeFour.setVisibility(View.GONE);
			} else if (columnHeaders.size() == 4) {
				//四人
				if (parMode.equals("4") || parMode.equals("3")) {
					viewHolder.gradeThree.setVisibility(View.GONE);
					viewHolder.gradeFour.setVisibility(View.GONE);
				}
			}
		} else {
			// 二人
			viewHolder.gradeThree.setVisibility(View.GONE);
			// Exactly two headers leave the first two score columns.
			viewHolder.gradeFour.setVisibility(View.GONE);
		}

		// 根据与标准杆的差值设置成绩背景色
		if (position == MyApplication.scoreTotal
				&& MyApplication.sortType == 1) {
			// The selection check runs before scoring. The selected cell gets light blue, and this
			// replaces the darker blue the listener applied just before calling
			// notifyDataSetChanged.
			viewHolder.gradeOne.setBackgroundColor(
					context.getResources().getColor(R.color.light_blue_color));
		} else {
			// Colours are read back from the cell text just set. Non-blank text must parse as an
			// integer after trimming, or Integer.valueOf throws.
			if (!MiscUtil.isBlank(viewHolder.gradeOne.getText().toString()
					.trim())) {
				int gradeInt = Integer.valueOf(viewHolder.gradeOne.getText()
						.toString().trim());
				// The score minus par picks the colour. With par 4: a score of 4 is green, 3 (-1)
				// uses dengzhu, 2 (-2) fenzi, 1 or less taski, 5 blue2, 6 blue3, and 7 or more
				// blue4.
				int discrepancy = gradeInt - parInt;
				if (gradeInt == parInt) {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_green_color));
				} else if (discrepancy == -1) {
					// 小鸟
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_dengzhu_color));
				} else if (discrepancy == -2) {
					// 老鹰
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_fenzi_color));
				} else if (discrepancy < -2) {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_taski_color));
				} else if (discrepancy == 1) {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color2));
				} else if (discrepancy == 2) {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color3));
				} else if (discrepancy>2) {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color4));
				} else {
					viewHolder.gradeOne.setBackgroundColor(context.getResources().getColor(R.color.white_color));
				}
			} else {
				// A blank score is reset to white, so a recycled cell does not keep the colour of
				// the row it showed before.
				viewHolder.gradeOne.setBackgroundColor(context.getResources()
						.getColor(R.color.white_color));
			}
		}

		// The second column follows the same rule as the first, with selection column 2 and its
		// own cell text. The third and fourth columns below use 3 and 4.
		if (position == MyApplication.scoreTotal && MyApplication.sortType == 2) {
			viewHolder.gradeTwo.setBackgroundColor(
					context.getResources().getColor(R.color.light_blue_color));
		} else {
			if (!MiscUtil.isBlank(viewHolder.gradeTwo.getText().toString().trim())) {
				int gradeInt = Integer.valueOf(viewHolder.gradeTwo.getText().toString().trim());
				// The same par difference applies per column, so each player's cell is coloured
				// independently for this hole.
				int discrepancy = gradeInt - parInt;
				if (gradeInt == parInt) {
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_green_color));
				}else if(discrepancy == -1){
					// 小鸟
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_dengzhu_color));
				}else if(discrepancy == -2){
					// 老鹰
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_fenzi_color));
				}else if(discrepancy<-2){
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_taski_color));
				}else if(discrepancy == 1){
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color2));
				}else if(discrepancy == 2){
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color3));
				}else if(discrepancy>2){
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color4));
				}else{
					viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.white_color));
				}
			}else{
				viewHolder.gradeTwo.setBackgroundColor(context.getResources().getColor(R.color.white_color));
			}
		}
		
		// Selection column 3 marks the third player's cell of the selected row.
		if(position == MyApplication.scoreTotal && MyApplication.sortType == 3){
			viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color));
		}else{
			if(!MiscUtil.isBlank(viewHolder.gradeThree.getText().toString().trim())){
				int gradeInt = Integer.valueOf(viewHolder.gradeThree.getText().toString().trim());
				int discrepancy = gradeInt - parInt;
				if(gradeInt == parInt){
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_green_color));
				}else if(discrepancy == -1){
					// 小鸟
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_dengzhu_color));
				}else if(discrepancy == -2){
					// 老鹰
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_fenzi_color));
				}else if(discrepancy<-2){
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_taski_color));
				}else if(discrepancy == 1){
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color2));
				}else if(discrepancy == 2){
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color3));
				}else if(discrepancy>2){
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color4));
				}else{
					viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.white_color));
				}
			}else{
				viewHolder.gradeThree.setBackgroundColor(context.getResources().getColor(R.color.white_color));
			}
		}
		
		// Selection column 4 marks the fourth player's cell of the selected row.
		if(position == MyApplication.scoreTotal && MyApplication.sortType == 4){
			viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color));
		}else{
			if(!MiscUtil.isBlank(viewHolder.gradeFour.getText().toString().trim())){
				int gradeInt = Integer.valueOf(viewHolder.gradeFour.getText().toString().trim());
				int discrepancy = gradeInt - parInt;
				if(gradeInt == parInt){
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_green_color));
				}else if(discrepancy == -1){
					// 小鸟
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_dengzhu_color));
				}else if(discrepancy == -2){
					// 老鹰
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_fenzi_color));
				}else if(discrepancy<-2){
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_taski_color));
				}else if(discrepancy == 1){
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color2));
				}else if(discrepancy == 2){
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color3));
				}else if(discrepancy>2){
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.light_blue_color4));
				}else{
					viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.white_color));
				}
			}else{
				// An empty fourth score also falls back to white, matching the other columns.
				viewHolder.gradeFour.setBackgroundColor(context.getResources().getColor(R.color.white_color));
			}
		}

		// 未递交才可编辑
		if (!MyApplication.isSubmitted) {

			// 添加一球员事件监听器
			((TextView) view.findViewById(R.id.scoreOneText))
					.setOnClickListener(new FirstGradeClickListener(this,viewHolder,position));

			// 添加二球员事件监听器
			((TextView) view.findViewById(R.id.scoreTwoText))
					.setOnClickListener(new SecondGradeClickListener(this,viewHolder,position));

			// 添加三球员事件监听器
			((TextView) view.findViewById(R.id.scoreThreeText))
					.setOnClickListener(new ThirdGradeClickListener(this,viewHolder,position));

			// 添加四球员事件监听器
			((TextView) view.findViewById(R.id.scoreFourText))
			.setOnClickListener(new FourthGradeClickListener(this,viewHolder,position));
			
		}
		// Once isSubmitted is true, no listeners are attached by the block above, so a row
		// inflated after submission has no tap handling.
		return view;
	}
}
