/*
 * Fetches the signed-in member's integral in the background and shows it on the integral history
 * screen. onPreExecute hides the integral text on the UI thread. doInBackground sends the member
 * id and session code to the member service and lets the client write into the same Member object.
 * onPostExecute reads the integral back, stores it on the activity and shows the formatted value.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.AsyncTask;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class MyselfIntegralTask extends AsyncTask<Object, Void, Object> {

	final MyselfIntegralHistoryActivity activity;

	MyselfIntegralTask(MyselfIntegralHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		MyApplication app = (MyApplication) activity.getApplicationContext();
		Member member = app.getMember();

		List<Object[]> parameterList = new ArrayList<Object[]>();
		// Each entry pairs a parameter name with its string value.
		parameterList.add(new String[] { "params", member.getMemberId() });
		parameterList.add(new String[] { "sessionCode",
				MiscUtil.getSessionCode(activity) });

		// fills the integral of the given member from the service response
		ServiceClient client = ServiceClient.getInstance();
		client.requestWithParamsObject(
				AppPrefs.buildServiceUrl(activity, "MemberService"),
				"http://soap.example", "getIntegral", parameterList,
				Member.class, member);

		return member;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Member member = (Member) result;
		super.onPostExecute(member);

		activity.totalIntegral = member.getIntegral();
		activity.integralText.setVisibility(View.VISIBLE);

		// A null integral is shown as "--" instead of being passed to the format string.
		if (activity.totalIntegral != null) {
			activity.integralText.setText(String.format(
					activity.getString(R.string.user_integral_size),
					activity.totalIntegral));
		} else {
			activity.integralText.setText("--");
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		activity.integralText.setVisibility(View.GONE);

	}
}
