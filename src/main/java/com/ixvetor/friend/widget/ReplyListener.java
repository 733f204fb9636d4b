/*
 * Called when a user chooses to reply, with the feed id and the target user's id, name and text.
 */
package com.ixvetor.friend.widget;

public interface ReplyListener {

	void onReply(String feedId, String targetUserId, String targetUserName, String content);
}
