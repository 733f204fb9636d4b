/*
 * Shows the sign-up form for a regular event and sends it to CompetitionApplyService. onCreate
 * uses the Type extra to choose a new application from the Event and Member extras, editing a
 * SingupOrder extra, or a read-only view. onClick then posts addApply or updateApply with the
 * order's string form and the session code, and SingupOrderHandler receives the reply. The dinner
 * row opens a two-choice dialog handled by SingupOrderDinnerListener2.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SingupOrderActivity extends BaseActivity implements View.OnClickListener, AppConstants {
	// 0: new sign-up, 1: edit an existing order, 2: read-only details
	private int type = 0;
	private TextView nameText, timeText, venueText;
	private EditText remarkEdit;
	private EditText inputEdit;
	private RelativeLayout dinnerLayout;
	Button confirmButton4;
	TextView statusText;
	LoadingDialog loadingDialog;
	private SingupOrderHandler callback;
	private Event event;
	private Member member;
	/**
	 * Empty until filled for a new sign-up; modes 1 and 2 replace it with the order from the
	 * intent.
	 */
	SingupOrder order = new SingupOrder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_singup_order);
		// This layout's confirm button has the id buttonConfirm3, and onClick checks for that id.
		confirmButton4 = (Button) findViewById(R.id.buttonConfirm3);
		nameText = (TextView) findViewById(R.id.eventNameText);
		timeText = (TextView) findViewById(R.id.eventTimeText);
		venueText = (TextView) findViewById(R.id.venueText);
		remarkEdit = (EditText) findViewById(R.id.remarkEdit);
		inputEdit = (EditText) findViewById(R.id.inputEdit);
		dinnerLayout = (RelativeLayout) findViewById(R.id.dinnerLayout);
		statusText = (TextView) findViewById(R.id.eventStatusText);
		loadingDialog = LoadingDialog.createDimmed(SingupOrderActivity.this);

		confirmButton4.setOnClickListener(this);
		dinnerLayout.setOnClickListener(this);
		Intent intent = SingupOrderActivity.this.getIntent();
		// Without a Type extra the screen opens as a new sign-up.
		type = intent.getIntExtra("Type", 0);
		if (type == 0) {
			// Mode 0 reads event at once and member on submit, so both extras are required.
			event = intent.getParcelableExtra("Event");
			member = intent.getParcelableExtra("Member");
			this.setTitle2(getString(R.string.text_singup_info));
			confirmButton4.setText(R.string.text_submit_singup);
			nameText.setText(event.getCompetitionName());
			timeText.setText(event.getCompetitionTime());
			venueText.setText(event.getVenuesName());

		} else if (type == 1) {
			order = intent.getParcelableExtra("SingupOrder");
			this.setTitle2(getString(R.string.singup_order_title));
			confirmButton4.setText(R.string.singup_order_button);
			nameText.setText(order.getCompetitionName());
			timeText.setText(order.getCompetitionTime());
			venueText.setText(order.getVenuesName());
			remarkEdit.setText(order.getRemark());

		} else if (type == 2) {
			order = intent.getParcelableExtra("SingupOrder");
			this.setTitle2(getString(R.string.singup_order_detail_title));
			// Read-only mode removes the submit button and locks the remark field.
			confirmButton4.setVisibility(View.GONE);
			nameText.setText(order.getCompetitionName());
			timeText.setText(order.getCompetitionTime());
			venueText.setText(order.getVenuesName());
			remarkEdit.setText(order.getRemark());
			remarkEdit.setEnabled(false);
		}
		// Created after the mode-specific setup; both submit branches hand it to
		// ServiceRequestTask.
		callback = new SingupOrderHandler(this, this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonConfirm3) {
			com.a.a.f.a(SingupOrderActivity.this, "活动报名-报名申请");
			if (type == 0) {
				loadingDialog.setMessage(getResources().getString(R.string.loading_submit));
				// Competition and member ids come from the intent extras, and the remark is
				// trimmed.
				order.setCompetitionId(event.getCompetitionId());
				order.setMemberId(member.getMemberId());
				order.setRemark(remarkEdit.getText().toString().trim());
				List<String[]> params4 = new ArrayList<String[]>();
				// Sent as two key/value pairs: the order's string form under "params", and
				// "sessionCode".
				params4.add(new String[] { "params", order.toString() });
				params4.add(new String[] { "sessionCode", MiscUtil.getSessionCode(SingupOrderActivity.this) });
				// The button stays disabled so one tap sends only one addApply.
				confirmButton4.setEnabled(false);
				new ServiceRequestTask(SingupOrderActivity.this, "CompetitionApplyService", "addApply", params4, callback).start();
			} else if (type == 1) {
				loadingDialog.setMessage(getResources().getString(R.string.loading_message));
				MyApplication application = (MyApplication) getApplicationContext();
				// The edit intent has no Member extra, so the current member comes from the
				// application.
				member = application.getMember();
				order.setMemberId(member.getMemberId());
				order.setRemark(remarkEdit.getText().toString().trim());
				List<String[]> params5 = new ArrayList<String[]>();
				params5.add(new String[] { "params", order.toString() });
				params5.add(new String[] { "sessionCode", MiscUtil.getSessionCode(SingupOrderActivity.this) });
				new ServiceRequestTask(SingupOrderActivity.this, "CompetitionApplyService", "updateApply", params5, callback).start();
			}
			// Reached only when the button is visible, that is, in mode 0 or 1.
			loadingDialog.show();
		} else if (v.getId() == R.id.dinnerLayout) {
			AppHelper.hideKeyboard(SingupOrderActivity.this, inputEdit);
			// Index 0 ("need dinner") is the default; a stored value that parses to 0 selects
			// index 1. For example, "0" gives 1, while "1" or an empty value gives 0.
			int isSelected = 0;
			if (order.getIsDinner() != null && !order.getIsDinner().equals("")) {
				int isDinner = Integer.parseInt(order.getIsDinner());
				if (isDinner == 0)
					isSelected = 1;
			}
			// Cancel has a null listener and simply dismisses the dialog.
			new AlertDialog.Builder(SingupOrderActivity.this).setTitle(getString(R.string.singup_icon_order_dinner)).setSingleChoiceItems(
					new String[] { getString(R.string.need_dinner), getString(R.string.no_dinner) }, isSelected, new SingupOrderDinnerListener2(SingupOrderActivity.this)).setNegativeButton(
					getString(R.string.btnCancel), null).show();
		}
	}
}
