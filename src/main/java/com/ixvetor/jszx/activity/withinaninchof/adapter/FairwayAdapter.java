/*
 * ListView adapter over FairwaySQ items that fills five text columns per row and colours the grade
 * cell by comparing the grade with the sighting value. Row views are recycled via a FairwayHolder
 * kept in the view tag, and the comparison reads both numbers back from the text views just
 * filled.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.FairwaySQ;

import java.util.List;

public final class FairwayAdapter extends BaseAdapter
{
  private Context context;
  private List<FairwaySQ> fairways;
  private LayoutInflater inflater;

  public FairwayAdapter(Context context, List<FairwaySQ> list)
  {
    this.context = context;
    this.fairways = list;
    // Same as Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.fairways.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.fairways.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FairwayHolder localFairwayHolder;
    if (paramView == null)
    {
      localFairwayHolder = new FairwayHolder();
      paramView = this.inflater.inflate(R.layout.item_fairway, null);
      localFairwayHolder.holeText = ((TextView)paramView.findViewById(R.id.fairway_hole_text));
      localFairwayHolder.masshuText = ((TextView)paramView.findViewById(R.id.fairway_masshu_text));
      localFairwayHolder.sightingText = ((TextView)paramView.findViewById(R.id.fairway_sighting_text));
      localFairwayHolder.gradeText = ((TextView)paramView.findViewById(R.id.fairway_grade_text));
      localFairwayHolder.nettText = ((TextView)paramView.findViewById(R.id.fairway_nett_text));
      paramView.setTag(localFairwayHolder);
    }
    else
    {
      localFairwayHolder = (FairwayHolder)paramView.getTag();
    }
    // All five fields are set on every call because a recycled view still holds the previous row's
    // text.
    FairwaySQ localFairwaySQ = (FairwaySQ)this.fairways.get(paramInt);
    localFairwayHolder.holeText.setText(localFairwaySQ.getHole());
    localFairwayHolder.masshuText.setText(localFairwaySQ.getMasshu());
    localFairwayHolder.sightingText.setText(localFairwaySQ.getSightcing());
    localFairwayHolder.gradeText.setText(localFairwaySQ.getGrade());
    localFairwayHolder.nettText.setText(localFairwaySQ.getNettee());
    // Both values are parsed after trimming, so surrounding spaces are allowed, but a blank or
    // non-numeric sighting or grade throws NumberFormatException out of getView.
    int i = Integer.valueOf(localFairwayHolder.sightingText.getText().toString().trim()).intValue();
    int j = Integer.valueOf(localFairwayHolder.gradeText.getText().toString().trim()).intValue();
    // k is grade minus sighting; e.g. sighting 4 with grade 3 gives -1, grade 6 gives 2, grade 8
    // gives 4.
    int k = j - i;
    // Each difference maps to its own colour: 0 par, -1 birdie, -2 eagle, below -2 albatross, 1
    // bogey, 2 double bogey, above 2 triple bogey, so the examples above get the birdie, double
    // bogey and triple bogey colours.
    if (j == i)
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_par));
    else if (k == -1)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_birdie));
    }
    else if (k == -2)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_eagle));
    }
    else if (k < -2)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_albatross));
    }
    else if (k == 1)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_bogey));
    }
    else if (k == 2)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_double_bogey));
    }
    else if (k > 2)
    {
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.fairway_triple_bogey));
    }
    else
    	localFairwayHolder.gradeText.setBackgroundColor(this.context.getResources().getColor(R.color.list_row_white));
    return paramView;
  }
}
