package com.ixvetor.jszx.activity.withinaninchof;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.model.BallParkHalf;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.model.Scroing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WithinAnInchOfMarkActivityTest extends ServerSupport {

	/** 记分牌的状态放在 MyApplication 的静态字段里, 每个测试从空的计分卡开始 */
	@Before
	public void emptyCard() {
		MyApplication.ballParkList.clear();
		MyApplication.playersList.clear();
		MyApplication.selectedPlayers.clear();
		MyApplication.mapList.clear();
		MyApplication.scoreList.clear();
		MyApplication.golfVenuesList.clear();
		MyApplication.totalCount = 0;
		MyApplication.keyword = "";
		MyApplication.letterSortTool = null;
	}

	/** 首页的"掌上记分"宫格打开的记分牌主界面 */
	static ActivityController<WithinAnInchOfMarkActivity> openScoreCard() {
		return Robolectric.buildActivity(WithinAnInchOfMarkActivity.class, openFromHome(7)).setup();
	}

	/** activity 打开的 screen 界面(先前为结果打开的界面也记在已打开的界面里, 所以按界面等) */
	static Intent started(Activity activity, Class<?> screen) {
		return waitFor(() -> {
			Intent next = shadowOf(activity).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(screen.getName()) ? shadowOf(activity).getNextStartedActivity() : null;
		});
	}

	/** activity 为结果打开的下一个界面 */
	static IntentForResult startedForResult(Activity activity) {
		return waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
	}

	/** 点列表的一行(行视图由适配器做出, 带着它的 ViewHolder) */
	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** 从记分牌主界面开始一场: 朝阳湖的 A、C 两个半场, 球员为自己和按姓名找到的李四; 答停在记分界面的记分牌 */
	static ActivityController<BallParkMarkFragmentActivity> startRound(WithinAnInchOfMarkActivity mark) {
		mark.findViewById(R.id.ballParkLayout).performClick();
		ActivityController<BallParkMarkFragmentActivity> ballPark = Robolectric.buildActivity(BallParkMarkFragmentActivity.class,
				started(mark, BallParkMarkFragmentActivity.class)).setup();
		ListView venues = (ListView) waitFor(() -> ballPark.get().getSupportFragmentManager().findFragmentById(R.id.fragmentlayout).getView());
		waitFor(() -> venues.getAdapter().getCount() == 4);
		venues.performItemClick(null, 0, 0);

		// 朝阳湖的三个半场, 选满两个即回到记分牌
		SelectHalfActivity halves = Robolectric.buildActivity(SelectHalfActivity.class, started(ballPark.get(), SelectHalfActivity.class)).setup().get();
		ListView halfList = (ListView) halves.findViewById(R.id.lv_activity_half_select);
		waitFor(() -> halfList.getAdapter().getCount() == 3);
		clickRow(halfList, 0);
		clickRow(halfList, 2);
		waitFor(() -> halves.isFinishing());
		ballPark.pause().resume();
		waitFor(() -> ballPark.get().findViewById(R.id.add_players));

		// 添加球员: 自己已在列表里, 再按姓名找到李四
		ballPark.get().findViewById(R.id.add_players).performClick();
		IntentForResult toSelect = startedForResult(ballPark.get());
		SelectPlayersActivity select = Robolectric.buildActivity(SelectPlayersActivity.class, toSelect.intent).setup().get();
		ListView players = (ListView) select.findViewById(R.id.playser_list);
		select.findViewById(R.id.btn_titlebar_right).performClick();
		IntentForResult toAdd = startedForResult(select);
		AddPlaysersActivity add = Robolectric.buildActivity(AddPlaysersActivity.class, toAdd.intent).setup().get();
		((TextView) add.findViewById(R.id.edt_search)).setText("李四");
		add.findViewById(R.id.btn_search).performClick();
		ListView found = (ListView) add.findViewById(R.id.listview_search_result);
		waitFor(() -> found.getAdapter().getCount() == 1);
		found.performItemClick(null, 0, 0);
		shadowOf(select).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), null);
		clickRow(players, 0);
		clickRow(players, 1);
		select.findViewById(R.id.confirmButton7).performClick();
		shadowOf(ballPark.get()).receiveResult(toSelect.intent, shadowOf(select).getResultCode(), null);
		return ballPark;
	}

	@Test
	public void startRoundPicksCourseHalvesAndPlayersByName() {
		logIn();
		BallParkMarkFragmentActivity ballPark = startRound(openScoreCard().get()).get();
		assertEquals("A场(湖景)", text(ballPark, R.id.venueNameOne));
		assertEquals("C场(山谷)", text(ballPark, R.id.venueNameTwo));
		ListView players = (ListView) ballPark.findViewById(R.id.playerList);
		assertEquals(2, players.getAdapter().getCount());
		assertEquals("李四", text(players.getAdapter().getView(1, null, players), R.id.p_name));
	}

	@Test
	public void keepCardHoleByHoleAndSubmit() {
		logIn();
		ActivityController<WithinAnInchOfMarkActivity> mark = openScoreCard();
		BallParkMarkFragmentActivity ballPark = startRound(mark.get()).get();
		// 张三选蓝T
		ListView players = (ListView) ballPark.findViewById(R.id.playerList);
		players.getAdapter().getView(0, null, players).findViewById(R.id.cardItem).performClick();
		IntentForResult toTee = startedForResult(ballPark);
		TtkqdActivity tee = Robolectric.buildActivity(TtkqdActivity.class, toTee.intent).setup().get();
		press(tee, R.id.opt2, R.id.save_kqd);
		shadowOf(ballPark).receiveResult(toTee.intent, shadowOf(tee).getResultCode(), null);
		assertEquals(tee.getString(R.string.str_5126), text(players.getAdapter().getView(0, null, players), R.id.p_tt_content));

		ballPark.findViewById(R.id.startScoring).performClick();
		ScoringCardActivity card = Robolectric.buildActivity(ScoringCardActivity.class, started(ballPark, ScoringCardActivity.class)).setup().get();
		assertEquals(18, ((ListView) card.findViewById(R.id.scoreListView)).getAdapter().getCount());
		assertEquals("李四", text(card, R.id.player2Label));

		// 第一洞张三 5 杆, 第二洞 4 杆; 李四一杆未记
		card.findViewById(R.id.fiveText).performClick();
		card.findViewById(R.id.nextText).performClick();
		card.findViewById(R.id.nextText).performClick();
		card.findViewById(R.id.fourText).performClick();
		waitFor(() -> text(card, R.id.player1Grade).equals("9"));
		assertEquals("0", text(card, R.id.player2Grade));

		card.findViewById(R.id.confirmText).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> card.isFinishing());
		assertEquals(card.getString(R.string.str_5097), ShadowToast.getTextOfLatestToast());
		JSONObject round = server.scorings.get(server.scorings.size() - 1);
		assertEquals("v1a,v1c", round.getString("venuesItemUnid"));
		assertEquals("0", round.getString("playerScoringIsFull"));
		assertEquals("5,4" + ",0".repeat(16), round.getJSONArray("players").getJSONObject(0).getString("grades"));
		assertEquals("0" + ",0".repeat(17), round.getJSONArray("players").getJSONObject(1).getString("grades"));
		assertEquals("blue", round.getJSONArray("players").getJSONObject(0).getString("playersGradeTee"));

		// 主界面显示这次记分的球场
		mark.pause().resume();
		assertEquals("朝阳湖高尔夫球场", text(mark.get(), R.id.bpName));
	}

	@Test
	public void myRoundsAndOneRoundsCard() {
		logIn();
		WithinAnInchOfMarkActivity mark = openScoreCard().get();
		mark.findViewById(R.id.scoringCardLayout).performClick();
		HistoryScoringCardActivity history = Robolectric.buildActivity(HistoryScoringCardActivity.class, started(mark, HistoryScoringCardActivity.class)).setup().get();
		ListView rounds = history.refreshList.getRefreshableView();
		// 第 0 行是刷新的表头; 新的在前
		waitFor(() -> rounds.getAdapter().getCount() == 3);
		View first = rounds.getAdapter().getView(2, null, rounds);
		assertEquals("朝阳湖高尔夫球场", text(first, R.id.history_venue_text));
		assertEquals("张三,李四", text(first, R.id.history_players_text));

		rounds.performItemClick(null, 2, 2);
		HistoryScoringSQActivity card = Robolectric.buildActivity(HistoryScoringSQActivity.class, started(history, HistoryScoringSQActivity.class)).setup().get();
		assertEquals("2026-03-01 09:30:00", text(card, R.id.scoring_card_score_date));
		assertEquals("李四", text(card, R.id.scoring_card_player2_name));
		ListView holes = (ListView) card.findViewById(R.id.scoring_card_details);
		assertEquals(18, holes.getAdapter().getCount());
		View hole = holes.getAdapter().getView(7, null, holes);
		assertEquals("A8 5 5 4", text(hole, R.id.scoreHoleNameText) + " " + text(hole, R.id.scoreParText) + " "
				+ text(hole, R.id.scoreOneText) + " " + text(hole, R.id.scoreTwoText));
		// 总杆、总杆排名、净杆(总杆减差点)、净杆排名、备注
		ListView totals = (ListView) card.findViewById(R.id.scoring_card_scoreitem_details);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < totals.getAdapter().getCount(); i++) {
			View row = totals.getAdapter().getView(i, null, totals);
			rows.append(text(row, R.id.detail_label_text)).append(" ").append(text(row, R.id.detail_grade_one_text));
			rows.append(row.findViewById(R.id.detail_grade_two_text).getVisibility() == View.VISIBLE ? " " + text(row, R.id.detail_grade_two_text) : "").append(",");
		}
		assertEquals("总杆 78 71,总杆排名 2 1,净杆 60 59,净杆排名 2 1,备注 周末约球,", rows.toString());

		// 历史详情: 每个球员逐洞的杆数和与标准杆的差
		card.findViewById(R.id.scoring_card_go_history_details).performClick();
		FairwaySQActivity fairway = Robolectric.buildActivity(FairwaySQActivity.class, started(card, FairwaySQActivity.class)).setup().get();
		fairway.findViewById(R.id.player_tab_b).performClick();
		assertEquals("李四", text(fairway, R.id.player_tab_b));
		ListView lisi = (ListView) fairway.findViewById(R.id.fairway_listview);
		View a8 = lisi.getAdapter().getView(7, null, lisi);
		assertEquals("A8 5 4 -1", text(a8, R.id.fairway_hole_text) + " " + text(a8, R.id.fairway_sighting_text) + " "
				+ text(a8, R.id.fairway_grade_text) + " " + text(a8, R.id.fairway_nett_text));
	}

	/** 朝阳湖 A 场头两洞、张三和李四两个球员的新计分卡(开始记分后的状态) */
	static ScoringCardActivity openCard() {
		MyApplication.currentVenue.setVenuesId("v1");
		MyApplication.ballParkList.add(new BallParkHalf());
		MyApplication.ballParkList.get(0).setVenuesItemUnid("v1a");
		for (String name : new String[] { "张三", "李四" }) {
			Map<String, Object> player = new HashMap<String, Object>();
			player.put("P_NAME", name);
			player.put("P_TT_CONTENT", "");
			player.put("P_GOUP_ITEM", "0");
			MyApplication.mapList.add(player);
			MyApplication.playersList.add(new Playsers());
			MyApplication.playersList.get(MyApplication.playersList.size() - 1).setMemberName(name);
		}
		for (int i = 1; i <= 2; i++) {
			Scroing hole = new Scroing();
			hole.setHoleName("A" + i);
			hole.setVenuesHolePar("4");
			hole.setVenuesHoleUnid("v1a" + i);
			MyApplication.scoreList.add(hole);
		}
		MyApplication.scoreTotal = 0;
		MyApplication.sortType = 1;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoringCardActivity.class).putExtra("Show", "New_JF_Card").putExtra("Mode", "1");
		return Robolectric.buildActivity(ScoringCardActivity.class, intent).setup().get();
	}

	static void press(Activity activity, int... keys) {
		for (int key : keys)
			activity.findViewById(key).performClick();
	}

	@Test
	public void totalsAddEachPlayersHoleScoresWithUnscoredHolesAsZero() {
		ScoringCardActivity card = openCard();
		// 数字接在后面, 过了 100 不再接; 清除后的 0 被下一个数字替换
		press(card, R.id.oneText, R.id.zeroText, R.id.oneText, R.id.twoText);
		assertEquals("101", card.scoreList.get(0).getGrade_one());
		press(card, R.id.clearText, R.id.zeroText, R.id.sixText);
		assertEquals("6", card.scoreList.get(0).getGrade_one());
		// 下一洞: 先换到下一个球员, 再到下一洞, 最后一洞之后回到第一洞; 李四两洞 5、4, 张三第二洞不记, 回到第一洞再接上 1
		press(card, R.id.nextText, R.id.fiveText, R.id.nextText, R.id.nextText, R.id.fourText, R.id.nextText, R.id.oneText);
		waitFor(() -> text(card, R.id.player1Grade).equals("61"));
		assertEquals("9", text(card, R.id.player2Grade));
	}

	@Test
	public void expiredSessionKeepsTheCardAndOpensLogin() {
		logIn();
		ScoringCardActivity card = openCard();
		press(card, R.id.fourText);
		app.getMember().setSessionCode("expired");
		card.findViewById(R.id.confirmText).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		started(card, LoginActivity.class);
		assertEquals(2, server.scorings.size());
		assertEquals("4", card.scoreList.get(0).getGrade_one());
	}

	@Test
	public void analysisNeedsARangeWithRoundsInIt() {
		logIn();
		WithinAnInchOfMarkActivity mark = openScoreCard().get();
		mark.findViewById(R.id.analyzeLayout).performClick();
		HistoryMeAnalyze analyze = Robolectric.buildActivity(HistoryMeAnalyze.class, started(mark, HistoryMeAnalyze.class)).setup().get();
		analyze.findViewById(R.id.history_query_button).performClick();
		assertEquals(analyze.getString(R.string.historyInfo01), ShadowToast.getTextOfLatestToast());
		analyze.findViewById(R.id.history_query_tab_two).performClick();
		pickDate(analyze.findViewById(R.id.history_start_date_row), "2025-01-01 00:00");
		pickDate(analyze.findViewById(R.id.history_end_date_row), "2025-12-31 23:59");
		analyze.findViewById(R.id.history_query_button).performClick();
		waitFor(() -> "所选范围内没有成绩".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(analyze).getNextStartedActivity());
	}

	@Test
	public void playerSearchFindingNobodySaysSo() {
		AddPlaysersActivity add = Robolectric.buildActivity(AddPlaysersActivity.class).setup().get();
		((TextView) add.findViewById(R.id.edt_search)).setText("钱七");
		add.findViewById(R.id.btn_search).performClick();
		waitFor(() -> "没有找到这位球员".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) add.findViewById(R.id.listview_search_result)).getAdapter().getCount());
	}

	/** 日期选择框的滚轮设为 date ("yyyy-MM-dd HH:mm") 后按确定 */
	static void pickDate(View row, String date) {
		row.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<NumberPicker> wheels = new ArrayList<NumberPicker>();
		collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
		String[] parts = date.split("[- :]");
		for (int i = 0; i < parts.length; i++)
			wheels.get(i).setValue(Integer.parseInt(parts[i]));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T> void collect(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view))
			found.add(type.cast(view));
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), type, found);
	}

	@Test
	public void analysisOfMyRoundsInAPeriod() {
		logIn();
		WithinAnInchOfMarkActivity mark = openScoreCard().get();
		mark.findViewById(R.id.analyzeLayout).performClick();
		HistoryMeAnalyze analyze = Robolectric.buildActivity(HistoryMeAnalyze.class, started(mark, HistoryMeAnalyze.class)).setup().get();
		// 点"最近10场"这一行与勾它的框查得一样
		analyze.findViewById(R.id.history_ten_row).performClick();
		analyze.findViewById(R.id.history_query_button).performClick();
		String byRow = analysis(analyze);
		analyze.findViewById(R.id.history_ten_row).performClick();
		analyze.findViewById(R.id.history_ten_check).performClick();
		analyze.findViewById(R.id.history_query_button).performClick();
		assertEquals(byRow, analysis(analyze));

		analyze.findViewById(R.id.history_query_tab_two).performClick();
		pickDate(analyze.findViewById(R.id.history_start_date_row), "2026-03-10 00:00");
		pickDate(analyze.findViewById(R.id.history_end_date_row), "2026-03-20 23:59");
		analyze.findViewById(R.id.history_query_button).performClick();
		// 只有 3 月 15 日在西山的一场: 总杆数、场次、洞数, 信天翁、老鹰、小鸟、标准杆、柏忌、双柏忌、三柏忌的洞数
		assertEquals(analyze.getString(R.string.historyStartDate) + "2026-03-10\n" + analyze.getString(R.string.historyEndData) + "2026-03-20"
				+ " 76 1 18 0 1 1 10 5 1 0 ", analysis(analyze));
	}

	/** 查询打开的分析结果: 所查范围, 再是各项的值 */
	static String analysis(HistoryMeAnalyze analyze) {
		AnalyzeResultActiity result = Robolectric.buildActivity(AnalyzeResultActiity.class, started(analyze, AnalyzeResultActiity.class)).setup().get();
		ListView rows = (ListView) result.findViewById(R.id.lv_analyze_result);
		StringBuilder values = new StringBuilder(text(result, R.id.analyzeResult_mode)).append(" ");
		for (int i = 0; i < rows.getAdapter().getCount(); i++)
			values.append(text(rows.getAdapter().getView(i, null, rows), R.id.analyze_result_text)).append(" ");
		return values.toString();
	}

	/** 手机的通讯录: 联系人(raw_contacts)和其资料行(data: 姓名、电话), 按联系人和按电话查询 */
	public static class PhoneContacts extends ContentProvider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT)");
			db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT)");
			db.execSQL("CREATE VIEW contacts AS SELECT _id, display_name FROM raw_contacts");
			db.execSQL("CREATE VIEW phones AS SELECT _id, raw_contact_id AS contact_id, data1 FROM data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert(uri.getPathSegments().get(0), "display_name", values);
			if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(Data.MIMETYPE)))
				db.execSQL("UPDATE raw_contacts SET display_name = ? WHERE _id = ?", new Object[] { values.get(Data.DATA1), values.get(Data.RAW_CONTACT_ID) });
			return ContentUris.withAppendedId(uri, id);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return db.query(uri.equals(Contacts.CONTENT_URI) ? "contacts" : "phones", projection, selection, args, null, null, order);
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	/** 像手机上新建联系人那样存入: 一个联系人, 一行姓名, 每个号码一行 */
	static void addContact(String name, String... numbers) {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
		ContentValues row = new ContentValues();
		row.put(Data.RAW_CONTACT_ID, id);
		row.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		row.put(StructuredName.DISPLAY_NAME, name);
		resolver.insert(Data.CONTENT_URI, row);
		for (String number : numbers) {
			row.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			row.put(Phone.NUMBER, number);
			resolver.insert(Data.CONTENT_URI, row);
		}
	}

	@Test
	public void playerFromContactsSortedByLetter() {
		logIn();
		Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
		addContact("赵六", "139 1111 2222");
		addContact("王五", "138 0000 0002", "010-66668888");
		addContact("8", "10086");
		addContact("阿强", "135 1234 5678");
		addContact("Bob");
		AddPlaysersActivity add = Robolectric.buildActivity(AddPlaysersActivity.class).setup().get();
		add.findViewById(R.id.btn_titlebar_right).performClick();
		IntentForResult toBook = startedForResult(add);
		AddressBookTwoActivity book = Robolectric.buildActivity(AddressBookTwoActivity.class, toBook.intent).setup().get();
		ListView contacts = (ListView) book.findViewById(R.id.lv_contact);
		waitFor(() -> contacts.getAdapter().getCount() == 5);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			View row = contacts.getAdapter().getView(i, null, contacts);
			TextView letter = (TextView) row.findViewById(R.id.contact_letter);
			rows.append(letter.getVisibility() == View.VISIBLE ? letter.getText() : "").append(text(row, R.id.contact_name)).append(" ");
		}
		assertEquals("A阿强 BBob W王五 Z赵六 #88 ", rows.toString());

		// 字母条上按 W: 列表跳到王五, 提示框显示 W
		View sideBar = book.findViewById(R.id.sidebar);
		float y = sideBar.getHeight() * 22.5f / 27;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals("W", text(book, R.id.dialog));
		assertEquals(2, contacts.getSelectedItemPosition());

		contacts.performItemClick(null, 2, 2);
		shadowOf(add).receiveResult(toBook.intent, shadowOf(book).getResultCode(), null);
		assertEquals("13800000002,010-66668888", text(add, R.id.edt_search));
		add.findViewById(R.id.btn_search).performClick();
		ListView found = (ListView) add.findViewById(R.id.listview_search_result);
		waitFor(() -> found.getAdapter().getCount() == 1);
		found.performItemClick(null, 0, 0);
		assertEquals("王五", MyApplication.selectedPlayers.get(0).getMemberName());
	}
}
