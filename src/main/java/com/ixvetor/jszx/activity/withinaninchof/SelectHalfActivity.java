/*
 * Lets the user pick halves of a venue. onCreate starts a ServiceListThread calling
 * GolfScoringService.queryVenuesItems with the venue id, filling allHalves and reporting to
 * HalfSelectHandler, while the list shows displayedHalves. Taps toggle row check boxes and add or
 * remove halves in the shared MyApplication.ballParkList. Confirm needs at least one pick; leaving
 * without confirming clears the shared selection in onDestroy.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueCheckAdapter;
import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueViewHolder2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.BallParkHalf;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectHalfActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, AppConstants {

	private ListView halfListView;

	/**
	 * Given to the service thread to fill; the adapter and onItemClick use displayedHalves
	 * instead, whose positions match the list rows.
	 */
	List<BallParkHalf> allHalves = new ArrayList<BallParkHalf>();

	List<BallParkHalf> displayedHalves = new ArrayList<BallParkHalf>();

	VenueCheckAdapter halfAdapter;

	private HalfSelectHandler halfHandler;

	private Button confirmButton;

	private Venues venues;

	LinearLayout loadingLayout;

	private TextView statusText;

	/**
	 * Set only by a successful confirm; onDestroy uses it to decide whether to discard the shared
	 * selection.
	 */
	boolean confirmed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_half_select);
		setTitle2(getString(R.string.str_half_select));

		Intent intent = getIntent();
		venues = (Venues) intent.getParcelableExtra("Venues");
		halfListView = (ListView) findViewById(R.id.lv_activity_half_select);
		confirmButton = (Button) findViewById(R.id.btn_activity_half_select);
		halfHandler = new HalfSelectHandler(this, SelectHalfActivity.this,
				halfAdapter);
		loadingLayout = (LinearLayout) findViewById(R.id.activity_base_groupList);
		statusText = (TextView) findViewById(R.id.list_emptyview);
		confirmButton.setOnClickListener(this);
		halfListView.setOnItemClickListener(this);
		// The shared selection is emptied on entry, so picks always start from none here.
		MyApplication.ballParkList.clear();
		halfAdapter = new VenueCheckAdapter(SelectHalfActivity.this,
				displayedHalves);
		String venuesId = venues.getVenuesId();
		new ServiceListThread<BallParkHalf>(SelectHalfActivity.this,
				"GolfScoringService", "queryVenuesItems", venuesId,
				halfHandler, BallParkHalf.class, allHalves).start();
		halfListView.setAdapter(halfAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_activity_half_select) {
			// Confirm needs at least one picked half; it then sets totalCount to 1 and marks the
			// picks as kept before finishing.
			if (MyApplication.ballParkList.size() > 0) {
				MyApplication.totalCount = 1;
				confirmed = true;
				finish();
			} else {
				AppHelper.showCenterToast(SelectHalfActivity.this,
						getString(R.string.str_camp_strength));
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Without confirm, the shared picks and totalCount are reset so callers see no selection.
		if (!confirmed) {
			MyApplication.ballParkList.clear();
			MyApplication.totalCount = 0;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BallParkHalf ballPark = displayedHalves.get(position);
		VenueViewHolder2 holder = (VenueViewHolder2) view.getTag();
		if (!holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(true);
			VenueCheckAdapter.checkStates.put(position,
					holder.checkBox.isChecked());
			MyApplication.ballParkList.add(ballPark);
			// When the second half is added, totalCount is set to 1 and a message carrying
			// ResultCode.NULL's code is sent to halfHandler.
			if (MyApplication.ballParkList.size() == 2) {
				MyApplication.totalCount = 1;
				Message msg = Message.obtain();
				msg.what = ResultCode.NULL.getCode();
				halfHandler.sendMessage(msg);
			}
		} else {
			holder.checkBox.setChecked(false);
			VenueCheckAdapter.checkStates.put(position,
					holder.checkBox.isChecked());
			// Walks backwards so removing index i shifts no unvisited entry; every entry with the
			// tapped half's item name is removed, including duplicates.
			for (int i = MyApplication.ballParkList.size() - 1; i >= 0; i--) {
				String itemName = MyApplication.ballParkList.get(i)
						.getVenuesItemName();
				if (ballPark.getVenuesItemName().equals(itemName)) {
					MyApplication.ballParkList.remove(i);
				}
			}
		}
	}

}
