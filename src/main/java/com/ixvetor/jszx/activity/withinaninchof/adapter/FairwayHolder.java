/*
 * Caches the five text views of one fairway row for reuse.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.TextView;

final class FairwayHolder
{
  public TextView gradeText;
  public TextView holeText;
  public TextView masshuText;
  public TextView nettText;
  public TextView sightingText;
}
