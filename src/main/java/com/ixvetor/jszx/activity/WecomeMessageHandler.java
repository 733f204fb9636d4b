package com.ixvetor.jszx.activity;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * Reacts to the login result; on anything other than SERVICE_SUCCESS the logged-in flag is left as
 * it was, not cleared.
 */
final class WecomeMessageHandler extends ResultHandler {
	
	final AppWecome outerWecome;

	/**
	 * Creates a new instance of this class.
	 *
	 * @param wecome The welcome activity that owns this handler.
	 * @param activity The activity to update.
	 */
	public WecomeMessageHandler (final AppWecome wecome, final Activity activity) {
		super (activity);
		outerWecome = wecome;
	}
	
	@Override
	public final void handleMessage (final Message msg) {
		// Base handling runs first, before the flag is set.
		super.handleMessage (msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// The cast requires the application class to be MyApplication, or it throws
				// ClassCastException.
				final MyApplication myApp = (MyApplication)outerWecome.getApplicationContext(); 
				myApp.setLoggedIn(true);
			break;
			default:
			break;
		}
	}
	
}
