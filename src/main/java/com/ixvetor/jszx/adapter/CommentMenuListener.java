/*
 * Handles the popup buttons for the comment at the adapter's selectedPosition: reply, share and
 * copy to clipboard. Reply needs a signed-in user. Without one, it stores the comment map in
 * MyApplication.paramMap and starts the login screen with request code 2 instead of the reply
 * screen with request code 3. Every tap ends by dismissing the adapter's popup.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.AppHelper;

public final class CommentMenuListener implements View.OnClickListener {

	final CommentAdapter adapter;

	public CommentMenuListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.pp1) {
			// Signed in means either a member with a non-empty id or a non-empty user token on the
			// application.
			if ((adapter.member != null && adapter.member.getMemberId() != null && !adapter.member.getMemberId().equals("")) || (adapter.app.getUserToken() != null && !adapter.app.getUserToken().equals(""))) {
				Intent intent = new Intent(adapter.activity, MyselfCommentActivity.class);
				// Chooses the id extra: "3" info centre, "2" competition, "4" instructor, and "0"
				// or "6" defer to serviceType. Any other type falls back to the venue id. A
				// serviceType outside "1" to "4" adds no id extra at all.
				if (adapter.type.equals("3")) {
					intent.putExtra("infoCentreId", (String) adapter.comments.get(adapter.selectedPosition).get("InfoCentreId"));
				} else if (adapter.type.equals("2")) {
					intent.putExtra("competitionId", (String) adapter.comments.get(adapter.selectedPosition).get("CompetitionId"));
				} else if (adapter.type.equals("4")) {
					intent.putExtra("instructorId", (String) adapter.comments.get(adapter.selectedPosition).get("InstructorId"));
				} else if (adapter.type.equals("0")||adapter.type.equals("6")) {
					intent.putExtra("service_type", adapter.serviceType);
					if (adapter.serviceType.equals("3")) {
						intent.putExtra("infoCentreId", (String) adapter.comments.get(adapter.selectedPosition).get("InfoCentreId"));
					} else if (adapter.serviceType.equals("2")) {
						intent.putExtra("competitionId", (String) adapter.comments.get(adapter.selectedPosition).get("CompetitionId"));
					} else if (adapter.serviceType.equals("1")) {
						intent.putExtra("venuesId", (String) adapter.comments.get(adapter.selectedPosition).get("VenuesId"));
					} else if (adapter.serviceType.equals("4")) {
						intent.putExtra("instructorId", (String) adapter.comments.get(adapter.selectedPosition).get("InstructorId"));
					}
				} else {
					intent.putExtra("venuesId", (String) adapter.comments.get(adapter.selectedPosition).get("VenuesId"));
				}
				// The comment's own id is sent as "reply", and "comm_type" is "1" for every reply.
				intent.putExtra("reply", (String) adapter.comments.get(adapter.selectedPosition).get("CommentId"));
				intent.putExtra("CommentContent", (String) adapter.comments.get(adapter.selectedPosition).get("CommentContent"));
				intent.putExtra("comm_type", "1");
				// for types "0" and "6" the comment content is used as the title
				if (adapter.type.equals("0")||adapter.type.equals("6")) {
					intent.putExtra("title", (String) adapter.comments.get(adapter.selectedPosition).get("CommentContent"));
				}else {
					intent.putExtra("title", adapter.title);
				}
				intent.putExtra("url", adapter.url);
				intent.putExtra("type", adapter.type);
				adapter.activity.startActivityForResult(intent, 3);
			} else {
				Intent intent = new Intent(adapter.activity, LoginActivity.class);
				MyApplication.paramMap = adapter.comments.get(adapter.selectedPosition);
				intent.putExtra("Service_type", adapter.serviceType);
				adapter.activity.startActivityForResult(intent, 2);
			}
		} else if (id == R.id.pp2) {
			// The share text is the comment content followed by the adapter's title in square
			// brackets, sent with the adapter's url.
			AppHelper.showShareDialog(adapter.activity, false, null, adapter.activity.getString(R.string.share_comment_title), (String) adapter.comments.get(adapter.selectedPosition).get("CommentContent") + "[" + adapter.title + "]", adapter.url);
		} else if (id == R.id.pp3) {
			AppHelper.copyToClipboard(adapter.activity, (String) adapter.comments.get(adapter.selectedPosition).get("CommentContent"));
		}
		// Checked for null because the popup exists only after a row has been tapped.
		if (adapter.popupWindow != null) {
			adapter.popupWindow.dismiss();
		}
	}
}
