/*
 * Handles the reply to a share deletion. On success it shows the succeed_delete text as a long
 * toast, empties the adapter's shares, refills them from shieldResults and notifies the adapter so
 * the rows redraw. So shieldResults must already hold the list to show when the success message
 * arrives. The base ResultHandler sees each message first, and a table built once turns the
 * ResultCode into the case number used by the switch.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 分享删除结果处理器
 */
public final class ShareDeleteHandler extends ResultHandler {

    /**
     * Case number for each ResultCode ordinal; it is null until the first message.
     */
    private static int[] ordinalMap10;
    private Activity activity13;
    final LifeShareAdapter adapter2;

    /**
     * Only SERVICE_SUCCESS's entry, 1, matters to this handler; the other 23 listed codes get
     * values that match no case, and codes not named keep 0. The try around each entry lets a
     * missing ResultCode constant be skipped without losing the rest.
     */
    private static int[] ordinalMap10() {
        int[] tmp = ShareDeleteHandler.ordinalMap10;
        if (tmp == null) {
            tmp = new int[ResultCode.values().length];
            try {
                tmp[ResultCode.DOWNLOAD_FAIL.ordinal()] = 20;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.DOWNLOAD_SUCCESS.ordinal()] = 19;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.EXCEPTION.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.ILLEGAL.ordinal()] = 13;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.LOAD_MODE_SUCCESS.ordinal()] = 15;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.LOCATION__SUCCESS.ordinal()] = 17;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.NOT_DATA.ordinal()] = 9;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.NOT_NET.ordinal()] = 10;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.NULL.ordinal()] = 12;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.PWD_NOTSET.ordinal()] = 24;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.QUERY_DATA.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.REFRESH.ordinal()] = 18;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.REPLY_DETAILS_SUCCESS.ordinal()] = 16;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SD_FAIL.ordinal()] = 21;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SERVICE_EMPTY.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SERVICE_FAIL.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SERVICE_SUCCESS.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SESSION_FAIL_ONE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SESSION_FAIL_THREE.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SESSION_FAIL_TWO.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.SORT.ordinal()] = 11;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.UPLOAD_CANCEL.ordinal()] = 23;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.UPLOAD_FAIL.ordinal()] = 22;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tmp[ResultCode.UPLOAD_SUCCESS.ordinal()] = 14;
            } catch (NoSuchFieldError ignored) {
            }
            ShareDeleteHandler.ordinalMap10 = tmp;
        }
        return tmp;
    }

    /**
     * The activity serves both as the base handler's activity and as the context for the toast and
     * its string.
     */
    public ShareDeleteHandler(LifeShareAdapter adapter, Activity activity) {
        super(activity);
        adapter2 = adapter;
        activity13=activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than SERVICE_SUCCESS leaves shares unchanged.
        switch (ShareDeleteHandler.ordinalMap10()[ResultCode.fromCode(msg.what).ordinal()]) {
            case 1://删除成功时
                // After the toast, the list is cleared before addAll, so its content is replaced
                // rather than added to: 5 shares and 4 in shieldResults end as those 4, and an
                // empty shieldResults leaves an empty list.
                Toast.makeText(activity13, activity13.getString(R.string.succeed_delete),
                        Toast.LENGTH_LONG).show();
                //清空原数据
                adapter2.shares.clear();
                //将好友动态结果集置入该集合中
                adapter2.shares.addAll(adapter2.shieldResults);
                //刷新适配器
                adapter2.notifyDataSetChanged();
            break;
        }
    }
}
