/*
 * Lets the member pick reservation orders to refund and shows the running total of the chosen
 * amounts. On creation it sends memberId and bookingId, joined by "#!#", to the booking auth
 * query. The results go into queriedOrders, and ApplyForRefundHandler is notified. Selection is
 * tracked in three places: the static ReservationOrderAdapter.checkedStates keyed by row position,
 * selectedOrders, and totalAmount. Every selection handler updates all three together. Submitting
 * asks for confirmation through RefundConfirmListener.
 */
package com.ixvetor.jszx.activity.reservation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.ReservationOrderAdapter;
import com.ixvetor.jszx.adapter.ReservationViewHolder;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.ixvetor.jszx.widget.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 * */
@SuppressLint("HandlerLeak")
public class ApplyForRefundActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener, AppConstants {
	MyListView listView;
	Member member;
	ReservationOrderAdapter adapter;
	List<ReservationOrder> pendingOrders = new ArrayList<ReservationOrder>();
	List<ReservationOrder> queriedOrders = new ArrayList<ReservationOrder>();
	/**
	 * The size of this list compared with pendingOrders decides when the select-all checkbox is
	 * ticked or cleared from onItemClick.
	 */
	List<ReservationOrder> selectedOrders = new ArrayList<ReservationOrder>(); // 被选中的订单列表
	private TextView totalText;
	private CheckBox selectAllCheckBox;
	private RelativeLayout selectAllLayout;
	private Button submitButton;
	ReservationOrder order;
	/**
	 * Running sum of getBookingItemAuthMoney over selectedOrders. It is changed step by step in
	 * onItemClick and rebuilt from scratch when select-all changes.
	 */
	private BigDecimal totalAmount = BigDecimal.ZERO;

	LoadingDialog loadingDialog;
	ProgressBar progressBar;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 19 returning RESULT_OK means the refund flow ended, so success is passed
		// back to the caller and this screen closes.
		if (resultCode == RESULT_OK && requestCode == 19) {

			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.select_all_checkbox:
			// Selecting all marks every pending position as checked, replaces the selection with
			// all pending orders and recomputes the total. For example, orders of 100 and 50.5
			// give 150.5.
			if (isChecked) {
				for (int i = 0; i < pendingOrders.size(); i++) {
					ReservationOrderAdapter.checkedStates.put(i, true);
				}
				selectedOrders.clear();
				selectedOrders.addAll(pendingOrders);
				totalAmount = BigDecimal.ZERO;
				for (ReservationOrder order : selectedOrders) {
					totalAmount = totalAmount.add(new BigDecimal(order
							.getBookingItemAuthMoney()));
				}
				totalText.setText(totalAmount + getString(R.string.yuan));
			} else {
				for (int i = 0; i < pendingOrders.size(); i++) {
					ReservationOrderAdapter.checkedStates.put(i, false);
				}
				selectedOrders.clear();
				totalAmount = BigDecimal.ZERO;
				totalText.setText(totalAmount + getString(R.string.yuan));
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_bookingBtn:
			// 选择退款
			if (selectedOrders.size() > 0) {
				AppHelper.showAlertDialog(ApplyForRefundActivity.this,
						R.string.refund_confirm, new RefundConfirmListener(
								ApplyForRefundActivity.this));
			} else {
				AppHelper.showCenterToast(ApplyForRefundActivity.this,
						getString(R.string.please_choose_order));
			}
			break;
		case R.id.select_all_layout:
			// Tapping the row flips the checkbox, which fires onCheckedChanged and runs the
			// select-all logic.
			if (selectAllCheckBox.isChecked()) {
				selectAllCheckBox.setChecked(false);
			} else {
				selectAllCheckBox.setChecked(true);

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.bookinglistview);
		setTitle2(getString(R.string.apply_for_refund));
		MyApplication.isNetworkReady = true;
		loadingDialog = LoadingDialog.createDimmed(this);
		loadingDialog.setMessage(getResources().getString(
				R.string.loading_data_please_wait));
		listView = (MyListView) findViewById(R.id.listView);
		totalText = (TextView) findViewById(R.id.total);
		submitButton = (Button) findViewById(R.id.submit_bookingBtn);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		selectAllCheckBox = (CheckBox) findViewById(R.id.select_all_checkbox);
		selectAllLayout = (RelativeLayout) findViewById(R.id.select_all_layout);
		submitButton.setOnClickListener(this);
		selectAllLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		selectAllCheckBox.setOnCheckedChangeListener(this);

		// The intent must carry a "ReservationOrder" parcelable; if it is absent, order is null
		// and order.getBookingId() throws.
		order = this.getIntent().getParcelableExtra("ReservationOrder");
		member = ((MyApplication) getApplicationContext()).getMember();
		StringBuffer buffer = new StringBuffer();
		buffer.append(member.getMemberId()).append("#!#")
				.append(order.getBookingId());
		new ServiceListThread<ReservationOrder>(this, "GolfBookingService",
				"queryGolfbookingauth", buffer.toString(),
				new ApplyForRefundHandler(this, ApplyForRefundActivity.this),
				ReservationOrder.class, queriedOrders).start();
		// Shows the starting total of zero before any order is selected.
		totalText.setText(totalAmount + this.getString(R.string.yuan));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean isChecked = false;
		// The row position indexes pendingOrders, so rows must be in the same order as that list.
		ReservationOrder order = pendingOrders.get(position);
		ReservationViewHolder holder = (ReservationViewHolder) view.getTag();
		// Deselect path: it unchecks the row and drops matching selected entries by booking item
		// auth code. It then subtracts the order's money and clears select-all once nothing is
		// left selected.
		if (holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(false);
			isChecked = holder.checkBox.isChecked();
			ReservationOrderAdapter.checkedStates.put(position, isChecked);
			for (int i = 0; i < selectedOrders.size(); i++) {
				String orderCode = selectedOrders.get(i).getBookingItemAuthCode();
				String bookingId = order.getBookingItemAuthCode();
				if (bookingId.equals(orderCode)) {
					selectedOrders.remove(i);
				}
			}
			totalAmount = totalAmount.subtract(new BigDecimal(order
					.getBookingItemAuthMoney()));
			totalText.setText(totalAmount + getString(R.string.yuan));
			if (selectedOrders.size() == 0) {
				selectAllCheckBox.setChecked(false);
			}
		} else {
			// Select path: it adds the order and its money. When every pending order is selected
			// it ticks select-all, which triggers onCheckedChanged and recomputes the total over
			// all pending orders.
			holder.checkBox.setChecked(true);
			isChecked = holder.checkBox.isChecked();
			ReservationOrderAdapter.checkedStates.put(position, isChecked);
			selectedOrders.add(order);
			totalAmount = totalAmount.add(new BigDecimal(order
					.getBookingItemAuthMoney()));
			totalText.setText(totalAmount + getString(R.string.yuan));
			if (selectedOrders.size() == pendingOrders.size()) {
				selectAllCheckBox.setChecked(true);
			}
		}

	}
}
