/*
 * Shows the merchant-type grid, with search and back controls. Each resume starts a
 * ServiceListThread that fills merchantTypes and reports to a static SjlmMainHandler. A grid tap
 * opens a merchant, or opens the CarbarnActivity or RealtyActivity for the tapped type. A push
 * broadcast receiver posts REFRESH to the same static handler, so a handler exists only once a
 * fragment's view has been created.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.f;
import com.ixvetor.friend.widget.MyGridView;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.GridItemAdapter;
import com.ixvetor.jszx.activity.comm.SearchActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class SjlmMainFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AppConstants{  	
	private View rootView;
	private MyGridView gridView;
	private TextView searchInput, backButton;
	private RelativeLayout searchLayout;
	ImageView clearButton;
	GridItemAdapter gridAdapter;
	/**
	 * The field is static so the static broadcast receiver can reach the handler without a
	 * fragment instance.
	 */
	static SjlmMainHandler messageHandler;
	LinearLayout contentLayout;
	
	TextWatcher searchWatcher = new SearchTextWatcher(this);
	List<GriviewItem> gridItems = new ArrayList<GriviewItem>();
	/**
	 * This is the result list handed to the fetch thread in onResume.
	 */
	List<GriviewItem> merchantTypes = new ArrayList<GriviewItem>();
	
	private String cityName = "";
	private String cityId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Request code 12 matches the city picker started from the right title button.
			if(requestCode == 12){
				cityId = data.getStringExtra("CityId");
				cityName = data.getStringExtra("CityName");
			}
			
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		MyApplication.currentState = "2";
		rootView = inflater.inflate(R.layout.fragment_sjlm, null);
		
		backButton = (TextView)rootView.findViewById(R.id.left_btn);
		searchLayout = (RelativeLayout)rootView.findViewById(R.id.layout_activty_search);	
		searchInput = (TextView)rootView.findViewById(R.id.et_search_input);
		gridView = (MyGridView)rootView.findViewById(R.id.grid_view);
		clearButton = (ImageView)rootView.findViewById(R.id.btn_clear);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.layout_whole_content);
		
		// The handler takes gridAdapter's current value. On the first creation that value is still
		// null, because the adapter is built below.
		messageHandler = new SjlmMainHandler(this, getActivity(), gridAdapter);		
		
		gridView.setOnItemClickListener(this);
		clearButton.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		gridAdapter = new GridItemAdapter(getActivity(), gridItems, 0);
		gridView.setAdapter(gridAdapter);
		
		return rootView;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		
		// A row with a merchant id is a single merchant; a row without one is a merchant-type
		// group.
		GriviewItem item = gridItems.get(position);
		if(item.getMerchantId()!=null){//商家
			f.a(getActivity(), "增值服务-竞价商家点击");
			Intent i = new Intent(getActivity(), SjlmMainTabFragmentActivity.class);
			i.putExtra("GriviewItem", item);
			startActivity(i);			
		}else{//商家分组
			f.a(getActivity(), "增值服务-商家类型点击");
			// The template value picks the screen: "2" opens the car dealer list, "1" opens the
			// realty list, and any other value opens nothing.
			if (item.getMerchantTypeTemplate().equals("2")) {
				Intent i = new Intent(getActivity(),CarbarnActivity.class);
				i.putExtra("MerchantTypeId", item.getMerchantTypeId());
				i.putExtra("MerchantTypeName", item.getMerchantTypeName());
				startActivity(i);
			}else if (item.getMerchantTypeTemplate().equals("1")) {
				Intent i = new Intent(getActivity(),RealtyActivity.class);
				i.putExtra("MerchantTypeId", item.getMerchantTypeId());
				i.putExtra("MerchantTypeName", item.getMerchantTypeName());
				startActivity(i);
			}
			
		}

	}

	@Override
	public void onClick(View v) {	
		switch(v.getId()){
		case R.id.left_btn:
			getActivity().finish();
			break;	
		case R.id.layout_activty_search:
			f.a(getActivity(), "增值服务-商家搜索");
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;	
		case R.id.btn_clear:
			searchInput.setText("");
			break;
		case R.id.titlebar_text_right:
			Intent it = new Intent(getActivity(),ReservationProvinceActivity.class);	
			it.putExtra("cityDataType", 2);
			startActivityForResult(it, 12);
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The request argument is the member id, then the "#!#" separator, then an empty second
		// field.
		StringBuffer buf = new StringBuffer();  
		buf.append(MiscUtil.getMemberId(getActivity()));
		buf.append("#!#");
		buf.append("");
		// The fetch runs on every resume, so the type list is reloaded each time the fragment
		// returns to view.
		new ServiceListThread<GriviewItem>(getActivity(), "MerchentService", "getAllMerchantType", 
				buf.toString(), messageHandler, GriviewItem.class, merchantTypes).start();
	}
	
	public static class sjlmPushMsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent arg1) {
			LogConfig.flushLogs();
			Message msg = Message.obtain();
			msg.what = ResultCode.REFRESH.getCode();
			// A broadcast that arrives before any fragment view exists is dropped.
			if(messageHandler!=null){
				messageHandler.sendMessage(msg);
			}
		}
	}
	
}
