/*
 * Covers following merchant types and listing followed merchants. chooseTypes sets isDebugMode, as
 * after registering, then logs in from the myself tab and lands on the type page with its four
 * types. Types tapped there are left out when confirming, while cancel follows none and clears
 * cityNames; both confirm and cancel clear the flag. myFollows opens the followed-merchant list
 * fresh each time and waits for its progress dialog to close. The last test unfollows and
 * refollows a merchant from that list.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixvetor.friend.activity.FriendCircleSupport;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 关注商户类型 (新会员注册后登录时打开) 和我关注的商家 */
public class MyselfAttentionTest extends FriendCircleSupport {

	/** 刚注册的会员 (注册后 isDebugMode 为真) 在我的标签里登录, 到选择关注的类型页, 类型加载完 */
	private static MyselfMyattentionActivity chooseTypes() {
		// With the flag set, a login opens the type page instead of staying on the tab.
		MyApplication.isDebugMode = true;
		MainTabFragmentActivity main = myselfTab();
		type(main, R.id.et_account, "13800000000");
		type(main, R.id.et_password, "123456");
		main.findViewById(R.id.btn_login).performClick();
		// follow builds the activity that main has just started.
		MyselfMyattentionActivity types = follow(main, MyselfMyattentionActivity.class);
		waitFor(() -> types.attentionItems.size() == 4);
		return types;
	}

	private static void tapType(MyselfMyattentionActivity types, int position) {
		GridView grid = (GridView) types.findViewById(R.id.gridView);
		// Tapping a type's image marks it as not followed.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.image_lly).performClick();
	}

	/** 我的标签里点关注的商家, 列表加载完 */
	private static MyselfMerchantAttentionActivity myFollows() {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_merchantAttention).performClick();
		MyselfMerchantAttentionActivity follows = follow(main, MyselfMerchantAttentionActivity.class);
		// The list is loaded once the progress dialog has closed.
		waitFor(() -> !follows.progressDialog.isShowing());
		return follows;
	}

	private static String names(MyselfMerchantAttentionActivity follows) {
		StringBuilder names = new StringBuilder();
		for (GriviewItem item : follows.attentionItems)
			names.append(item.getCompanyName()).append(" ");
		// Names are joined with spaces and trimmed, so an empty list gives "".
		return names.toString().trim();
	}

	@Test
	public void followMerchantTypesThenOpenAFollowedMerchant() {
		MyselfMyattentionActivity types = chooseTypes();
		// 点过的类型(汽车)不关注, 其余的类型都关注
		tapType(types, 2);
		types.findViewById(R.id.button1).performClick();
		waitFor(() -> types.isFinishing());
		assertEquals(types.getString(R.string.prompt_submit_success), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.isDebugMode);
		MyselfMerchantAttentionActivity follows = myFollows();
		assertEquals("绿茵高尔夫用品店 挥杆训练中心 湖畔茶餐厅 湖景别墅 浦江公寓", names(follows));
		ListView list = (ListView) follows.findViewById(R.id.lv_myself_merchantAttention);
		// Passes the built row view with position 2, so the third name's merchant opens.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Intent merchant = waitForStart(follows);
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("湖畔茶餐厅", ((GriviewItem) merchant.getParcelableExtra("GriviewItem")).getCompanyName());
	}

	@Test
	public void cancelClearsTheChoiceAndFollowsNothing() {
		MyselfMyattentionActivity types = chooseTypes();
		tapType(types, 0);
		types.findViewById(R.id.button2).performClick();
		assertTrue(types.isFinishing());
		assertTrue(MyApplication.cityNames.isEmpty());
		assertFalse(MyApplication.isDebugMode);
		assertEquals("", names(myFollows()));
	}

	@Test
	public void unfollowAndFollowAgainFromMyFollows() {
		MyselfMyattentionActivity types = chooseTypes();
		types.findViewById(R.id.button1).performClick();
		waitFor(() -> types.isFinishing());
		MyselfMerchantAttentionActivity follows = myFollows();
		ListView list = (ListView) follows.findViewById(R.id.lv_myself_merchantAttention);
		View first = list.getAdapter().getView(0, null, list);
		// Each tap on big_background toggles the label and the server-side follow, which a fresh
		// myFollows shows.
		assertEquals(follows.getString(R.string.already_attention), text(first, R.id.attention));
		first.findViewById(R.id.big_background).performClick();
		waitFor(() -> follows.getString(R.string.attention).equals(text(first, R.id.attention)));
		assertFalse(names(myFollows()).contains("绿茵高尔夫用品店"));
		first.findViewById(R.id.big_background).performClick();
		waitFor(() -> follows.getString(R.string.already_attention).equals(text(first, R.id.attention)));
		assertTrue(names(myFollows()).contains("绿茵高尔夫用品店"));
	}
}
