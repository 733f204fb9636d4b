/*
 * Entry screen of the scoring module. It shows the logged-in member's name and avatar, plus the
 * last card date and course name that ScoringCardHandler saved in preferences named after the
 * member. It has three entries: start a new card, view history, or open analysis. A new card first
 * asks to clear any scores in progress. Analysis needs a member id or a user token; otherwise
 * login opens for a result, and a successful login goes straight to analysis.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 掌上记分牌主界面
 */
public class WithinAnInchOfMarkActivity extends BaseActivity implements
		View.OnClickListener, AppConstants, ImageOptions {

	private TextView nameText; // 姓名
	private TextView dateText; // 创建记分牌日期
	private TextView bpNameText; // 球场名称
	private RelativeLayout ballParkLayout; // 进入记分牌模块
	private RelativeLayout scoringCardLayout; // 查看历史记分卡数据模块
	private RelativeLayout analyzeLayout; // 查看记分数据分析模块
	private Member member; // 登陆者信息
	private ImageView avatarView; // 登陆者头像
	private MyApplication app;

	/**
	 * Request 1 is the login started from the analysis entry; RESULT_OK opens analysis so the user
	 * need not tap again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Intent analyzeIntent = new Intent(
						WithinAnInchOfMarkActivity.this, HistoryMeAnalyze.class);
				startActivity(analyzeIntent);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// 进入记分牌模块
		if (v.getId() == R.id.ballParkLayout) {
			// Scores are already in progress, so ClearScoresListener handles the confirmation
			// instead of starting a card at once.
			if (MyApplication.scoreList.size() > 0) {
				AppHelper.showAlertDialog(this, R.string.string_0229,
						new ClearScoresListener(WithinAnInchOfMarkActivity.this));
			} else {
				Intent ballParkIntent = new Intent(
						WithinAnInchOfMarkActivity.this,
						BallParkMarkFragmentActivity.class);
				// Resets the shared counter before the new card starts.
				MyApplication.totalCount = 0;
				startActivity(ballParkIntent);
			}
			// 查看历史记分卡数据模块
		} else if (v.getId() == R.id.scoringCardLayout) {
			Intent historyScoringIntent = new Intent(
					WithinAnInchOfMarkActivity.this,
					HistoryScoringCardActivity.class);
			startActivity(historyScoringIntent);
			// 查看记分数据分析模块
		} else if (v.getId() == R.id.analyzeLayout) {
			// && binds tighter than ||, so either a non-empty member id or a non-empty user token
			// is enough to open analysis.
			if (member != null && member.getMemberId()!=null && !member.getMemberId().equals("")
					|| app.getUserToken() != null && !app.getUserToken().equals("")) {

				Intent analyzeIntent = new Intent(
						WithinAnInchOfMarkActivity.this, HistoryMeAnalyze.class);
				startActivity(analyzeIntent);
			} else {
				Intent loginIntent = new Intent(
						WithinAnInchOfMarkActivity.this, LoginActivity.class);
				startActivityForResult(loginIntent, 1);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.within_an_inch_of_mark);
		setTitle2(getString(R.string.str_5070));

		nameText = (TextView) findViewById(R.id.nameText);
		dateText = (TextView) findViewById(R.id.dataText);
		bpNameText = (TextView) findViewById(R.id.bpName);
		ballParkLayout = (RelativeLayout) findViewById(R.id.ballParkLayout);
		scoringCardLayout = (RelativeLayout) findViewById(R.id.scoringCardLayout);
		analyzeLayout = (RelativeLayout) findViewById(R.id.analyzeLayout);
		avatarView = (ImageView) findViewById(R.id.avatarView);

		ballParkLayout.setOnClickListener(this);
		scoringCardLayout.setOnClickListener(this);
		analyzeLayout.setOnClickListener(this);

		app = (MyApplication) this.getApplicationContext();
		member = app.getMember();

		String memberName = "";
		// A missing name is shown as empty text rather than "null".
		if (member.getMemberName() != null) {
			memberName = member.getMemberName();
		}

		nameText.setText(memberName);

		// The avatar URL is built from the member's small image path and drawn with the rounded
		// display options.
		imageLoader.displayImage(
				AppPrefs.buildPageUrl(this, member.getMemberSmallImg()),
				avatarView, roundedOptions);
	}

	@Override
	protected void onDestroy() {
		// 回收图片
		Drawable d = avatarView.getDrawable();
		if (d != null) {
			d.setCallback(null);
		}
		avatarView.setImageDrawable(null);
		avatarView.setBackgroundDrawable(null);

		// Each layout's background is dropped and its field nulled; the null checks keep this
		// teardown tolerant of fields that were never set.
		if (ballParkLayout != null) {
			ballParkLayout.setBackgroundDrawable(null);
			ballParkLayout = null;
		}

		if (scoringCardLayout != null) {
			scoringCardLayout.setBackgroundDrawable(null);
			scoringCardLayout = null;
		}

		if (analyzeLayout != null) {
			analyzeLayout.setBackgroundDrawable(null);
			analyzeLayout = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Read on every resume, so the date and course name refresh after a card is saved and the
		// user returns here.
		SharedPreferences sp = this.getSharedPreferences(member.getMemberName(),
				MODE_PRIVATE);
		String date = sp.getString("date", "");
		String bpName = sp.getString("bp_name", "");

		// Date and course are shown only when a non-blank date exists; otherwise both views keep
		// their current text.
		if (sp != null && !MiscUtil.isBlank(date)) {
			dateText.setText(this.getString(R.string.str_5162) + "\n" + date);
			bpNameText.setText(bpName);
		}

		super.onResume();
	}
}
