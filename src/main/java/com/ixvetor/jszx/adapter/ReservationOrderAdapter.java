/*
 * Binds reservation orders to rows that show each order's auth code in groups of four, its state
 * and, in editable mode, its amount and a check box. The readOnly flag, taken from showCPR, hides
 * the check box; when readOnly is false, the state text is hidden and checkedStates must hold an
 * entry for every position. For a valid code on a paid payOrder, the row offers a cancel link
 * whose AuthCancelListener starts the refund flow. That flow shares selectedOrder, selectedHolder,
 * member, progressDialog and the caller's handler through this adapter.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我预订的订单的Adapter.
 *
 */
@SuppressLint("HandlerLeak")
public final class ReservationOrderAdapter extends BaseAdapter implements AppConstants {

    /**
     * This handler receives the REFRESH message that RefundResponseHandler sends after a
     * successful refund.
     */
    public Handler handler;
    private List<ReservationOrder> orders;
    private boolean readOnly = false;
    private ReservationOrder payOrder;
    Activity activity;
    Member member;

    ReservationViewHolder selectedHolder;
    ReservationOrder selectedOrder;
    LoadingDialog progressDialog;
    /**
     * The map is static, so check states are shared by every instance and keyed only by position.
     * getView unboxes the entry for its position, so each position shown in editable mode needs
     * one.
     */
    public static Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    public ReservationOrderAdapter(Activity activity,
                                   List<ReservationOrder> orders, ReservationOrder payOrder, boolean showCPR, Handler handler) {
        this.activity = activity;
        this.orders = orders;
        this.payOrder = payOrder;
        this.readOnly = showCPR;
        this.handler = handler;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The member supplies the member id sent with a refund request.
        this.member = ((MyApplication) activity.getApplicationContext()).getMember();
        this.progressDialog = LoadingDialog.createDimmed(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.dialog_refunding));
        // Editable mode starts every row unchecked; read-only mode never reads the map.
        if (!this.readOnly) {
            for (int i = 0; i < orders.size(); i++) {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReservationViewHolder vh;
        if (null == convertView) {
            vh = new ReservationViewHolder(ReservationOrderAdapter.this);
            convertView = inflater.inflate(R.layout.item_reservation, null);
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.reservation_order_check);
            vh.codeView = (TextView) convertView.findViewById(R.id.reservation_order_code);
            vh.actionView = (TextView) convertView.findViewById(R.id.reservation_order_hint);
            vh.statusView = (TextView) convertView.findViewById(R.id.reservation_order_status);
            vh.amountView = (TextView) convertView.findViewById(R.id.reservation_order_amount);
            convertView.setTag(vh);
        } else {
            vh = (ReservationViewHolder) convertView.getTag();
        }
        final ReservationOrder order = orders.get(position);

        String codeStr = "";
        if (!MiscUtil.isBlank(order.getBookingItemAuthCode())) {
            codeStr = order.getBookingItemAuthCode();
        }
        // 验证码每4位用空格分隔
        StringBuilder codeBuilder = new StringBuilder();
        // Trace for "123456789": the loop builds two full groups, "1234" and "5678", joined by a
        // space. The remainder of 1 then starts at index 8 and adds " 9", giving "1234 5678 9". A
        // blank code gives an empty string.
        for (int i = 0; i < codeStr.trim().length() / 4; i++) {
            if (i == 0) {
                // For i equal to 0 this is substring(0, 4). A space follows only when another full
                // group comes.
                codeBuilder.append(codeStr.trim().substring(i, 4));
                if (codeStr.trim().length() / 4 > 1) {
                    codeBuilder.append(" ");
                }
            } else {
                codeBuilder.append(codeStr.trim().substring(i * 4, (i + 1) * 4));
                if (i != (codeStr.trim().length() / 4 - 1)) {
                    codeBuilder.append(" ");
                }
            }
        }
        // Characters left after the last full group form a final, shorter group placed after one
        // space.
        if (codeStr.trim().length() % 4 != 0) {
            int leftCount = codeStr.trim().length() % 4;
            int startPos = codeStr.trim().length() - leftCount;
            codeBuilder.append(" ");
            codeBuilder.append(codeStr.trim().substring((startPos),
                    codeStr.trim().length()));
        }
        vh.codeView.setText(codeBuilder.toString());
        String amountStr = "";
        if (!MiscUtil.isBlank(order.getBookingItemAuthMoney())) {
            amountStr = order.getBookingItemAuthMoney();
        }
        // States are compared as strings: "0" shows the valid text, "1" shows the used text, and
        // "2" shows the refund text in the orange color.
        if (order.getBookingItemAuthCodeState().equals("0")) {
            vh.statusView.setText(activity.getString(R.string.auth_code_valid));
            vh.statusView.setTextColor(activity.getResources().getColor(
                    R.color.blue));
            // readOnly is tested first, so payOrder is only read in editable mode.
            if (!readOnly && payOrder.getBookingPayState().equals("1")) {
                vh.actionView.setVisibility(View.VISIBLE);
                vh.actionView.setEnabled(true);
                vh.actionView.setText(Html.fromHtml("<u>"
                        + activity.getString(R.string.auth_code_cancel) + "</u>"));
                // The listener is replaced on each bind so that the link acts on the order now
                // shown in the row.
                TextView temp_btn = (TextView) convertView
                        .findViewById(R.id.reservation_order_hint);
                temp_btn.setOnClickListener(new AuthCancelListener(this,
                        order, vh));
            }
        }
        if (order.getBookingItemAuthCodeState().equals("1")) {
            vh.statusView.setText(activity.getString(R.string.auth_code_used));
            vh.statusView.setTextColor(activity.getResources().getColor(
                    R.color.blue));
            vh.actionView.setVisibility(View.GONE);
            vh.actionView.setEnabled(false);
        }
        if (order.getBookingItemAuthCodeState().equals("2")) {
            vh.statusView.setText(activity
                    .getString(R.string.auth_code_ruturn_money));
            vh.statusView.setTextColor(activity.getResources().getColor(
                    R.color.status_orange));
            vh.actionView.setVisibility(View.GONE);
            vh.actionView.setEnabled(false);
        }
        // Editable mode shows the amount followed by the dialog_yuan text, so a blank amount shows
        // only that label. It also restores the check from checkedStates.
        if (!readOnly) {
            vh.statusView.setVisibility(View.GONE);
            vh.amountView.setText(amountStr + activity.getString(R.string.dialog_yuan));
            vh.checkBox.setChecked(checkedStates.get(position));
        } else {
            vh.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
