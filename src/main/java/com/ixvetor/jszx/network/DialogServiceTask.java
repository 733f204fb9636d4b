/*
 * Runs a ServiceCallback behind a modal progress dialog. The dialog is shown on the UI thread,
 * callback.execute runs on the background thread with the first argument, and then the dialog is
 * dismissed and onResult receives the ServiceMsg on the UI thread. The callback must be set before
 * execute(); without one, the result is null and nothing is delivered.
 */
package com.ixvetor.jszx.network;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.NetworkUtil;

/** 带对话框的异步调用服务的线程 */
public final class DialogServiceTask<T> extends AsyncTask<T, Integer, ServiceMsg> {

	private String message;
	private AlertDialog dialog;
	private TextView tvMessage;
	private ServiceCallback<T> callback;
	private Context context;
	
	public DialogServiceTask(String message, Context context) {
		this.message = message;
		this.context = context;
	}
	
	public final void setCallback(ServiceCallback<T> callback) {
		this.callback = callback;
	}
	
	@Override
	protected final void onPreExecute() {
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		// The custom layout is set after show() because showing the dialog builds its default
		// content, which would replace a view set earlier.
		dialog.getWindow().setContentView(R.layout.popupview_progress);
		tvMessage = (TextView) dialog.getWindow().findViewById(R.id.textMessage);
		tvMessage.setText(message);
	}

	@Override
	protected final ServiceMsg doInBackground(T... params) {
		ServiceMsg result = null;
		// Only params[0] is passed on, so any further arguments to execute() are ignored.
		if (callback != null) result = callback.execute(params[0]);
		return result;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// 不处理进度
	}

	@Override
	protected final void onPostExecute(ServiceMsg result) {
		if (dialog != null) dialog.dismiss();
		// onResult is called even when the result is null.
		if (callback != null) callback.onResult(result);
		
		// The network check runs after onResult, so this toast appears on top of whatever the
		// callback displayed.
		if (!NetworkUtil.isNetworkAvailable(context))
			AppHelper.showCenterToast(context.getApplicationContext(), R.string.exception_net);
	}

}
