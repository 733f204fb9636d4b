/*
 * Shows the merchants of one type, taken from the intent, in a grid filtered by city, and builds
 * an A–Z letter bar. onResume picks the city from preferences, joins type, member and city with
 * "#!#" into a request, and starts ServiceListThread, which fills fetchedMerchants and reports to
 * the static handler. sjlmPushMsgReceiver posts REFRESH to that same static handler, so a
 * broadcast reaches whichever instance is alive. The city picker returns through onActivityResult,
 * which saves the city for the next onResume to read. buildLetterIndex and fillFilteredItems turn
 * merchant pinyins into a flat list in which single-letter entries act as section headers.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.f;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.adapter.CompanyAdapter;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class CarbarnActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants {
	// 单个字母作为分组标题，其余按拼音复制对应商家
	static void fillFilteredItems(CarbarnActivity activity, String[] names) {
		// A name of length 1 becomes a header item holding only that letter. Any longer name
		// copies every merchant whose pinyin matches it exactly. A pinyin repeated in names is
		// copied at its first occurrence only.
		for (int i = 0; i < names.length; i++) {
			if (names[i].length() != 1) {
				if (Arrays.asList(names).indexOf(names[i]) < i) {
					continue;
				}
				for (int j = 0; j < activity.allMerchants.size(); j++) {
					GriviewItem source = activity.allMerchants.get(j);
					// Each match is copied field by field into a new item, so filteredItems never
					// shares objects with allMerchants.
					if (names[i].equals(source.getPinyin())) {
						GriviewItem item = new GriviewItem();
						item.setMerchantId(source.getMerchantId());
						item.setCompanyName(source.getCompanyName());
						item.setSmallImage(source.getSmallImage());
						item.setCompanyContent(source.getCompanyContent());
						item.setCompanyAddress(source.getCompanyAddress());
						item.setCompanyTelephone(source.getCompanyTelephone());
						item.setPinyin(source.getPinyin());
						item.setAttention(source.getAttention());
						item.setMerchantWechat(source.getMerchantWechat());
						activity.filteredItems.add(item);
					}
				}
			} else {
				// A header item carries only the letter as its company name; every other field is
				// left unset.
				GriviewItem item = new GriviewItem();
				item.setCompanyName(names[i]);
				activity.filteredItems.add(item);
			}
		}
	}

	/**
	 * Returns each distinct upper-cased first letter plus every pinyin, sorted ignoring case, so
	 * each letter lands just before the names it starts. Example: pinyins beijing, anhui, bank
	 * give A, B, beijing, anhui, bank, which sort to A, anhui, B, bank, beijing. Duplicate pinyins
	 * stay duplicated. An empty pinyin makes substring throw.
	 */
	public static String[] buildLetterIndex(final List<GriviewItem> ld) {
		TreeSet<String> letters = new TreeSet<String>();
		// 首先获取排序后字母集合
		for (GriviewItem company : ld) {
			// The TreeSet drops repeated letters and keeps them in order, so the output has
			// ld.size() plus distinct-letter slots.
			String letter = company.getPinyin().substring(0, 1).toUpperCase();
			letters.add(letter);
		}
		// letters + companies
		String[] datas = new String[ld.size() + letters.size()];
		int i = 0;
		for (String letter : letters) {
			datas[i] = letter;
			i++;
		}
		// 填充拼音数组
		String[] datas2 = new String[ld.size()];
		for (int n = 0; n < ld.size(); n++) {
			datas2[n] = ld.get(n).getPinyin().toString();
		}
		// 数组拷贝
		System.arraycopy(datas2, 0, datas, letters.size(), datas2.length);
		// 按照首字母字符排序
		Arrays.sort(datas, String.CASE_INSENSITIVE_ORDER);
		// Arrays.sort on objects is stable, and letters are copied in ahead of pinyins, so a
		// letter still precedes a one-character pinyin that compares equal to it ignoring case.
		return datas;
	}

	TextView titleView;
	GridView gridView;
	GridItemAdapter adapter;
	HashMap<String, Integer> indexMap;
	LinearLayout letterIndexBar;
	LinearLayout listContainer;
	ListView listView;

	TextView emptyView;

	CompanyAdapter sectionAdapter;

	/**
	 * The 27 labels of the side index bar, "#" first; their count divides the bar's measured
	 * height.
	 */
	String[] letters = new String[] { "#", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };

	int letterHeight;

	/**
	 * The flattened header-plus-merchant rows produced by fillFilteredItems.
	 */
	List<GriviewItem> filteredItems = new ArrayList<GriviewItem>();

	/**
	 * Set once the letter views exist, so repeated focus changes do not add them again.
	 */
	private boolean lettersAdded = false;
	/**
	 * Backs the grid adapter; onItemClick indexes into it by grid position.
	 */
	List<GriviewItem> merchants = new ArrayList<GriviewItem>();
	List<GriviewItem> allMerchants = new ArrayList<GriviewItem>();
	/**
	 * Receives the rows parsed by ServiceListThread in onResume.
	 */
	List<GriviewItem> fetchedMerchants = new ArrayList<GriviewItem>();
	private MyApplication app;
	private TextView backButton;
	private TextView typeNameView;
	private LinearLayout cityButton;
	private TextView cityNameView;

	private String merchantTypeId = "";

	private String merchantTypeName = "";
	private String cityName = "";

	private Member member = new Member();
	private String memberId = "";

	/**
	 * Static so that the static sjlmPushMsgReceiver can reach the live instance's handler.
	 */
	static CarbarnHandler handler;
	/**
	 * Lets onDestroy tell whether the static handler still belongs to this instance.
	 */
	private CarbarnHandler ownHandler;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 12 comes from the city button. onActivityResult runs before onResume, so the
			// saved city is read back on the same return.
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
		case R.id.back_button:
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
		this.setContentView(R.layout.activity_sjlm_carbarn);

		Intent intent = this.getIntent();
		merchantTypeId = intent.getStringExtra("MerchantTypeId");
		merchantTypeName = intent.getStringExtra("MerchantTypeName");

		// The adapter field is still null at this point, because onResume creates it, so the
		// handler is built with null.
		handler = ownHandler = new CarbarnHandler(this, this, adapter);
		app = (MyApplication) getApplicationContext();

		member = app.getMember();

		titleView = (TextView) findViewById(R.id.sjlmMainPageTvView);
		gridView = (GridView) findViewById(R.id.sjlmMainPageGvView);
		listContainer = (LinearLayout) findViewById(R.id.listContainer);
		letterIndexBar = (LinearLayout) findViewById(R.id.letterIndexLayout);
		listView = (ListView) findViewById(R.id.enterprise_listview);
		emptyView = (TextView) findViewById(R.id.enterprise_emptyview);
		emptyView.setVisibility(View.GONE);
		backButton = (TextView) findViewById(R.id.back_button);
		typeNameView = (TextView) findViewById(R.id.reservation_enterplace_title);
		cityButton = (LinearLayout) findViewById(R.id.cityButton);
		cityNameView = (TextView) findViewById(R.id.cityName);

		gridView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Only this instance's handler is cleared, so a newer instance that already replaced it
		// keeps receiving messages.
		if (handler == ownHandler) {
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		f.a(this, "增值服务-热门商家点击");
		GriviewItem merchant = merchants.get(position);
		Intent intent = new Intent(this, SjlmMainTabFragmentActivity.class);
		intent.putExtra("GriviewItem", merchant);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		
		super.onResume();
		// On the first visit the city is "全部" and is saved so later visits reuse the stored
		// choice.
		if (AppPrefs.isSjlmFirst(this)) {
			cityName = "全部";
			AppPrefs.setLastCityName(cityName, this, 2);
			AppPrefs.setSjlmNotFirst(this);
		} else {
			cityName = AppPrefs.getLastCityName(this, 2);
		}
		cityNameView.setText(cityName);
		typeNameView.setText(merchantTypeName);
		adapter = new GridItemAdapter(this, merchants, 2);
		gridView.setAdapter(adapter);
		// The member is reread on every resume, so a login made on another screen is picked up.
		member = app.getMember();
		memberId = "";
		if ((member != null && member.getMemberId() != null && !member
				.getMemberId().equals(""))
				|| (app.getUserToken() != null && !app.getUserToken().equals(
						""))) {
			// Logged in by token alone with no member object gives an empty member id.
			memberId = member != null ? member.getMemberId() : "";
		}
		StringBuffer buf = new StringBuffer();
		// "全部" is sent as an empty city. The label was already shown above, so only the request
		// and the field change.
		if (cityName.equals("全部")) {
			cityName = "";
		}
		// Example: type "3", member "m1", city "全部" gives "3#!#m1#!#"; with no login it gives
		// "3#!##!#".
		buf.append(merchantTypeId).append("#!#").append(memberId).append("#!#")
				.append(cityName);
		// The request runs on its own thread. Results land in fetchedMerchants and are reported to
		// the static handler, not straight to this adapter.
		new ServiceListThread<GriviewItem>(this, "MerchentService",
				"getListMerchant", buf.toString(), handler, GriviewItem.class,
				fetchedMerchants).start();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!lettersAdded) {
			// The bar is only measured after layout, which is why this runs on focus change.
			// Example: 540 px over 27 labels gives 20 px per letter.
			letterHeight = letterIndexBar.getMeasuredHeight() / letters.length;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, letterHeight);
			for (int i = 0; i < letters.length; i++) {
				TextView tv = new TextView(this);
				tv.setLayoutParams(params);
				tv.setText(letters[i]);
				tv.setPadding(10, 0, 10, 0);
				letterIndexBar.addView(tv);
				letterIndexBar.setOnTouchListener(new CarbarnIndexTouchListener(this));
			}
			lettersAdded = true;
		}
	}

	/**
	 * Static so it can be declared as a receiver on its own. Each broadcast flushes logs, then
	 * sends REFRESH only while some instance's handler is registered.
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
