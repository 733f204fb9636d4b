package com.ixvetor.jszx.activity.sjlm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RealtyActivityTest extends ServerSupport {

	@Test
	public void realtyListsTheMerchantsOfTheStoredCityAndOpensThem() {
		AppPrefs.setSjlmNotFirst(app);
		AppPrefs.setLastCityName("北京", app, 2);
		Intent intent = new Intent(app, RealtyActivity.class).putExtra("MerchantTypeId", "t4").putExtra("MerchantTypeName", "地产");
		RealtyActivity realty = Robolectric.buildActivity(RealtyActivity.class, intent).setup().get();
		waitFor(() -> realty.merchants.size() == 1);
		assertEquals("湖景别墅", realty.merchants.get(0).getCompanyName());
		GridView grid = (GridView) realty.findViewById(R.id.sjlmRealtyGvView);
		grid.performItemClick(null, 0, 0);
		assertEquals("m8", ((GriviewItem) shadowOf(realty).getNextStartedActivity().getParcelableExtra("GriviewItem")).getMerchantId());
	}
}
