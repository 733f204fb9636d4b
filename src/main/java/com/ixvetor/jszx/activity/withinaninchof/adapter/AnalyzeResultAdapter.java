/*
 * ListView adapter over a list of AnalyzeResult_two items: each row gets a striped background, a
 * fixed label chosen by position and the item's result text. Views are reused through an
 * AnalyzeResultHolder stored as the row's tag, so inflation and findViewById happen only for new
 * rows.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.AnalyzeResult_two;

import java.util.List;

/**
 * 各项数据分析
 *
 */
public final class AnalyzeResultAdapter extends BaseAdapter
{

  public AnalyzeResultAdapter(Context paramContext, List<AnalyzeResult_two> resultList)
  {
    this.context = paramContext;
    this.results = resultList;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  private Context context;
  private LayoutInflater inflater;
  private List<AnalyzeResult_two> results;

  public final int getCount()
  {
    return this.results.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.results.get(paramInt);
  }

  /**
   * The id is the position itself, so an item's id changes when items before it are inserted or
   * removed.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AnalyzeResultHolder localAnalyzeResultHolder;
    AnalyzeResult_two localAnalyzeResult_two;
    // A null convertView means no recycled row is available; otherwise the holder saved in the tag
    // is reused, so every inflated view must get its holder as tag.
    if (paramView == null)
    {
      localAnalyzeResultHolder = new AnalyzeResultHolder();
      paramView = this.inflater.inflate(R.layout.item_analyze_result, null);
      localAnalyzeResultHolder.row = ((LinearLayout)paramView.findViewById(R.id.analyze_row));
      localAnalyzeResultHolder.gradeLabel = ((TextView)paramView.findViewById(R.id.analyze_grade_label));
      localAnalyzeResultHolder.resultText = ((TextView)paramView.findViewById(R.id.analyze_result_text));
      paramView.setTag(localAnalyzeResultHolder);
    }
    else
    {
      localAnalyzeResultHolder = (AnalyzeResultHolder)paramView.getTag();
    }
    // Even positions are gray and odd ones white, e.g. positions 0, 1, 2 give gray, white, gray.
    if (paramInt % 2 == 0)
    	localAnalyzeResultHolder.row.setBackgroundColor(this.context.getResources().getColor(R.color.list_row_gray));
    else
    	localAnalyzeResultHolder.row.setBackgroundColor(this.context.getResources().getColor(R.color.list_row_white));
    // Labels are tied to positions 0 to 9, so the results list must be ordered to match them; for
    // position 10 or more no label is set and a recycled row keeps its earlier label.
    if (paramInt == 0)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.zgs));
    if (paramInt == 1)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.bscs));
    if (paramInt == 2)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.ljjds));
    if (paramInt == 3)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.xtws));
    if (paramInt == 4)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.lys));
    if (paramInt == 5)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.xns));
    if (paramInt == 6)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.bzgs));
    if (paramInt == 7)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.one_bjs));
    if (paramInt == 8)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.two_bjs));
    if (paramInt == 9)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(R.string.three_bjs));
    // The result text comes from the item at the same position, independent of the label.
    localAnalyzeResult_two = (AnalyzeResult_two)this.results.get(paramInt);
    localAnalyzeResultHolder.resultText.setText(localAnalyzeResult_two.getResult());
    return paramView;
  }
}
