/*
 * Lists the member's reservation orders from GolfBookingService.queryListBooking in a
 * pull-to-refresh list. onResume and pull-to-refresh both send the member id and session code. The
 * result list is written into pageOrders and reported to MyselfOrderQueryHandler. The adapter is
 * bound to orders and is also given the handler. Tapping an order opens ReservationOrderActivity
 * with that order, and both loads are skipped when the application holds no member.
 */
package com.ixvetor.jszx.activity.myself;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.ReservationOrderAdapter2;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.reservation.ReservationOrderActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MyselforderQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener, AppConstants,
        OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    /**
     * The inner ListView of the pull-to-refresh widget; item clicks and the adapter are set on it.
     */
    private ListView orderListView;
    private Member member;
    ReservationOrderAdapter2 adapter;
    List<ReservationOrder> orders = new ArrayList<ReservationOrder>();
    /**
     * Receives each fetched page; orders is the list the adapter shows.
     */
    List<ReservationOrder> pageOrders = new ArrayList<ReservationOrder>();
    ProgressBar progressBar;
    private MyselfOrderQueryHandler handler;
    LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.myself_order);
        this.setTitle2(getString(R.string.orderquery));
        listView = (PullToRefreshListView) findViewById(R.id.order_listView);
        orderListView = listView.getRefreshableView();
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setHint(getResources().getString(R.string.listloading));
        progressBar = (ProgressBar) findViewById(R.id.order_progressBar);
        listView.setOnRefreshListener(this);
        orderListView.setOnItemClickListener(this);
        setBackClickListener(new OrderQueryBackListener(this));
        // The handler gets the pull-to-refresh view and is also handed to the adapter below.
        handler = new MyselfOrderQueryHandler(this, this, listView, adapter);
        adapter = new ReservationOrderAdapter2(this, orders, handler);
        orderListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position counts a header row above the orders, so position 1 opens orders.get(0).
        ReservationOrder order = orders.get(position - 1);
        Intent intent = new Intent(MyselforderQueryActivity.this, ReservationOrderActivity.class);
        // The order travels in the intent under the key "ReservationOrder", so that type must be
        // one an Intent extra can carry.
        intent.putExtra("ReservationOrder", order);
        MyselforderQueryActivity.this.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        MyApplication app = (MyApplication) this.getApplicationContext();
        member = app.getMember();
        // Without a member, the pull spinner is stopped at once and nothing is fetched.
        if (member == null) {
            listView.onRefreshComplete();
            return;
        }
        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[] { "params", member.getMemberId() });
        params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
        // No progress bar is shown here, unlike onResume.
        new ServiceListThread<ReservationOrder>(this, "GolfBookingService", "queryListBooking", params, handler,
            ReservationOrder.class, pageOrders).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication app = (MyApplication) this.getApplicationContext();
        member = app.getMember();
        // Runs on the first start and on every return, so the list is fetched again each time,
        // with the progress bar shown only when a member exists.
        if (member != null) {
            List<String[]> params = new ArrayList<String[]>();
            params.add(new String[] { "params", member.getMemberId() });
            params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(MyselforderQueryActivity.this) });
            progressBar.setVisibility(View.VISIBLE);
            new ServiceListThread<ReservationOrder>(MyselforderQueryActivity.this, "GolfBookingService", "queryListBooking", params,
                handler, ReservationOrder.class, pageOrders).start();
        }
    }
}
