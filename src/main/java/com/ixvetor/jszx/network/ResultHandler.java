/*
 * Turns result codes posted by the service threads into UI reactions on the handler's thread.
 * Every message first ends any pull-to-refresh animation. A session failure clears the member and
 * token and opens the login screen. Service failures, exceptions, missing network and illegal
 * results show toasts, and an empty result only refreshes the adapter. Success and unknown codes
 * get no handling here.
 */
package com.ixvetor.jszx.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**服务调用返回结果 Handler*/
public class ResultHandler extends Handler {
	
	private Activity activity;
	private PullToRefreshListView listView;
	private BaseAdapter adapter;
    private boolean refreshMode = false;
	
	public ResultHandler(Activity activity) {
		this.activity = activity;
	}
	public ResultHandler(Activity activity, BaseAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	public ResultHandler(Activity activity, PullToRefreshListView listView, BaseAdapter adapter) {
		this.activity = activity;
		this.listView = listView;
		this.adapter = adapter;
	}
    /**
     * The byte argument's value is ignored: choosing this overload, even with 0, is what sets
     * refreshMode to true.
     */
    public ResultHandler(Activity activity, PullToRefreshListView listView, BaseAdapter adapter, byte refreshMode) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
        this.refreshMode = true;
    }

	@Override
	public void handleMessage(Message msg) {
		MyApplication app = (MyApplication) activity.getApplicationContext();
		// The refresh spinner is stopped for every message, including successes, before the code
		// is examined.
		if (listView != null) listView.onRefreshComplete();
		switch (ResultCode.fromCode(msg.what)) {
			case SESSION_FAIL_ONE: 
			case SESSION_FAIL_TWO: 
			// All three session codes are handled alike; both service threads already fold them
			// into SESSION_FAIL_ONE before posting.
			case SESSION_FAIL_THREE: {
				app.setMember((Member) null);
				app.setUserToken(null);
				
				// The obj is concatenated with an empty string, so a null message shows as the
				// text "null".
				Toast.makeText(activity.getApplicationContext(), msg.obj + "", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				break;
			}
			case SERVICE_FAIL:
				Toast.makeText(activity, "" + msg.obj, Toast.LENGTH_LONG).show();
				break;
			case EXCEPTION:
				AppHelper.showCenterToast(activity.getApplicationContext(), R.string.exception_service);
				break;
			case NOT_DATA:
				// Only a redraw happens here; with ServiceListThread, the result list was cleared
				// before the request, so a shared list shows as empty.
				if (adapter != null) adapter.notifyDataSetChanged();
				break;
			case NOT_NET:
				AppHelper.showCenterToast(activity.getApplicationContext(), R.string.exception_net);
				break;
			case ILLEGAL:
				AppHelper.showCenterToast(activity.getApplicationContext(), R.string.exception_illegal);
				break;
			// Success codes and any other codes fall through with no action, so callers must
			// handle success themselves.
			default:
				break;
		}
	}

}
