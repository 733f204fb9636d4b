/*
 * Runs a keyword search over flash-sale gifts or shops, chosen by the InfoMenuType extra. Value
 * "6" uses the gift adapter and GiftService.queryListGift, and "7" uses the merchant adapter and
 * MerchentService.getListWeiMerchant. onCreate, onEditorAction and onItemClick all branch on this
 * value, so it must be read first in onCreate. The keyboard's search action hides the keyboard,
 * starts a ServiceListThread into giftResults or merchantResults with SeckillShopHandler as
 * callback, and shows the progress bar. Taps open the gift or shop screen from gifts or merchants,
 * the lists the adapters are built over.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.adapter.MerchantListAdapter;
import com.ixvetor.jszx.adapter.SeckillAdapter2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragmentActivity;
import com.ixvetor.sjlm.activity.spike.SeckillSPFragmentActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SeckillShopSearchActivity extends BaseNoTitleActivity implements OnClickListener,OnItemClickListener,OnEditorActionListener,AppConstants {

	private TextView backButton;
	private EditText searchInput;
	ImageView clearButton;
	ProgressBar progressBar;
	private ListView resultList;
	MerchantListAdapter merchantAdapter;
	SeckillAdapter2 giftAdapter;

    /**
     * Rows shown by giftAdapter. Taps in gift mode index into this list.
     */
    List<Seckill> gifts = new ArrayList<Seckill>();
	/**
	 * Filled by each gift search thread.
	 */
	List<Seckill> giftResults = new ArrayList<Seckill>();
	List<GriviewItem> merchants=new ArrayList<GriviewItem>();
	/**
	 * Filled by each shop search thread. Taps in shop mode read merchants, not this list.
	 */
	List<GriviewItem> merchantResults=new ArrayList<GriviewItem>();
	InfoMenuType menuType;
	private SeckillShopHandler resultCallback;
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seckill_search);
		menuType = getIntent().getParcelableExtra("InfoMenuType");
		resultCallback = new SeckillShopHandler(this,this,giftAdapter);
		handler = new Handler();
		searchInput=(EditText)findViewById(R.id.et_search);
		clearButton=(ImageView)findViewById(R.id.cleartext);
		backButton=(TextView)findViewById(R.id.search_back);
		resultList=(ListView)findViewById(R.id.result_list);
		progressBar=(ProgressBar)findViewById(R.id.search_progress);
		
		
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		searchInput.addTextChangedListener(textWatcher);
		searchInput.setOnEditorActionListener(this);
		resultList.setOnItemClickListener(this);
		
		// Only "6" or "7" sets an adapter. With any other value the list stays empty and a search
		// starts no thread.
		if(menuType.getModuletreeTypeValue().equals("6")){
			giftAdapter = new SeckillAdapter2(this,gifts,resultCallback);
			resultList.setAdapter(giftAdapter);
			handler.postDelayed(searchTask, 1000);
		}
		if(menuType.getModuletreeTypeValue().equals("7")){
			merchantAdapter=new MerchantListAdapter(this,merchants);
			resultList.setAdapter(merchantAdapter);
		}
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.search_back){
			finish();
		}
		if(v.getId() == R.id.cleartext){
			// Setting empty text fires afterTextChanged, which hides this button again.
			searchInput.setText("");
		}
	}
	
	TextWatcher textWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		public void afterTextChanged(Editable s) {
			// The clear button is visible only while the box holds at least one character.
			// INVISIBLE keeps its layout space so the input does not shift.
			if(s.toString().length()>0){
				clearButton.setVisibility(View.VISIBLE);
			}else{
				clearButton.setVisibility(View.INVISIBLE);
			}
		}
	};

	 public Runnable searchTask = new Runnable() {
	        public void run() {
	        }
	  };
	  
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the IME search action starts a query. Other actions fall through to return false.
		if (actionId == EditorInfo.IME_ACTION_SEARCH){
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
			
			String searchContent=searchInput.getText().toString().trim();
			
			if(menuType.getModuletreeTypeValue().equals("6")){
				// Split on "#!#", the fields are an empty first field, the member id, three empty
				// fields, then the text. For example, id "7" and text "tea" give
				// "#!#7#!##!##!##!#tea".
				String params = "#!#" + MiscUtil.getMemberId(this) + "#!##!##!##!#" + searchContent;
				new ServiceListThread<Seckill>(SeckillShopSearchActivity.this,"GiftService","queryListGift",params,resultCallback, Seckill.class,giftResults).start();
			}
			if(menuType.getModuletreeTypeValue().equals("7")){
				// Shop search puts the text first and leaves the second field empty, the field
				// where the merchant page sends its city. For example, "tea" gives "tea#!#".
				String params = searchContent + "#!#";
				new ServiceListThread<GriviewItem>(SeckillShopSearchActivity.this,"MerchentService","getListWeiMerchant",params,resultCallback, GriviewItem.class,merchantResults).start();
			}
			progressBar.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the editor's default handling of the action in place.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(menuType.getModuletreeTypeValue().equals("6")){
			// Positions index the list directly, with no header offset as on the merchant page.
			Seckill gift = gifts.get(position);
			Intent intent = new Intent(this, SeckillSPFragmentActivity.class);
			intent.putExtra("Seckill", gift);
			startActivity(intent);
		}
		if(menuType.getModuletreeTypeValue().equals("7")){
			GriviewItem griviewItem=merchants.get(position);
			Intent intent = new Intent(this, SjlmMicroShopFragmentActivity.class);
			intent.putExtra("GriviewItem", griviewItem);
			startActivity(intent);
		}
	}
}
