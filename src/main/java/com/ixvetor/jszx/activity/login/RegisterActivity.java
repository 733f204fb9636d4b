/*
 * Member registration screen that gathers a phone number, SMS verification code, password, names
 * and optional profile fields into one Member, then sends it through a DialogServiceTask. Every
 * clickable row and button routes to the single onClick, which opens the sex, golf-experience or
 * birthday pickers, asks for a verification code through ServiceRequestTask, or validates and
 * submits the form. An SMS receiver registered in onCreate and unregistered in onDestroy passes
 * found codes to a RegisterStatusUpdater, while RegisterHandler receives request results. The
 * title-bar back button and the hardware back key share one cancel listener, and onSuccess closes
 * the screen.
 */
package com.ixvetor.jszx.activity.login;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.broadcastreceiver.SMSBroadcastReceiver;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.DialogServiceTask;
import com.ixvetor.jszx.network.LoginCallback;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.NetworkUtil;
import com.ixvetor.jszx.util.Validator;
import com.ixvetor.jszx.widget.DateSelectionListener;
import com.ixvetor.jszx.widget.DateTimePickerDialog;
import com.ixvetor.jszx.widget.TimerButton;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
		AppConstants, LoginCallback {
	private Button registerButton;
	/**
	 * Filled in step by step by the pickers' listeners and the register click; its toString form
	 * is the payload sent to the service.
	 */
	Member member = new Member();
	private EditText nameEdit, petNameEdit, handicapsEdit, industryEdit,
			hobbyEdit, passwordEdit, confirmPasswordEdit, accountEdit;
	EditText verificationCodeEdit;
	private TextView nameLabel, petNameLabel, codeLabel, confirmPasswordLabel,
			accountLabel, passwordLabel;
	TextView extraText, birthdayText, sexText, golfText;
	private RelativeLayout sexRow, golfRow, birthdayRow;
	RelativeLayout extraRow;

	TimerButton verifyCodeButton;
	private SMSBroadcastReceiver smsReceiver;

	/**
	 * LoginCallback hook; closing the screen once registration completes returns the user to
	 * whatever started it.
	 */
	@Override
	public final void onSuccess() {
		finish();
	}

	/**
	 * Shared by the title-bar back button and the hardware back key, so both cancel registration
	 * the same way.
	 */
	private View.OnClickListener backClickListener2 = new RegisterCancelClickListener(
			this);

	/**
	 * Colors the first character of the given view red.
	 * 
	 * @param who
	 *            View to be highlighted.
	 */
	private static void highlightFirstChar(TextView who) {
		// The span runs from index 0 to 1, so the label text must hold at least one character or
		// setSpan throws.
		String name = who.getText().toString();
		SpannableStringBuilder ssb = new SpannableStringBuilder(name);
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		ssb.setSpan(fgcspan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		who.setText(ssb);
	}

	@Override
	public void onClick(View v) {
		// Select sex
		if (v.getId() == R.id.sex_row) {
			// Preselects the opposite index of a stored "0": "0" checks item 1 (female), any other
			// number checks item 0 (male), and a null or empty value keeps 0. A non-numeric value
			// would make parseInt throw NumberFormatException.
			int selection = 0;
			if (member.getMemberSex() != null
					&& !member.getMemberSex().equals("")) {
				int state = Integer.parseInt(member.getMemberSex());
				if (state == 0) {
					selection = 1;
				} else {
					selection = 0;
				}
			}
			new AlertDialog.Builder(RegisterActivity.this)
					.setTitle(getString(R.string.choice_sex))
					.setSingleChoiceItems(
							new String[] { getString(R.string.male),
									getString(R.string.female) }, selection,
							new RegisterSexDialogListener(this))
					.setNegativeButton(getString(R.string.cancel), null).show();
		}
		if (v.getId() == R.id.golf_experience_row) {
			// Same inverse mapping as the sex row: a stored "0" checks item 1 ("no"), any other
			// number checks item 0 ("yes").
			int selection = 0;
			if (member.getIsGolfExperience() != null
					&& !member.getIsGolfExperience().equals("")) {
				int state = Integer.parseInt(member.getIsGolfExperience());
				if (state == 0) {
					selection = 1;
				} else {
					selection = 0;
				}
			}
			new AlertDialog.Builder(RegisterActivity.this)
					.setTitle(getString(R.string.choice_golf_experience))
					.setSingleChoiceItems(
							new String[] { getString(R.string.yes),
									getString(R.string.no) }, selection,
							new RegisterExperienceDialogListener(this))
					.setNegativeButton(getString(R.string.cancel), null).show();
		}
		if (v.getId() == R.id.birthday_row) {
			// The current birthday text, trimmed, seeds the picker; the chosen date is delivered
			// to dialogListener.
			new DateTimePickerDialog(this, birthdayText.getText().toString()
					.trim(), this.getString(R.string.select_birthday),
					dialogListener, false);
		}
		if (v.getId() == R.id.register_button) {
			com.a.a.f.a(this, "会员注册-注册");
			// Each check below shows a toast and returns on the first failure, so fields are
			// validated in order: phone, code, password, confirmation, name, pet name.
			if (!Validator.isValidPhone(this, accountEdit)) {
				return;
			}
			accountNum = accountEdit.getText().toString().trim();
			member.setMemberAccountNum(accountNum);
			if (verificationCodeEdit.getText().toString().trim() == null
					|| verificationCodeEdit.getText().toString().trim()
							.equals("")) {
				Toast.makeText(this, getString(R.string.register_code_is_null),
						Toast.LENGTH_LONG).show();
				return;
			} else {
				member.setVerificationCode(verificationCodeEdit.getText()
						.toString().trim());
			}
			if (passwordEdit.getText().toString().trim() == null
					|| passwordEdit.getText().toString().trim().equals("")) {
				Toast.makeText(this, getString(R.string.password_is_null),
						Toast.LENGTH_LONG).show();
				return;
			} else {
				// Kept in a field so the confirmation check right below can compare against the
				// trimmed value.
				password = passwordEdit.getText().toString().trim();
				member.setMemberPassword(password);
			}

			String confirmPassword = confirmPasswordEdit.getText().toString()
					.trim();
			if (MiscUtil.isBlank(confirmPassword)) {
				Toast.makeText(this, getString(R.string.register_one_again),
						Toast.LENGTH_LONG).show();
				return;
			}
			// Compares trimmed text on both sides, so passwords differing only by leading or
			// trailing spaces are treated as equal.
			if (!confirmPassword.equals(password)) {
				Toast.makeText(this, getString(R.string.pwd_not_equal),
						Toast.LENGTH_LONG).show();
				return;
			}

			if (nameEdit.getText().toString().trim() == null
					|| nameEdit.getText().toString().trim().equals("")) {
				Toast.makeText(this, getString(R.string.name_is_null),
						Toast.LENGTH_LONG).show();
				return;
			} else {
				member.setMemberName(nameEdit.getText().toString().trim());
			}

			if (petNameEdit.getText().toString().trim() == null
					|| petNameEdit.getText().toString().trim().equals("")) {
				Toast.makeText(this, getString(R.string.pet_name_is_null),
						Toast.LENGTH_LONG).show();
				return;
			} else {
				member.setMemberPetName(petNameEdit.getText().toString().trim());
			}

			// Without network the request is skipped and a NOT_NET code is posted to the handler,
			// so the user is told through the same path that reports service results.
			if (!NetworkUtil.isNetworkAvailable(this)) {
				Message m = Message.obtain();
				m.what = ResultCode.NOT_NET.getCode();
				handler.sendMessage(m);
			} else {
				// Optional fields are copied without checks and may be empty strings.
				member.setMemberBirthday(birthdayText.getText().toString()
						.trim());
				member.setMemberHandicaps(handicapsEdit.getText().toString()
						.trim());
				member.setMemberIndustry(industryEdit.getText().toString()
						.trim());
				member.setMemberHobby(hobbyEdit.getText().toString().trim());
				member.setMemberPetName(petNameEdit.getText().toString().trim());
				// The progress dialog shows the validate_register text while the request runs;
				// RegisterCallback handles the reply.
				DialogServiceTask dbt = new DialogServiceTask<>(
						this.getString(R.string.validate_register), this);
				dbt.setCallback(new RegisterCallback(this));
				dbt.execute(member.toString());
			}
		}
		if (v.getId() == R.id.verification_button) {
			com.a.a.f.a(this, "会员注册-获取验证码");
			// Nothing is sent unless the phone number passes validation. The argument joins the
			// trimmed number and "1" with "#!#"; for input " 13800000000 " it becomes
			// "13800000000#!#1".
			if (Validator.isValidPhone(this, accountEdit)) {
				StringBuffer arg = new StringBuffer().append(String
						.valueOf(accountEdit.getText().toString().trim()
								+ "#!#" + "1"));
				ServiceRequestTask task = new ServiceRequestTask(this,
						"MemberService", "phoneCode", arg.toString(), handler);
				task.start();
				// The countdown starts as soon as the request thread is started, without waiting
				// for the service reply.
				verifyCodeButton.startCountDown();
			}
		}
	}

	/**
	 * Created in onCreate; receives verification-code request results and the NOT_NET message
	 * posted during registration.
	 */
	RegisterHandler handler;
	/**
	 * Set only on a register click, after phone validation and the password check respectively.
	 */
	String accountNum, password;
	/**
	 * Handed to the birthday picker to receive the selected date.
	 */
	private DateSelectionListener dialogListener = new RegisterTitleUpdater(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.register);
		setTitle2(getString(R.string.member_register_title));
		nameEdit = (EditText) findViewById(R.id.name_edit);
		petNameEdit = (EditText) findViewById(R.id.user_pet_name_edit);
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		sexText = (TextView) findViewById(R.id.sex_text);
		golfText = (TextView) findViewById(R.id.golf_experience_text);
		handicapsEdit = (EditText) findViewById(R.id.handicaps_edit);
		industryEdit = (EditText) findViewById(R.id.industry_edit);
		hobbyEdit = (EditText) findViewById(R.id.hobby_edit);
		passwordEdit = (EditText) findViewById(R.id.edit_password_input);
		confirmPasswordEdit = (EditText) findViewById(R.id.password_again_input);
		accountEdit = (EditText) findViewById(R.id.phone_input);
		verificationCodeEdit = (EditText) findViewById(R.id.verification_text);
		verifyCodeButton = (TimerButton) findViewById(R.id.verification_button);
		registerButton = (Button) findViewById(R.id.register_button);
		sexRow = (RelativeLayout) findViewById(R.id.sex_row);
		golfRow = (RelativeLayout) findViewById(R.id.golf_experience_row);
		extraRow = (RelativeLayout) findViewById(R.id.extra_row);
		extraText = (TextView) findViewById(R.id.extra_text);
		nameLabel = (TextView) findViewById(R.id.name_lable);
		petNameLabel = (TextView) findViewById(R.id.user_pet_name_lable);
		codeLabel = (TextView) findViewById(R.id.verification_lable);
		confirmPasswordLabel = (TextView) findViewById(R.id.password_again_lable);
		accountLabel = (TextView) findViewById(R.id.phone_lable);
		passwordLabel = (TextView) findViewById(R.id.edit_password);
		birthdayRow = (RelativeLayout) findViewById(R.id.birthday_row);
		// Marks the six required labels; they match exactly the fields the register click rejects
		// when blank or invalid.
		highlightFirstChar(nameLabel);
		highlightFirstChar(petNameLabel);
		highlightFirstChar(codeLabel);
		highlightFirstChar(confirmPasswordLabel);
		highlightFirstChar(accountLabel);
		highlightFirstChar(passwordLabel);
		verifyCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		sexRow.setOnClickListener(this);
		golfRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		setBackClickListener(this.backClickListener2);
		// The extra row and its text stay hidden on this screen.
		extraRow.setVisibility(View.GONE);
		extraText.setVisibility(View.GONE);
		// Created before the SMS receiver is registered, so service results posted later always
		// find a handler.
		handler = new RegisterHandler(this);
		smsReceiver = new SMSBroadcastReceiver();
		// Listens for incoming SMS broadcasts; Integer.MAX_VALUE asks for the highest priority
		// among ordered-broadcast receivers.
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, filter);
		smsReceiver.setListener(new RegisterStatusUpdater(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; leaving it out would leak the receiver once the
		// activity is destroyed.
		unregisterReceiver(smsReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Routes the back key through the same cancel listener as the title bar, passing
			// verifyCodeButton as the clicked view; super.onKeyDown still runs afterwards.
			this.backClickListener2.onClick(verifyCodeButton);
		}
		return super.onKeyDown(keyCode, event);
	}
}
