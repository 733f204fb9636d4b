/*
 * Rebuilds the activity's shared static list of sort types when the type request succeeds. The
 * list gets a leading "all information" entry with an empty id, followed by the types the owner
 * just loaded. The handler then refreshes the shared adapter and broadcasts an intent with push
 * type "4". The loading dialog is closed whatever the result code.
 */
package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.InfoType;
import com.ixvetor.jszx.network.ResultHandler;

final class InformationSortHandler extends ResultHandler {
	final InformationSortActivity owner;

	public InformationSortHandler(InformationSortActivity owner, Activity activity, BaseAdapter adapter) {
		super(activity, adapter);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (ResultCode.fromCode(message.what)) {
			case SERVICE_SUCCESS:
				InfoType infotype = new InfoType();
				// The empty id marks the catch-all entry, so it can be told apart from the real
				// types that follow it.
				infotype.setInfoTypeId("");
				infotype.setInfoTypeName("所有资讯");
				InformationSortActivity.sortTypes.clear();
				InformationSortActivity.sortTypes.add(infotype);
				InformationSortActivity.sortTypes.addAll(owner.loadedTypes);
				InformationSortActivity.adapter.notifyDataSetChanged();
				Intent intent = new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver");
				intent.putExtra("pushType", "4");
				owner.sendBroadcast(intent);
				break;

		}
		// This runs after the switch, so failure codes also close the dialog.
		if (owner.loadingDialog.isShowing())
			owner.loadingDialog.dismiss();
	}
}
