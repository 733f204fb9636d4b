/*
 * Shows the current member's shielded members in a grid. The adapter is bound to the empty
 * `members` list first. A background list request is then started to the "LifeshareService" method
 * "queryShield", with the member id as its only parameter. That request gets `loadedMembers` as
 * its target list and a `BlackListHandler` holding the adapter.
 */
package com.ixvetor.friend.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;

import com.ixvetor.friend.adapter.BlackMemberAdapter;
import com.ixvetor.friend.model.BlackMember;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendBlackListActivity extends BaseActivity implements OnClickListener, AppConstants {

	private GridView gridView;
	BlackMemberAdapter memberAdapter;
	List<BlackMember> loadedMembers = new ArrayList<BlackMember>();
	/**
	 * `members` is the list the adapter displays, while `loadedMembers` is the separate list
	 * handed to the request thread.
	 */
	List<BlackMember> members = new ArrayList<BlackMember>();
	@Override
	public void onClick(View v) {
		int id = v.getId();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_friend_blacklist);
		setTitle2(getString(R.string.friend_blacklist_title));
		gridView = (GridView) findViewById(R.id.gridview);

		memberAdapter = new BlackMemberAdapter(FriendBlackListActivity.this, members);

		gridView.setAdapter(memberAdapter);
		
		// The parameter string is only the member id, with no separators or paging values.
		StringBuffer params = new StringBuffer();
		params.append(MiscUtil.getMemberId(FriendBlackListActivity.this));
		new ServiceListThread<BlackMember>(false, FriendBlackListActivity.this, "LifeshareService", "queryShield",
				params.toString(), new BlackListHandler(FriendBlackListActivity.this, this, memberAdapter), BlackMember.class,
				loadedMembers).start();
		
	}

}
