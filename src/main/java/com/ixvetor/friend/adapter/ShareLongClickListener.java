/*
 * On a long press, a logged-out user is sent to LoginActivity. A logged-in user gets a
 * CommentMenuPopup under the anchor only when the share at position was published by someone else.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.widget.CommentMenuPopup;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 分享长按监听器
 */
final class ShareLongClickListener implements View.OnLongClickListener {
    private final int position;
    private final View anchorView;
    final LifeShareAdapter adapter;

    ShareLongClickListener(LifeShareAdapter adapter1, int position2, View view) {
        adapter = adapter1;
        position = position2;
        anchorView=view;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!MiscUtil.isLoggedIn(adapter.context)) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }else{
            // The member's own shares get no popup.
            if(!adapter.shares.get(position).getLifesharePublisher().equals(MiscUtil.getMemberId(adapter.context))){
                // Moves the popup up by half the anchor's height, so it covers the lower half of
                // the anchor.
                new CommentMenuPopup((Activity) adapter.context,adapter,position,0).getPopup()
                        .showAsDropDown(anchorView, 0, -anchorView.getHeight()/2);
            }

        }
        // Returning false leaves the long press unconsumed, so on release the view may still
        // perform its normal click.
        return false;
    }
}
