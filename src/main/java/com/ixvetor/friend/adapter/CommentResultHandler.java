/*
 * Receives the reply to a comment request and, when the service call succeeded, attaches the newly
 * loaded comment list to the matching share and redraws the list. The submit and delete-comment
 * listeners create one handler per request, passing the adapter, its activity and the share id.
 * Each listener first stores a new list in the adapter's commentResults and hands that same list
 * to a ServiceListThread, and this handler later copies the list onto the share. A table built
 * once turns each ResultCode into a small case number for the switch in handleMessage.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 分享评论结果处理器
 */
public final class CommentResultHandler extends ResultHandler {

    /**
     * Lookup table indexed by ResultCode ordinal; it is null until ordinalMap11 first runs, and
     * after that every instance reuses it.
     */
    private static int[] ordinalMap11;
    private Context context;
    private String lifeshareId;
    final LifeShareAdapter adapter3;

    /**
     * Builds the table once. Each listed ResultCode gets a fixed case number, e.g. SERVICE_SUCCESS
     * gets 1 and SERVICE_FAIL gets 5, and any code left out stays 0. Each store sits in its own
     * try, so a constant missing from ResultCode at run time throws NoSuchFieldError, is skipped,
     * and the other entries are still filled.
     */
    private static int[] ordinalMap11() {
        int[] tmp = CommentResultHandler.ordinalMap11;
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
            // The static field is set only after every entry is written, so later calls return
            // early without rebuilding.
            CommentResultHandler.ordinalMap11 = tmp;
        }
        return tmp;
    }

    /**
     * Keeps the adapter whose shares and commentResults are read on success and the id of the
     * share to look up; the activity goes to the base handler.
     */
    public CommentResultHandler(LifeShareAdapter adapter, Activity activity, String lifeshareId) {
        super(activity);
        adapter3 = adapter;
        context=activity;
        this.lifeshareId=lifeshareId;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only case 1, SERVICE_SUCCESS, does anything; any other code, e.g. SERVICE_FAIL as case
        // 5, leaves the switch after the base handler has already seen the message.
        switch (CommentResultHandler.ordinalMap11()[ResultCode.fromCode(msg.what).ordinal()]) {
            case 1://获取最新评论结果成功时
                //获取指定分享
                int i;
                // Linear scan for the share whose id equals lifeshareId; with shares [A, B, C] and
                // id B it stops at i = 1, and with no match it ends at i = size.
                for (i = 0;
                     i < adapter3.shares.size() && !adapter3.shares.get(i).getLifeshareId().equals(lifeshareId);
                     ++i) {

                }
                // If the share left the list before the reply arrived, nothing matches and no
                // comments are set, but the view is still refreshed.
                if (i < adapter3.shares.size()) {
                    // Replaces the share's comments with the list the request filled. It reads the
                    // adapter field at delivery time, so it relies on no later request having
                    // swapped in another list.
                    adapter3.shares.get(i).setLifeShareComment(adapter3.commentResults);
                }
                adapter3.notifyDataSetChanged();
            break;
        }
    }
}
