/*
 * Receives the report and delete choices made in the comment menu popup.
 */
package com.ixvetor.friend.widget;

public interface CommentMenuListener {

	void onReportComment(String targetUserId, String content);

	void onDeleteComment(int position);
}
