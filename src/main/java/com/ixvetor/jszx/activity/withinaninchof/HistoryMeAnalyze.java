/*
 * Lets the signed-in member run a score analysis in three ways, set up on a three-page ViewPager:
 * by a number of recent rounds, by a date range, or by one venue picked from the venues the member
 * has played. The query button packs the member id, query type, team flag and parameters into one
 * "#!#"-joined string. It then starts a ServiceListThread call to resultsAnalysis, whose rows go
 * to MyApplication.analyzeResults and whose outcome is reported to messageHandler. queryType, 1 to
 * 3, decides which inputs are read. The venue choice lives in the shared
 * MyApplication.golfVenuesList and VenueAdapter.checkedStates, and the date rows open
 * DateTimePickerDialog with the two date listeners.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.PlayerAdapter;
import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueAdapter;
import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueViewHolder;
import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.OnRefreshListener;
import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.PullToRefreshListView;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.AnalyzeResult;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.PlayerGolfVenues;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateTimePickerDialog;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.ixvetor.jszx.widget.DateSelectionListener;

import java.util.ArrayList;
import java.util.List;

/** 成绩分析
 * 
 *
 */
public class HistoryMeAnalyze extends BaseActivity implements OnClickListener, OnItemClickListener, AppConstants, ImageOptions {

	private TextView tabOne, tabTwo, tabThree;
	private RelativeLayout rowTen, rowThirty, rowFifty, rowAll, startDateRow, endDateRow;
	private CheckBox checkTen, checkThirty, checkFifty, checkAll, teamCheck;
	private Button queryButton;
	private TextView memberName;
	TextView startDateText, endDateText;
	private ImageView avatarImage;

	ViewPager viewPager;
	private List<View> pages;
	ImageView cursor;
	int cursorWidth;
	int cursorOffset = 0;
	int currentIndex = 0;

	/**
	 * 1 = by round count, 2 = by date range, 3 = by venue; onClick reads only the inputs of the
	 * current type. It starts at 1, the type whose check boxes sit on the first page.
	 */
	int queryType = 1;
	private int teamFlag = 0; // 0-否，1-是
	/**
	 * queryParam holds the round count, the start date or the venue id depending on queryType;
	 * endDate is sent only for the date query. Both keep the last query's values until
	 * overwritten.
	 */
	private String queryParam = "", endDate = "";
	/**
	 * Set whenever a query is started; the only shown reset is stopQuerying.
	 */
	boolean isQuerying = false;
	String queryLabel = "";

	LinearLayout listContainer;
	PullToRefreshListView pullToRefreshList;
	ListView listView;
	VenueAdapter venueAdapter;
	LoadingDialog loadingDialog;
	HistoryMessageHandler messageHandler;

	List<PlayerGolfVenues> venueList = new ArrayList<PlayerGolfVenues>();
	/**
	 * venueList backs venueAdapter, while the venue service call writes into queryResults.
	 */
	List<PlayerGolfVenues> queryResults = new ArrayList<PlayerGolfVenues>();

	private MyApplication app;
	Member member = new Member();

	/**
	 * Clears isQuerying on the given activity.
	 */
	static void stopQuerying(HistoryMeAnalyze analyze) {
		analyze.isQuerying = false;
	}

