/*
 * Lets the user pick golf players, either by searching a name or by copying a number from the
 * phone address book. A search starts a ServiceListThread that reports back through
 * contactListener. Players chosen by confirming the list or by tapping one row are appended to the
 * application-wide MyApplication.selectedPlayers. Each time that list changes, its new size goes
 * into the "playsers_size" preferences and every entry is re-saved by index through
 * AppHelper.savePlayers. The activity then finishes with RESULT_OK.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.PlayerAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class AddPlaysersActivity extends BaseActivity implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener, AppConstants{
	private EditText searchInput;
	ImageView clearButton;
	private TextView searchButton;
	private ListView resultList;
	private Button confirmButton5;
	private ContactListener contactListener;
	List<Playsers> allPlayers = new ArrayList<Playsers>();
	List<Playsers> searchResults = new ArrayList<Playsers>();
	private MyApplication app;
	private Member currentMember = new Member();
	PlayerAdapter resultAdapter;
	LinearLayout loadingLayout;
		
	TextWatcher searchWatcher = new SearchTextWatcher(this);
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.fragment_addplayers);
		setTitle2(getString(R.string.title_add_playsers));
		setConfirmBackground(R.drawable.btn_back);
		setRightText(getString(R.string.handleBtn_navigate));
		app = (MyApplication)this.getApplicationContext();
		currentMember = app.getMember();
		searchInput = (EditText)this.findViewById(R.id.edt_search);
		clearButton = (ImageView)this.findViewById(R.id.iv_search_clear);
		searchButton = (TextView)this.findViewById(R.id.btn_search);
		resultList = (ListView)this.findViewById(R.id.listview_search_result);
		confirmButton5 = (Button)this.findViewById(R.id.btn_confirm5);
		loadingLayout = (LinearLayout) this.findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.GONE);
		
		searchInput.addTextChangedListener(searchWatcher);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		confirmButton5.setOnClickListener(this);
		resultList.setOnItemClickListener(this);
		setButtonsClickListener(this);
		
		contactListener = new ContactListener(this, this, resultAdapter);
		resultAdapter = new PlayerAdapter(this, searchResults, 0);
		resultList.setAdapter(resultAdapter);
	}

	public void onClick(View v) {
		// All four title-bar or menu ids open the address-book picker with request code 1; its
		// choice comes back through onActivityResult.
		if (v.getId() == R.id.img_friends_memnu_left 
				|| v.getId() == R.id.img_friends_menu_center 
				||v.getId() == R.id.btn_right
				|| v.getId() == R.id.btn_titlebar_right) {
			startActivityForResult(new Intent(AddPlaysersActivity.this, AddressBookTwoActivity.class), 1);
		}
		if(v.getId() == R.id.btn_search){
			// The query is sent only when Validator.checkEmpty returns false for the input. The
			// loading layout, hidden in onCreate, is shown until the service call answers.
			if(!Validator.checkEmpty(this, searchInput, R.string.msg_add_players)){
				String queryName = searchInput.getText().toString().trim();
				loadingLayout.setVisibility(View.VISIBLE);
				// Calls the "queryPlayer" operation of "GolfScoringService" with the trimmed name,
				// asking for Playsers objects collected into allPlayers.
				new ServiceListThread<Playsers>(this,"GolfScoringService",
						"queryPlayer", queryName, contactListener, Playsers.class, allPlayers).start();
			}
		}else if(v.getId() == R.id.iv_search_clear){
			searchInput.setText("");
		}else if(v.getId() == R.id.btn_confirm5){
			//移除当前用户
			for (int i = searchResults.size() - 1; i >= 0; i--) {
				if(searchResults.get(i).getMemberName().equals(currentMember.getMemberName())){
					searchResults.remove(i);
				}
			}
			MyApplication.selectedPlayers.addAll(searchResults);
			// The stored size always matches the whole shared list, including players added on
			// earlier visits, not just this batch.
			SharedPreferences settings= getSharedPreferences("playsers_size", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("size", MyApplication.selectedPlayers.size());
			editor.commit();
			// Each selected player is re-saved at its list position, so slot i always holds
			// selectedPlayers.get(i).
			for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
				AppHelper.savePlayers(this, MyApplication.selectedPlayers.get(i), i);
			}
			setResult(RESULT_OK);
			this.finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request or result code and relies only on the shared letterSortTool being
		// non-null. Spaces are stripped from its number, e.g. " 12 34 56" becomes "123456", and
		// the cursor is moved to the end of the text.
		if(MyApplication.letterSortTool != null){
			String contactName = MyApplication.letterSortTool.number.trim();
			contactName = contactName.replace(" ", "");
			searchInput.setText(contactName);
			searchInput.setSelection(contactName.length());
		}
	}

	@SuppressLint("NewApi") 
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	    Playsers playser = searchResults.get(position);
	    //移除自己
	    if(!playser.getMemberName().equals(currentMember.getMemberName())){
	    	MyApplication.selectedPlayers.add(playser);
	    	SharedPreferences settings= getSharedPreferences("playsers_size", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("size", MyApplication.selectedPlayers.size());
			editor.commit();
			for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
				AppHelper.savePlayers(this, MyApplication.selectedPlayers.get(i), i);
			}
	    }
		setResult(RESULT_OK);
		finish();
}
}
