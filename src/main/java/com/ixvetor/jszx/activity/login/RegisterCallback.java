/*
 * Registers a member and, on success, logs straight in with the same credentials. execute sends
 * the registration string to the addMember operation at the MemberService URL built from
 * preferences. onResult checks the reply code and either starts a login task inside a loading
 * dialog or shows the server's message in a toast.
 */
package com.ixvetor.jszx.activity.login;

import android.os.Build;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.network.DialogServiceTask;
import com.ixvetor.jszx.network.LoginTask;
import com.ixvetor.jszx.network.ServiceCallback;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;

final class RegisterCallback implements AppConstants, ServiceCallback {

	final RegisterActivity activity;
	
	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this behaves exactly like the one-argument constructor.
	 */
	RegisterCallback(RegisterActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final ServiceMsg execute(Object param) {
		ServiceClient serviceClient = ServiceClient.getInstance();

		final String url = AppPrefs.buildServiceUrl(activity, "MemberService");
		final String ns = "http://service.app.example";
		final String mn = "addMember";

		return serviceClient.request(url, ns, mn, (String) param);
	}

	@Override
	public final void onResult(ServiceMsg serviceMsg) {
		final boolean result = serviceMsg.getCode().equals(ResultCode.SERVICE_SUCCESS.getCodeText());

		if (result) {
			MyApplication.isDebugMode = true;
			// Login parameters are account, password and device model joined by "#!#", for example
			// "acct#!#pw#!#MODEL".
			final StringBuffer params = new StringBuffer();
			params.append(activity.accountNum).append("#!#").append(activity.password).append("#!#")
					.append(Build.MODEL);
			DialogServiceTask<String> task = new DialogServiceTask<String>(activity.getString(R.string.loading), activity);
			task.setCallback(new LoginTask(activity, activity.member, activity, activity.handler));
			task.execute(params.toString());
		} else {
			Toast.makeText(activity, serviceMsg.getMsg(), Toast.LENGTH_LONG).show();
		}
	}

}
