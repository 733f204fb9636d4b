/*
 * A click opens another FriendCircleActivity showing the signed-in member's own circle.
 */
package com.ixvetor.friend.activity;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.util.MiscUtil;

/**
 * 打开当前用户朋友圈的点击监听器
 */
final class FriendCircleMemberClickListener implements View.OnClickListener {
	final FriendCircleActivity activity;

	FriendCircleMemberClickListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, FriendCircleActivity.class);
		// The id and pet name come from the stored member via MiscUtil. The two image URLs are
		// read from activity.currentMember, which must be set before a click.
		intent.putExtra("memberId", MiscUtil.getMemberId(activity));
		intent.putExtra("memberName", MiscUtil.getCurrentMember(activity)
				.getMemberPetName());
		intent.putExtra("memberSmallImg", activity.currentMember.getMemberSmallImg());
		intent.putExtra("memberBigImg", activity.currentMember.getMemberBigImg());
		intent.putExtra("type", 1);
		// Request code 22 lets the launching activity pick out this screen's result.
		activity.startActivityForResult(intent, 22);

	}
}
