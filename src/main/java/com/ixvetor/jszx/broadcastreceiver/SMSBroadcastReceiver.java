/*
 * Watches incoming SMS broadcasts and, for each message part whose text contains the app_cms
 * string, pulls out the first four-digit run and hands it to the listener. A listener must be set
 * before an SMS arrives, since onCodeFound is called on it directly.
 */
package com.ixvetor.jszx.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.ixvetor.jszx.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**自动读取短信验证码的广播接收者*/
public class SMSBroadcastReceiver extends BroadcastReceiver {
	
	/**
	 * The pattern has no boundaries, so it takes the first four digits of any longer number:
	 * "123456" yields "1234".
	 */
	private String codePattern = "[0-9]{4}";	// 4位数字验证码
	private SmsCodeListener listener;			// 监听器

	/** 设置监听器 */
	public final void setListener(SmsCodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 只处理短信接收的广播
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			Object[] pdus = (Object[]) intent.getExtras().get("pdus");
			for (Object pdu : pdus) {
				// Each PDU is decoded on its own, so the keyword and the code must fall in the
				// same message part.
				SmsMessage message = SmsMessage.createFromPdu(((byte[]) pdu));
				String body = message.getDisplayMessageBody();
                if (body.contains(context.getString(R.string.app_cms)))
                {
                    Matcher matcher = Pattern.compile(codePattern).matcher(body);
                    // Only the first match in each part is reported, but several parts can each
                    // trigger a call.
                    if (matcher.find()) listener.onCodeFound(matcher.group());
                }
			}
		}
	}
	
}
