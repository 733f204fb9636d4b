/*
 * Checks the "my flash sale" list: gift g1 on the server is given two takers, member 3 and then
 * member 1, so the logged-in member ranks second. The list row then shows the title, merchant,
 * gift, a rank of 2 and the won status, and tapping it opens SjlmMainTabFragmentActivity with the
 * merchant's GriviewItem.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixvetor.friend.activity.FriendCircleSupport;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;

public class MyselfMySeckillActivityTest extends FriendCircleSupport {

	@Test
	public void myFlashSaleWinsAreListedAndOpenTheirMerchant() {
		logIn();
		// 会员 3 先抢到, 会员 1 第二个抢到保养套装
		server.gifts.get("g1").getJSONArray("takenBy").add("3");
		server.gifts.get("g1").getJSONArray("takenBy").add("1");
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_mySeckill).performClick();
		MyselfMySeckillActivity mine = follow(main, MyselfMySeckillActivity.class);
		// seckills holding one entry shows that the loaded data has arrived before any row is
		// read.
		waitFor(() -> mine.seckills.size() == 1);
		ListView list = mine.pullToRefreshList.getRefreshableView();
		// The adapter places this single entry at position 1, so position 1 is requested, a fresh
		// view is made with null as convertView, and the same position is clicked below.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("保养套装限时秒杀/商家: 绿茵高尔夫用品店/礼品：球杆保养套装/我的名次：2/已秒到", text(row, R.id.titleView) + "/" + text(row, R.id.companyView)
				+ "/" + text(row, R.id.giftView) + "/" + text(row, R.id.rankView) + "/" + text(row, R.id.statusView));
		// The position and the id are both 1; the started intent must carry the merchant's
		// GriviewItem as the parcelable extra "GriviewItem".
		list.performItemClick(row, 1, 1);
		Intent merchant = waitForStart(mine);
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("绿茵高尔夫用品店", ((GriviewItem) merchant.getParcelableExtra("GriviewItem")).getCompanyName());
	}
}
