/*
 * Shows the merchants of one type, taken from the intent, in a grid filtered by city. onResume
 * picks the city from preferences, builds a "#!#"-joined request, and starts ServiceListThread,
 * which fills fetchedMerchants and reports to the static handler. That handler is also where
 * sjlmPushMsgReceiver sends REFRESH on a broadcast. The city picker returns through
 * onActivityResult, which saves the city for the next onResume. Tapping a grid cell opens the
 * merchant's detail tabs.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.f;
import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.adapter.GridItemAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class RealtyActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants {
	private TextView backButton;

	/**
	 * Rebuilt on every onResume over merchants, so the handler built in onCreate was given null.
	 */
	GridItemAdapter adapter;
	private TextView titleView;

	private GridView gridView;
	LinearLayout listContainer;

	private MyApplication app;
	/**
	 * Backs the grid; onItemClick uses the grid position as an index into it.
	 */
	List<GriviewItem> merchants = new ArrayList<GriviewItem>();
	List<GriviewItem> fetchedMerchants = new ArrayList<GriviewItem>();
	
	private Member member = new Member();
	private String merchantTypeId = "";
	private String merchantTypeName = "";
	private String cityName = "";
	private LinearLayout cityButton;
	private TextView cityNameView;

	private String memberId = "";
	/**
	 * Reassigned by each onCreate and never cleared, so it points at the latest instance's
	 * handler.
	 */
	static RealtyHandler handler;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 12 is the city picker. The saved city is read by onResume, which runs after
			// this returns.
			case 12:
				cityName = data.getStringExtra("CityName");
				AppPrefs.setLastCityName(cityName, this, 2);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.realty_back_button:
			this.finish();
			break;
		case R.id.cityButton:
			Intent intent = new Intent(this, ReservationProvinceActivity.class);
			intent.putExtra("cityDataType", 2);
			this.startActivityForResult(intent, 12);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_sjlm_realty);
		// Registers this screen with ActivityStack so it can be tracked with the app's other
		// screens.
		ActivityStack.getInstance().addActivity(this);

		Intent intent = this.getIntent();

		merchantTypeId = intent.getStringExtra("MerchantTypeId");
		merchantTypeName = intent.getStringExtra("MerchantTypeName");
		app = (MyApplication) getApplicationContext();
		member = app.getMember();
		// The adapter is null here because onResume creates it.
		handler = new RealtyHandler(this, this, adapter);

		gridView = (GridView) findViewById(R.id.sjlmRealtyGvView);
		backButton = (TextView) findViewById(R.id.realty_back_button);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(merchantTypeName);
		listContainer = (LinearLayout) findViewById(R.id.listContainer);

		this.cityButton = (LinearLayout) findViewById(R.id.cityButton);
		this.cityNameView = (TextView) findViewById(R.id.cityName);

		gridView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
		this.cityButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		f.a(this, "增值服务-商家点击");
		GriviewItem merchant = merchants.get(position);
		Intent intent = new Intent(this, SjlmMainTabFragmentActivity.class);
		intent.putExtra("GriviewItem", merchant);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first visit stores "全部" as the city; later visits read the saved choice.
		if (AppPrefs.isSjlmFirst(this)) {
			cityName = "全部";
			AppPrefs.setLastCityName(cityName, this, 2);
			AppPrefs.setSjlmNotFirst(this);
		} else {
			cityName = AppPrefs.getLastCityName(this, 2);
		}
		cityNameView.setText(cityName);
		adapter = new GridItemAdapter(this, merchants, 1);

		// The member is read only in onCreate. memberId is only assigned here, never reset, so it
		// keeps any earlier value when neither branch sets it.
		if ((member != null && member.getMemberId() != null && !member
				.getMemberId().equals(""))
				|| (app.getUserToken() != null && !app.getUserToken().equals(
						""))) {
			if (member != null) memberId = member.getMemberId();
		}
		StringBuffer buf = new StringBuffer();
		// "全部" is sent as an empty city; the label was already set from the stored value.
		if (cityName.equals("全部")) {
			cityName = "";
		}
		// Example: type "7", member "m1", city "全部" gives "7#!#m1#!#".
		buf.append(merchantTypeId).append("#!#").append(memberId).append("#!#")
				.append(cityName);
		new ServiceListThread<GriviewItem>(this, "MerchentService",
				"getListMerchant", buf.toString(), handler, GriviewItem.class,
				fetchedMerchants).start();
		// The adapter is attached after the request thread starts; the thread writes to
		// fetchedMerchants, not to merchants.
		gridView.setAdapter(adapter);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each broadcast flushes logs, then posts REFRESH to the static handler if one has been
	 * created.
	 */
	public static class sjlmPushMsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogConfig.flushLogs();
			Message m = Message.obtain();
			m.what = ResultCode.REFRESH.getCode();
			if(handler!=null){
				handler.sendMessage(m);
			}
		}

	}
}
