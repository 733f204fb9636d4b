/*
 * Receives results from the main driving-range screen's service and location requests and updates
 * that activity's fields directly. After ResultHandler's own handling it branches on the
 * ResultCode. A service success either opens ReservationInfoActivity with the first detail result,
 * when detailLoading is set, or merges refreshedVenues into venues3 by page number. A location
 * success sets the city on first run or asks through ConfirmSwitchListener whether to switch.
 * Failure and no-data codes clear detailLoading and hide the progress bar, so the next success is
 * handled as a list result.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.reservation.ReservationInfoActivity;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@SuppressLint("HandlerLeak")
final class MessageHandler extends ResultHandler {

	final DrivingrangeMainActivity mainActivity;

	public MessageHandler(DrivingrangeMainActivity activity, Activity context,PullToRefreshListView listView, BaseAdapter adapter) {
		super(context, listView, adapter);
		mainActivity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The base ResultHandler handles the message first; the cases below only add
		// screen-specific work.
		super.handleMessage(message);
		switch (ResultCode.fromCode(message.what)) {
		case SERVICE_SUCCESS:
			if (mainActivity.detailLoading) {
				mainActivity.progressBar.setVisibility(View.GONE);
				mainActivity.detailLoading = false;
				Intent i = new Intent(mainActivity,
						ReservationInfoActivity.class);
				// With no detail result nothing opens, though the progress bar is already hidden.
				if (mainActivity.detailResults.size() > 0) {
					i.putExtra("Drivingrange",
							mainActivity.detailResults.get(0));
					i.putExtra("DetailsType", "DRIVING_RANGE");
					mainActivity.startActivity(i);
				}
			} else {
				if (!MiscUtil.isBlank(mainActivity.cityName)) {
					if (mainActivity.refreshedVenues.size() > 0) {
						// Page 1 replaces the shown list; later pages append to it.
						if (mainActivity.pageNumber == 1) {
							mainActivity.venues3.clear();
							mainActivity.venues3
									.addAll(mainActivity.refreshedVenues);
						} else {
							for (Venues_two model : mainActivity.refreshedVenues) {
								mainActivity.venues3.add(model);
							}
						}
						mainActivity.adapter.notifyDataSetChanged();
						mainActivity.listView.onRefreshComplete();
						mainActivity.progressBar.setVisibility(View.GONE);
					} else {
						mainActivity.cityName = "";
						mainActivity.cityText.setText(mainActivity
								.getString(R.string.position4));
						AppPrefs.setLastCityName(mainActivity
								.getString(R.string.position4), mainActivity,
								4);
						mainActivity.progressBar.setVisibility(View.VISIBLE);
						mainActivity.requestVenueList();
					}
				} else {
					// With no city, whatever came back is shown, including an empty list.
					if (mainActivity.pageNumber == 1) {
						mainActivity.venues3.clear();
						mainActivity.venues3
								.addAll(mainActivity.refreshedVenues);
					} else {
						for (Venues_two model : mainActivity.refreshedVenues) {
							mainActivity.venues3.add(model);
						}
					}
					mainActivity.adapter.notifyDataSetChanged();
					mainActivity.listView.onRefreshComplete();
					mainActivity.progressBar.setVisibility(View.GONE);
				}
			}

			break;
		case LOCATION__SUCCESS:
			if (AppPrefs.isLxcFirst(mainActivity)) {
				SharedPreferences sharedPreferences = mainActivity
						.getSharedPreferences("jszxfile",
								Context.MODE_PRIVATE);
				// Writes false under "lxcisfirst" in the "jszxfile" preferences.
				sharedPreferences.edit().putBoolean("lxcisfirst",
						false).commit();
				// A blank location only changes the displayed and saved text; cityName is left as
				// it was.
				if (!MiscUtil.isBlank((String) message.obj)) {
					mainActivity.cityName = ((String) message.obj);
					mainActivity.cityText.setText(mainActivity.cityName);
					AppPrefs.setLastCityName(mainActivity.cityName,
							mainActivity, 4);
				} else {
					mainActivity.cityText.setText(mainActivity
							.getString(R.string.position4));
					AppPrefs.setLastCityName(mainActivity
							.getString(R.string.position4), mainActivity,
							4);
				}
				mainActivity.requestVenueList();
			} else {
				// On later runs the located city waits in searchKeyword, and the dialog appears
				// only when it differs from the trimmed city text on screen.
				if (!MiscUtil.isBlank((String) message.obj)) {
					mainActivity.searchKeyword = (String) message.obj;
					if (!mainActivity.searchKeyword.equals(mainActivity.cityText.getText().toString().trim())
							) {
						AppHelper
								.showAlertDialog(
										mainActivity,
										(new StringBuilder())
												.append(mainActivity
														.getString(R.string.switch_position1))
												.append(mainActivity.searchKeyword)
												.append(mainActivity.getString(R.string.switch_position2)).toString(),
										new ConfirmSwitchListener(this));
					}
				}
			}
			break;

		case SERVICE_FAIL:
		case EXCEPTION:
		case NOT_NET:
			mainActivity.detailLoading = false;
			mainActivity.progressBar.setVisibility(View.GONE);
			break;

		case NOT_DATA:
			// The no-more toast appears only when paging past the first page.
			if (mainActivity.pageNumber > 1) {
				AppHelper.showCenterToast(mainActivity,mainActivity.getString(R.string.no_more_drivingrange));
			}
			mainActivity.detailLoading = false;
			mainActivity.adapter.notifyDataSetChanged();
			mainActivity.listView.onRefreshComplete();
			mainActivity.progressBar.setVisibility(View.GONE);
			break;
		default:
			break;
		} 
	}

}
