package com.ixvetor.jszx.activity.sjlm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.comm.SearchActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SjlmMainFragmentTest extends ServerSupport {

	@Test
	public void tabShowsTopMerchantsAndTypesAndOpensThem() {
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 2);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		SjlmMainFragment sjlm = (SjlmMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
		waitFor(() -> sjlm.gridItems.size() == 6);
		assertEquals("绿茵高尔夫用品店", sjlm.gridItems.get(0).getCompanyName());
		assertEquals("汽车", sjlm.gridItems.get(4).getMerchantTypeName());
		GridView grid = (GridView) sjlm.getView().findViewById(R.id.grid_view);
		assertEquals(6, grid.getAdapter().getCount());

		grid.performItemClick(null, 1, 1);
		Intent merchant = shadowOf(main).getNextStartedActivity();
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("m4", ((GriviewItem) merchant.getParcelableExtra("GriviewItem")).getMerchantId());
		grid.performItemClick(null, 4, 4);
		Intent cars = shadowOf(main).getNextStartedActivity();
		assertEquals(CarbarnActivity.class.getName(), cars.getComponent().getClassName());
		assertEquals("t3", cars.getStringExtra("MerchantTypeId"));
		grid.performItemClick(null, 5, 5);
		assertEquals(RealtyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		sjlm.getView().findViewById(R.id.layout_activty_search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
