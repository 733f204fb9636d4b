/*
 * Handles the result message of a scoring-card save request for ScoringCardActivity. On
 * SERVICE_SUCCESS it clears the activity's score and player lists and the shared MyApplication
 * scoring state, shows a toast and closes the screen. A "Modification_JF_Card" card only raises
 * MyApplication.isFinished. Any other card type stores the current time and venue name in
 * preferences named after the member, and WithinAnInchOfMarkActivity reads them back. The progress
 * dialog is dismissed for every result code.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak")
final class ScoringCardHandler extends ResultHandler {
    final ScoringCardActivity scoringActivity;
    MyApplication app;
    String pendingKey;

    @SuppressLint("HandlerLeak")
    public ScoringCardHandler(ScoringCardActivity scoringCardActivity,
                              Activity activity) {
        super(activity);
        this.scoringActivity = scoringCardActivity;
        this.app = ((MyApplication) this.scoringActivity
                .getApplicationContext());
        this.pendingKey = null;
    }

    @SuppressLint("SimpleDateFormat")
    public final void handleMessage(Message message) {
        // The base ResultHandler runs first, before any code-specific handling.
        super.handleMessage(message);

        // Only SERVICE_SUCCESS does work here; every other code falls through to the dialog
        // dismissal below.
        ResultCode rc = ResultCode.fromCode(message.what);
        switch (rc) {
            case SERVICE_SUCCESS:
                scoringActivity.scoreList.clear();
                scoringActivity.playerList.clear();
                AppHelper.showCenterToast(scoringActivity
                        .getApplicationContext(), R.string.str_5097);
                // Resets the static totals, sort order and course list so the next card starts
                // from scratch.
                MyApplication.scoreTotal = 0;
                MyApplication.sortType = 1;
                MyApplication.ballParkList.clear();
                ScoringCardActivity.setRemarkCleared(scoringActivity);

                // finish() only schedules the close, so the activity's fields are still readable
                // in the branch below.
                scoringActivity.finish();

                if (scoringActivity.cardType
                        .equals("Modification_JF_Card")) {
                    MyApplication.isFinished = true;
                } else {
                    // The timestamp is stored as preformatted text, not as a number, so readers
                    // display it without parsing it.
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy年MM月dd日 HH:mm:ss");
                    String date = sdf.format(new Date(System
                            .currentTimeMillis()));
                    // The preferences file is named after the member, and
                    // WithinAnInchOfMarkActivity.onResume reads "date" and "bp_name" from that
                    // file.
                    SharedPreferences sp = scoringActivity
                            .getSharedPreferences(
                                    scoringActivity.currentMember.getMemberName(),
                                    Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("date", date);
                    editor.putString("bp_name", MyApplication.currentVenue.getVenuesName());
                    // commit() writes synchronously, so the values are on disk before the next
                    // screen reads them.
                    editor.commit();
                }
                break;

            default:
                break;
        }

        // This runs after success and failure alike, so a failed request never leaves the dialog
        // open.
        if (scoringActivity.progressDialog.isShowing()) {
            scoringActivity.progressDialog.dismiss();
        }
    }
}
