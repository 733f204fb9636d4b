/*
 * Worker thread that calls a single-object service through ServiceClient, passing the caller's
 * result object, and posts one Message with a ResultCode to the handler. Unlike the list thread,
 * it clears nothing beforehand, has one success code, and sets obj only for a service failure or a
 * session failure. Parameters go as a string or as name/value pairs built with the current session
 * code.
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

/** 调用服务的线程类定义 */
public final class SingleServiceThread<T> extends Thread implements AppConstants {

    private Context context;
    private Handler handler;
    private String sessionKey;
    private String method, params;
    private boolean usesParamList;
    /**
     * Each entry is a String[] of {name, value}, built only by the second constructor when
     * usesParamList is true.
     */
    private List<Object[]> paramPairs;
    /**
     * The caller's own object, passed to ServiceClient as the target for the single result;
     * callers read it after the success message arrives.
     */
    private T result;
    private Class<T> modelClass;

    /**
     * 构造器
     *
     * @param context    上下文
     * @param sessionKey session键
     * @param method     调用方法名
     * @param params     调用参数
     * @param handler    Handler对象
     * @param modelClass 映射类型
     */
    public SingleServiceThread(Context context, String sessionKey, String method, String params, Handler handler, Class<T> modelClass, T result) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.params = params;
        this.modelClass = modelClass;
        this.result = result;
        this.handler = handler;
        usesParamList = false;
    }

    /**
     * 构造器
     *
     * @param context    上下文
     * @param sessionKey session键
     * @param method     调用方法名
     * @param paramPairs 调用参数
     * @param handler    Handler对象
     * @param modelClass 映射类型
     */

    public SingleServiceThread(Context context, String sessionKey, String method, String paramPairs, Handler handler, Class<T> modelClass, T result, boolean usesParamList) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.params = paramPairs;
        this.handler = handler;
        this.modelClass = modelClass;
        this.result = result;
        this.usesParamList = usesParamList;
        if (usesParamList) {

            this.paramPairs = new ArrayList<>();
            this.paramPairs.add(new String[]{"params", paramPairs.toString()});
            this.paramPairs.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this.context)});

        } else {

            this.params = paramPairs;
        }
    }

    @Override
    public final void run() {
        ServiceMsg resultMsg = null;
        Message msg = Message.obtain();

        // Without a network, no request is made and the handler gets NOT_NET with a null obj.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            msg.what = ResultCode.NOT_NET.getCode();
            handler.sendMessage(msg);
        } else {
            if (!usesParamList) {
                resultMsg = ServiceClient.getInstance().requestObject(AppPrefs.buildServiceUrl(context, sessionKey),
                        "http://service.example",
                        method, params, modelClass, result);
            } else {
                resultMsg = ServiceClient.getInstance().requestWithParamsObject(AppPrefs.buildServiceUrl(context, sessionKey),
                        "http://service.example",
                        method, paramPairs, modelClass, result);
            }

            LogConfig.clearLogs();
            // On success, obj stays null, because the data is in the result object rather than in
            // the message.
            if (resultMsg.getCode().equals(ResultCode.SERVICE_SUCCESS.getServiceCode())) {
                msg.what = ResultCode.SERVICE_SUCCESS.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.SERVICE_FAIL.getServiceCode())) {
                msg.what = ResultCode.SERVICE_FAIL.getCode();
                // Only this branch and the session branch put the service message in obj; the
                // other codes post a null obj.
                msg.obj = resultMsg.getMsg();
            } else if (resultMsg.getCode().equals(ResultCode.SERVICE_EMPTY.getServiceCode())) {
                msg.what = ResultCode.NOT_DATA.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.EXCEPTION.getServiceCode())) {
                msg.what = ResultCode.EXCEPTION.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.NOT_NET.getServiceCode())) {
                msg.what = ResultCode.NOT_NET.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.SESSION_FAIL_ONE.getServiceCode()) || resultMsg.getCode().equals(ResultCode.SESSION_FAIL_TWO.getServiceCode()) || resultMsg.getCode().equals(ResultCode.SESSION_FAIL_THREE.getServiceCode())) {
                // All three session codes collapse into SESSION_FAIL_ONE so ResultHandler sends
                // the user to login.
                msg.what = ResultCode.SESSION_FAIL_ONE.getCode();
                msg.obj = resultMsg.getMsg();
            } else if (resultMsg.getCode().equals(ResultCode.ILLEGAL.getServiceCode())) {
                msg.what = ResultCode.ILLEGAL.getCode();

            } else {
                // An unrecognised service code becomes NULL, which ResultHandler ignores.
                msg.what = ResultCode.NULL.getCode();
            }

            // Posted from the worker thread; the Handler processes it on its looper's thread.
            handler.sendMessage(msg);
        }
    }
}
