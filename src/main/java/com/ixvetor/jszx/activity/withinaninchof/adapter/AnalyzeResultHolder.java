/*
 * Caches the row layout and two text views of one analyze-result row.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class AnalyzeResultHolder
{
  public TextView gradeLabel;
  public LinearLayout row;
  public TextView resultText;
}
