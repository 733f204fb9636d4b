/*
 * Shows the cities handed over in the "chooseList" extra. When one is tapped, it returns that
 * city's id and name as "CityId" and "CityName" with RESULT_OK, then finishes.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.CityAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.City;

import java.util.ArrayList;

public class ReservationCityActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AppConstants {

	private ListView cityListView;
	private CityAdapter cityAdapter;
	private ArrayList<City> cities2 = new ArrayList<City>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.choosecity);
		setTitle2(this.getString(R.string.choose_city));
		// The list comes only from the intent; if the extra is missing this yields null, which the
		// adapter receives unchanged.
		cities2 = getIntent().getParcelableArrayListExtra("chooseList");
		cityListView = (ListView) findViewById(R.id.choose_city_listView);
		cityAdapter = new CityAdapter(this, cities2);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view,
			int position, long id) {
		Intent intent = new Intent();
		// The position indexes cities2 directly, because the adapter was built from this same
		// list.
		intent.putExtra("CityId", cities2.get(position).getCityId());
		intent.putExtra("CityName", cities2.get(position).getCityName());
		setResult(RESULT_OK, intent);
		finish();
	}
}
