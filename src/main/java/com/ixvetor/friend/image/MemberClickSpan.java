/*
 * Clickable text span for a member's name: a click opens FriendCircleActivity with type 1 and the
 * member's id, name and small image as extras. The span draws its text in the app's red text
 * color.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixvetor.friend.activity.FriendCircleActivity;
import com.ixvetor.jszx.R;

/**
 * 类描述：点击span处理
 */
public final class MemberClickSpan extends ClickableSpan {
	private String memberId;
	private String memberName;
	private String memberSmallImg;
	private Context context;

	public MemberClickSpan(Context context, String memberId,
			String memberName, String memberSmallImg) {
		this.memberId = memberId;
		this.memberName = memberName;
		this.memberSmallImg = memberSmallImg;
		this.context = context;
	}

	@Override
	public void onClick(final View widget) {
		final Intent intent = new Intent(context,
				FriendCircleActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("memberId", memberId);
		intent.putExtra("memberName", memberName);
		intent.putExtra("memberSmallImg", memberSmallImg);
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(final TextPaint ds) {
		// Because super is not called, the default link color and underline are not applied; only
		// this color is set.
		ds.setColor(context.getResources().getColor(R.color.txt_color_red_one));
	}

}
