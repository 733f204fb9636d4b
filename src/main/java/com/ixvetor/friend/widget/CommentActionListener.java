/*
 * Callback with four numbered actions, each given the position of the item acted on.
 */
package com.ixvetor.friend.widget;

public interface CommentActionListener {

	void onFirstAction(int position);

	void onSecondAction(int position);

	void onThirdAction(int position);

	void onFourthAction(int position);
}
