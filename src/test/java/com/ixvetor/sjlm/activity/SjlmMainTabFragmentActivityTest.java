/*
 * Drives the merchant league page opened from the main tab's merchant grid. It covers the
 * micro-shop, merchant and about views, following and unfollowing through the test server, the
 * login detour when no member is logged in, and the unread dots lit by pushed messages.
 * openFromTab builds MainTabFragmentActivity on tab 2, waits for six grid entries, clicks the
 * first one and builds the page from the started intent. Each call therefore gives a fresh page
 * that reloads from the server.
 */
package com.ixvetor.sjlm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragmentActivity;
import com.ixvetor.sjlm.activity.myself.SjlmAboutMechant;
import com.ixvetor.sjlm.model.PushMsg;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SjlmMainTabFragmentActivityTest extends ServerSupport {

	/** The first top merchant of the merchant league tab, opened from its grid. */
	private SjlmMainTabFragmentActivity openFromTab() {
		// pageCount is static on MyApplication, so it is reset before every opening instead of
		// carrying a count over from earlier pages or tests.
		MyApplication.pageCount = 0;
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 2);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.grid_view);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		// Clicking position 0, with a null view and id 0, picks the first merchant in the grid.
		grid.performItemClick(null, 0, 0);
		return Robolectric.buildActivity(SjlmMainTabFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void microShopDetailsAndAbout() {
		Member member = logIn();
		SjlmMainTabFragmentActivity page = openFromTab();
		assertEquals("绿茵高尔夫用品店", text(page, R.id.companyName));

		page.findViewById(R.id.tabMicroShop).performClick();
		SjlmMicroShopFragmentActivity shop = Robolectric.buildActivity(SjlmMicroShopFragmentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		WebView web = (WebView) shop.findViewById(R.id.sjlm_microshop_webView);
		// The expected URL carries the member's masked phone number as vid and the logged-in
		// member's session code as sid.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/microshop/lvyin_golf.html?vid=138****0000&sid=" + member.getSessionCode(),
				shadowOf(web).getLastLoadedUrl());

		page.findViewById(R.id.tabMerchant).performClick();
		// The merchant tab's views exist only once its data has loaded, so the test waits for the
		// address view before reading it.
		waitFor(() -> page.findViewById(R.id.merchant_address));
		assertTrue(text(page, R.id.merchant_address).contains("北京市朝阳区球场路1号"));
		assertTrue(text(page, R.id.merchant_phone).contains("010-10000001"));

		page.findViewById(R.id.companyName).performClick();
		SjlmAboutMechant about = Robolectric.buildActivity(SjlmAboutMechant.class, shadowOf(page).getNextStartedActivity()).setup().get();
		assertEquals("绿茵高尔夫用品店", text(about, R.id.merchant_name));
	}

	@Test
	public void followAndUnfollowWhenLoggedIn() {
		logIn();
		SjlmMainTabFragmentActivity page = openFromTab();
		assertEquals(app.getString(R.string.attention), page.attentionText.getText().toString());
		page.attentionTab.performClick();
		// Following disables the tab while the request runs. Waiting for it to be enabled again,
		// as well as for attended, means the server has answered.
		waitFor(() -> page.attended && page.attentionTab.isEnabled());
		assertEquals(app.getString(R.string.cancel_attention), page.attentionText.getText().toString());

		// the server keeps the follow: the merchant opens followed
		SjlmMainTabFragmentActivity again = openFromTab();
		assertTrue(again.attended);
		assertEquals(app.getString(R.string.already_attention), again.attentionText.getText().toString());
		again.attentionTab.performClick();
		waitFor(() -> !again.attended && again.attentionTab.isEnabled());
		assertEquals(app.getString(R.string.attention), again.attentionText.getText().toString());
		// A third opening confirms the unfollow also reached the server.
		assertFalse(openFromTab().attended);
	}

	@Test
	public void followAsksToLogInFirst() {
		SjlmMainTabFragmentActivity page = openFromTab();
		page.attentionTab.performClick();
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The tab stays disabled while the login screen is open, until its result comes back.
		assertFalse(page.attentionTab.isEnabled());
		logIn();
		// Logging in before delivering RESULT_OK lets the page carry out the follow as the
		// logged-in member without a second click.
		shadowOf(page).receiveResult(login, Activity.RESULT_OK, new Intent());
		waitFor(() -> page.attended && page.attentionTab.isEnabled());
	}

	@Test
	public void pushedMessagesShowAsDotsUntilTheirTabIsOpened() {
		logIn();
		SjlmMainTabFragmentActivity page = openFromTab();
		PushMsg pushed = new PushMsg();
		pushed.setMemberId("1");
		pushed.setMerchantId("m1");
		pushed.setBusinessType("2");
		// A stored push of business type 2 for member 1 and merchant m1 is expected to light the
		// flash-sale dot while the info dot stays hidden.
		DatabaseManager.getInstance(app).insertRow("tb_pushmsg", pushed);
		View dot = page.findViewById(R.id.unreadSeckillDot);
		// The receiver is built and called directly with the broadcast action, so the page's dots
		// are refreshed without sending a real broadcast.
		new SjlmMainTabFragmentActivity$sjlmPushMsgReceiver().onReceive(app, new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver"));
		assertEquals(View.VISIBLE, dot.getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.unreadInfoDot).getVisibility());
		page.findViewById(R.id.tabSeckill).performClick();
		assertEquals(View.GONE, dot.getVisibility());
		// The same stored push is still in the database, yet the dot stays hidden after opening
		// the tab, so opening it marks the push as read.
		new SjlmMainTabFragmentActivity$sjlmPushMsgReceiver().onReceive(app, new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver"));
		assertEquals(View.GONE, dot.getVisibility());
	}
}
