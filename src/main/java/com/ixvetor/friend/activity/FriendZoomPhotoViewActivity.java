package com.ixvetor.friend.activity;

import com.ixvetor.jszx.widget.PhotoViewFlowActivity;

/**
 * 好友圈大图浏览：与 PhotoViewFlowActivity 相同（PhotoUrls、ChooseItem、isLocal）
 */
public class FriendZoomPhotoViewActivity extends PhotoViewFlowActivity {
}
