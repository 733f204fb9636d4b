/*
 * ListView adapter for golf venues showing each venue's name with a checkbox whose state comes
 * from a static map keyed by list position. Constructing an adapter resets the entries for
 * positions 0 to size-1 to unchecked, and getView only reads the map to set each checkbox.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.PlayerGolfVenues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VenueAdapter extends BaseAdapter
{

  /**
   * Being static, the map is shared by every VenueAdapter and outlives any one of them; keys
   * beyond the newest list's size keep values from earlier lists.
   */
  @SuppressLint("UseSparseArrays")
public static Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
  private Context context;
  private LayoutInflater inflater;
  private List<PlayerGolfVenues> venues;

  public VenueAdapter(Context context, List<PlayerGolfVenues> paramList)
  {
    this.context = context;
    this.venues = paramList;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    for (int i = 0; i < paramList.size(); i++)
    	this.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(false));
  }

  public final int getCount()
  {
    return this.venues.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.venues.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    VenueViewHolder localVenueViewHolder;
    if (paramView == null)
    {
      localVenueViewHolder = new VenueViewHolder(this);
      paramView = this.inflater.inflate(R.layout.item_venue_check, null);
      localVenueViewHolder.nameText = ((TextView)paramView.findViewById(R.id.venue_check_name));
      localVenueViewHolder.checkBox = ((CheckBox)paramView.findViewById(R.id.venue_check_box));
      paramView.setTag(localVenueViewHolder);
    }
    else
    {
      localVenueViewHolder = (VenueViewHolder)paramView.getTag();
    }
    localVenueViewHolder.nameText.setText(((PlayerGolfVenues)this.venues.get(paramInt)).getVenuesName());
    // Each bound position needs a map entry, which holds for items present at construction;
    // unboxing a missing entry would throw NullPointerException.
    localVenueViewHolder.checkBox.setChecked(((Boolean)checkedStates.get(Integer.valueOf(paramInt))).booleanValue());
    return paramView;
  }
}
