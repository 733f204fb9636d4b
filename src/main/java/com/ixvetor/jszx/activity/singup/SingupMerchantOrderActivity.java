/*
 * Shows the sign-up form for a merchant event and sends it to CompetitionApplyService. onCreate
 * reads the Type extra to pick one of three modes: a new application built from the Event and
 * Member extras, editing a SingupOrder extra, or a read-only view of one. onClick then posts
 * addMerchantApply or updateMerchantApply with the order's toString form and the session code, and
 * SingupMerchantOrderHandler receives the reply. The dinner row opens a two-choice dialog whose
 * selection goes to SingupOrderDinnerListener.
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

public class SingupMerchantOrderActivity extends BaseActivity implements View.OnClickListener, AppConstants {
	// 0: new sign-up, 1: edit an existing order, 2: read-only details
	private int type = 0;
	private TextView nameText, timeText, venueText;
	private EditText remarkEdit;
	private EditText inputEdit;
	private RelativeLayout dinnerLayout;
	Button confirmButton3;
	TextView statusText;
	LoadingDialog loadingDialog;
	private SingupMerchantOrderHandler callback;
	private Event event;
	private Member member;
	/**
	 * Starts empty so a new sign-up has an object to fill; modes 1 and 2 replace it with the order
	 * from the intent.
	 */
	SingupOrder order = new SingupOrder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as the personal order screen, which is why the confirm button id is
		// buttonConfirm3.
		addContentLayout(R.layout.activity_singup_order);
		confirmButton3 = (Button) findViewById(R.id.buttonConfirm3);
		nameText = (TextView) findViewById(R.id.eventNameText);
		timeText = (TextView) findViewById(R.id.eventTimeText);
		venueText = (TextView) findViewById(R.id.venueText);
		remarkEdit = (EditText) findViewById(R.id.remarkEdit);
		inputEdit = (EditText) findViewById(R.id.inputEdit);
		dinnerLayout = (RelativeLayout) findViewById(R.id.dinnerLayout);
		statusText = (TextView) findViewById(R.id.eventStatusText);
		loadingDialog = LoadingDialog.createDimmed(SingupMerchantOrderActivity.this);

		confirmButton3.setOnClickListener(this);
		dinnerLayout.setOnClickListener(this);
		Intent intent = SingupMerchantOrderActivity.this.getIntent();
		// A missing Type extra defaults to 0, a new sign-up.
		type = intent.getIntExtra("Type", 0);
		if (type == 0) {
			// Mode 0 reads event straight away and member at submit time, so the caller must
			// supply both extras.
			event = intent.getParcelableExtra("Event");
			member = intent.getParcelableExtra("Member");
			this.setTitle2(getString(R.string.text_singup_info));
			confirmButton3.setText(R.string.text_submit_singup);
			nameText.setText(event.getCompetitionName());
			timeText.setText(event.getCompetitionTime());
			venueText.setText(event.getVenuesName());

		} else if (type == 1) {
			order = intent.getParcelableExtra("SingupOrder");
			this.setTitle2(getString(R.string.singup_order_title));
			confirmButton3.setText(R.string.singup_order_button);
			nameText.setText(order.getCompetitionName());
			timeText.setText(order.getCompetitionTime());
			venueText.setText(order.getVenuesName());
			remarkEdit.setText(order.getRemark());

		} else if (type == 2) {
			order = intent.getParcelableExtra("SingupOrder");
			this.setTitle2(getString(R.string.singup_order_detail_title));
			// Read-only mode hides the submit button and disables the remark field.
			confirmButton3.setVisibility(View.GONE);
			nameText.setText(order.getCompetitionName());
			timeText.setText(order.getCompetitionTime());
			venueText.setText(order.getVenuesName());
			remarkEdit.setText(order.getRemark());
			remarkEdit.setEnabled(false);
		}
		// Built after the mode is set up; both submit branches pass this handler to
		// ServiceRequestTask.
		callback = new SingupMerchantOrderHandler(this, this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonConfirm3) {
			com.a.a.f.a(SingupMerchantOrderActivity.this, "活动报名-报名申请");
			if (type == 0) {
				loadingDialog.setMessage(getResources().getString(R.string.loading_submit));
				// Ids come from the event and member passed in the intent, and the remark is
				// trimmed before sending.
				order.setCompetitionId(event.getCompetitionId());
				order.setMemberId(member.getMemberId());
				order.setRemark(remarkEdit.getText().toString().trim());
				List<String[]> params4 = new ArrayList<String[]>();
				// The service receives two pairs: "params" with the order's string form and
				// "sessionCode".
				params4.add(new String[] { "params", order.toString() });
				params4.add(new String[] { "sessionCode", MiscUtil.getSessionCode(SingupMerchantOrderActivity.this) });
				// Disabling the button prevents a second addMerchantApply while the first is
				// pending.
				confirmButton3.setEnabled(false);
				new ServiceRequestTask(SingupMerchantOrderActivity.this, "CompetitionApplyService", "addMerchantApply", params4, callback).start();
			} else if (type == 1) {
				loadingDialog.setMessage(getResources().getString(R.string.loading_message));
				MyApplication application = (MyApplication) getApplicationContext();
				// Edit mode takes the member from the application, because the edit intent carries
				// only the SingupOrder.
				member = application.getMember();
				order.setMemberId(member.getMemberId());
				order.setRemark(remarkEdit.getText().toString().trim());
				List<String[]> params5 = new ArrayList<String[]>();
				params5.add(new String[] { "params", order.toString() });
				params5.add(new String[] { "sessionCode", MiscUtil.getSessionCode(SingupMerchantOrderActivity.this) });
				new ServiceRequestTask(SingupMerchantOrderActivity.this, "CompetitionApplyService", "updateMerchantApply", params5, callback).start();
			}
			// In mode 2 the button is hidden, so this runs only after one of the two requests
			// above has started.
			loadingDialog.show();
		} else if (v.getId() == R.id.dinnerLayout) {
			AppHelper.hideKeyboard(SingupMerchantOrderActivity.this, inputEdit);
			// Preselects index 0, "need dinner", unless the stored value parses to 0, which
			// selects index 1. For example, "0" gives 1, while "1", null or "" give 0.
			int isSelected = 0;
			if (order.getIsDinner() != null && !order.getIsDinner().equals("")) {
				int isDinner = Integer.parseInt(order.getIsDinner());
				if (isDinner == 0)
					isSelected = 1;
			}
			// The cancel button has no listener, so it only closes the dialog.
			new AlertDialog.Builder(SingupMerchantOrderActivity.this).setTitle(getString(R.string.singup_icon_order_dinner)).setSingleChoiceItems(
					new String[] { getString(R.string.need_dinner), getString(R.string.no_dinner) }, isSelected, new SingupOrderDinnerListener(SingupMerchantOrderActivity.this)).setNegativeButton(getString(R.string.btnCancel),
					null).show();
		}
	}
}
