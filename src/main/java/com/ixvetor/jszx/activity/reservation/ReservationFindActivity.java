/*
 * Search form for reservations by city, play time, venue name and price range; it launches
 * ReservationMainFragmentActivity with those values. The city comes from the last saved city or,
 * if none is saved, from a location lookup. After locating, it queries the venues for that city;
 * if the city has no venues, it falls back to "全部" with an empty cityName. The city can also be
 * picked through ReservationProvinceActivity with request code 12.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LocationHelper;
import com.ixvetor.jszx.widget.DateSelectionListener;
import com.ixvetor.jszx.widget.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ReservationFindActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener, AppConstants {
	private RelativeLayout cityLayout;
	private RelativeLayout playTimeLayout;
	private TextView cityText;
	private EditText venuesNameEdit;

	private Button searchButton;

	/**
	 * Filled by the venue query thread; only its size is checked, to decide whether the located
	 * city has venues.
	 */
	private List<Venues> venues5 = new ArrayList<Venues>();

	private String cityName;

	final Handler handler = new Handler(this);

	@Override
	public boolean handleMessage(Message msg) {
		// A successful query with venues shows the city and breaks. With an empty list it falls
		// through into default, which clears cityName and shows "全部", as every other unmatched
		// code does.
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:// 搜索城市之后的哪个场馆列表
			if (venues5.size() > 0) {
				cityText.setText(cityName);
				break;
			}
		default:
			cityName = "";
			cityText.setText("全部");
			break;
		// msg.obj carries the located city name. The query argument is the city followed by five
		// empty fields, joined by "#!#". Its result comes back through handler to this same
		// method.
		case LOCATION__SUCCESS:
			// 定位成功
			cityName = (String) msg.obj;
			StringBuffer buffer = new StringBuffer();
			buffer.append(cityName).append("#!#").append("").append("#!#")
					.append("").append("#!#").append("").append("#!#")
					.append("").append("#!#").append("");
			new ServiceListThread<Venues>(this, "BaseInfoService",
					"getAllGolfVenues", buffer.toString(), handler,
					Venues.class, venues5).start();
			break;
		}
		return true;
	}

	private DateSelectionListener playTimeListener = new ReservationTimeListener2(
			this);

	static String[] priceRanges = new String[] { "价格不限", "500以下",
			"501~800", "801~1200", "1200以上" };

	TextView playTimeText;
	TextView priceText;
	/**
	 * Both start empty and are sent unchanged in the search intent unless set elsewhere.
	 */
	String startPrice = "";
	String endPrice = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 12 is the city picker started in onClick; the chosen name is saved as the last
		// city in slot 1 and shown.
		if (resultCode == RESULT_OK && requestCode == 12) {
			data.getStringExtra("CityId");
			cityName = data.getStringExtra("CityName");
			AppPrefs.setLastCityName(cityName, this, 1);
			cityText.setText(cityName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cityLayout:
			Intent intent = new Intent(this, ReservationProvinceActivity.class);
			// The province picker is opened with cityDataType 0 and returns its result under
			// request code 12.
			intent.putExtra("cityDataType", 0);
			startActivityForResult(intent, 12);
			break;
		case R.id.playTimeLayout:
			new DateTimePickerDialog(this,playTimeText.getText()
					.toString().trim(), getString(R.string.play_time),playTimeListener,true);
			break;
		case R.id.searchButton:
			// The search proceeds only after a play time has been set; otherwise a toast asks the
			// user to choose one.
			if (playTimeText.getText().equals("")) {
				Toast.makeText(this,
						getString(R.string.please_choose_play_time), 1).show();
			} else {
				AppPrefs.setLastCityName(cityName, this, 1);
				Intent intent2 = new Intent(this,
						ReservationMainFragmentActivity.class);
				// The "全部" label is sent as an empty city name so the search is not limited to one
				// city.
				intent2.putExtra("cityName",
						cityText.getText().equals("全部") ? "" : cityText
								.getText());
				intent2.putExtra("playTime", playTimeText.getText());
				intent2.putExtra("venuesName", venuesNameEdit.getText()
						.toString().trim());
				intent2.putExtra("startPrice", startPrice);
				intent2.putExtra("endPrice", endPrice);

				startActivity(intent2);
			}
			break;
		case R.id.priceText:
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.choose_price))
					.setSingleChoiceItems(priceRanges, 0, new PriceRangeClickListener(this)).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.find_match);
		setTitle2(this.getString(R.string.reservation));
		cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
		playTimeLayout = (RelativeLayout) findViewById(R.id.playTimeLayout);
		playTimeText = (TextView) findViewById(R.id.playTimeText);

		cityText = (TextView) findViewById(R.id.cityText);
		venuesNameEdit = (EditText) findViewById(R.id.venuesNameEdit);
		priceText = (TextView) findViewById(R.id.priceText);
		searchButton = (Button) findViewById(R.id.searchButton);

		// The last city name in slot 1 is tried first. An empty value starts a location lookup,
		// whose result arrives in handleMessage through handler.
		cityName = AppPrefs.getLastCityName(this, 1);
		if (cityName.equals("")) {
			LocationHelper.start(this, handler);
		} else {
			cityText.setText(cityName);
		}

		cityLayout.setOnClickListener(this);
		playTimeLayout.setOnClickListener(this);

		searchButton.setOnClickListener(this);
		priceText.setOnClickListener(this);
	}
}
