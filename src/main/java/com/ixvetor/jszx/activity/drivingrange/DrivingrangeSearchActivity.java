/*
 * Search screen that runs a keyword query over one of three kinds of list, chosen by the "search"
 * int extra: 0 for golf ranges, 1 for information items, 2 for module items that are events when
 * the menu type value is "5" and information otherwise. onCreate binds an adapter to the list for
 * that kind. Pressing the keyboard's search action builds a "#!#"-separated parameter string and
 * starts a ServiceListThread that fills a separate results list and reports to a
 * DrivingrangeSearchHandler holding the same adapter. Tapping a row either requests venue detail
 * or opens a detail screen. Every later branch keys off searchType and menuType as read in
 * onCreate.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.adapter.EventAdapter;
import com.ixvetor.jszx.adapter.InformationListAdapter;
import com.ixvetor.jszx.adapter.VenuesAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
@SuppressLint("HandlerLeak")
public class DrivingrangeSearchActivity extends BaseNoTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener,TextView.OnEditorActionListener,AppConstants{

	private EditText searchEdit;
    private TextView backButton;
    private ListView listView;
    /**
     * Package-visible so SearchTextWatcher can show or hide it.
     */
    ImageView clearButton;
    ProgressBar progressBar;
    private Intent intent;
    /**
     * 0, 1 or 2 from the intent; 0 when the extra is absent.
     */
    int searchType;
    VenuesAdapter venueAdapter;
    InformationListAdapter informationAdapter;
    
    EventAdapter eventAdapter;
    
    /**
     * Bound to venueAdapter; onItemClick indexes it by row position, so its order must match what
     * the list shows.
     */
    List<Venues_two> venues4 = new ArrayList<Venues_two>();
    /**
     * Target list handed to the golf range query thread, kept apart from the adapter-bound
     * venues4.
     */
    List<Venues_two> venueResults = new ArrayList<Venues_two>();
    /**
     * Receives the getGolfRange detail requested for a tapped venue.
     */
    List<Venues_two> venueDetail = new ArrayList<Venues_two>();
    
    List<Information> informations = new ArrayList<Information>();
    List<Information> infoResults = new ArrayList<Information>();
    
    List<Event> events2 = new ArrayList<Event>();
    List<Event> eventResults = new ArrayList<Event>();
    
    List<Information> moduleInfos = new ArrayList<Information>();
	List<Information> moduleInfoResults = new ArrayList<Information>();
	/**
	 * Set true once a venue detail request starts; this class never clears it.
	 */
	boolean detailLoading = false;
	/**
	 * Read from the intent only for search types 1 and 2, so it stays null for type 0.
	 */
	InfoMenuType menuType;
	
	// 按模板类型拼接以"#!#"分隔的查询参数
	private String buildParams(String startIndex, String keyword) {
		// Field layout by type value: "1" puts the tag unid first, "2" after the keyword, "4"
		// last, and "3" leaves it out. With type "1", tag T, member M, start "" and keyword golf
		// the result is "#!#T#!#M#!##!#golf#!##!#". Any other type value returns an empty string.
		StringBuffer sb = new StringBuffer();
		if (menuType.getModuletreeTypeValue().equals("1")) {
			sb.append("#!#").append(menuType.getModuletreeTagUnid()).append("#!#").append(MiscUtil.getMemberId(this)).append("#!#").append(startIndex).append("#!#").append(keyword).append("#!#").append("#!#");
		}else if (menuType.getModuletreeTypeValue().equals("2")) {
			sb.append("#!#").append("#!#").append(MiscUtil.getMemberId(this)).append("#!#").append(startIndex).append("#!#").append(keyword).append("#!#").append(menuType.getModuletreeTagUnid())
			.append("#!#");
		}else if (menuType.getModuletreeTypeValue().equals("3")) {
			sb.append("#!#").append("#!#").append(MiscUtil.getMemberId(this)).append("#!#").append(startIndex).append("#!#").append(keyword).append("#!#").append("#!#");
		}else if (menuType.getModuletreeTypeValue().equals("4")) {
			sb.append("#!#").append("#!#").append(MiscUtil.getMemberId(this)).append("#!#").append(startIndex).append("#!#").append(keyword).append("#!#").append("#!#").append(menuType.getModuletreeTagUnid());
		}
		return sb.toString();
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_title:
			finish();
			break;
		// Emptying the text also fires the text watcher, which hides this button.
		case R.id.delete_content:
			searchEdit.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_drivingrangesearch);
		searchEdit = (EditText)findViewById(R.id.search_content);
		clearButton = (ImageView)findViewById(R.id.delete_content);
		backButton = (TextView)findViewById(R.id.back_title);
		listView = (ListView)findViewById(R.id.list);
		progressBar = (ProgressBar)findViewById(R.id.loading_bar);
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// textWatcher is a field initializer, so it exists before onCreate runs.
		searchEdit.addTextChangedListener(textWatcher);
		searchEdit.setOnEditorActionListener(this);
		listView.setOnItemClickListener(this);
		
		intent = getIntent();
		searchType = intent.getIntExtra("search", 0);
		// Each type binds its adapter to the list that onItemClick later indexes for the same
		// type.
		if (searchType == 0){
			venueAdapter = new VenuesAdapter(this, venues4);
			listView.setAdapter(venueAdapter);
		}
		if (searchType == 1){
			menuType = intent.getParcelableExtra("InfoMenuType");
			informationAdapter = new InformationListAdapter(this, informations);
			listView.setAdapter(informationAdapter);
		}
		if (searchType == 2){
			menuType = intent.getParcelableExtra("InfoMenuType");
			// The same "5" test picks the query and the tapped item type in onEditorAction and
			// onItemClick, so all three must agree.
			if (menuType.getModuletreeTypeValue().equals("5")) {
				eventAdapter = new EventAdapter(this, events2);
				listView.setAdapter(eventAdapter);
			}else{
				informationAdapter = new InformationListAdapter(this, moduleInfos);
				listView.setAdapter(informationAdapter);
			}
		}
		
		// Registers this screen with the app-wide ActivityStack.
		ActivityStack.getInstance().addActivity(this);
		
	}

	@Override
	public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
		// Only the search action starts a query; other actions skip straight to returning false.
		if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
					InputMethodManager.HIDE_NOT_ALWAYS);
			// Trimmed, so spaces the user typed at either end never reach the service.
			String keyWord = searchEdit.getText().toString().trim();
			
			if (searchType == 0) {
				// Coordinates come from the "locationMsg" preferences and are empty strings if
				// none were stored.
				SharedPreferences sharedPreferences = getSharedPreferences("locationMsg", MODE_PRIVATE);
				String longitude = sharedPreferences.getString("longitude", "");
				String lattitude = sharedPreferences.getString("latitude", "");
		    	StringBuffer sb = new StringBuffer();
		    	// With longitude A, latitude B and keyword golf this gives "A#!#B#!##!#golf#!#1".
		    	String params = sb.append(longitude).append("#!#").
		    	append(lattitude).append("#!#").append("#!#").append(keyWord).append("#!#").append("1").toString();
				new ServiceListThread<Venues_two>(this,"GolfRangeService","queryGolfRanges",
						 params,new DrivingrangeSearchHandler(this, this, venueAdapter), Venues_two.class, venueResults).start();
			}
			
			if (searchType == 1) {
				String typeValue = menuType.getModuletreeTypeValue();
				// Start index is empty, so each search asks for the first results only.
				String params = buildParams("",keyWord);
				new ServiceListThread<Information>(this,"InformationcentreService","queryListInformation",
						 params,new DrivingrangeSearchHandler(this, this, informationAdapter), Information.class, infoResults).start();
			}
			
			if (searchType == 2) {
				if (menuType.getModuletreeTypeValue().equals("5")) {
					// Service and method names come from the menu type rather than being fixed as
					// in the other branches.
					String serviceName = menuType.getModuletreeURL();
					String methodName = menuType.getModuletreeMethod();
					String typeValue = menuType.getModuletreeTypeValue();
					StringBuffer sb = new StringBuffer();
			    	if (typeValue.equals("5")) {
			    		// With member M and keyword golf the string is "M#!##!#golf#!#".
			    		sb.append(MiscUtil.getMemberId(this)).append("#!#").append("").append("#!#").append(keyWord).append("#!#");
			    	}
					String params = sb.toString();
					new ServiceListThread<Event>(this,serviceName,methodName,
							 params,new DrivingrangeSearchHandler(this, this, eventAdapter), Event.class, eventResults).start();
				}else {
					String serviceName = menuType.getModuletreeURL();
					String methodName = menuType.getModuletreeMethod();
					String typeValue = menuType.getModuletreeTypeValue();
					String params = buildParams("",keyWord);
					new ServiceListThread<Information>(this,serviceName,methodName,
							 params,new DrivingrangeSearchHandler(this, this, informationAdapter), Information.class, moduleInfoResults).start();
				}
			}
			// Each search press starts a new thread and shows the progress bar.
			progressBar.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the editor's default handling of the action in place.
		return false;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if (searchType == 0) {
			// The golf range unid is sent as the whole parameter string for getGolfRange.
			String venuesName = venues4.get(position).getGolfrangeUnid();
			new ServiceListThread<Venues_two>(this, "GolfRangeService", "getGolfRange",venuesName,
					new DrivingrangeSearchHandler(this, this, venueAdapter),Venues_two.class, venueDetail).start();
			detailLoading = true;
			progressBar.setVisibility(View.VISIBLE);
		}
		if (searchType == 1) {
			Intent i = new Intent(this, InformationActivity.class);
			// The tapped Information is passed whole as the "Information" extra.
			i.putExtra("Information", informations.get(position));
			/**
			 * 判断是否为企业
			 */
			String merchantId = informations.get(position).getMerchantId();
			// An item counts as a company when its merchant id is non-empty.
			boolean isCompany = merchantId.equals("") ? false : true;
			i.putExtra("isCompany", isCompany);
			startActivity(i);
		}
		if (searchType == 2) {
			if (menuType.getModuletreeTypeValue().equals("5")) {
				Intent i = new Intent(this, SingupInfoActivity.class);
	        	i.putExtra("Event",events2.get(position));
	        	startActivity(i);
			}else{
				Intent i = new Intent(this, InformationActivity.class);
				// Indexes moduleInfos, the list bound in onCreate for non-"5" module types.
				i.putExtra("Information", moduleInfos.get(position));
				/**
				 * 判断是否为企业
				 */
				String merchantId = moduleInfos.get(position).getMerchantId();
				boolean isCompany = merchantId.equals("") ? false : true;
				i.putExtra("isCompany", isCompany);
				startActivity(i);
			}
		}
	}
	
	TextWatcher textWatcher = new SearchTextWatcher(this);
}
