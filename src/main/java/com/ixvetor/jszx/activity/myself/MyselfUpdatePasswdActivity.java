/*
 * Changes the member's password through MemberService.updatePwd. The submit button checks the
 * trimmed inputs in order: old, new, confirm, then confirm equal to new. Each check stops at its
 * first failure with a toast. Only after all four pass does it read the Member from the
 * application, build the request and show the loading dialog, and PasswdChangeHandler receives the
 * reply. Tapping the clear area hides the keyboard.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyselfUpdatePasswdActivity extends BaseActivity implements View.OnClickListener, AppConstants {

	private EditText oldPasswordInput, newPasswordInput;
	EditText confirmInput;
	private Button submitButton;
	private Member member;
	private LinearLayout clearLayout;
	/**
	 * Created dimmed in onCreate with the verify message, so it is ready before any submit.
	 */
	LoadingDialog loadingDialog;
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_update_passwd) {
			if (oldPasswordInput.getText().toString().trim().equals("")) {
				Toast.makeText(MyselfUpdatePasswdActivity.this, getString(R.string.oldpasswdnotnull), Toast.LENGTH_LONG)
						.show();
				return;
			}
			if (newPasswordInput.getText().toString().trim().equals("")) {
				Toast.makeText(MyselfUpdatePasswdActivity.this, getString(R.string.newpasswdnotnull), Toast.LENGTH_LONG)
						.show();
				return;
			}
			// A blank confirm is reported before a mismatch, so an empty entry never reaches the
			// comparison.
			if (confirmInput.getText().toString().trim().equals("")) {
				Toast.makeText(MyselfUpdatePasswdActivity.this, getString(R.string.repnewpasswdnotnull),
						Toast.LENGTH_LONG).show();
				return;
			} else if (!confirmInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
				Toast.makeText(MyselfUpdatePasswdActivity.this, getString(R.string.confirmpasswdfalse),
						Toast.LENGTH_LONG).show();
				return;
			}
			MyApplication app = (MyApplication) this.getApplicationContext();
			member = app.getMember();
			StringBuffer param = new StringBuffer();
			// The body is account, old and new password joined by "#!#", all trimmed, e.g.
			// "acc#!#old#!#new".
			param.append(member.getMemberAccountNum()).append("#!#").append(oldPasswordInput.getText().toString()
					.trim()).append("#!#").append(newPasswordInput.getText().toString().trim());
			List<String[]> params = new ArrayList<String[]>();
			params.add(new String[] { "params", param.toString() });
			// The session code comes from MiscUtil, not from the intent.
			params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
			// Shown just before the request thread starts.
			loadingDialog.show();
			new ServiceRequestTask(this, "MemberService", "updatePwd", params, new PasswdChangeHandler(this, this))
					.start();
		}
		// Checked separately from the submit id, so one method handles taps on either view.
		if (v.getId() == R.id.clear_layout) {
			// oldPasswordInput is passed as the view whose keyboard is hidden.
			AppHelper.hideKeyboard(this, oldPasswordInput);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.myself_update_passwd);
		setTitle2(getString(R.string.passwd_update));
		loadingDialog=LoadingDialog.createDimmed(this);
		loadingDialog.setMessage(getResources().getString(R.string.verify));
		oldPasswordInput = (EditText) this.findViewById(R.id.oldPasswordInput);
		newPasswordInput = (EditText) this.findViewById(R.id.newPasswordInput);
		confirmInput = (EditText) this.findViewById(R.id.confirmInput);
		submitButton = (Button) this.findViewById(R.id.btn_update_passwd);
		clearLayout = (LinearLayout) this.findViewById(R.id.clear_layout);
		submitButton.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
	}
}
