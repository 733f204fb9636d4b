package com.ixvetor.jszx.activity.sjlm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CarbarnActivityTest extends ServerSupport {

	private static List<String> names(List<GriviewItem> items) {
		List<String> names = new ArrayList<String>();
		for (GriviewItem item : items)
			names.add(item.getCompanyName());
		return names;
	}

	@Test
	public void carDealersShowTopOnesAndTheRestByLetterInTheChosenCity() {
		Intent intent = new Intent(app, CarbarnActivity.class).putExtra("MerchantTypeId", "t3").putExtra("MerchantTypeName", "汽车");
		ActivityController<CarbarnActivity> controller = Robolectric.buildActivity(CarbarnActivity.class, intent).setup();
		CarbarnActivity cars = controller.get();
		waitFor(() -> cars.filteredItems.size() == 5);
		assertEquals("[奥迪汽车4S店]", names(cars.merchants).toString());
		assertEquals("[B, 宝马汽车中心, 奔驰汽车之家, F, 丰田汽车城]", names(cars.filteredItems).toString());
		assertEquals("全部", ((android.widget.TextView) cars.findViewById(R.id.cityName)).getText().toString());

		// the letter index: touching F's row shows F and moves the list to it
		cars.onWindowFocusChanged(true);
		assertEquals(27, cars.letterIndexBar.getChildCount());
		cars.letterIndexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, cars.letterHeight * 6 + 1, 0));
		assertEquals(View.VISIBLE, cars.emptyView.getVisibility());
		assertEquals("F", cars.emptyView.getText().toString());
		assertEquals(3, cars.indexMap.get("F").intValue());

		cars.sectionAdapter.getView(1, null, cars.listView).findViewById(R.id.container).performClick();
		Intent merchant = shadowOf(cars).getNextStartedActivity();
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());

		// choosing a city lists its dealers only
		cars.findViewById(R.id.cityButton).performClick();
		Intent picker = shadowOf(cars).getNextStartedActivity();
		controller.pause();
		shadowOf(cars).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("CityName", "上海市"));
		controller.resume();
		waitFor(() -> cars.filteredItems.size() == 2);
		assertEquals("[B, 奔驰汽车之家]", names(cars.filteredItems).toString());
		assertEquals(View.GONE, cars.gridView.getVisibility());
	}

	@Test
	public void dealersSharingAPinyinAreListedOnceEach() throws Exception {
		java.lang.reflect.Field seed = server.getClass().getDeclaredField("seed");
		seed.setAccessible(true);
		JSONArray merchants = ((JSONObject) seed.get(server)).getJSONArray("merchants");
		JSONObject twin = (JSONObject) merchants.getJSONObject(4).clone();
		twin.put("merchantId", "m10");
		twin.put("companyName", "宝马汽车俱乐部");
		merchants.add(twin);
		Intent intent = new Intent(app, CarbarnActivity.class).putExtra("MerchantTypeId", "t3").putExtra("MerchantTypeName", "汽车");
		CarbarnActivity cars = Robolectric.buildActivity(CarbarnActivity.class, intent).setup().get();
		waitFor(() -> cars.filteredItems.size() > 0);
		assertEquals("[B, 宝马汽车中心, 宝马汽车俱乐部, 奔驰汽车之家, F, 丰田汽车城]", names(cars.filteredItems).toString());
	}
}
