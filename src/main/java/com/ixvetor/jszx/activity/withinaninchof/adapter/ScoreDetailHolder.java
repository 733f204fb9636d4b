/*
 * Caches the label and four grade text views of one score-detail row.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.TextView;

final class ScoreDetailHolder
{
  public TextView gradeFourText;
  public TextView gradeOneText;
  public TextView gradeThreeText;
  public TextView gradeTwoText;
  public TextView labelText;
}
