/*
 * Opens the action popup for one life share and tells it whether the current member has already
 * praised that share.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.friend.widget.CommentActionPopup;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.List;

final class PraiseMenuClickListener implements View.OnClickListener {
    private final int position;

    final LifeShareAdapter2 adapter;

    private final View anchor;

    PraiseMenuClickListener(LifeShareAdapter2 adapter, int position,
                            View anchor) {
        this.adapter = adapter;
        this.position = position;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View v) {
        LifeShare lifeShare = adapter.lifeShares.get(position);
        List<PraiseMember> praiseMemerList = lifeShare.tranToPraiseMemberList();
        boolean isPraised = false;
        // Checks every praiser against the current member id. Any match sets the flag, and later
        // matches leave it true.
        for (PraiseMember praiseMember : praiseMemerList) {
            if (praiseMember.getPraiseMemberId().equals(MiscUtil.getMemberId(adapter.activity))) {
                isPraised = true;
            }
        }
        final CommentActionPopup popup = new CommentActionPopup(
                adapter.activity, adapter, isPraised,
                position);
        // The popup drops from the anchor, shifted 300 pixels left and moved up by the anchor's
        // height so that its top lines up with the anchor's top.
        popup.popupWindow.showAsDropDown(anchor, -300, -anchor
                .getHeight());
    }
}
