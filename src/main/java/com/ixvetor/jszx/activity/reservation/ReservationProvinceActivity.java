/*
 * Shows the provinces that hold data of the requested type and turns a pick into a city result for
 * the caller. onCreate loads the province list into allProvinces, which ReservationProvinceHandler
 * receives together with the adapter that shows provinces. Picking the "0" entry returns at once.
 * Any other province loads its cities into provinceCities; ProvinceCityHandler then opens the city
 * list, and onActivityResult forwards that pick.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.ProvinceAdapter;
import com.ixvetor.jszx.model.City;
import com.ixvetor.jszx.model.Province;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份，再由ReservationCityActivity选择城市，把"CityId"和"CityName"返回给调用者。
 * "cityDataType"说明要哪类数据所在的城市：0球场 1教练 2商户 3练习场 4、5秒杀。
 * 第一项"全部"返回 fullCityName，与各页把"全部"当作所有城市的判断一致。
 */
public class ReservationProvinceActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * The list that is shown and indexed by onItemClick. allProvinces is the list the province
	 * request fills.
	 */
	List<Province> provinces = new ArrayList<Province>();
	List<Province> allProvinces = new ArrayList<Province>();
	/**
	 * An ArrayList because ProvinceCityHandler passes it with putParcelableArrayListExtra.
	 */
	ArrayList<City> provinceCities = new ArrayList<City>();
	ProvinceAdapter adapter;
	LoadingDialog loadingDialog;
	private int cityDataType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.choosecity);
		setTitle2(getString(R.string.choose_city));
		// Defaults to 0 when the caller gives no type. It is sent with both the province request
		// and the city request.
		cityDataType = getIntent().getIntExtra("cityDataType", 0);
		ListView listView = (ListView) findViewById(R.id.choose_city_listView);
		adapter = new ProvinceAdapter(this, provinces);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		loadingDialog = LoadingDialog.create(this);
		loadingDialog.show();
		new ServiceListThread<Province>(this, "BaseInfoService", "getProvinceList",
				String.valueOf(cityDataType), new ReservationProvinceHandler(this, this, adapter),
				Province.class, allProvinces).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Province province = provinces.get(position);
		// The "0" entry answers without any request: an empty CityId and the fullCityName text.
		if (province.getProvinceId().equals("0")) {
			Intent intent = new Intent();
			intent.putExtra("CityId", "");
			intent.putExtra("CityName", getString(R.string.fullCityName));
			setResult(RESULT_OK, intent);
			finish();
		} else {
			// 参数：省份ID#!#数据类型
			loadingDialog.show();
			new ServiceListThread<City>(this, "BaseInfoService", "getCityList",
					province.getProvinceId() + "#!#" + cityDataType, new ProvinceCityHandler(this, this),
					City.class, provinceCities).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 13：城市列表，选中的城市原样返回给调用者
		if (requestCode == 13 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
