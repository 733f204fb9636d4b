/*
 * Shows a city's coaches with pull-to-refresh paging and local name filtering. ServiceListThread
 * writes results into coachList and posts to CoachMainHandler, or to CoachMainLoadHandler when
 * paging. On each edit of the search box, CoachSearchWatcher filters coachList into searchResults,
 * the list the adapter shows. Requests send "city#!##!#lastInstructorId", with "全部" sent as an
 * empty city; pull-down sends an empty last id and pull-up sends the id of the last shown coach.
 * Returning from the city picker, a coach's detail page or the search screen queries again.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.adapter.CoachAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LocationHelper;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.GriviewItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练列表主页面
 */
public class CoachMainActivity extends BaseNoTitleActivity implements
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AppConstants,
		OnRefreshListener2<ListView> {

	private LinearLayout cityLayout;
	TextView cityText;
	EditText searchEdit;
	ImageView clearButton;
	ProgressBar progressBar;
	private ListView listView;
	PullToRefreshListView refreshListView;
	CoachAdapter adapter;
	private TextView backButton;

	/**
	 * Snapshot of coachList that CoachSearchWatcher refills before each filtering pass.
	 */
	List<Coach> allCoaches = new ArrayList<Coach>();
	/**
	 * Filled by ServiceListThread with the coaches that queryListInstructor returns, and read as
	 * the source for filtering.
	 */
	List<Coach> coachList = new ArrayList<Coach>();
	/**
	 * The chosen or stored city; "全部" is turned into an empty string before it goes into a
	 * request.
	 */
	String cityName = null;

	/**
	 * The list bound to the adapter; item clicks and the paging cursor both read it, so its last
	 * entry decides which id pull-up sends.
	 */
	List<Coach> searchResults = new ArrayList<Coach>();
	private GriviewItem griviewItem = new GriviewItem();

	CoachMainHandler handler;
	/**
	 * Paging cursor: emptied on pull-down, set to the last shown coach's id on pull-up.
	 */
	private String lastInstructorId;

	TextWatcher searchWatcher = new CoachSearchWatcher(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 12 is the city picker started from onClick; only a confirmed pick changes the
		// city.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 12) {
			cityName = data.getStringExtra("CityName");
			// Stores the city under preference slot 2, the same slot onCreate reads on start.
			AppPrefs.setLastCityName(cityName, CoachMainActivity.this, 2);

			// Clearing the text also fires CoachSearchWatcher, which posts SERVICE_SUCCESS for
			// empty input.
			searchEdit.setText("");

			// Passes the new city to the handler in a LOCATION__SUCCESS message.
			Message msg = Message.obtain();
			msg.what = ResultCode.LOCATION__SUCCESS.getCode();
			msg.obj = cityName;
			handler.sendMessage(msg);

		} else if (requestCode == 18
				|| requestCode == 21) {
			onPullDownToRefresh(refreshListView);
		}
	}

	public void onClick(View v) {
		Intent in;
		switch (v.getId()) {
		case R.id.libMainCityLayout:
			in = new Intent(CoachMainActivity.this,
					ReservationProvinceActivity.class);
			// The picker's reply comes back to onActivityResult as request 12.
			in.putExtra("cityDataType", 1);
			startActivityForResult(in, 12);
			break;
		case R.id.searchbtn:
			// Empties the search box; the watcher then hides this button.
			searchEdit.setText("");
			break;
		case R.id.coachMainBackButton:
			finish();
			break;
		case R.id.searchInput:
			in = new Intent(CoachMainActivity.this, SearchActivity.class);
			/**
			 * mType为搜索类型，0为教练
			 */
			in.putExtra("mType", 0);
			// Request 21 makes onActivityResult reload the list when the search screen closes.
			startActivityForResult(in, 21);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coach_main);

		/**
		 * 初始化界面控件
		 */
		handler = new CoachMainHandler(this, this, refreshListView, adapter);
		refreshListView = (PullToRefreshListView) this
				.findViewById(R.id.refreshListView);

		listView = refreshListView.getRefreshableView();

		cityLayout = (LinearLayout) this.findViewById(R.id.libMainCityLayout);
		cityText = (TextView) this.findViewById(R.id.coachSelectedCity);
		searchEdit = (EditText) this.findViewById(R.id.searchInput);
		clearButton = (ImageView) this.findViewById(R.id.searchbtn);
		progressBar = (ProgressBar) this.findViewById(R.id.coachProgressBar);
		this.backButton = (TextView) this
				.findViewById(R.id.coachMainBackButton);

		refreshListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		cityLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		searchEdit.addTextChangedListener(searchWatcher);
		refreshListView.setOnScrollListener(this);
		backButton.setOnClickListener(this);

		/**
		 * 删除 tb_hasclickedgoodcoach 中日期不是今天的数据
		 */
		DatabaseManager.getInstance(this).getDatabase()
				.execSQL("delete from tb_hasclickedgoodcoach where clickDate != ?",
						new String[] { MiscUtil.getTodayDate() });
		DatabaseManager.getInstance(this).close();

		/**
		 * 遍历已点过赞的教练Id 和赞的时间
		 */
		Cursor cs = DatabaseManager.getInstance(this).getDatabase()
				.rawQuery("select * from tb_hasclickedgoodcoach", null);

		while (cs.moveToNext()) {
			String id = "id=" + cs.getString(cs.getColumnIndex("coachId"))
					+ "     " + "date="
					+ cs.getString(cs.getColumnIndex("clickDate"));
			LogConfig.flushLogs();
		}

		cs.close();
		DatabaseManager.getInstance(this).close();

		// BOTH turns on both pull-down (first page) and pull-up (next page).
		refreshListView.setMode(Mode.BOTH);

		// The adapter shows searchResults, not coachList, so it shows whatever the watcher or the
		// handlers place there.
		adapter = new CoachAdapter(this, searchResults);
		listView.setAdapter(adapter);

		cityName = AppPrefs.getLastCityName(this, 2);
		// An empty stored city means none has been chosen, so a location lookup reports to the
		// handler. Otherwise the stored city is shown and queried at once.
		if (cityName.equals("")) {
			LocationHelper.start(this, handler);
		} else {
			cityText.setText(cityName);

			// The label keeps "全部" while the request uses an empty city.
			if (cityName.equals("全部")) {
				cityName = "";
			} 

			// No last id is appended on this first load; for "全部" the string is "#!##!#".
			StringBuffer sb = new StringBuffer();
			sb.append(cityName).append("#!##!#");
			
			ServiceListThread<Coach> task = new ServiceListThread<Coach>(this,
                    "InstructorService", "queryListInstructor", sb.toString(),handler, Coach.class, coachList);
			task.start();
		}

		ActivityStack.getInstance().addActivity(this);

	}

	/**
	 * 跳转 到教练详情
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(CoachMainActivity.this,
				CoachInfoActivity.class);
		// The row position is lowered by one before indexing searchResults, so position 1 opens
		// searchResults[0]. Request 18 reloads the list on return.
		intent.putExtra("Coach", searchResults.get(position - 1));
		startActivityForResult(intent, 18);
	}

	/**
	 * 下拉刷新
	 */
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshListView.setMode(Mode.BOTH);

		// Empty cursor, so this request starts from the first coach instead of after the last
		// shown one.
		lastInstructorId = "";

		StringBuffer sb = new StringBuffer();

		if (cityName.equals("全部")) {
			cityName = "";
		} 
		sb.append(cityName).append("#!##!#").append(lastInstructorId);
		ServiceListThread<Coach> task = new ServiceListThread<Coach>(this,
                "InstructorService", "queryListInstructor", sb.toString(),
                handler,Coach.class,coachList);
		task.start();

	}

	/**
	 * 上拉加载更多
	 */
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {

		// With an empty list the previous cursor is reused. Before any pull-down has set it, it is
		// null, and StringBuffer appends "null".
		if (searchResults.size() > 0) {
			lastInstructorId = searchResults.get(
					searchResults.size() - 1).getInstructorId();
		}

		StringBuffer sb = new StringBuffer();

		if (cityName.equals("全部")) {
			cityName = "";
		}

		sb.append(cityName).append("#!##!#").append(lastInstructorId);
		ServiceListThread<Coach> task = new ServiceListThread<Coach>(this,
                "InstructorService", "queryListInstructor", sb.toString(),
                new CoachMainLoadHandler(this, this, refreshListView, adapter),
                Coach.class, coachList);
		task.start();

	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of scroll state hides the keyboard for the search box.
		AppHelper.hideKeyboard(this, searchEdit);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
