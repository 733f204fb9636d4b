/*
 * Posts one web service call on its own thread and reports the outcome to a Handler as a Message.
 * Constructors choose between a single parameter string and a list of name-value pairs; run checks
 * the network, sends the call in the chosen form, and converts the returned code text into a
 * ResultCode number in msg.what, with the message text in msg.obj for some codes. Call start
 * rather than run to keep the network call off the caller's thread.
 */
package com.ixvetor.jszx.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A ServiceRequestTask is a thread that posts data to a web service and passes
 * the response to a handler.
 */

public final class ServiceRequestTask extends Thread implements AppConstants {

	private Context context;// The context of the current project

	private String serviceName;// The web service id

	private String paramString = null;// The web service parameters

	private String methodName;// The web method id

	private List<Object[]> paramList;// The method parameter

	private Handler handler;// For passing the result data

	/**
	 * When true, run sends paramList; otherwise it sends paramString.
	 */
	private boolean useParamList;// Whether use the param list

	public ServiceRequestTask(Context context, String serviceName, String methodName, String params, Handler handler) {
		this.context = context;
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.paramString = params;
		this.handler = handler;
		useParamList = false;
	}

	public ServiceRequestTask(Context context, String serviceName, String methodName, String params, Handler handler, boolean useParamList) {
		this.context = context;
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.paramString = params;
		this.handler = handler;
		this.useParamList = useParamList;
		// The list form wraps params as a params entry plus the current session code, so params
		// must not be null here.
		if (useParamList) {
			this.paramList = new ArrayList<Object[]>();
			this.paramList.add(new String[] { "params", params.toString() });
			this.paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this.context) });
		} else {
			this.paramString = params;
		}
	}

	
	public ServiceRequestTask(Context context, String serviceName, String methodName, List<? extends Object[]> paramList, Handler handler) {
		this.context = context;
		this.serviceName = serviceName;
		this.methodName = methodName;
		// Unchecked cast; the caller's list is stored as given.
		this.paramList = (List<Object[]>) paramList;
		this.handler = handler;
		useParamList = true;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		// Without a network no request is made and the handler gets NOT_NET.
		if(NetworkUtil.isNetworkAvailable(context)){// 有网络
			ServiceMsg serviceMsg = null;
			if(!useParamList){// 参数为字符串
				String serviceUrl = AppPrefs.buildServiceUrl(context, serviceName);
				serviceMsg = ServiceClient.getInstance().request(serviceUrl, "http://service.example", methodName, paramString);
			}else{// 参数为列表
				String serviceUrl = AppPrefs.buildServiceUrl(context, serviceName);
				serviceMsg = ServiceClient.getInstance().requestWithParams(serviceUrl, "http://service.example", methodName, this.paramList);
			}
			String content = "method:"+methodName+"----------->"+serviceMsg.getCode();
			LogConfig.clearLogs();
			// arg1 carries the client's code1 value for every response received.
			msg.arg1=serviceMsg.code1;
			if(serviceMsg.getCode().equals(ResultCode.SERVICE_SUCCESS.getCodeText())){
				msg.what = ResultCode.SERVICE_SUCCESS.getCode();
				msg.obj = serviceMsg.getMsg();
			} else if(serviceMsg.getCode().equals(ResultCode.SERVICE_FAIL.getCodeText())){
				msg.what=ResultCode.SERVICE_FAIL.getCode();
				msg.obj = serviceMsg.getMsg();
			} else if(serviceMsg.getCode().equals(ResultCode.EXCEPTION.getCodeText())) {
				msg.what = ResultCode.EXCEPTION.getCode();
			} else if(serviceMsg.getCode().equals(ResultCode.NOT_NET.getCodeText())){
				msg.what = ResultCode.NOT_NET.getCode();
			} else if (serviceMsg.getCode().equals(ResultCode.PWD_NOTSET.getCodeText())) {
				msg.what = ResultCode.PWD_NOTSET.getCode();
			} else if(serviceMsg.getCode().equals(ResultCode.SESSION_FAIL_ONE.getCodeText())
					||serviceMsg.getCode().equals(ResultCode.SESSION_FAIL_TWO.getCodeText())
					||serviceMsg.getCode().equals(ResultCode.SESSION_FAIL_THREE.getCodeText())){
				msg.what=ResultCode.SESSION_FAIL_ONE.getCode();
				msg.obj = serviceMsg.getMsg();
			}else if (serviceMsg.getCode().equals(ResultCode.ILLEGAL.getCodeText())) {
				msg.what = ResultCode.ILLEGAL.getCode();
			}else {
				msg.what = ResultCode.NULL.getCode();
			}
		} else {
			msg.what = ResultCode.NOT_NET.getCode();
		}
		// Sent from this worker thread; the handler processes the message on its own looper's
		// thread.
		handler.sendMessage(msg);
	}

}
