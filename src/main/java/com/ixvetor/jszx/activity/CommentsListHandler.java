/*
 * Applies a network result to a comment list section, chosen by the ResultCode in msg.what. A
 * refresh replaces the shown comments with the section's loadedComments and a load-more result
 * appends them; both then notify the adapter. It works through the section's fields directly, so
 * loadedComments must be set before the message arrives.
 */
package com.ixvetor.jszx.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class CommentsListHandler extends ResultHandler {
	
	final CommentsSection222 outerSection;
	String sectionTag = null;
	
	public CommentsListHandler(final CommentsSection222 section, final Activity activity, final BaseAdapter mAdapter) {
		super(activity, mAdapter);
		outerSection = section;
	}

	public CommentsListHandler(final CommentsSection222 section, final Activity activity, final PullToRefreshListView pull, final BaseAdapter mAdapter) {
		super(activity, pull, mAdapter);
		outerSection = section;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case NOT_DATA:
				outerSection.loadingLayout.setVisibility(View.GONE);
				outerSection.footerTextView.setVisibility(View.VISIBLE);
				break;
			case SERVICE_SUCCESS:
				// Clearing first makes a refresh replace the list rather than append to it.
				outerSection.comments.clear();
				outerSection.comments.addAll(outerSection.loadedComments);
				outerSection.adapter.notifyDataSetChanged();
				outerSection.pullListView.onRefreshComplete();
				outerSection.loadMoreButton.setVisibility(View.VISIBLE);
				outerSection.footerTextView.setVisibility(View.GONE);
				break;
			case LOAD_MODE_SUCCESS:
				outerSection.loadingLayout.setVisibility(View.GONE);
				outerSection.comments.addAll(outerSection.loadedComments);
				outerSection.adapter.notifyDataSetChanged();
				outerSection.loadMoreButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// For types other than "0" and "6", reaching totalCount items (for example 20 of 20) swaps
		// the load-more button for the footer text.
		if (!outerSection.type.equals("0") && !outerSection.type.equals("6")) {
			if(outerSection.adapter.getCount()==outerSection.totalCount)
			{
				outerSection.footerTextView.setVisibility(View.VISIBLE);
				outerSection.loadMoreButton.setVisibility(View.GONE);
				
			}
		}
        // This runs for every code, so the progress bar stops even on codes the switch does not
        // handle.
        outerSection.progressBar.setVisibility(View.GONE);           
	}
}
