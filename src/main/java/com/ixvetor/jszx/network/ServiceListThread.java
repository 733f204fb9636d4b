/*
 * Worker thread that calls a list service through ServiceClient, fills the caller's list and posts
 * one Message with a ResultCode to the handler. Parameters go either as one string or as
 * name/value pairs. A single string can also be wrapped into pairs with the current session code.
 * The resultList is shared with the caller and filled on this thread, so it should be read only
 * after the message arrives. On success, the message's obj is the service message, except for
 * three model classes while MyApplication.isUpdating is set, when it becomes a reverse-geocoded
 * city name.
 */
package com.ixvetor.jszx.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.ErrorLogger;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 调用服务并获取列表结果的线程 */
public final class ServiceListThread<T> extends Thread implements AppConstants {
    private Context context;
    private Handler handler;
    private String sessionKey;
    private String method;
    private String params;
    private boolean usesParamList;
    /**
     * Each entry is a String[] of {name, value}, used only when usesParamList is true.
     */
    private List<Object[]> paramPairs;
    private List<T> resultList;
    private Class<T> modelClass;
    /**
     * A nonzero value reports success as REPLY_DETAILS_SUCCESS, but only when loadMode is false.
     */
    private int replyMode = 0;
    /**
     * When true, success is reported as LOAD_MODE_SUCCESS, which takes precedence over replyMode.
     */
    private boolean loadMode = false;

