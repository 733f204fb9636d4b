package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.HistoryScroing;
import com.ixvetor.jszx.model.QY;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.List;

/**
 * 历史记分卡适配器
 *
 */
public final class HistoryScoringAdapter extends BaseAdapter implements AppConstants
{

  /**
   * The list is kept by reference, so later changes to it show after notifyDataSetChanged.
   */
  public HistoryScoringAdapter(Context context, List<HistoryScroing> histories)
  {
    this.context = context;
    this.histories = histories;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  private Context context;
  private List<HistoryScroing> histories;
  private LayoutInflater inflater;

  public final int getCount()
  {
    return this.histories.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.histories.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Fills venue, date, game mode and player names for one history record.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    HistoryScoringHolder localHistoryScoringHolder;
    if (paramView == null)
    {
      localHistoryScoringHolder = new HistoryScoringHolder();
      paramView = this.inflater.inflate(2130903129, null);
      localHistoryScoringHolder.venueText = ((TextView)paramView.findViewById(2131100110));
      localHistoryScoringHolder.dateText = ((TextView)paramView.findViewById(2131100116));
      localHistoryScoringHolder.playersText = ((TextView)paramView.findViewById(2131100112));
      localHistoryScoringHolder.modeText = ((TextView)paramView.findViewById(2131100114));
      paramView.setTag(localHistoryScoringHolder);
    }
    else
    {
      localHistoryScoringHolder = (HistoryScoringHolder)paramView.getTag();
    }
    HistoryScroing localHistoryScroing = (HistoryScroing)this.histories.get(paramInt);
    localHistoryScoringHolder.venueText.setText(localHistoryScroing.getVenuesName());
    localHistoryScoringHolder.dateText.setText(localHistoryScroing.getPlayerScoringDate());
    // The game mode must be non-null. "1" has its own label; "2", "3" and "4" share one label
    // followed by a different suffix in parentheses.
    if (localHistoryScroing.getPlayerScoringGameMode().equals("1"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(2131493483));
    if (localHistoryScroing.getPlayerScoringGameMode().equals("2"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(2131493484)+ "(" + this.context.getString(2131493504) + ")");
    if (localHistoryScroing.getPlayerScoringGameMode().equals("4"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(2131493484) + "(" + this.context.getString(2131493505)+ ")");
    if (localHistoryScroing.getPlayerScoringGameMode().equals("3"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(2131493484) + "(" + this.context.getString(2131493506)+ ")");
    // plays holds a JSON array of QY; member names are joined with commas, e.g. two members give
    // "A,B". Blank plays clears the players text.
    if (!MiscUtil.isBlank(localHistoryScroing.getPlays()))
    {
      List localList = JSON.parseArray(localHistoryScroing.getPlays(), QY.class);
      StringBuffer localStringBuffer = new StringBuffer();
      for (int i = 0; i < localList.size(); i++)
      {
          QY localQY = (QY)localList.get(i);
          if (i != 0)
            localStringBuffer.append(",");
          localStringBuffer.append(localQY.getMemberName());
      }
      localHistoryScoringHolder.playersText.setText(localStringBuffer.toString());
    }
    else
    {
      localHistoryScoringHolder.playersText.setText("");
    }
    return paramView;
  }
}
