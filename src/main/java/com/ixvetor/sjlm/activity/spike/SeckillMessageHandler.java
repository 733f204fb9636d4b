/*
 * Handles results posted to the seckill list fragment after pull-down refreshes and claim
 * requests. The fragment's isRefreshing flag decides what a SERVICE_SUCCESS means. When it is set,
 * the success is a claim reply: the handler opens the success screen and marks the current item as
 * gifted. When it is clear, the handler swaps in the freshly fetched list. A REPLY_DETAILS_SUCCESS
 * message starts a claim request whose reply comes back to this same handler, or it opens login
 * when no user is signed in.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据加载Handler(下拉刷新)
 */

final class SeckillMessageHandler extends ResultHandler {

	/**
	 * Shared with the load-more handler; both read and change its lists, dialogs, flags and
	 * member.
	 */
	final SilmSeckillFragment fragment;

	// 读取用
	String lastMessage = "";

	public SeckillMessageHandler(SilmSeckillFragment fragment, Activity context,
			PullToRefreshListView pullListView, BaseAdapter adapter) {
		super(context, pullListView, adapter);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Base handling runs before msg.what is mapped through ResultCode.fromCode.
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS: {

			// isRefreshing is set only where a claim request is sent, so this branch handles the
			// claim reply.
			if (fragment.isRefreshing) {
				fragment.loadingDialog.dismiss();
				
				Intent intent = new Intent(fragment.getActivity(), SeckillSucess.class);
				intent.putExtra("MemberId", fragment.member.getMemberId());

				// Each pass overwrites the same three extras, so the last pending entry's values
				// reach the success screen; an empty list leaves them unset.
				for (Seckill seckill : fragment.pendingSeckills) {
					intent.putExtra("MessageCode", seckill.getMessageCode());
					intent.putExtra("Message", seckill.getMessage());
					intent.putExtra("SpikeRank", seckill.getSpikeRank());
				}
				
				intent.putExtra("MerchantId", fragment.merchantId);
				
				fragment.startActivity(intent);
				
				// 标记为已领取
				MyApplication.seckill.setIsGift("1");
				// currentPage is used as an index into seckills, so it must be within 0..size-1 or
				// set throws.
				fragment.seckills.set(MyApplication.currentPage, MyApplication.seckill);
				fragment.adapter.notifyDataSetChanged();
			} else {
				MyApplication.searchKeyword = MiscUtil.getCurrentSecondTime();

				// Replaces rather than appends, so a pull-down shows only what the fetch put in
				// newSeckills.
				fragment.seckills.clear();
				fragment.seckills.addAll(fragment.newSeckills);
				fragment.adapter.notifyDataSetChanged();

				fragment.pullListView.onRefreshComplete();
			}

			fragment.emptyText.setVisibility(View.GONE);
			
			break;
		}
		case SERVICE_FAIL:
			fragment.loadingDialog.dismiss();
			
			fragment.emptyText.setVisibility(View.GONE);
			
			break;
		case NOT_DATA:

			// While loading more, the empty text stays hidden even though the list is still
			// replaced.
			if (!fragment.isLoadingMore) {
				fragment.emptyText.setVisibility(View.VISIBLE);
			}

			fragment.seckills.clear();
			fragment.seckills.addAll(fragment.newSeckills);
			fragment.adapter.notifyDataSetChanged();

			fragment.pullListView.onRefreshComplete();

			break;
		case REPLY_DETAILS_SUCCESS: {
			fragment.member = fragment.app.getMember();

			// Proceeds when a member exists and has either a non-empty member id or the app holds
			// a non-empty user token.
			if ((fragment.member != null
					&& fragment.member.getMemberId() != null && !fragment.member
					.getMemberId().equals(""))
					|| (fragment.member != null
							&& fragment.app.getUserToken() != null && !fragment.app
							.getUserToken().equals(""))) {
				fragment.loadingDialog.show();
				
				fragment.isRefreshing = true;
				
				// msg.obj must be a String; it is joined with the member id, e.g. obj "12" and id
				// "88" give "12#!#88".
				lastMessage = (String) msg.obj;

				StringBuffer uploadParams = new StringBuffer();
				uploadParams.append(lastMessage).append("#!#")
						.append(fragment.member.getMemberId());

				List<String[]> params = new ArrayList<String[]>();
				params.add(new String[] { "params", uploadParams.toString() });
				params.add(new String[] { "sessionCode",
						MiscUtil.getSessionCode(fragment.getActivity()) });

				// Cleared so the claim thread's results are not mixed with earlier entries.
				fragment.pendingSeckills.clear();
				// 领取秒杀请求
				new ServiceListThread<Seckill>(fragment.getActivity(),
						"SpikeService", "addSpike", params, this,
						Seckill.class, fragment.pendingSeckills).start();

				fragment.emptyText.setVisibility(View.GONE);

			} else {
				Intent intent = new Intent(fragment.getActivity(),
						LoginActivity.class);
				// Uses request code 3; the load-more handler uses 1.
				fragment.getActivity().startActivityForResult(intent, 3);

				fragment.emptyText.setVisibility(View.GONE);
			}

			break;
		}
		default:
			break;
		}
		// Runs after every message type, including unmatched ones.
		fragment.progressBar.setVisibility(View.GONE);
	}


}
