/*
 * Handles results for the seckill list's pull-up "load more" requests and for claims started from
 * that path. On success it appends the next page to the fragment's list. When fewer than 20 items
 * arrive, it turns pull-up off. On REPLY_DETAILS_SUCCESS it checks for a signed-in member and
 * sends the claim request; with no member it opens login instead. The claim reply goes to the
 * fragment's other handler, and the isRefreshing flag set here steers that handler's success
 * branch.
 */
package com.ixvetor.sjlm.activity.spike;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据加载Handler(上拉加载更多)
 */

final class SeckillRefreshHandler extends ResultHandler {

	/**
	 * The same fragment instance the pull-down handler works on.
	 */
	final SilmSeckillFragment fragment;

	// 读取用
	String lastMessage = "";

	public SeckillRefreshHandler(SilmSeckillFragment fragment, Activity context,
			PullToRefreshListView pullListView, BaseAdapter adapter) {
		// Unlike the pull-down handler, passes an extra byte 0 to the base constructor.
		super(context, pullListView, adapter, (byte) 0);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS: {
			MyApplication.searchKeyword = MiscUtil.getCurrentSecondTime();

			// Appends, so earlier pages stay in the list.
			fragment.seckills.addAll(fragment.newSeckills);
			fragment.adapter.notifyDataSetChanged();

			fragment.pullListView.onRefreshComplete();

			// 不足一页时关闭上拉加载
			if (fragment.newSeckills.size() < 20) {
				// With a page of 20, e.g. 13 new items marks the last page, leaving only pull-down
				// refresh enabled.
				fragment.pullListView.setMode(Mode.PULL_FROM_START);
			}

			break;
		}
		case SERVICE_FAIL:
			// Only the dialog is dismissed; the list and the empty text are left as they are.
			fragment.loadingDialog.dismiss();
			break;
		case REPLY_DETAILS_SUCCESS: {
			fragment.member = fragment.app.getMember();

			// Proceeds when a member exists and has a non-empty member id or the app holds a
			// non-empty user token.
			if ((fragment.member != null
					&& fragment.member.getMemberId() != null && !fragment.member
					.getMemberId().equals(""))
					|| (fragment.member != null && fragment.app.getUserToken() != null && !fragment.app
							.getUserToken().equals(""))) {
				fragment.loadingDialog.show();
				
				// Makes the load handler treat its next SERVICE_SUCCESS as a claim reply.
				fragment.isRefreshing = true;		
				
				// msg.obj must be a String; it is sent as "<obj>#!#<memberId>".
				lastMessage = (String) msg.obj;

				StringBuffer uploadParams = new StringBuffer();
				uploadParams.append(lastMessage).append("#!#")
						.append(fragment.member.getMemberId());

				List<String[]> params = new ArrayList<String[]>();
				params.add(new String[] { "params", uploadParams.toString() });
				params.add(new String[] { "sessionCode",
						MiscUtil.getSessionCode(fragment.getActivity()) });

				// Cleared before the claim thread fills it. The reply goes to the list's loadHandler,
				// which opens the success screen for a claim.
				fragment.pendingSeckills.clear();
				// 领取秒杀请求
				new ServiceListThread<Seckill>(fragment.getActivity(),
						"SpikeService", "addSpike", params, fragment.loadHandler,
						Seckill.class, fragment.pendingSeckills).start();
			} else {
				Intent intent = new Intent(fragment.getActivity(),
						LoginActivity.class);
				// Request code 1, distinct from the 3 used by the pull-down handler.
				fragment.getActivity().startActivityForResult(intent, 1);
			}

			break;
		}
		default:
			break;
		}
		// Hides the progress bar after every message.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
