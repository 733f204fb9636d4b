/*
 * Follows a flash sale from merchant m1's page to its result screen. openSales opens the
 * flash-sale tab and waits for two sales. openDetail starts the detail screen for a row. buy
 * clicks the buy button and builds SeckillSucess from the intent it starts. The tests alter the
 * test server's gift g1 to make it sold out or ended, and log in either before buying or through
 * the login screen's result.
 */
package com.ixvetor.sjlm.activity.spike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SeckillSPFragmentActivityTest extends ServerSupport {

	/** The flash sales tab of merchant m1's page, loaded. */
	private SilmSeckillFragment openSales() {
		MyApplication.pageCount = 0;
		MyApplication.versionName = "";
		Intent intent = new Intent(app, SjlmMainTabFragmentActivity.class).putExtra("moduletreeTagUnid", "m1");
		SjlmMainTabFragmentActivity page = Robolectric.buildActivity(SjlmMainTabFragmentActivity.class, intent).setup().get();
		// A filled company name shows the page has loaded before the flash-sale tab is clicked.
		waitFor(() -> ((TextView) page.findViewById(R.id.companyName)).length() > 0);
		page.findViewById(R.id.tabSeckill).performClick();
		// The fragment is polled for, since it may not yet be in the content frame right after the
		// click.
		SilmSeckillFragment sales = waitFor(() -> (SilmSeckillFragment) page.getSupportFragmentManager().findFragmentById(R.id.content));
		waitFor(() -> sales.seckills.size() == 2);
		return sales;
	}

	/** The detail screen of the sale at the given row, as the list opens it, once its countdown has run. */
	private SeckillSPFragmentActivity openDetail(SilmSeckillFragment sales, int row) {
		// The list position is one past the row, so row 0 opens the first sale.
		sales.onItemClick(null, null, row + 1, row + 1);
		Intent detail = shadowOf(sales.getActivity()).getNextStartedActivity();
		SeckillSPFragmentActivity spike = Robolectric.buildActivity(SeckillSPFragmentActivity.class, detail).setup().get();
		// The buy button's text stays empty until the countdown has set it, so a non-empty text
		// marks the screen as ready.
		waitFor(() -> spike.buyView.length() > 0);
		return spike;
	}

	private SeckillSucess buy(SeckillSPFragmentActivity spike) {
		spike.buyView.performClick();
		return Robolectric.buildActivity(SeckillSucess.class, waitForStart(spike)).setup().get();
	}

	private static String result(SeckillSucess page) {
		return ((TextView) page.findViewById(R.id.sjlm_show_result_text)).getText().toString();
	}

	@Test
	public void takingPartWhileStockLastsShowsTheSuccessPage() {
		logIn();
		SeckillSPFragmentActivity spike = openDetail(openSales(), 0);
		assertEquals("保养套装限时秒杀", ((TextView) spike.findViewById(R.id.show_spike_title)).getText().toString());
		assertTrue(spike.buyView.isEnabled());
		SeckillSucess success = buy(spike);
		assertTrue(result(success).contains(app.getString(R.string.sjlm_success_spike)));
		// This member is the first to take the sale, so the rank shown is 1.
		assertTrue(result(success).contains(app.getString(R.string.sjlm_success_rank) + "1"));
		assertTrue(result(success).contains("请到绿茵高尔夫用品店出示会员卡领取"));
		// taken once: the same member can't take it again
		waitFor(() -> !spike.buyView.isEnabled());
		// Reopening the list from the server shows the remaining number as 4 after this take.
		assertEquals("4", openSales().seckills.get(0).getGiftSpikeNum());
	}

	@Test
	public void endedOrSoldOutSalesAreRefused() {
		logIn();
		SilmSeckillFragment sales = openSales();
		// an ended sale can't be bought
		SeckillSPFragmentActivity ended = openDetail(sales, 1);
		assertFalse(ended.buyView.isEnabled());
		assertEquals(app.getString(R.string.reminder_over), ended.buyView.getText().toString());

		// sold out or ended while the page was open: the server refuses
		SeckillSPFragmentActivity spike = openDetail(sales, 0);
		// Setting g1's giftNum to 0 on the server after the screen opened makes the server refuse,
		// even though the button is still enabled.
		server.gifts.get("g1").put("giftNum", "0");
		SeckillSucess refused = buy(spike);
		assertTrue(result(refused).contains(app.getString(R.string.sjlm_success_no)));
		assertTrue(result(refused).contains("礼品已被抢光"));
		// An end time in the past makes the next buy on the same detail screen come back as ended.
		server.gifts.get("g1").put("spikeEndTime", "2000-01-01 00:00:00");
		assertTrue(result(buy(spike)).contains("秒杀已结束"));
	}

	@Test
	public void buyingAsksToLogInFirst() {
		SeckillSPFragmentActivity spike = openDetail(openSales(), 0);
		spike.buyView.performClick();
		Intent login = shadowOf(spike).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		logIn();
		// After the login result the screen buys by itself; no second click is made before waiting
		// for the result screen.
		shadowOf(spike).receiveResult(login, Activity.RESULT_OK, new Intent());
		SeckillSucess success = Robolectric.buildActivity(SeckillSucess.class, waitForStart(spike)).setup().get();
		assertTrue(result(success).contains(app.getString(R.string.sjlm_success_spike)));
	}
}