	// 加载球员打过的球场列表
	static void loadPlayerVenues(HistoryMeAnalyze analyze) {
		// Each call builds a new adapter over venueList. The service thread then fetches the
		// member's venues by member id into queryResults and reports to messageHandler. The
		// adapter is set on the list right after start, before any rows can have arrived.
		analyze.venueAdapter = new VenueAdapter(analyze, analyze.venueList);
		String memberId = analyze.member.getMemberId();
		new ServiceListThread<PlayerGolfVenues>(analyze, "GolfScoringService", "queryPlayerGolfVenues", memberId, analyze.messageHandler, PlayerGolfVenues.class, analyze.queryResults).start();
		analyze.listView.setAdapter(analyze.venueAdapter);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.history_query_button) {
			isQuerying = true;
			if (teamCheck.isChecked()) {
				teamFlag = 1;
			} else {
				teamFlag = 0;
			}

			// When several count boxes are checked, the first in the order 10, 30, 50, all wins.
			// With none checked a toast is shown and nothing is sent. "All" is sent as 999.
			if (queryType == 1) {
				if (checkTen.isChecked()) {
					queryParam = "10";
					queryLabel = getString(R.string.historyTenLabel);
				} else if (checkThirty.isChecked()) {
					queryParam = "30";
					queryLabel = getString(R.string.historyThirtyLabel);
				} else if (checkFifty.isChecked()) {
					queryParam = "50";
					queryLabel = getString(R.string.historyFiftyLabel);
				} else if (checkAll.isChecked()) {
					queryParam = "999";
					queryLabel = getString(R.string.historyAllLabel);
				} else {
					AppHelper.showCenterToast(this, R.string.historyInfo01);
					return;
				}
			} else if (queryType == 2) {// 以时间段查询
				// Both date texts must be non-blank after trimming; otherwise a toast is shown and
				// no request starts.
				if (MiscUtil.isBlank(startDateText.getText().toString().trim()) || MiscUtil.isBlank(endDateText.getText().toString().trim())) {
					AppHelper.showCenterToast(this, R.string.historyInfo02);
					return;
				}

				String startDate = startDateText.getText().toString().trim();
				String endDate1 = endDateText.getText().toString().trim();
				// Each picked date text loses its last six characters before sending, e.g. a
				// 16-character text keeps its first 10. A text of fewer than six characters makes
				// substring throw.
				queryParam = startDate.substring(0, startDate.length() - 6);
				endDate = endDate1.substring(0, endDate1.length() - 6);

				queryLabel = getString(R.string.historyStartDate) + queryParam + "\n" + getString(R.string.historyEndData) + endDate;
			} else if (queryType == 3) {// 以球场查询，取选择集合里的数据
				if (MyApplication.golfVenuesList.size() <= 0) {
					AppHelper.showCenterToast(this, R.string.historyInfo03);
					return;
				}

				// The loop leaves queryParam and queryLabel from the last entry; since onItemClick
				// keeps at most one venue selected, that entry is the chosen venue.
				for (PlayerGolfVenues venue : MyApplication.golfVenuesList) {
					queryParam = venue.getVenuesId();
					queryLabel = venue.getVenuesName();
				}
			}

			// Request format: memberId#!#queryType#!#teamFlag#!#queryParam, plus #!#endDate for a
			// date query. E.g. member M1, last 10 rounds, no team gives M1#!#1#!#0#!#10.
			StringBuffer buffer = new StringBuffer();
			buffer.append(member.getMemberId()).append("#!#").append(queryType).append("#!#").append(teamFlag).append("#!#")
					.append(queryParam);

			if (queryType == 2) {
				buffer.append("#!#").append(endDate);
			}

			// The loading dialog is shown before the thread starts, so it covers the whole call.
			loadingDialog.show();
			new ServiceListThread<AnalyzeResult>(this, "GolfScoringService", "resultsAnalysis", buffer.toString(), messageHandler, AnalyzeResult.class, MyApplication.analyzeResults).start();
		}

		// A row tap only flips its own box. The unchecking of the other boxes below runs only when
		// a box itself is clicked, so row taps can leave several boxes checked, which the query
		// resolves by the order above.
		if (view.getId() == R.id.history_ten_row) {
			if (checkTen.isChecked() == false) {
				checkTen.setChecked(true);
			} else {
				checkTen.setChecked(false);
			}
		}
		if (view.getId() == R.id.history_thirty_row) {
			if (checkThirty.isChecked() == false) {
				checkThirty.setChecked(true);
			} else {
				checkThirty.setChecked(false);
			}
		}
		if (view.getId() == R.id.history_fifty_row) {
			if (checkFifty.isChecked() == false) {
				checkFifty.setChecked(true);
			} else {
				checkFifty.setChecked(false);
			}
		}
		if (view.getId() == R.id.history_all_row) {
			if (checkAll.isChecked() == false) {
				checkAll.setChecked(true);
			} else {
				checkAll.setChecked(false);
			}
		}

