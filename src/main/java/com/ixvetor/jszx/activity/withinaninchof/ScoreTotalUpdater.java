/*
 * Recomputes four column totals from the activity's scoreList, writes them to the four grade texts
 * and reposts itself through requestCallback after 1000 ms. Once posted, it keeps refreshing the
 * totals until it is removed from that callback queue.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.model.Scroing;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.Iterator;

/**
 * 更新总分
 */
final class ScoreTotalUpdater implements Runnable
{

  ScoreTotalUpdater(ScoringCardActivity paramScoringCardActivity)
  {
    this.activity = paramScoringCardActivity;
  }

  final ScoringCardActivity activity;

  @Override
  public final void run()
  {
    int i = 0;
    int j = 0;
    int k = 0;
    int m = 0;
    for (Iterator iterator = this.activity.scoreList.iterator(); iterator.hasNext();)
    {
      Scroing localScroing = (Scroing)iterator.next();
      // Blank grades count as zero; a non-blank, non-numeric grade makes Integer.valueOf throw
      // NumberFormatException. For example grade_one values "4", "" and "5" give a first total of
      // 9.
      if (!MiscUtil.isBlank(localScroing.getGrade_one()))
        i += Integer.valueOf(localScroing.getGrade_one()).intValue();
      if (!MiscUtil.isBlank(localScroing.getGrade_two()))
        j += Integer.valueOf(localScroing.getGrade_two()).intValue();
      if (!MiscUtil.isBlank(localScroing.getGrade_three()))
        k += Integer.valueOf(localScroing.getGrade_three()).intValue();
      if (!MiscUtil.isBlank(localScroing.getGrade_four()))
        m += Integer.valueOf(localScroing.getGrade_four()).intValue();
    }
    this.activity.firstGradeText.setText(i + "");
    this.activity.secondGradeText.setText(j + "");
    this.activity.thirdGradeText.setText(k + "");
    this.activity.fourthGradeText.setText(m + "");
    this.activity.requestCallback.postDelayed(this, 1000L);
  }
}