    public ServiceListThread(Context context, String sessionKey, String method, String params, Handler handler, Class<T> modelClass, List<T> results) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.params = params;
        this.modelClass = modelClass;
        this.resultList = results;
        this.handler = handler;
        usesParamList = false;
    }

    public ServiceListThread(Context context, String sessionKey, String method, String params, Handler handler, Class<T> modelClass, List<T> results, boolean loadMode) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.params = params;
        this.handler = handler;
        this.modelClass = modelClass;
        this.resultList = results;
        usesParamList = false;
        this.loadMode = loadMode;
    }

    public ServiceListThread(Context context, String sessionKey, String method, List<? extends Object[]> params, Handler handler, Class<T> modelClass, List<T> results) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        // An unchecked cast: the caller's list is kept by reference, not copied.
        this.paramPairs = (List<Object[]>) params;
        this.modelClass = modelClass;
        this.resultList = results;
        this.handler = handler;
        usesParamList = true;
    }

    /**
     * The byte argument's value is ignored, and this overload sets loadMode rather than replyMode,
     * so success is reported as LOAD_MODE_SUCCESS.
     */
    public ServiceListThread(Context context, String sessionKey, String method, List<? extends Object[]> params, Handler handler, Class<T> modelClass, List<T> results, byte replyMode) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.paramPairs = (List<Object[]>) params;
        this.modelClass = modelClass;
        this.resultList = results;
        this.handler = handler;
        usesParamList = true;
        loadMode = true;

    }

    public ServiceListThread(boolean usesParamList, Context context, String sessionKey, String method, String params, Handler handler, Class<T> modelClass, List<T> results) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.method = method;
        this.params = params;
        this.handler = handler;
        this.modelClass = modelClass;
        this.resultList = results;
        this.usesParamList = usesParamList;

        // The string becomes two pairs, with the session code read now at construction rather than
        // when the thread runs. For example, params "{\"id\":1}" gives
        // [["params","{\"id\":1}"],["sessionCode",<current code>]].
        if (usesParamList) {

            paramPairs = new ArrayList<>();
            paramPairs.add(new String[]{"params", params.toString()});
            paramPairs.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this.context)});

        } else {

            this.params = params;
        }
    }

    /**
     * Asks the geocoder endpoint for the address at the location stored in the "locationMsg"
     * preferences, reads result.addressComponent.city and keeps its first two characters. On any
     * failure it returns null after reporting the error.
     */
    private String reverseGeocodeCity() {
        String city = null;
        try {
            // 位置逆编码得到当前地址
            String result = String.valueOf(MyApplication.requestJson(
                    MyApplication.mapApiUrl + "/geocoder/v2/",
                    "ak=YOUR_BAIDU_AK&location",
                    context.getSharedPreferences("locationMsg", Context.MODE_PRIVATE).getString("location", ""),
                    "output=json"
            ).get("result"));

            JSONObject jsonObj = new JSONObject(result);
            JSONObject jsonAddrComponent = new JSONObject(jsonObj.getString("addressComponent"));

            city = jsonAddrComponent.getString("city");
            // A four-character name keeps its first two characters; a name shorter than two
            // characters makes substring throw, so null is returned.
            city = city.substring(0, 2);
        } catch (Exception e) {
            // Exceptions that are already ErrorLogger instances are not passed to createFatal
            // again.
            if (!(e instanceof ErrorLogger)) ErrorLogger.createFatal(e);
        }
        return city;
    }

    @Override
    public final void run() {
        ServiceMsg resultMsg = null;
        Message msg = Message.obtain();

        // Without a network, no request is made and the list is left as it was; the handler gets
        // NOT_NET with a null obj.
        if (!NetworkUtil.isNetworkAvailable(context)) {

            msg.what = ResultCode.NOT_NET.getCode();
            handler.sendMessage(msg);

        } else {

            // The list is cleared first so results replace the old contents rather than append to
            // them; any failure leaves the caller with an empty list.
            resultList.clear();

            if (!usesParamList) {
                resultMsg = ServiceClient.getInstance().requestList(
                        AppPrefs.buildServiceUrl(context, sessionKey),
                        "http://service.example",
                        method, params, modelClass, resultList
                );
            } else {
                resultMsg = ServiceClient.getInstance().requestWithParamsList(
                        AppPrefs.buildServiceUrl(context, sessionKey),
                        "http://service.example",
                        method, paramPairs, modelClass, resultList
                );
            }

            LogConfig.clearLogs();
            // The service message is the default obj; a geocoded city below replaces it.
            msg.obj = resultMsg.getMsg();
            // Success codes are chosen in order: loadMode first, then a nonzero replyMode,
            // otherwise plain SERVICE_SUCCESS.
            if (resultMsg.getCode().equals(ResultCode.SERVICE_SUCCESS.getServiceCode())) {
                if (loadMode) {
                    msg.what = ResultCode.LOAD_MODE_SUCCESS.getCode();
                } else if (replyMode != 0) {
                    msg.what = ResultCode.REPLY_DETAILS_SUCCESS.getCode();
                } else {
                    msg.what = ResultCode.SERVICE_SUCCESS.getCode();
                }
                // MyApplication.isUpdating is a static flag, and resetting it means only the first
                // qualifying success after it is set runs a geocode. The obj then becomes the
                // city, which may be null, instead of the service message.
                if ((modelClass == Venues.class && MyApplication.isUpdating) || (modelClass == Coach.class && MyApplication.isUpdating) || (modelClass == InfoMenuType.class && MyApplication.isUpdating)) {
                    msg.obj = reverseGeocodeCity();
                    MyApplication.isUpdating = false;
                }
            } else if (resultMsg.getCode().equals(ResultCode.SERVICE_FAIL.getServiceCode())) {
                msg.what = ResultCode.SERVICE_FAIL.getCode();
                msg.obj = resultMsg.getMsg();
            } else if (resultMsg.getCode().equals(ResultCode.SERVICE_EMPTY.getServiceCode())) {
                // This code and the ones after it keep the service message assigned to obj above.
                msg.what = ResultCode.NOT_DATA.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.EXCEPTION.getServiceCode())) {
                msg.what = ResultCode.EXCEPTION.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.NOT_NET.getServiceCode())) {
                msg.what = ResultCode.NOT_NET.getCode();
            } else if (resultMsg.getCode().equals(ResultCode.SESSION_FAIL_ONE.getServiceCode()) || resultMsg.getCode().equals(ResultCode.SESSION_FAIL_TWO.getServiceCode()) || resultMsg.getCode().equals(ResultCode.SESSION_FAIL_THREE.getServiceCode())) {
                // The three session codes collapse into SESSION_FAIL_ONE, which is the code
                // ResultHandler matches.
                msg.what = ResultCode.SESSION_FAIL_ONE.getCode();
                msg.obj = resultMsg.getMsg();
            } else if (resultMsg.getCode().equals(ResultCode.ILLEGAL.getServiceCode())) {
                msg.what = ResultCode.ILLEGAL.getCode();
            } else {
                // Any unrecognised service code becomes NULL, which ResultHandler's default case
                // ignores.
                msg.what = ResultCode.NULL.getCode();
            }


            // Sent from this worker thread; the Handler delivers it on its own looper's thread.
            handler.sendMessage(msg);

        }
    }
}
