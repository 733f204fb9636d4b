/*
 * Shows a success line chosen by the "ResultType" extra and starts a MemberService.getBalance
 * request for the current member. ReservationQueryHandler handles the reply, with orders as the
 * list the thread fills and balanceText and balance kept as fields.
 */
package com.ixvetor.jszx.activity.reservation;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付或退款之后的结果页：显示结果，并查询账户余额。
 * "ResultType" 为 "DRIVING_RANGE" 时是支付结果，"OEDER_BALLPARK" 时是退款结果。
 */
public class ReservationQueryActivity extends BaseActivity {
	TextView balanceText;
	List<ReservationOrder> orders = new ArrayList<ReservationOrder>();
	/**
	 * Holds "0.00" before any balance reply arrives.
	 */
	String balance = "0.00";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.reservation_query);
		setTitle2(getString(R.string.reservation));
		TextView resultText = (TextView) findViewById(R.id.query_result_text);
		balanceText = (TextView) findViewById(R.id.query_balance_text);
		// Comparing from the constant side means a missing extra falls to the payment text instead
		// of throwing.
		if ("OEDER_BALLPARK".equals(getIntent().getStringExtra("ResultType"))) {
			resultText.setText(R.string.auth_code_success_money);
		} else {
			resultText.setText(R.string.pay_result_success);
		}

		// 查询余额，参数与支付页相同：会员ID和sessionCode
		List<String[]> params = new ArrayList<String[]>();
		// The member ID is read from the application object, not from the intent.
		params.add(new String[] { "params", ((MyApplication) getApplicationContext()).getMember().getMemberId() });
		params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
		new ServiceListThread<ReservationOrder>(this, "MemberService", "getBalance", params,
				new ReservationQueryHandler(this, this), ReservationOrder.class, orders).start();
	}
}
