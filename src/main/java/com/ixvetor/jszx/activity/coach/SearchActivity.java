/*
 * Remote coach search screen. An editor action on the search box, handled by
 * SearchEditorActionListener, starts the lookup, and the result list shows the coaches list bound
 * to the adapter. Only type 0, coaches, gets an adapter or reacts to item clicks.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.CoachAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.widget.AllClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,AppConstants{
	private TextView cancelButton;
	private ListView resultList;
	BaseAdapter adapter;
	int mType = 0; //mType为搜索类型，0为教练
	List<Coach> coaches = new ArrayList<Coach>();
	// 最近一次搜索的线程填的列表
	List<Coach> foundCoaches = new ArrayList<Coach>();
	AllClearEditText searchEdit;
	private GriviewItem item = new GriviewItem();

	// 拼接搜索请求参数
	static String buildQueryParams(SearchActivity activity, int type) {
		StringBuffer sb = new StringBuffer();
		if(type == 0){
			sb.append("#!#").append(activity.searchEdit.getText().toString()).append("#!#");
		}
		return sb.toString();
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.activity_business_search);
		mType = getIntent().getIntExtra("mType", 0);
		cancelButton = (TextView)this.findViewById(R.id.businessSearchCancel);
		resultList = (ListView)this.findViewById(R.id.searchResultListView);
		searchEdit = (AllClearEditText)this.findViewById(R.id.movieSearchEditText);
		cancelButton.setOnClickListener(this);
		resultList.setOnItemClickListener(this);
		
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		if(mType == 0){
			// The adapter shows the coaches list, so results must be placed there to appear.
			adapter = new CoachAdapter(this, coaches);
		}		
		resultList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.businessSearchCancel:
			this.finish();
			break;			
		}

	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(mType == 0){
			/**
			 * 跳转到教练信息
			 */
			Intent intent = new Intent(this,CoachInfoActivity.class);
			// Positions index coaches directly, with no offset of one as on the main list. Request
			// 18 is the same code the main screen uses for the detail page.
			intent.putExtra("Coach", coaches.get(position));
			this.startActivityForResult(intent, 18);
			
		}
	}
}
