/*
 * Handles callbacks from the Frontia push receiver base class, and each one starts by calling
 * LogConfig.flushLogs(). onBind stores the push user id in the "jszxfile" preferences under
 * "bdpushid". onMessage runs only while AppPrefs.isBdCanPush allows it. It parses the message as
 * JSON and either saves merchant push records to tb_pushmsg and broadcasts their type, or stores
 * and broadcasts an unread count. The other callbacks do nothing beyond the flush.
 */
package com.ixvetor.jszx.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.sjlm.model.PushMsg;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BdPushMessageReceiver extends FrontiaPushMessageReceiver implements AppConstants {
	
	/**
	 * 绑定请求的结果回调，userId不为空时保存为百度推送id。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		LogConfig.flushLogs();

		// A null or empty userId leaves any id saved earlier in place.
		if( userId!=null && !userId.equals("") )
		{
			SharedPreferences sp = context.getSharedPreferences( "jszxfile", Context.MODE_PRIVATE );
			SharedPreferences.Editor edit = sp.edit();
			edit.putString( "bdpushid", userId );
			// commit() writes the preference synchronously on the receiver's thread, and its
			// boolean result is not checked.
			edit.commit();
		}

	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		LogConfig.flushLogs();
		// While the push flag is off, the message is dropped: nothing is stored or broadcast.
		if(AppPrefs.isBdCanPush( context))
		{
			try
			{
				// Any message text that holds both bracket characters takes this branch, so it
				// must then parse as a JSON array or the JSONException below ends the handling.
				if (message.contains("[") && message.contains("]")) {
					JSONArray pushMsgArray = new JSONArray(message);
					// Each element needs all four keys, because getString throws on a missing one.
					// Elements before the failing one stay inserted, while later ones and the
					// broadcast are skipped.
					for (int i = 0; i < pushMsgArray.length(); i++) {
						JSONObject pushMsgObj = pushMsgArray.getJSONObject(i);
		
						PushMsg pushMsg = new PushMsg();
						pushMsg.setMemberId(MiscUtil.getMemberId(context));
						pushMsg.setMerchantTypeId(pushMsgObj.getString("merchantTypeId"));
						pushMsg.setMerchantId(pushMsgObj.getString("merchantId"));
						pushMsg.setBusinessType(pushMsgObj.getString("businessType"));
						pushMsg.setInfoTypeId(pushMsgObj.getString("infoTypeId"));
						DatabaseManager.getInstance(context).insertRow("tb_pushmsg", pushMsg);
					}
		
					// A single broadcast follows the whole batch, tagged "allType" rather than
					// with each item's business type.
					Intent sjlmPushMsgReceiver = new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver");
					sjlmPushMsgReceiver.putExtra("pushType", "allType");
					context.sendBroadcast(sjlmPushMsgReceiver);
					// Returning here keeps the array text from being parsed again as a single
					// object below.
					return;
				}
		
				JSONObject jsonObject = new JSONObject(message);
				// The key checks run in order, so an object holding unreadCommentCount and the
				// merchant keys only updates the comment count.
				if (jsonObject.has("unreadCommentCount")) {
					int unreadMsgCount = jsonObject.getInt("unreadCommentCount");
					Intent intent = new Intent("com.ixvetor.friend.activity.FriendCircleActivity.unReadCountReceiver");
					intent.putExtra("unreadMsgCount", unreadMsgCount);
					// The count is kept in preferences as an int, as well as being sent in the
					// broadcast extra.
					AppPrefs.setFriendUnreadCount(unreadMsgCount, context);
					context.sendBroadcast(intent);
				} else if (jsonObject.has("merchantTypeId") && jsonObject.has("merchantId") && jsonObject.has("businessType")
						&& jsonObject.has("infoTypeId")) {
					// This is the single-object form of the array branch: all four keys must be
					// present, and here the broadcast carries this message's own businessType.
					String businessType = jsonObject.getString("businessType");
					PushMsg pushMsg = new PushMsg();
					pushMsg.setMemberId(MiscUtil.getMemberId(context));
					pushMsg.setMerchantTypeId(jsonObject.getString("merchantTypeId"));
					pushMsg.setMerchantId(jsonObject.getString("merchantId"));
					pushMsg.setBusinessType(businessType);
					pushMsg.setInfoTypeId(jsonObject.getString("infoTypeId"));
					DatabaseManager.getInstance(context).insertRow("tb_pushmsg", pushMsg);
		
					Intent sjlmPushMsgReceiver = new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver");
					sjlmPushMsgReceiver.putExtra("pushType", businessType);
					context.sendBroadcast(sjlmPushMsgReceiver);
		
				} else if (jsonObject.has("unreadCount")) {
					// getString also accepts a numeric value and returns it as text, so this count
					// is stored and broadcast as a String, unlike the int comment count above.
					String unreadCount = jsonObject.getString("unreadCount");
					Intent unReadCountReceiver = new Intent("com.ixvetor.jszx.unReadCountReceiver");
					unReadCountReceiver.putExtra("unreadCount", unreadCount);
					AppPrefs.setUnreadCount(unreadCount, context);
					// An object that matches none of the three key sets is ignored without any
					// broadcast.
					context.sendBroadcast(unReadCountReceiver);
				}
			}
			catch (JSONException e)
			{
				// A parse failure is only printed, and anything inserted before it stays in the
				// table.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		// Notification clicks get no handling beyond the log flush.
		LogConfig.flushLogs();

	}

	/**
	 * Tag and unbind results are not acted on, and these overrides only flush logs.
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {

		LogConfig.flushLogs();

	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {

		LogConfig.flushLogs();

	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

		LogConfig.flushLogs();

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {

		LogConfig.flushLogs();

	}
}
