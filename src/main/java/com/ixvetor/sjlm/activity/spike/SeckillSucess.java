/*
 * Shows the outcome of a flash-sale attempt from intent extras. MessageCode "0" gives the success
 * text and yes icon, and any other code gives the failure text and attention icon. Both cases show
 * the SpikeRank and Message extras.
 */
package com.ixvetor.sjlm.activity.spike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;

public class SeckillSucess extends BaseActivity {
	private Button confirmButton8;// 返回按钮
	String memberId = "";
	private String messageCode = "";
	private String message = "";
	private String spikeRank = "";
	String merchantId = "";
	private TextView resultText;// 显示结果信息
	private ImageView resultIcon;// 显示结果图标

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addContentLayout(R.layout.sjlm_spike_success);
		setTitle2(getString(R.string.sjlm_spike_result));
		Intent intent = getIntent();
		memberId = intent.getStringExtra("MemberId");
		messageCode = intent.getStringExtra("MessageCode");
		message = intent.getStringExtra("Message");
		spikeRank = intent.getStringExtra("SpikeRank");
		merchantId = intent.getStringExtra("MerchantId");
		this.setConfirmBackground(R.drawable.lm_btn_default);
		confirmButton8 = (Button) findViewById(R.id.confirm_button8);
		resultText = (TextView) findViewById(R.id.sjlm_show_result_text);
		resultIcon = (ImageView) findViewById(R.id.sjlm_show_result_icon);

		this.setConfirmEnabled(true);
		this.setButtonsClickListener(clickListener);
		confirmButton8.setOnClickListener(clickListener);
		// MessageCode must be present, since equals is called on it directly. With rank 3, the
		// middle line reads the rank label, 3, then the sjlm_ming text, and the first two lines
		// are each indented by seven spaces.
		if (messageCode.equals("0")) {
			resultText.setText("       "
					+ getString(R.string.sjlm_success_spike) + "\n\n"
					+ "       " + getString(R.string.sjlm_success_rank)
					+ spikeRank + getString(R.string.sjlm_ming) + "\n\n"
					+ message);
			resultIcon.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.lm_result_yes));
		} else {
			resultText.setText("       " + getString(R.string.sjlm_success_no)
					+ "\n\n" + "       "
					+ getString(R.string.sjlm_success_rank) + spikeRank
					+ getString(R.string.sjlm_ming) + "\n\n" + message);
			resultIcon.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.lm_result_att));
		}
	}

	/**
	 * Field initializers run during construction, so this listener already exists when onCreate
	 * hands it to the base buttons and confirmButton8.
	 */
	private View.OnClickListener clickListener = new SuccessButtonClickListener(this);
}
