package com.ixvetor.jszx.activity.singup;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SingupMainFragmentTest extends ServerSupport {

	/** The signup tab as the home grid's "赛事报名" opens it, with its first page of events loaded. */
	static SingupMainFragment openTab() {
		SingupMainFragment.events.clear();
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, openFromHome(1)).setup().get();
		SingupMainFragment signup = (SingupMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
		waitFor(() -> SingupMainFragment.events.size() == 20);
		return signup;
	}

	@Test
	public void tabListsEventsRefreshesLoadsMoreAndSearchesByWord() {
		SingupMainFragment signup = openTab();
		assertEquals("春季会员邀请赛", SingupMainFragment.events.get(0).getCompetitionName());
		assertEquals(21, signup.listView.getRefreshableView().getCount());
		signup.onPullUpToRefresh(signup.listView);
		waitFor(() -> SingupMainFragment.events.size() == 21);
		assertEquals("冬季友谊赛", SingupMainFragment.events.get(20).getCompetitionName());
		signup.onPullDownToRefresh(signup.listView);
		waitFor(() -> SingupMainFragment.events.size() == 20);

		EditText search = (EditText) signup.getView().findViewById(R.id.searchEdit);
		searchFor(search, "邀请赛");
		waitFor(() -> SingupMainFragment.events.size() == 2);
		assertEquals("女子邀请赛", SingupMainFragment.events.get(1).getCompetitionName());
		searchFor(search, "潜水");
		waitFor(() -> SingupMainFragment.events.isEmpty());
	}
}
