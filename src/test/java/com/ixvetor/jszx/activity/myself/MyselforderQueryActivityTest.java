/*
 * Tests the booking list reached from the "me" tab. An unpaid booking can be cancelled from its
 * row, which the server then records. A booking paid from the balance can be opened to its detail
 * page, and a refund applied for, which the server also records. myOrders waits until the list
 * holds the expected count, and list and rowText read its rows; the bookings themselves come from
 * the reservation test helpers.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.payABookingFromTheBalance;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.FUTURE;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.bookAndOpenPay;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.confirm;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.next;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.reservation.ApplyForRefundActivity;
import com.ixvetor.jszx.activity.reservation.ReservationOrderActivity;
import com.ixvetor.jszx.activity.reservation.ReservationQueryActivity;

import org.junit.Test;

public class MyselforderQueryActivityTest extends ServerSupport {

	/** 我的标签里点预约订单管理, 等订单列表有 count 单 */
	static MyselforderQueryActivity myOrders(int count) {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_orderManage).performClick();
		MyselforderQueryActivity orders = open(MyselforderQueryActivity.class, next(main, MyselforderQueryActivity.class));
		// The adapter reports one more position than there are bookings, because the first booking
		// sits at position 1; count + 1 waits for all of them.
		waitFor(() -> list(orders).getAdapter().getCount() == count + 1);
		return orders;
	}

	static ListView list(MyselforderQueryActivity orders) {
		// The layout holds a PullToRefreshListView, and the plain ListView inside it is what has
		// the adapter.
		return ((PullToRefreshListView) orders.findViewById(R.id.order_listView)).getRefreshableView();
	}

	static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void seeMyBookingsAndCancelAnUnpaidOne() {
		logIn();
		// bookAndOpenPay("2") leaves a booking for two people unpaid, so its row still offers
		// cancelling.
		bookAndOpenPay("2");
		ListView list = list(myOrders(1));
		View row = list.getAdapter().getView(1, null, list);
		// FUTURE is the play date the booking helper uses; the row joins course name, time, number
		// of people and state.
		assertEquals("朝阳湖高尔夫球场/" + FUTURE + "/2/已预订", rowText(row, R.id.venuesNameText) + "/" + rowText(row, R.id.timeText) + "/"
				+ rowText(row, R.id.orderNumText) + "/" + rowText(row, R.id.stateText));
		row.findViewById(R.id.cancelButton).performClick();
		confirm();
		// The same row view is polled until its state text changes to cancelled; after that the
		// cancel button is hidden.
		waitFor(() -> rowText(row, R.id.stateText).equals("已取消"));
		assertEquals(View.GONE, row.findViewById(R.id.cancelButton).getVisibility());
		// The server marks the cancelled booking with bookingState "0".
		assertEquals("0", server.bookings.get(0).getString("bookingState"));
	}

	@Test
	public void applyForARefundOfAPaidBooking() {
		logIn();
		payABookingFromTheBalance(server);
		// 订单详情: 验证码, 可申请退款
		MyselforderQueryActivity orders = myOrders(1);
		// Clicking position 1 with a null view opens the detail page of the first booking.
		list(orders).performItemClick(null, 1, 1);
		ReservationOrderActivity order = open(ReservationOrderActivity.class, next(orders, ReservationOrderActivity.class));
		ListView codes = (ListView) order.findViewById(R.id.order_auth_list);
		// The detail page lists one verification code for the one paid person.
		waitFor(() -> codes.getAdapter().getCount() == 1);
		order.findViewById(R.id.order_refund_button).performClick();
		ApplyForRefundActivity refund = open(ApplyForRefundActivity.class, next(order, ApplyForRefundActivity.class));
		ListView pending = (ListView) refund.findViewById(R.id.listView);
		waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 1);
		// Selecting every pending code puts its price into the total, here 680.00元.
		refund.findViewById(R.id.select_all_layout).performClick();
		assertEquals("680.00元", text(refund, R.id.total));
		refund.findViewById(R.id.submit_bookingBtn).performClick();
		confirm();
		ReservationQueryActivity result = open(ReservationQueryActivity.class, next(refund, ReservationQueryActivity.class));
		assertEquals(refund.getString(R.string.auth_code_success_money), text(result, R.id.query_result_text));
		// The server marks the refunded booking with bookingOrderState "1", and the result screen
		// shows auth_code_success_money.
		assertEquals("1", server.bookings.get(0).getString("bookingOrderState"));
	}
}
