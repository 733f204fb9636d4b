/*
 * Works in one of two modes, picked by whether a "ReservationOrder" extra is present. Without it,
 * onCreate wires up the time field and the submit button. submitBooking then packs the form into
 * one "#!#"-joined params string plus the session code and hands it to a ServiceListThread, which
 * fills reservationOrders for ReservationPayHandler. With the extra, onCreate hides the form and
 * shows the order's fields and only the buttons its states allow. It then asks
 * GolfBookingService.queryGolfbookingauth for the order's codes, filling allOrders for
 * ReservationOrderHandler. onClick routes each view to the time picker, the submit, the refund
 * page or the pay page.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.ReservationOrderAdapter;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.model.ReservationPrice;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateTimePickerDialog;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 球场预订单。带"Venues"（及"Member"、"playTime"）打开时是新预订：选时间、查价格、提交订单，
 * 成功后进入支付页；带"ReservationOrder"打开时显示这张订单和它的验证码，未支付的可取消或去支付，
 * 已支付的可申请退款。
 */
public class ReservationOrderActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * This is set only in new-booking mode and stays null while an order is viewed. submitBooking,
	 * its only reader here, is reachable only from the submit button wired in that mode.
	 */
	Venues venue;
	Member member;
	ReservationOrder booking;// 查看的订单
	ReservationPrice priceModel = new ReservationPrice();
	/**
	 * Sent as the last field of the booking params. It starts at zero.
	 */
	BigDecimal totalMoney = BigDecimal.ZERO;
	List<ReservationOrder> reservationOrders = new ArrayList<ReservationOrder>();// 提交结果
	List<ReservationOrder> allOrders = new ArrayList<ReservationOrder>();// 验证码查询结果
	/**
	 * Backs orderAdapter in view mode. It is kept apart from allOrders, which is the list the
	 * query thread fills.
	 */
	List<ReservationOrder> displayedOrders = new ArrayList<ReservationOrder>();
	ReservationOrderAdapter orderAdapter;
	/**
	 * Created only in submitBooking, so it is null until the first submit.
	 */
	LoadingDialog loadingDialog;

	TextView dateText, priceText;
	View aliPayRow, golfPayRow, submitButton, footerButton, progressView;
	private EditText personEdit, phoneEdit, numbersEdit, remarkEdit;
	/**
	 * Receives the picked play time both from the picker dialog and from onCreate's "playTime"
	 * extra.
	 */
	private ReservationTimeListener timeListener = new ReservationTimeListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.reservation_order);
		setTitle2(getString(R.string.reservation));

		TextView nameText = (TextView) findViewById(R.id.order_venues_name);
		dateText = (TextView) findViewById(R.id.order_time_text);
		priceText = (TextView) findViewById(R.id.order_price_text);
		personEdit = (EditText) findViewById(R.id.order_person_edit);
		phoneEdit = (EditText) findViewById(R.id.order_phone_edit);
		numbersEdit = (EditText) findViewById(R.id.order_numbers_edit);
		remarkEdit = (EditText) findViewById(R.id.order_remark_edit);
		progressView = findViewById(R.id.order_progress);
		aliPayRow = findViewById(R.id.order_alipay_row);
		golfPayRow = findViewById(R.id.order_golfpay_row);
		submitButton = findViewById(R.id.order_submit_button);
		footerButton = findViewById(R.id.order_refund_button);
		View cancelButton = findViewById(R.id.id_btn_select);

		Intent intent = getIntent();
		booking = intent.getParcelableExtra("ReservationOrder");
		// A missing order extra means a new booking. The early return below keeps the view-mode
		// setup from running.
		if (booking == null) {
			// 新预订
			venue = intent.getParcelableExtra("Venues");
			member = intent.getParcelableExtra("Member");
			nameText.setText(venue.getVenuesName());
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setOnClickListener(this);
			dateText.setOnClickListener(this);
			String playTime = intent.getStringExtra("playTime");
			// A preset play time is handed to the same listener as a time picked in the dialog, so
			// both are handled alike.
			if (!MiscUtil.isBlank(playTime)) {
				timeListener.onDateSelected(playTime);
			}
			return;
		}

		// 查看订单
		member = ((MyApplication) getApplicationContext()).getMember();
		findViewById(R.id.order_form_layout).setVisibility(View.GONE);
		nameText.setText(booking.getVenuesName());
		dateText.setText(booking.getPlayTime());
		priceText.setText(booking.getBookingMoney() + getString(R.string.txt_yuan));
		setRightText(booking.getBookingStateName());
		// Cancelled orders ("0") get no action buttons at all. Otherwise a paid order shows only
		// the refund button, and an unpaid one shows both pay rows and the cancel button.
		if (!booking.getBookingState().equals("0")) {// 未取消
			if (booking.getBookingPayState().equals("1")) {// 已支付
				footerButton.setVisibility(View.VISIBLE);
				footerButton.setOnClickListener(this);
			} else {
				aliPayRow.setVisibility(View.VISIBLE);
				golfPayRow.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				aliPayRow.setOnClickListener(this);
				golfPayRow.setOnClickListener(this);
				// The cancel button has its own listener, so onClick never receives it.
				cancelButton.setOnClickListener(new ReservationOrderClickListener(this));
			}
		}

		orderAdapter = new ReservationOrderAdapter(this, displayedOrders, booking, true, null);
		((ListView) findViewById(R.id.order_auth_list)).setAdapter(orderAdapter);
		// The progress view is shown while the code query runs.
		progressView.setVisibility(View.VISIBLE);
		// 参数与申请退款页相同：会员ID#!#订单ID
		new ServiceListThread<ReservationOrder>(this, "GolfBookingService", "queryGolfbookingauth",
				member.getMemberId() + "#!#" + booking.getBookingId(), new ReservationOrderHandler(this, this),
				ReservationOrder.class, allOrders).start();
	}

	@Override
	public void onClick(View v) {
		if (v == dateText) {
			// The picker opens on the current, trimmed time text.
			new DateTimePickerDialog(this, dateText.getText().toString().trim(),
					getString(R.string.play_time), timeListener, true);
		} else if (v == submitButton) {
			submitBooking();
		} else if (v == footerButton) {
			Intent intent = new Intent(this, ApplyForRefundActivity.class);
			intent.putExtra("ReservationOrder", booking);
			startActivity(intent);
		} else {// 支付宝、银联：到支付页选择支付方式
			Intent intent = new Intent(this, ReservationInfoPayActivity.class);
			intent.putExtra("ReservationOrder", booking);
			startActivity(intent);
		}
	}

	// 提交预订，结果由ReservationPayHandler处理
	private void submitBooking() {
		// Only an empty time text blocks the submit. The other fields are not checked, and a blank
		// one is sent as nothing between two separators.
		if (dateText.getText().toString().equals("")) {
			AppHelper.showCenterToast(this, R.string.please_choose_play_time);
			return;
		}
		// 场地ID#!#会员ID#!#打球时间#!#人数#!#预订人#!#电话#!#备注#!#金额
		StringBuilder sb = new StringBuilder();
		// The time text gets ":00" appended right before its separator, and each edit text is
		// trimmed. With the number field blank, the middle of the string reads "...:00#!##!#"
		// followed by the person name.
		sb.append(venue.getVenuesId()).append("#!#").append(member.getMemberId()).append("#!#")
				.append(dateText.getText()).append(":00#!#").append(numbersEdit.getText().toString().trim())
				.append("#!#").append(personEdit.getText().toString().trim()).append("#!#")
				.append(phoneEdit.getText().toString().trim()).append("#!#")
				.append(remarkEdit.getText().toString().trim()).append("#!#").append(totalMoney);
		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] { "params", sb.toString() });
		// The session code goes as a second name/value pair next to "params".
		params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
		loadingDialog = LoadingDialog.createNonCancelable(this);
		loadingDialog.show();
		// Disabled before the thread starts, so a second tap cannot send another saveGolfBooking
		// while the first is running.
		submitButton.setEnabled(false);
		new ServiceListThread<ReservationOrder>(this, "GolfBookingService", "saveGolfBooking", params,
				new ReservationPayHandler(this, this), ReservationOrder.class, reservationOrders).start();
	}
}
