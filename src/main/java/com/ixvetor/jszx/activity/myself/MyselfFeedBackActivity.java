/*
 * Sends the user's feedback text. Any click hides the keyboard. A click on the submit button with
 * content that passes validation builds one "params" value: the member id, "#!#", then the trimmed
 * text. It adds the session code and starts a ServiceRequestTask on
 * "FeedBackService"/"addFeedBack" with MyselfFeedBackHandler as the callback. The dimmed loading
 * dialog is shown just before the request starts.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.Validator;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyselfFeedBackActivity extends BaseActivity implements
		View.OnClickListener, AppConstants {

	private Button submitButton;
	private LinearLayout submitLayout;
	private EditText contentEdit;
	private Member member;
	private MyselfFeedBackHandler feedbackCallback;
	LoadingDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_myself_feedback);
		setTitle2(getString(R.string.listTitle08));
		progressDialog = LoadingDialog.createDimmed(this);
		progressDialog.setMessage(getResources()
				.getString(R.string.dataSubmitting));
		contentEdit = (EditText) findViewById(R.id.mf_content);
		submitButton = (Button) findViewById(R.id.mf_submit);
		submitLayout = (LinearLayout) findViewById(R.id.mf_submit_layout);
		submitButton.setOnClickListener(this);
		// The surrounding layout shares the listener, but onClick only submits for the button id,
		// so taps on the layout only hide the keyboard.
		submitLayout.setOnClickListener(this);
		feedbackCallback = new MyselfFeedBackHandler(this, this);
	}

	@Override
	public void onClick(View v) {
		// Runs for every click, before the id check.
		AppHelper.hideKeyboard(this, contentEdit);
		if(v.getId() == R.id.mf_submit) { //提交
			// The request is only built when Validator.checkEmpty returns false for the content
			// field.
			if (!Validator.checkEmpty(this, contentEdit, R.string.et_content)) {
				StringBuffer feedback = new StringBuffer();
				member = ((MyApplication) getApplicationContext()).getMember();
				// The text is trimmed but the id is not; for example, id "42" and text "  hi "
				// give "42#!#hi".
				feedback.append(member.getMemberId())
						.append("#!#")
						.append(contentEdit.getText().toString()
								.trim());
				List<Object[]> queryParams = new ArrayList<Object[]>();
				queryParams.add(new String[] { "params", feedback.toString() });
				queryParams.add(new String[] { "sessionCode",
						MiscUtil.getSessionCode(this) });
				progressDialog.show();
				ServiceRequestTask requestTask = new ServiceRequestTask(this,
						"FeedBackService", "addFeedBack", queryParams,
						feedbackCallback);
				requestTask.start();
			}
		} 
	}
}
