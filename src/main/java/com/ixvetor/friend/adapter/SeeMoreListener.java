/*
 * Expands or collapses one share's text when its see-more link is clicked. Expanding sets maxLines
 * to the text's current line count; collapsing sets it back to 9 lines. The flag is flipped on the
 * share and written back into the adapter's list.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.R;

final class SeeMoreListener implements View.OnClickListener {
	final LifeShareAdapter owner;
	private final ViewHolder holder;
	private final int position;
	private final LifeShare share;

	SeeMoreListener(LifeShareAdapter lifeShareAdapter, ViewHolder holder,int position, LifeShare share) {
		this.owner = lifeShareAdapter;
		this.holder = holder;
		this.position = position;
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		owner.seeMoreHolder = holder;
		owner.seeMorePosition = position;
		// Not yet expanded: show every line and switch the link to the see-less text.
		if (share.isSeeMore() == false) {
			// 全文
			owner.seeMoreHolder.content.setMaxLines(owner.seeMoreHolder.content.getLineCount());
			owner.seeMoreHolder.seeMore.setText(owner.context.getString(R.string.fc_see_less));
			share.setSeeMore(true);
		} else {
			// 收起
			owner.seeMoreHolder.content.setMaxLines(9);
			owner.seeMoreHolder.seeMore.setText(owner.context.getString(R.string.fc_see_more));
			share.setSeeMore(false);
		}
		// The flag is stored on the share so it stays with the post after its row is recycled.
		owner.shares.set(position, share);
	}
}