		// Checking one count box unchecks the other three, so box clicks leave at most one count
		// chosen; unchecking a box leaves the others as they are.
		if (view.getId() == R.id.history_ten_check) {
			if (checkTen.isChecked()) {
				if (checkThirty.isChecked()) {
					checkThirty.setChecked(false);
				}
				if (checkFifty.isChecked()) {
					checkFifty.setChecked(false);
				}
				if (checkAll.isChecked()) {
					checkAll.setChecked(false);
				}
			}
		}

		if (view.getId() == R.id.history_thirty_check) {
			if (checkThirty.isChecked()) {
				if (checkTen.isChecked()) {
					checkTen.setChecked(false);
				}
				if (checkFifty.isChecked()) {
					checkFifty.setChecked(false);
				}
				if (checkAll.isChecked()) {
					checkAll.setChecked(false);
				}
			}
		}

		if (view.getId() == R.id.history_fifty_check) {
			if (checkFifty.isChecked()) {
				if (checkTen.isChecked()) {
					checkTen.setChecked(false);
				}
				if (checkThirty.isChecked()) {
					checkThirty.setChecked(false);
				}
				if (checkAll.isChecked()) {
					checkAll.setChecked(false);
				}
			}
		}

		if (view.getId() == R.id.history_all_check) {
			if (checkAll.isChecked()) {
				if (checkTen.isChecked()) {
					checkTen.setChecked(false);
				}
				if (checkThirty.isChecked()) {
					checkThirty.setChecked(false);
				}
				if (checkFifty.isChecked()) {
					checkFifty.setChecked(false);
				}
			}
		}

