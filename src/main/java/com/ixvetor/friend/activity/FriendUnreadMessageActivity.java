/*
 * Shows the comments other members left on this member's posts, and loads the related post when a
 * comment is tapped. onCreate resets the stored unread count and starts a background query that
 * fills loadedComments. UnreadMessageHandler later copies that list into comments, which is the
 * list the adapter draws. A tap starts a second query by the comment's lifeshare id that fills the
 * lifeShare field, and UnreadMessageHandler2 receives that result.
 */
package com.ixvetor.friend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ixvetor.friend.adapter.LifeShareCommentAdapter;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友圈未读消息：列出别人对我的评论，点击后加载该条好友圈并进入详情
 */
public class FriendUnreadMessageActivity extends BaseActivity implements OnItemClickListener {

	private ListView listView;
	LifeShareCommentAdapter commentAdapter;
	List<LifeShareComment> comments = new ArrayList<LifeShareComment>();
	/**
	 * Filled by the list query; UnreadMessageHandler copies it into comments when the query
	 * succeeds.
	 */
	List<LifeShareComment> loadedComments = new ArrayList<LifeShareComment>();
	LifeShare lifeShare = new LifeShare(); // 点击的评论所属的好友圈

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_friend_unread_message);
		setTitle2(getString(R.string.information_message_title));
		listView = (ListView) findViewById(R.id.listview);
		commentAdapter = new LifeShareCommentAdapter(this, comments);
		listView.setAdapter(commentAdapter);
		listView.setOnItemClickListener(this);

		// 进入即视为已读
		AppPrefs.setFriendUnreadCount(0, this);
		new ServiceListThread<LifeShareComment>(true, this, "LifeshareService", "queryUnread",
				MiscUtil.getMemberId(this), new UnreadMessageHandler(this, this), LifeShareComment.class,
				loadedComments).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes comments, the same list the adapter was built on.
		new SingleServiceThread<LifeShare>(this, "LifeshareService", "queryById",
				comments.get(position).getLscommentLifeshareId(), new UnreadMessageHandler2(this, this),
				LifeShare.class, lifeShare, true).start();
	}
}
