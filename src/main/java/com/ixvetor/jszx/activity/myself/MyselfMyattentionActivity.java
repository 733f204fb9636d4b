/*
 * Lets a member pick merchant types to follow and posts the choice to the MerchentService
 * addAttentionByMerchentType call. On create it reads the member and session details from the
 * intent and starts a background fetch of merchant types into merchantTypes, while the grid shows
 * attentionItems. Confirm sends one of two id lists. When the shared MyApplication.cityNames list
 * is non-empty, it sends only the keywordList ids that are not already in cityNames. Otherwise it
 * sends every id in attentionItems. cityNames and keywordList are static and shared app-wide, so
 * cancel and onDestroy both clear them.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.GridItemAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;

import java.util.ArrayList;
import java.util.List;

public class MyselfMyattentionActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants {

	private TextView confirmButton2;
	private TextView cancelButton;
	ProgressBar progressBar;
	private GridView gridView;
	GridItemAdapter adapter;
	/**
	 * Items shown in the grid; each item's getId() is what goes into the request.
	 */
	List<GriviewItem> attentionItems = new ArrayList<GriviewItem>();
	/**
	 * Filled by the getMerchantType list fetch started in onCreate.
	 */
	List<GriviewItem> merchantTypes = new ArrayList<GriviewItem>();
	private Member member;
	private String memberId = "";
	private String sessionCode = "";
	private String account = "";
	private String passwd = "";
	private MyAttentionRefreshHandler handler;
	boolean submitted=false;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button1) {
			submitted=true;
			// A non-empty cityNames switches to sending only the ids that are new against that
			// list.
			if(MyApplication.cityNames.size()>0)
			{
				StringBuffer param = new StringBuffer();
				// The request body is memberId, then "#!#", then comma-separated ids, e.g.
				// "m1#!#c,d".
				param.append(memberId).append("#!#");
				for (GriviewItem s : attentionItems) {
					MyApplication.keywordList.add(s.getId());
				}
				// 只提交新增的关注项
				List<String> intersection = new ArrayList<String>();
				intersection.addAll(MyApplication.cityNames);
				intersection.addAll(MyApplication.keywordList);
				intersection.retainAll(MyApplication.keywordList);
				// Keeps only keywordList entries, then drops those already in cityNames. With
				// cityNames [a,b] and keywordList [b,c], the combined list is [a,b,b,c]. After
				// retainAll it is [b,b,c] and after removeAll it is [c], so only c is sent.
				intersection.removeAll(MyApplication.cityNames);
				for (int i = 0; i < intersection.size(); i++) {
					param.append(intersection.get(i));
					if (i < intersection.size() - 1) {
						param.append(",");
					}
				}
				List<String[]> params = new ArrayList<String[]>();
				params.add(new String[] { "params", param.toString() });
				params.add(new String[] { "sessionCode", sessionCode });
				progressBar.setVisibility(View.VISIBLE);
				// The handler passed here receives the service reply.
				new ServiceRequestTask(MyselfMyattentionActivity.this, "MerchentService", "addAttentionByMerchentType",
						params, handler).start();
				
			}else
			{
				StringBuffer param = new StringBuffer();
				param.append(memberId).append("#!#");
				for (int i = 0; i < attentionItems.size(); i++) {
					param.append(attentionItems.get(i).getId());
					if (i < attentionItems.size() - 1) {
						param.append(",");
					}
				}
				List<String[]> params = new ArrayList<String[]>();
				params.add(new String[] { "params", param.toString() });
				params.add(new String[] { "sessionCode", sessionCode });
				progressBar.setVisibility(View.VISIBLE);
				new ServiceRequestTask(MyselfMyattentionActivity.this, "MerchentService", "addAttentionByMerchentType",
						params, handler).start();
			}
			
		}
		if (v.getId() == R.id.button2) {
			// The lists are static, so clearing them keeps this visit's ids out of the next
			// visit's comparison.
			MyselfMyattentionActivity.this.finish();
			MyApplication.cityNames.clear();
			MyApplication.keywordList.clear();
			MyApplication.isDebugMode=false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.myself_attention);
		this.setTitle2(getString(R.string.myatt));
		Intent intent = getIntent();
		this.memberId = intent.getStringExtra("MemberId");
		this.sessionCode = intent.getStringExtra("SessionCode");
		this.account = intent.getStringExtra("account");
		this.passwd = intent.getStringExtra("passwd");
		member = (Member) intent.getParcelableExtra("member");
		confirmButton2 = (TextView) this.findViewById(R.id.button1);
		cancelButton = (TextView) this.findViewById(R.id.button2);
		gridView = (GridView) this.findViewById(R.id.gridView);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		// The same handler serves both the merchant-type fetch and the submit request.
		handler = new MyAttentionRefreshHandler(this, MyselfMyattentionActivity.this, adapter);
		confirmButton2.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		adapter = new GridItemAdapter(this, attentionItems, 3);
		// Started as its own thread with a null parameter string; it fills merchantTypes and
		// reports through handler.
		new ServiceListThread<GriviewItem>(this, "MerchentService", "getMerchantType", (String) null, handler,
				GriviewItem.class, merchantTypes).start();
		gridView.setAdapter(adapter);
		
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

	}
	
	@Override
	protected void onDestroy() {
		// Runs whenever the screen is destroyed, not only through the cancel button.
		MyApplication.cityNames.clear();
		MyApplication.keywordList.clear();
		super.onDestroy();
	}
}
