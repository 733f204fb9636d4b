package com.ixvetor.jszx.activity.myself;

import android.os.AsyncTask;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分装载
 * @see MyselfMainFragment
 */
final class IntegralLoadTask extends AsyncTask<Object, Object, Object> {

	final MyselfMainFragment fragment;

	/**
	 * 积分装载
	 * @see MyselfMainFragment
	 */
	IntegralLoadTask(MyselfMainFragment myselfMainFragment) {
		this.fragment = myselfMainFragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Object doInBackground(Object... params) {
		Member m = new Member();
		// Without an activity no request is made, and the empty Member goes straight to
		// onPostExecute.
		if (fragment.getActivity() != null) {
			List<Object[]> paramsArray = new ArrayList<Object[]>();
			paramsArray.add(new String[] { "params", MiscUtil.getMemberId(fragment.getActivity()) });
			paramsArray.add(new String[] { "sessionCode", MiscUtil.getSessionCode(fragment.getActivity()) });
			// m is handed to the request and returned unchanged, so the integral read later is
			// whatever the request set on it.
			ServiceClient.getInstance().requestWithParamsObject(
					AppPrefs.buildServiceUrl(fragment.getActivity(), "MemberService"), "http://service.golf.example", "getIntegral",
					paramsArray, Member.class, m);
		}
		return m;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		Member member = (Member) result;
		super.onPostExecute(member);
		// Saved whether or not the fragment is still added, so the value outlives a detach.
		fragment.integral = member.getIntegral();
		// Text and views are touched only while attached, since getString needs an attached
		// fragment.
		if (fragment.isAdded()) {
			fragment.integralValueView.setVisibility(View.VISIBLE);
			fragment.integralProgressBar.setVisibility(View.GONE);
			if (fragment.integral != null) {
				fragment.integralValueView.setText(String.format(fragment.getString(R.string.prompt_myself_integral_value),
						fragment.integral));
			} else {
				// Shown when no integral came back.
				fragment.integralValueView.setText("--");
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The spinner covers the value until onPostExecute restores it.
		fragment.integralValueView.setVisibility(View.GONE);
		fragment.integralProgressBar.setVisibility(View.VISIBLE);
	}
}
