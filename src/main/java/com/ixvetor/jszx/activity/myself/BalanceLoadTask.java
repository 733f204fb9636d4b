/*
 * Fetches the member's balance off the UI thread and shows it on the owning fragment. onPreExecute
 * replaces the balance text with a spinner. doInBackground calls the getBalance operation of
 * MemberService with the member id and session code. onPostExecute stores the result in
 * fragment.balance and puts the text back in place of the spinner.
 */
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
 * 余额加载
 * @see MyselfMainFragment
 */
final class BalanceLoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Fragment whose balance field, value view and progress bar this task reads and writes.
	 */
	final MyselfMainFragment fragment;
	  
	/**
	 * 余额加载
	 * @see MyselfMainFragment
	 */
	BalanceLoadTask(MyselfMainFragment myselfMainFragment) {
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
		// With no attached activity no request is sent, but the empty Member is still returned, so
		// onPostExecute still runs and restores the views.
		if (fragment.getActivity() != null) {
			List<Object[]> paramsArray = new ArrayList<Object[]>();
			paramsArray.add(new String[] { "params", MiscUtil.getMemberId(fragment.getActivity()) });
			paramsArray.add(new String[] { "sessionCode", MiscUtil.getSessionCode(fragment.getActivity()) });
			// m is handed to the client as the object to fill, and the client's own return value
			// is ignored, which is why m itself is returned below.
			ServiceClient.getInstance().requestWithParamsObject(
					AppPrefs.buildServiceUrl(fragment.getActivity(), "MemberService"), "http://service.golf.example", "getBalance",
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
		// The value is stored before the isAdded check, so the fragment keeps it even when its
		// views are no longer shown.
		fragment.balance = member.getBalance();
		if (fragment.isAdded()) {
			fragment.balanceValueView.setVisibility(View.VISIBLE);
			fragment.balanceProgressBar.setVisibility(View.GONE);
			// A null balance shows "--" instead of the formatted prompt.
			if (fragment.balance != null) {
				fragment.balanceValueView.setText(String.format(fragment.getString(R.string.prompt_myself_balance_value),
						fragment.balance));
			} else {
				fragment.balanceValueView.setText("--");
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
		fragment.balanceValueView.setVisibility(View.GONE);
		fragment.balanceProgressBar.setVisibility(View.VISIBLE);
	}
}
