package com.ixvetor.jszx.broadcastreceiver;

/**短信验证码监听器*/
public interface SmsCodeListener {

	/**当找到短信验证码时调用*/
	void onCodeFound(String code);
	
}
