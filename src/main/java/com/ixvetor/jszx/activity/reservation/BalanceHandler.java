/*
 * Handles the balance-query reply. On success it reads the first result's balance and shows it,
 * then computes what is still owed as bookingMoney minus balance. It also decides which payment
 * checkbox starts checked. The values balanceAmount, balance and formattedAmount are written back
 * onto the activity for later payment steps.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

import java.text.DecimalFormat;

final class BalanceHandler extends ResultHandler {

	final ReservationInfoPayActivity activity;

	public BalanceHandler(ReservationInfoPayActivity activity,
			Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			if (activity.balanceResults.size() > 0) {
				// A blank balance falls back to 0.00, so the text and the parse below always get a
				// number.
				activity.balanceAmount = "0.00";
				if (!MiscUtil.isBlank(((ReservationOrder) activity.balanceResults
						.get(0)).getBalance()))
					activity.balanceAmount = ((ReservationOrder) activity.balanceResults
							.get(0)).getBalance();
				activity.balanceHintText.setText(new StringBuilder()
						.append(activity.balanceAmount)
						.append(activity.getString(R.string.yuan)).toString());
				if (!activity.balanceAmount.equals("0.00")) {
					activity.balanceDeductCheckBox.setChecked(true);
				}

				// Grouping commas are stripped first because Double.valueOf throws
				// NumberFormatException on text such as "1,200.00".
				activity.bookingMoney = activity.bookingMoney.replaceAll(
						",", "");
				activity.balanceAmount = activity.balanceAmount.replaceAll(
						",", "");

				// Example: bookingMoney 300.00 and balance 120.00 give 180.0, shown as 180.00,
				// with AliPay checked and balance deduction unchecked. A balance of 500.00 gives
				// -200.0, so 0.00 is shown. Exactly zero shows 0.00 and changes no checkbox.
				activity.balance = (Double.valueOf(activity.bookingMoney
						.toString()) - Double
						.valueOf(activity.balanceAmount.toString()));
				DecimalFormat format = new DecimalFormat("###,##0.00");
				activity.formattedAmount = format
						.format(activity.balance);
				if (activity.balance >= 0.0D) {
					activity.amountText.setText(new StringBuilder()
							.append(activity.formattedAmount)
							.append(activity.getString(R.string.yuan))
							.toString());
					if (activity.balance > 0.0D) {
						activity.aliPayCheckBox.setChecked(true);
						activity.balanceDeductCheckBox.setChecked(false);
					}
				} else if (activity.balance < 0.0D) {
					activity.amountText.setText("0.00"
							+ activity.getString(R.string.yuan));
				}
			}

			break;
		}

		// Runs for every result code, not only success.
		activity.progressBar.setVisibility(View.GONE);
	}
}