		// Each date row opens the picker seeded with that row's current text; the chosen value
		// comes back through startDateListener or endDateListener.
		if (view.getId() == R.id.history_start_date_row) {
			new DateTimePickerDialog(this, startDateText.getText().toString().trim(), getString(R.string.dateYMD), startDateListener, true);
		}
		if (view.getId() == R.id.history_end_date_row) {
			new DateTimePickerDialog(this, endDateText.getText().toString().trim(), getString(R.string.dateYMD), endDateListener, true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_reference_analysis);
		setTitle2(getString(R.string.withinnanaAnalysisTitle));

		cursor = (ImageView) findViewById(R.id.title_cursor);
		// The drawable is decoded only to read its pixel width.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.title_cursor).getWidth();
		DisplayMetrics menuMetric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(menuMetric);
		// Centers the cursor under the first of three equal tabs, e.g. a 720-pixel-wide screen and
		// a 60-pixel cursor give (240 - 60) / 2 = 90 pixels of left shift.
		cursorOffset = ((int) menuMetric.widthPixels / 3 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);

		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.loadingInfo01));

		// The member comes from the application object and supplies the shown name, the avatar and
		// the id sent in every query.
		app = ((MyApplication) getApplicationContext());
		member = app.getMember();

		tabOne = (TextView) findViewById(R.id.history_query_tab_one);
		tabTwo = (TextView) findViewById(R.id.history_query_tab_two);
		tabThree = (TextView) findViewById(R.id.history_query_tab_three);

		memberName = (TextView) findViewById(R.id.history_analyze_me_name);
		memberName.setText(member.getMemberName());
		avatarImage = (ImageView) findViewById(R.id.history_analyze_me_avatar);
		imageLoader.displayImage(AppPrefs.buildPageUrl(this, member.getMemberSmallImg()), avatarImage, roundedOptions);

		queryButton = (Button) findViewById(R.id.history_query_button);
		teamCheck = (CheckBox) findViewById(R.id.history_query_team_check);

		viewPager = ((ViewPager) findViewById(R.id.historyporder_container));

		pages = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// The pages are inflated separately, so their widgets are looked up through each page's
		// own view rather than through the activity.
		View options = mInflater.inflate(R.layout.activity_reference_query_options, null);
		rowTen = (RelativeLayout) options.findViewById(R.id.history_ten_row);
		rowThirty = (RelativeLayout) options.findViewById(R.id.history_thirty_row);
		rowFifty = (RelativeLayout) options.findViewById(R.id.history_fifty_row);
		rowAll = (RelativeLayout) options.findViewById(R.id.history_all_row);
		checkTen = (CheckBox) options.findViewById(R.id.history_ten_check);
		checkThirty = (CheckBox) options.findViewById(R.id.history_thirty_check);
		checkFifty = (CheckBox) options.findViewById(R.id.history_fifty_check);
		checkAll = (CheckBox) options.findViewById(R.id.history_all_check);

		View dates = mInflater.inflate(R.layout.activity_reference_query_dates, null);
		startDateRow = (RelativeLayout) dates.findViewById(R.id.history_start_date_row);
		endDateRow = (RelativeLayout) dates.findViewById(R.id.history_end_date_row);
		startDateText = (TextView) dates.findViewById(R.id.history_start_date_text);
		endDateText = (TextView) dates.findViewById(R.id.history_end_date_text);

		View list = mInflater.inflate(R.layout.activity_reference_query_result, null);
		listContainer = (LinearLayout) list.findViewById(R.id.reference_result_linear);
		pullToRefreshList = (PullToRefreshListView) list.findViewById(R.id.history_analyze_list);
		listView = (ListView) pullToRefreshList.getRefreshableView();

		messageHandler = new HistoryMessageHandler(this, this, venueAdapter);

		// Page order fixes the tab indices: 0 for counts, 1 for dates, 2 for the venue list,
		// matching the indices given to each TabClickListener.
		pages.add(options);
		pages.add(dates);
		pages.add(list);

		viewPager.setAdapter(new TabPagerAdapter(this, pages));
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		tabOne.setOnClickListener(new TabClickListener(this, 0));
		tabTwo.setOnClickListener(new TabClickListener(this, 1));
		tabThree.setOnClickListener(new TabClickListener(this, 2));

		queryButton.setOnClickListener(this);
		checkTen.setOnClickListener(this);
		checkThirty.setOnClickListener(this);
		checkFifty.setOnClickListener(this);
		checkAll.setOnClickListener(this);
		rowTen.setOnClickListener(this);
		rowThirty.setOnClickListener(this);
		rowFifty.setOnClickListener(this);
		rowAll.setOnClickListener(this);
		startDateRow.setOnClickListener(this);
		endDateRow.setOnClickListener(this);

		pullToRefreshList.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Field initializers run before onCreate, so this listener and the two date listeners already
	 * hold the activity when onCreate registers them.
	 */
	OnRefreshListener refreshListener = new HistoryRefreshListener(this);

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// List positions are one ahead of venueList indices, e.g. position 1 is venueList[0]; the
		// same shifted index is the key written to checkedStates.
		PlayerGolfVenues playerVenues = venueList.get(position - 1);
		VenueViewHolder viewHolder = (VenueViewHolder) view.getTag();
		// No more than one venue can be selected; trying to check a second one shows
		// historyInfo04. The checked state is also stored in VenueAdapter.checkedStates, keyed by
		// adapter position.
		if (viewHolder.checkBox.isChecked() == false) {
			if (MyApplication.golfVenuesList.size() == 1) {
				AppHelper.showCenterToast(this, R.string.historyInfo04);
			} else {
				viewHolder.checkBox.setChecked(true);
				boolean isChecked = viewHolder.checkBox.isChecked();
				VenueAdapter.checkedStates.put(position - 1, isChecked);
				MyApplication.golfVenuesList.add(playerVenues);
			}
		} else {
			viewHolder.checkBox.setChecked(false);
			boolean isChecked = viewHolder.checkBox.isChecked();
			VenueAdapter.checkedStates.put(position - 1, isChecked);
			// Unchecking removes every selected entry whose id is a suffix of the tapped venue's
			// id. The loop walks backwards so a removal does not shift entries not yet visited.
			for (int i = MyApplication.golfVenuesList.size() - 1; i >= 0; i--) {
				PlayerGolfVenues selected = MyApplication.golfVenuesList.get(i);
				if (playerVenues.getVenuesId().endsWith(selected.getVenuesId())) {
					MyApplication.golfVenuesList.remove(i);
				}
			}
		}
	}

	/**
	 * These two listeners receive the picker results for the start row and the end row.
	 */
	private DateSelectionListener startDateListener = new FirstLineUpdater(this);
	private DateSelectionListener endDateListener = new SecondLineUpdater(this);
}
