/*
 * Handles a tap on a share's action button. A logged-out user is sent to LoginActivity. A
 * logged-in user gets a CommentActionPopup shown at the anchor view, which is told whether this
 * member has already praised the share.
 */
package com.ixvetor.friend.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.friend.widget.CommentActionPopup;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.MiscUtil;

final class PraiseClickListener implements View.OnClickListener {
    private final int position;
    private final View anchorView;
    final LifeShareAdapter adapter;

    PraiseClickListener(LifeShareAdapter adapter1, int position2, View view) {
        adapter = adapter1;
        position = position2;
        anchorView = view;
    }

    @Override
    public final void onClick(View v) {
        if (MiscUtil.isLoggedIn(adapter.context)) {
            // Checks every praise member of the share; praised becomes true if any id equals the
            // current member id, and stays false for an empty list.
            boolean praised=false;
            for(PraiseMember praiseMember:adapter.shares.get(position).tranToPraiseMemberList()){
                if(praiseMember.getPraiseMemberId().equals(MiscUtil.getMemberId(adapter.context))){
                    praised = true;
                }
            }
            CommentActionPopup commentActionPopup = new CommentActionPopup(adapter.context, adapter,praised,position);

            final int[] anchorXY=new int[2];
            anchorView.getLocationOnScreen(anchorXY);

            // Shifts the popup 300 px to the left and up by the anchor's height, so it lines up
            // with the anchor instead of sitting below it.
            commentActionPopup.popupWindow.showAsDropDown(anchorView,-300,-anchorView.getHeight());
        } else {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
