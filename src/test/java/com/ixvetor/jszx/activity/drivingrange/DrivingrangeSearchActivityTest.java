/*
 * Covers DrivingrangeSearchActivity from its two entry points: the range list, where it finds
 * ranges by name, and the merchant alliance screen, where it finds news by title. Each search
 * types a word and presses the search key through the search helper. Ranges land in venues4 and
 * news in informations, and the tests wait on the list that matches their entry point. The range
 * test reuses names and openDetails from the range list tests to follow a found range into its
 * details.
 */
package com.ixvetor.jszx.activity.drivingrange;

import static com.ixvetor.jszx.activity.drivingrange.DrivingrangeMainActivityTest.names;
import static com.ixvetor.jszx.activity.drivingrange.DrivingrangeMainActivityTest.openDetails;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.merchantalliance.MerchantAllianceMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrivingrangeSearchActivityTest extends ServerSupport {

	/** 在搜索框里输入 word, 按键盘的搜索键 */
	private static void search(DrivingrangeSearchActivity search, String word) {
		searchFor((EditText) search.findViewById(R.id.search_content), word);
	}

	@Test
	public void rangesAreFoundByNameAndOneOpens() {
		DrivingrangeMainActivity ranges = Robolectric.buildActivity(DrivingrangeMainActivity.class, openFromHome(6)).setup().get();
		waitFor(() -> ranges.venues3.size() == 3);
		ranges.findViewById(R.id.drivingrangeSearchButton).performClick();
		DrivingrangeSearchActivity search = Robolectric.buildActivity(DrivingrangeSearchActivity.class, shadowOf(ranges).getNextStartedActivity()).setup().get();
		// 运河 matches only 通州运河练习场, so names gives that one name.
		search(search, "运河");
		waitFor(() -> names(search.venues4).equals("通州运河练习场"));
		((ListView) search.findViewById(R.id.list)).performItemClick(null, 0, 0);
		// Tapping the first result row starts the range screen, which openDetails follows through
		// to the details.
		DrivingrangeDetailsActivity details = openDetails(waitForStart(search));
		assertEquals("北京市通州区运河西大街6号", ((TextView) details.findViewById(R.id.drivingrangeAddressXQ)).getText().toString());
		// Searching again on the same screen with a word that matches nothing empties venues4.
		search(search, "滑雪");
		waitFor(() -> search.venues4.isEmpty());
	}

	@Test
	public void allianceNewsAreFoundByTitleInTheTabsType() {
		MerchantAllianceMainActivity alliance = Robolectric.buildActivity(MerchantAllianceMainActivity.class, openFromHome(12)).setup().get();
		ViewPager tabs = (ViewPager) alliance.findViewById(R.id.pager);
		// Both the 8 tabs and the located city 北京 are waited for before the search button is
		// tapped.
		waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 8);
		waitFor(() -> ((TextView) alliance.findViewById(R.id.cityName)).getText().toString().equals("北京"));
		alliance.findViewById(R.id.huodong_search).performClick();
		DrivingrangeSearchActivity search = Robolectric.buildActivity(DrivingrangeSearchActivity.class, shadowOf(alliance).getNextStartedActivity()).setup().get();
		search(search, "俱乐部");
		// Opened from the alliance screen the search returns news, so informations fills instead
		// of venues4; 俱乐部 matches one title.
		waitFor(() -> search.informations.size() == 1);
		assertEquals("俱乐部成立十周年", search.informations.get(0).getInfoTitle());
	}
}
