/*
 * Binds a list of reservation orders to item_order_list rows and owns the state that the cancel,
 * detail and pay listeners share. getView picks each row's status text, colour and button look
 * from three string codes on the order, then attaches new listeners to the row. The listeners
 * write selectedOrder (and, for cancel, selectedHolder) before acting, so CancelConfirmListener2
 * and CancelBookingHandler act on the row tapped last. The loading dialog is shown before the
 * cancel request and dismissed by the handler.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.List;

public final class ReservationOrderAdapter2 extends AbstractListAdapter implements AppConstants {
	private List<ReservationOrder> orders;
	private LayoutInflater inflater;
	private Handler handler;
	/**
	 * Package-private so the listeners and CancelBookingHandler can reach the activity for
	 * resources, dialogs and starting screens.
	 */
	Activity activity;
	Member member;// 会员
	ReservationOrder selectedOrder;// 当前订单
	CancelBookingHandler cancelHandler ;// 对订单处理的Handler
	LoadingDialog loadingDialog;
	/**
	 * Holder of the row whose cancel button was tapped; CancelBookingHandler updates these views
	 * directly instead of rebinding the list.
	 */
	ReservationViewHolder2 selectedHolder;

	public ReservationOrderAdapter2(Activity activity,
			List<ReservationOrder> orders,Handler handler) {
		// The activity is stored first because the next line builds CancelBookingHandler from
		// this.activity.
		this.activity = activity;
		cancelHandler = new CancelBookingHandler(
				ReservationOrderAdapter2.this, this.activity);
		this.orders = orders;
		this.handler = handler;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// One dialog is created per adapter and reused for every cancel request.
		loadingDialog = LoadingDialog.createDimmed(activity);
		loadingDialog.setMessage(activity.getResources().getString(
				R.string.please_wait));
	}

	@Override
	public int getCount() {
		return this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}
	
	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ReservationViewHolder2 holder = null;
		// A recycled row keeps its holder in the tag, so findViewById runs only when a row is
		// first inflated.
		if(convertView==null){
			holder = new ReservationViewHolder2();
			convertView = inflater.inflate(R.layout.item_order_list, null);
			holder.image = (ImageView)convertView.findViewById(R.id.orderImage);
			holder.titleText = (TextView)convertView.findViewById(R.id.venuesNameText);
			holder.bookingIdText = (TextView)convertView.findViewById(R.id.bookingIdText);
			holder.timeText = (TextView)convertView.findViewById(R.id.timeText);
			holder.stateText  = (TextView)convertView.findViewById(R.id.stateText);
			holder.numText = (TextView)convertView.findViewById(R.id.orderNumText);
			holder.cancelButton = (TextView)convertView.findViewById(R.id.cancelButton);
			holder.payButton = (TextView)convertView.findViewById(R.id.payButton);
			convertView.setTag(holder);
		}else{
			holder = (ReservationViewHolder2)convertView.getTag();
		}
		ReservationOrder order = orders.get(position);
		imageLoader.displayImage(AppPrefs.buildPageUrl(activity, 
				order.getVenuesImage()), holder.image, cachedImageOptions);
		holder.titleText.setText(order.getVenuesName());
		holder.bookingIdText.setText(order.getBookingId());
		// Keeps the first 16 characters of the play time; a shorter string throws
		// StringIndexOutOfBoundsException.
		holder.timeText.setText(order.getPlayTime().substring(0, 16));
		holder.numText.setText(order.getPlayNumbers());
		// Both buttons are drawn at 80% opacity in every state.
		holder.cancelButton.setAlpha((float) (0.8));
		holder.payButton.setAlpha((float) (0.8));

		/* 初始化按钮、状态 */
		String bookingState = order.getBookingState();// 预约订单状态
		// A blank or missing refund state is read as "0", so such orders take the "not yet
		// applied" branches below.
		String bookingOrderState = "0";// 退款，未申请
		if (!MiscUtil.isBlank(order.getBookingOrderState())) {
			bookingOrderState = order.getBookingOrderState();
		}
		String bookingPayState = order.getBookingPayState();// 支付状态

		// Booking state "0" takes precedence over the pay and refund states: a cancelled order
		// shows no buttons, whatever those states hold.
		if (bookingState.equals("0")) {// 已取消
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setEnabled(false);
			holder.payButton.setEnabled(false);
			holder.stateText.setText(activity.getString(
					R.string.state_menu_booking_cancelled));
			holder.stateText.setTextColor(activity.getResources().getColor(
					R.color.menu_booking_cancelled));
		} else {// 允许支付和取消
			// Only "1" counts as paid; every other pay value takes the unpaid branch.
			if (bookingPayState.equals("1")) {// 已支付
				if (bookingOrderState.equals("0")) {// 支付未申请退款
					holder.cancelButton.setVisibility(View.GONE);
					holder.payButton.setVisibility(View.VISIBLE);
					holder.cancelButton.setEnabled(false);
					holder.payButton.setEnabled(true);
					// For a paid order the pay button is restyled as a refund button.
					// PayClickListener sends such an order to ApplyForRefundActivity because its
					// pay state is not "0".
					holder.payButton.setBackground(activity.getResources().getDrawable(
							R.drawable.btn_pay_refund));
					holder.payButton.setText(
							activity.getString(R.string.button_refund));
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_booked));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_onpay));
				} else if (bookingOrderState.equals("1")) {// 支付申请退款中
					holder.cancelButton.setVisibility(View.GONE);
					holder.payButton.setVisibility(View.VISIBLE);
					holder.cancelButton.setEnabled(false);
					holder.payButton.setEnabled(true);
					holder.payButton.setBackground(activity.getResources().getDrawable(
							R.drawable.btn_pay_refund));
					holder.payButton.setText(
							activity.getString(R.string.button_refund));
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_apply_refund));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_onpay));
				} else if (bookingOrderState.equals("2")) {// 支付退款成功
					holder.cancelButton.setVisibility(View.GONE);
					holder.payButton.setVisibility(View.GONE);
					holder.cancelButton.setEnabled(false);
					holder.payButton.setEnabled(false);
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_refund));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_unpay));
				}

			} else {// 预约未交付
				// This is the only combination that shows both buttons enabled. PayClickListener
				// then opens the payment screen when the pay state is exactly "0".
				if (bookingOrderState.equals("0")) {// 未支付未申请退款
					holder.cancelButton.setVisibility(View.VISIBLE);
					holder.payButton.setVisibility(View.VISIBLE);
					holder.cancelButton.setEnabled(true);
					holder.payButton.setEnabled(true);
					holder.payButton.setBackground(activity.getResources().getDrawable(
							R.drawable.btn_pay));
					holder.payButton.setText(activity.getString(R.string.button_pay));
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_booked));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_onpay));
				} else if (bookingOrderState.equals("1")) {// 未支付申请退款中
					holder.cancelButton.setVisibility(View.GONE);
					holder.payButton.setVisibility(View.GONE);
					holder.cancelButton.setEnabled(false);
					holder.payButton.setEnabled(false);
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_apply_refund));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_onpay));
				} else if (bookingOrderState.equals("2")) {// 未支付退款成功
					holder.cancelButton.setVisibility(View.GONE);
					holder.payButton.setVisibility(View.GONE);
					holder.cancelButton.setEnabled(false);
					holder.payButton.setEnabled(false);
					holder.stateText.setText(activity.getString(
							R.string.state_menu_booking_refund));
					holder.stateText.setTextColor(activity.getResources().getColor(
							R.color.menu_booking_unpay));
				}
			}
		}
		
		// Runs after all the branches above, so the pay button ends up invisible on every row,
		// although its listener is still attached below.
		holder.payButton.setVisibility(View.INVISIBLE);
		// New listeners are attached on every bind, so a recycled row always acts on the order it
		// now shows.
		convertView.findViewById(R.id.cancelButton).
		setOnClickListener(new CancelClickListener(ReservationOrderAdapter2.this, order, holder));
		
		// 点击跳到查看详情
		convertView.findViewById(R.id.ordertoll).
		setOnClickListener(new DetailClickListener(ReservationOrderAdapter2.this, order));
		
		// 点击跳到申请支付或者申请退款的支付页面
		convertView.findViewById(R.id.payButton).
		setOnClickListener(new PayClickListener(ReservationOrderAdapter2.this, order));
		return convertView;
	}

}
