/*
 * Live merchant search screen. SearchTextWatcher starts a query on each edit of the input,
 * SearchResultHandler copies the latest query's results into displayItems, and the list shows them
 * through CompanyAdapter2. Tapping a row opens SjlmMainTabFragmentActivity with that item as the
 * "GriviewItem" extra. The cancel button hides the keyboard and closes the screen.
 */
package com.ixvetor.jszx.activity.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.CompanyAdapter2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseNoTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AppConstants {
	private EditText searchInput;
	private ImageView clearButton;
	private Button cancelButton;
	private ListView resultList;
	/**
	 * Package-private so SearchResultHandler can notify it after refilling displayItems.
	 */
	CompanyAdapter2 adapter;
	/**
	 * Each query thread fills its own list, kept in fetchedItems until the next query. The adapter
	 * reads only displayItems, which SearchResultHandler refills from the latest query's list.
	 */
	List<GriviewItem> fetchedItems = new ArrayList<GriviewItem>();
	/**
	 * The adapter is built on this exact list object, so it is refilled in place and never
	 * reassigned.
	 */
	List<GriviewItem> displayItems = new ArrayList<GriviewItem>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_cancel:
			InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			finish();
			break;
		case R.id.search_edit_clear:
			// Setting empty text fires onTextChanged, so clearing also starts a query for the
			// empty string.
			searchInput.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_main);
		searchInput = (EditText) findViewById(R.id.search_edit);
		clearButton = (ImageView) findViewById(R.id.search_edit_clear);
		cancelButton = (Button) findViewById(R.id.search_cancel);
		resultList = ((ListView) findViewById(R.id.search_result));
		clearButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		resultList.setOnItemClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		adapter = new CompanyAdapter2(this, displayItems);
		resultList.setAdapter(adapter);
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent localIntent = new Intent(this,
				SjlmMainTabFragmentActivity.class);
		// position indexes displayItems, the list the adapter shows, so rows and items match as
		// long as every change is followed by notifyDataSetChanged.
		GriviewItem item = displayItems.get(position);
		localIntent.putExtra("GriviewItem", item);
		startActivity(localIntent);
	}

}
