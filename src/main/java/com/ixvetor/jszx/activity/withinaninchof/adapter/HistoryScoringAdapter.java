/*
 * ListView adapter for past scoring records: each row shows the venue name, the scoring date, a
 * game-mode label built from string resources and the member names parsed from the record's plays
 * JSON. Row views are reused through a HistoryScoringHolder stored in the view tag.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvetor.jszx.R;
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

  public HistoryScoringAdapter(Context context, List<HistoryScroing> histories)
  {
    this.context = context;
    this.histories = histories;
    // Same as Context.LAYOUT_INFLATER_SERVICE.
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

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    HistoryScoringHolder localHistoryScoringHolder;
    if (paramView == null)
    {
      localHistoryScoringHolder = new HistoryScoringHolder();
      paramView = this.inflater.inflate(R.layout.item_history_scoring, null);
      localHistoryScoringHolder.venueText = ((TextView)paramView.findViewById(R.id.history_venue_text));
      localHistoryScoringHolder.dateText = ((TextView)paramView.findViewById(R.id.history_date_text));
      localHistoryScoringHolder.playersText = ((TextView)paramView.findViewById(R.id.history_players_text));
      localHistoryScoringHolder.modeText = ((TextView)paramView.findViewById(R.id.history_mode_text));
      paramView.setTag(localHistoryScoringHolder);
    }
    else
    {
      localHistoryScoringHolder = (HistoryScoringHolder)paramView.getTag();
    }
    // Venue and date are overwritten on every bind, so recycled rows never keep stale values for
    // them.
    HistoryScroing localHistoryScroing = (HistoryScroing)this.histories.get(paramInt);
    localHistoryScoringHolder.venueText.setText(localHistoryScroing.getVenuesName());
    localHistoryScoringHolder.dateText.setText(localHistoryScroing.getPlayerScoringDate());
    // Mode "1" gets the bi_gan label alone; "2", "4" and "3" get the bi_dong label followed by a
    // bracketed sub-label, e.g. bi_dong(two_ren_dk) for "2". Any other code sets nothing, leaving
    // a recycled row's previous mode text, and a null mode throws NullPointerException because
    // equals is called on it.
    if (localHistoryScroing.getPlayerScoringGameMode().equals("1"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(R.string.bi_gan));
    if (localHistoryScroing.getPlayerScoringGameMode().equals("2"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(R.string.bi_dong)+ "(" + this.context.getString(R.string.two_ren_dk) + ")");
    if (localHistoryScroing.getPlayerScoringGameMode().equals("4"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(R.string.bi_dong) + "(" + this.context.getString(R.string.four_four_q)+ ")");
    if (localHistoryScroing.getPlayerScoringGameMode().equals("3"))
    	localHistoryScoringHolder.modeText.setText(this.context.getString(R.string.bi_dong) + "(" + this.context.getString(R.string.four_ren_two_q)+ ")");
    // plays holds a JSON array of QY; member names are joined with commas, e.g. two members give
    // "A,B". Blank plays clears the players text.
    if (!MiscUtil.isBlank(localHistoryScroing.getPlays()))
    {
      // fastjson parses the string into QY objects; malformed JSON makes parseArray throw, and an
      // empty array leaves the loop unrun and sets an empty players text.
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
      // Needed because a recycled row would otherwise keep the previous record's player names.
      localHistoryScoringHolder.playersText.setText("");
    }
    return paramView;
  }
}
