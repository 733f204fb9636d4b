/*
 * Seeds the server's point and cash-flow lists with add and opens each history screen from the
 * myself tab. Each screen shows 20 entries a page, and pull-up loads the rest. A payment from the
 * balance must appear as the newest balance entry.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.payABookingFromTheBalance;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvetor.friend.activity.FriendCircleSupport;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import java.util.List;

import org.junit.Test;

/** 积分记录和余额收支, 一页 20 条, 上拉看下一页 */
public class MyselfHistoryTest extends FriendCircleSupport {

	/** 给会员 1 加 count 条记录, id 为 prefix1.. */
	private static void add(List<JSONObject> records, String idField, String prefix, int count, String... fields) {
		// Ids run prefix1 to prefixN, so "p" with 22 gives p1 to p22.
		for (int i = 1; i <= count; i++) {
			JSONObject r = new JSONObject(true);
			r.put(idField, prefix + i);
			r.put("memberId", "1");
			// fields must come as name and value pairs; each value gets the index appended, so
			// "签到" becomes "签到22" for i = 22.
			for (int f = 0; f < fields.length; f += 2)
				r.put(fields[f], fields[f + 1] + i);
			records.add(r);
		}
	}

	@Test
	public void pointsHistoryIsPaged() {
		logIn();
		add(server.integralLogs, "uiId", "p", 22, "uiIntegral", "+", "uiExplain", "签到", "dataTime", "2026-04-01 08:00:");
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_integralQuery).performClick();
		MyselfIntegralHistoryActivity points = follow(main, MyselfIntegralHistoryActivity.class);
		// Newest first: entry 0 is the last one seeded, "签到22".
		waitFor(() -> points.integrals.size() == 20 && "积分：100".equals(points.integralText.getText().toString()));
		assertEquals("签到22", points.integrals.get(0).getUiExplain());
		pull(points.pullListView, false);
		// 22 seeded entries plus the 3 the member already had make 25; the oldest is the
		// registration bonus.
		waitFor(() -> points.integrals.size() == 25);
		assertEquals("注册会员/+50", points.integrals.get(24).getUiExplain() + "/" + points.integrals.get(24).getUiIntegral());
	}

	@Test
	public void balanceHistoryIsPaged() {
		logIn();
		// Money values become "-1.1" to "-1.21" as the index is appended.
		add(server.cashFlows, "cashflowId", "c", 21, "cashflowType", "2", "dataName", "支出", "cashflowExplain", "餐饮", "cashflowMoney",
				"-1.", "cashflowDatetime", "2026-04-01 12:00:");
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_balanceQuery).performClick();
		MyselfOverHistoryActivity balance = follow(main, MyselfOverHistoryActivity.class);
		waitFor(() -> balance.cashFlows.size() == 20 && "账户余额：1000.00元".equals(balance.balanceView.getText().toString()));
		pull(balance.listView, false);
		// 21 seeded plus 2 existing make 23; the last row is the earlier card recharge.
		waitFor(() -> balance.cashFlows.size() == 23);
		View last = balance.adapter.getView(22, null, balance.listView);
		assertEquals("收入/会员卡充值/+1200.00", text(last, R.id.tv_cash_flow_name) + "/" + text(last, R.id.tv_explain) + "/" + text(last, R.id.tv_money));
	}

	@Test
	public void payingFromTheBalanceIsInTheBalanceHistory() {
		logIn();
		payABookingFromTheBalance(server);
		MainTabFragmentActivity again = myselfTab();
		again.findViewById(R.id.rl_myself_balanceQuery).performClick();
		MyselfOverHistoryActivity balance = follow(again, MyselfOverHistoryActivity.class);
		// Paying 680 from a balance of 1000 leaves 320, and the payment heads the three entries.
		waitFor(() -> balance.cashFlows.size() == 3 && "账户余额：320.00元".equals(balance.balanceView.getText().toString()));
		assertEquals("球场预订/-680.00", balance.cashFlows.get(0).getCashflowExplain() + "/" + balance.cashFlows.get(0).getCashflowMoney());
	}
}
