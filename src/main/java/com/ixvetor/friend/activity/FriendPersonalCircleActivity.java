/*
 * Lists one member's posts in a pull-to-refresh list that can be pulled from either end. Every
 * load calls LifeshareService "queryMineall" with "memberId#!#cursor#!#count" and delivers rows
 * into moreShares. The first load from onResume and the pull-down refresh pass
 * FriendCircleListUpdateHandler, while pull-up passes FriendCirclePageLoadHandler. The adapter
 * shows shares and shares commentBar, which this activity hides when the back-bar button or a list
 * item is tapped.
 */
package com.ixvetor.friend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvetor.friend.adapter.LifeShareAdapter2;
import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceListThread;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页。
 */
@Deprecated
public class FriendPersonalCircleActivity extends BaseNoTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AppConstants, PullToRefreshBase.OnRefreshListener2<ListView> {
	private ImageView backButton;
	PullToRefreshListView listView;
	private ListView innerListView;
	LifeShareAdapter2 adapter;
	private RelativeLayout commentBar;
	private RelativeLayout commentBarButton;
	private EditText commentInput; // 评论编辑

	/**
	 * The adapter is built over this list, so the same instance must be kept when contents change.
	 */
	List<LifeShare> shares = new ArrayList<LifeShare>(); // 显示的数据
	List<LifeShare> moreShares = new ArrayList<LifeShare>(); // 刷新后的数据
	private String lastShareId = ""; // 第一次加载没有lastShareId
	/**
	 * With page at its initial 1, a pull-down asks for 1 * 10 = 10 posts.
	 */
	int page = 1;
	private String personalMemberId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_friend_view);
		backButton = (ImageView) findViewById(R.id.back_button);
		listView = (PullToRefreshListView) findViewById(R.id.my_friend);
		// BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
		// onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		commentBar = (RelativeLayout) findViewById(R.id.shadow_bar);
		commentInput = (EditText) findViewById(R.id.edit);
		commentBarButton = (RelativeLayout) findViewById(R.id.slide_bar);
		// 设置列表项
		innerListView = listView.getRefreshableView();
		// The adapter gets the comment bar and two handlers, so posts in the list can open the bar
		// and trigger refreshes.
		adapter = new LifeShareAdapter2(this, shares, commentBar,
				new FriendCircleRefreshHandler2(this, this),
				new FriendCircleSilentRefreshHandler(this, this));
		innerListView.setAdapter(adapter);
		// 注册监听器
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		commentBarButton.setOnClickListener(this);
		innerListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any registered click other than back, meaning the slide bar, closes the keyboard and the
		// comment bar.
		if (v.getId() == R.id.back_button) {
			finish();
		} else {
			KeyboardUtils.hideKeyboard(commentInput);
			commentBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 刷新 -> 更新
		StringBuffer para = new StringBuffer();
		// An empty cursor makes the refresh start again from the newest post.
		lastShareId = "";
		para.append(personalMemberId).append("#!#").append(lastShareId)
				.append("#!#").append(page * 10);
		new ServiceListThread<LifeShare>(this, "LifeshareService", "queryMineall",
				para.toString(), new FriendCircleListUpdateHandler(this, this,
						listView, adapter),
				LifeShare.class, moreShares).start();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 到底部 -> 下一页
		StringBuffer para = new StringBuffer();
		// The cursor is the id of the last shown share. With an empty list the cursor is "" and
		// the first page is requested.
		lastShareId = shares.isEmpty() ? "" : shares.get(shares.size() - 1).getLifeshareId();
		// Pull-up asks for the next 10 posts after the cursor.
		para.append(personalMemberId).append("#!#").append(lastShareId)
				.append("#!#").append(10);
		new ServiceListThread<LifeShare>(this, "LifeshareService", "queryMineall",
				para.toString(), new FriendCirclePageLoadHandler(this, this,
						listView, adapter),
				LifeShare.class, moreShares).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The member id is re-read and a load is sent on every resume. The cursor is reset to ""
		// so the load starts from the top.
		personalMemberId = getIntent().getStringExtra("personalMemberId");
		lastShareId = "";
		{
			// 第一次加载 -> 更新
			StringBuffer para = new StringBuffer();
			para.append(personalMemberId).append("#!#").append(lastShareId)
					.append("#!#").append(10);
			// The first load uses the update handler, the same one as pull-down, so it is treated
			// as a refresh rather than an extra page.
			new ServiceListThread<LifeShare>(this, "LifeshareService", "queryMineall",
					para.toString(), new FriendCircleListUpdateHandler(this, this,
							listView, adapter),
					LifeShare.class, moreShares).start();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击整个ListView
		KeyboardUtils.hideKeyboard(commentInput);
		commentBar.setVisibility(View.GONE);

	}
}
