/*
 * Opens FriendCircleActivity for the publisher of the share at the given position, putting type 1
 * and the publisher's id, name, small image and large image into the intent.
 */
package com.ixvetor.friend.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.activity.FriendCircleActivity;

/**
 * 个人动态点击监听器
 */
final class MemberCircleClickListener implements View.OnClickListener {
    private final int position;
    final LifeShareAdapter adapter;

    MemberCircleClickListener(LifeShareAdapter adapter1, int position2) {
        adapter = adapter1;
        position = position2;
    }
    @Override
    public final void onClick(View v) {
        // Every extra is read from the adapter's list at click time, so position must still be
        // inside shares.
        final Intent intent=new Intent(adapter.context, FriendCircleActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("memberId",adapter.shares.get(position).getLifesharePublisher());
        intent.putExtra("memberName",adapter.shares.get(position).getMemberName());
        intent.putExtra("memberSmallImg",adapter.shares.get(position).getMemberSmallImg());
        intent.putExtra("memberBigImg",adapter.shares.get(position).getMemberBigImg());
        adapter.context.startActivity(intent);
    }
}
