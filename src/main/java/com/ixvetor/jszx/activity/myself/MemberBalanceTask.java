/*
 * Fetches the member's balance off the UI thread for the purchase history screen. onPreExecute
 * hides the balance label, doInBackground calls the MemberService getBalance operation with the
 * member id and session code, and onPostExecute stores the balance in the activity and shows the
 * label again with the amount or a dash.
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
 * 获取余额
 */
final class MemberBalanceTask extends AsyncTask<Void, Void, Member> {

    final MyselfOverHistoryActivity activity;

    MemberBalanceTask(MyselfOverHistoryActivity myselfOverHistoryActivity) {
        this.activity = myselfOverHistoryActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Member doInBackground(Void... params) {

        Member member = new Member();
        List<Object[]> paramList = new ArrayList<Object[]>();
        // The member id goes under the key "params" and the session code under "sessionCode", both
        // read from the activity.
        paramList.add(new String[] {"params", MiscUtil.getMemberId(activity)});
        paramList.add(new String[] {"sessionCode", MiscUtil.getSessionCode(activity)});

        ServiceClient.getInstance().requestWithParamsObject(AppPrefs.buildServiceUrl(activity, "MemberService"),
                "http://service.golf.example", "getBalance",
                paramList, Member.class, member);
        // Returns the same Member that was passed to the request, so the balance comes from
        // whatever that call stored into it.
        return member;
    }

    @Override
    protected final void onPostExecute(Member result) {
        super.onPostExecute(result);
        activity.balance = result.getBalance();
        // 设置余额
        activity.balanceView.setVisibility(View.VISIBLE);
        // A null balance still shows the label, formatted with "-" in place of the amount.
        if (activity.balance != null) {
            activity.balanceView.setText(String.format(activity.getString(R.string.prompt_balance_condition), activity.balance));
        } else {
            activity.balanceView.setText(String.format(activity.getString(R.string.prompt_balance_condition), "-"));
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // 设置余额标签不显示
        activity.balanceView.setVisibility(View.GONE);
    }
}
