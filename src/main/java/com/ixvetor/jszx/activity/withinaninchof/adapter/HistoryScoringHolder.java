/*
 * Caches the venue, date, players and mode text views of one history row.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.TextView;

final class HistoryScoringHolder
{
  public TextView dateText;
  public TextView modeText;
  public TextView playersText;
  public TextView venueText;
}
