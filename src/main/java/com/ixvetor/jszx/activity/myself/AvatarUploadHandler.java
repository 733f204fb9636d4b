/*
 * Handles the result of an avatar upload. On success it dismisses the loading dialog and stores
 * the new small and big image URLs from the reply on the activity's member. It then posts the
 * whole member profile to MemberService.updateMember, with the reply going to
 * activity.avatarHandler. On failure it dismisses the dialog and shows a toast.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 头像上传返回处理类
 *
 */
public final class AvatarUploadHandler extends ResultHandler
{
	final MyselfUpdateInfoActivity activity;

	/** 消息对话框 */
	private AlertDialog dialog;
	private Context context;

	public AvatarUploadHandler(MyselfUpdateInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	public AvatarUploadHandler(MyselfUpdateInfoActivity activity, Activity context, AlertDialog dialog) {
		super(context);
		this.activity = activity;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		// The save button is re-enabled before the result code is checked, so it comes back even
		// for codes that fall to the default branch.
		activity.saveButton.setEnabled(true);

		ResultCode resultCode = ResultCode.fromCode(message.what);
		switch (resultCode) {
		case UPLOAD_SUCCESS:
			if (dialog != null) {
				dialog.dismiss();
			}
			String fromServerStr = (String) message.obj;
			if (fromServerStr != null) {
				String uploadImage = null;
				try {
					// The reply is nested three deep: the outer object's "uploadImage" is itself a
					// JSON string, and its "msg" is another JSON string that holds the two image
					// keys. A parse error at any level is only printed, so the member keeps its
					// old image URLs, but the profile update below is still sent.
					JSONObject json = new JSONObject(fromServerStr);
					uploadImage = json.getString("uploadImage");
					json = new JSONObject(uploadImage);
					fromServerStr = json.getString("msg");
					json = new JSONObject(fromServerStr);
					// Get image url and name
					String smallImgUrl = json.getString("memberSmallImg");
					String bigImgUrl = json.getString("memberBigImg");
					activity.member.setMemberSmallImg(smallImgUrl);
					activity.member.setMemberBigImg(bigImgUrl);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Update member
			StringBuffer params = new StringBuffer();
			params.append(activity.member.getMemberId()).append("#!#");
			params.append(activity.member.getMemberName()).append("#!#");
			params.append(activity.member.getMemberBirthday()).append("#!#");
			params.append(activity.member.getMemberSex()).append("#!#");
			params.append(activity.member.getMemberIndustry()).append("#!#");
			params.append(activity.member.getMemberHobby()).append("#!#");
			params.append(activity.member.getMemberHandicaps()).append("#!#");
			params.append(activity.member.getIsGolfExperience()).append("#!#");
			params.append(activity.member.getMemberPetName());
			List<String[]> postParams = new ArrayList<String[]>();
			postParams.add(new String[] {"params", params.toString()});
			postParams.add(new String[] {"sessionCode", MiscUtil.getSessionCode(activity)});
			// The update reply goes to activity.avatarHandler, not to this handler.
			ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
					activity, "MemberService", "updateMember",
					postParams, activity.avatarHandler);
			serviceRequestTask.start();
			break;
		case UPLOAD_FAIL:
			if (dialog != null) {
				dialog.dismiss();
			}
			Toast.makeText(context,
					context.getString(R.string.avatar_update_failure),
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
