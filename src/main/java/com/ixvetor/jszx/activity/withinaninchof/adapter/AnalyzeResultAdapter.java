package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.model.AnalyzeResult_two;

import java.util.List;

/**
 * 各项数据分析
 *
 */
public final class AnalyzeResultAdapter extends BaseAdapter
{

  /**
   * The list is kept by reference, so later changes to it show after notifyDataSetChanged.
   */
  public AnalyzeResultAdapter(Context paramContext, List<AnalyzeResult_two> resultList)
  {
    this.context = paramContext;
    this.results = resultList;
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

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Each row shows a fixed label picked by its position and the result at the same index.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AnalyzeResultHolder localAnalyzeResultHolder;
    AnalyzeResult_two localAnalyzeResult_two;
    if (paramView == null)
    {
      // Rows are inflated once and then reused through the holder kept in the tag.
      localAnalyzeResultHolder = new AnalyzeResultHolder();
      paramView = this.inflater.inflate(2130903054, null);
      localAnalyzeResultHolder.row = ((LinearLayout)paramView.findViewById(2131099716));
      localAnalyzeResultHolder.gradeLabel = ((TextView)paramView.findViewById(2131099717));
      localAnalyzeResultHolder.resultText = ((TextView)paramView.findViewById(2131099718));
      paramView.setTag(localAnalyzeResultHolder);
    }
    else
    {
      localAnalyzeResultHolder = (AnalyzeResultHolder)paramView.getTag();
    }
    // Both branches set a color so a reused row never keeps the other parity's background.
    if (paramInt % 2 == 0)
    	localAnalyzeResultHolder.row.setBackgroundColor(this.context.getResources().getColor(2131165243));
    else
    	localAnalyzeResultHolder.row.setBackgroundColor(this.context.getResources().getColor(2131165235));
    // Labels exist only for positions 0 to 9, so results must arrive in that fixed order; e.g. the
    // third result always gets the third label.
    if (paramInt == 0)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493561));
    if (paramInt == 1)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493562));
    if (paramInt == 2)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493563));
    if (paramInt == 3)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493564));
    if (paramInt == 4)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493565));
    if (paramInt == 5)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493566));
    if (paramInt == 6)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493567));
    if (paramInt == 7)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493568));
    if (paramInt == 8)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493569));
    if (paramInt == 9)
    	localAnalyzeResultHolder.gradeLabel.setText(this.context.getString(2131493570));
    localAnalyzeResult_two = (AnalyzeResult_two)this.results.get(paramInt);
    localAnalyzeResultHolder.resultText.setText(localAnalyzeResult_two.getResult());
    return paramView;
  }
}
