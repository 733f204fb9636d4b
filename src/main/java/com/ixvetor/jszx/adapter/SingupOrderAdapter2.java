/*
 * Lists competition orders (SingupOrder items) and drives cancelling them. getView binds each
 * order and wires two listeners: tapping the title opens the order details, and tapping the cancel
 * view records the order in selectedOrder and selectedHolder and asks for confirmation. On
 * confirmation, CancelConfirmListener shows loadingDialog and sends the cancel request with
 * cancelCallback. These package-private fields are shared state, read and written directly by the
 * listener classes.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.List;

/**
 * 已报名列表适配器
 */
public final class SingupOrderAdapter2 extends BaseAdapter implements AppConstants {
    List<SingupOrder> orders;
    Activity activity;
    private Handler handler;

    SingupOrder selectedOrder;

    ApplyViewHolder selectedHolder;

    LoadingDialog loadingDialog;

    private LayoutInflater inflater;

    Member member;

    ApplyHandler cancelCallback;

    public SingupOrderAdapter2(Activity context, List<SingupOrder> orders, Handler handler) {
        this.activity = context;
        // Built once per adapter and handed to every cancel request as its callback.
        this.cancelCallback = new ApplyHandler(this, this.activity);
        this.handler = handler;
        this.orders = orders;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created once and reused for every cancel request. Its message is set through a static
        // call on LoadingDialog, not on this instance.
        loadingDialog = LoadingDialog.createDimmed(context);
        LoadingDialog.setMessage(context.getResources().getString(R.string.report_wait));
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

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyViewHolder holder = null;
        if (convertView == null) {
            holder = new ApplyViewHolder();
            convertView = this.inflater.inflate(R.layout.apply_order_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.apply_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.stockView = (TextView) convertView.findViewById(R.id.stock);
            holder.statusView = (TextView) convertView.findViewById(R.id.resultView);
            holder.countView = (TextView) convertView.findViewById(R.id.cancel);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }

        // titleView gets the competition name, priceView the venue name, stockView the competition
        // time and statusView the state name.
        SingupOrder order = orders.get(position);
        holder.titleView.setText(order.getCompetitionName());
        holder.priceView.setText(order.getVenuesName());
        holder.stockView.setText(order.getCompetitionTime());
        holder.statusView.setText(order.getApplyStateName());

        holder.countView.setAlpha(0.8f);

        String applyStatus = order.getApplyStatus();
        // Status "0" and "3" hide the cancel view, while "1" and "2" show and enable it. Example:
        // an order with status "2" gets a visible cancel button and lilac status text.
        if (applyStatus.equals("0") || applyStatus.equals("3")) {
            holder.countView.setVisibility(View.GONE);
        }
        else if (applyStatus.equals("2") || applyStatus.equals("1")) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setEnabled(true);
            holder.countView.setBackgroundResource(R.drawable.bg_button);
        }

        if(applyStatus.equals("0")) {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.mustard_yellow));
        }
        else if(applyStatus.equals("1")) {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.white));
        }
        else if(applyStatus.equals("2")) {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.lilac));
        }
        else if(applyStatus.equals("3")) {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.mist_gray2));
        }

        // Found by the same id as holder.countView, so the listener goes on the button whose
        // visibility was just set.
        TextView cancel = (TextView) convertView.findViewById(R.id.cancel);
        // A new listener is attached on every bind, so a recycled row always points at its current
        // order.
        cancel.setOnClickListener(new OrderCancelClickListener(this, order, holder));

        TextView orderName = (TextView) convertView.findViewById(R.id.apply_title);
        orderName.setOnClickListener(new OrderDetailClickListener(this, position));

        return convertView;
    }

}
