/*
 * Dialog click listener that submits the activity's scores only when the positive button is
 * pressed; any other button does nothing.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{

  ConfirmClickListener(ScoringCardActivity paramScoringCardActivity)
  {
    this.activity = paramScoringCardActivity;
  }

  final ScoringCardActivity activity;

  @SuppressLint("NewApi")
@Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is the value of DialogInterface.BUTTON_POSITIVE.
    if (paramInt == -1)
      ScoringCardActivity.submitScores(this.activity);
  }
}
