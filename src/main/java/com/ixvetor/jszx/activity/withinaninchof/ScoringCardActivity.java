/*
 * A golf scoring card screen. It shows one row per hole for one to four players, takes per-hole
 * grades from an on-screen number pad, and sends the whole card to the GolfScoringService
 * "addGrade" call. Typed grades live as strings in the Scroing rows of scoreList. The cell that
 * receives the next digit is set by two static fields: MyApplication.scoreTotal picks the hole row
 * and MyApplication.sortType picks the grade column, and onClick moves them. onCreate loads
 * players and rows from history statics for a "Modification_JF_Card" or from draft statics for a
 * "New_JF_Card", and onDestroy writes a new card's draft back to those statics. submitScores reads
 * the screen state and the application statics and builds one JSON request with card, hole and
 * player sections.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.ScoreCardAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.model.Scroing;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.ixvetor.jszx.widget.MyListView;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener for the ten digit keys, the clear, next and confirm keys,
 * the remark box and, on a new card only, the title-bar buttons. It also takes in the AppConstants
 * interface.
 */
public class ScoringCardActivity extends BaseActivity implements View.OnClickListener,
		AppConstants {
	/**
	 * Shows one row per hole through scoreAdapter. The Next key scrolls it to the row the cursor
	 * is on.
	 */
	private MyListView scoreListView;
	/**
	 * The two team images are made visible only in modes "3" and "4".
	 */
	private ImageView teamImageLeft, teamImageRight;
	/**
	 * Name containers for the header. extraPlayerLayout is shown only for three players in mode
	 * "1", where it holds the third name.
	 */
	private LinearLayout keypadLayout, firstPlayerLayout, secondPlayerLayout, thirdPlayerLayout,
			fourthPlayerLayout, extraPlayerLayout;
	/**
	 * secondRowLayout is hidden in mode "2" and in mode "1" with up to three players, so it shows
	 * only for four players in mode "1" and in the team modes.
	 */
	private RelativeLayout topBarLayout, bottomBarLayout, secondRowLayout;
	/**
	 * Keypad keys, header labels and tee chips. The four player labels and thirdPlayerLabelSmall
	 * are filled in onCreate and read back at its end as the names that submitScores matches
	 * against P_NAME.
	 */
	private TextView digit1Key, digit2Key, digit3Key, digit4Key, digit5Key, digit6Key,
			digit7Key, digit8Key, digit9Key, digit0Key, clearKey, nextKey, confirmText, submitButton,
			firstPlayerHint, secondPlayerHint, thirdPlayerHint, thirdPlayerLabelSmall, cancelText,
			firstPlayerLabel, secondPlayerLabel, thirdPlayerLabel, fourthPlayerLabel, firstTeeColor,
			secondTeeColor, partnerTeeColor, thirdTeeColor, fourthTeeColor;
	/**
	 * The free-text remark is sent as playerScoringRemark. On a new card its trimmed text is kept
	 * in MyApplication.keyword between visits, unless remarkCleared is set.
	 */
	EditText remarkEdit;
	/**
	 * Per-player total views. submitScores sends their text at submit time as
	 * playersGradePlayerGrade, by player position or, in modes "3" and "4", by team.
	 */
	TextView firstGradeText, secondGradeText, thirdGradeText, fourthGradeText;
	/**
	 * The five names are copied from the header labels at the end of onCreate. gameMode comes from
	 * the "Mode" extra, where "1" to "4" are tested. cardType comes from the "Show" extra and is
	 * mostly compared by suffix.
	 */
	String firstPlayerName = null, secondPlayerName = null, thirdPlayerName = null,
			fourthPlayerName = null, fifthPlayerName = null, gameMode = "", cardType = "";
	/**
	 * One map per player with the keys P_NAME, P_TT_CONTENT (tee colour text), P_GOUP_ITEM (team),
	 * and P_ID and P_GRADE_ID (read on a modification card). Its size sets how many grade columns
	 * the Next key visits.
	 */
	List<Map<String, Object>> playerList = new ArrayList<Map<String, Object>>();
	/**
	 * One Scroing per hole, holding up to four grade strings plus par, hole name and hole ids. An
	 * empty grade string means nothing has been entered yet.
	 */
	List<Scroing> scoreList = new ArrayList<Scroing>();
	/**
	 * Both lists are rebuilt on every submit. holeScoreList gets one entry per player per hole and
	 * playerScoreList one entry per player. They are cleared first, so a second submit doesn't
	 * append to the first one's entries.
	 */
	List<Map<String, Object>> holeScoreList = new ArrayList<Map<String, Object>>(),
			playerScoreList = new ArrayList<Map<String, Object>>();
	/**
	 * Built over the same scoreList and playerList. Every keypad edit ends with
	 * notifyDataSetChanged so the rows redraw.
	 */
	private ScoreCardAdapter scoreAdapter;
	private Intent launchIntent;
	/**
	 * Passed to ServiceRequestTask as the receiver of the addGrade reply. It is also told to drop
	 * initTask in onDestroy.
	 */
	ScoringCardHandler requestCallback;
	/**
	 * Id of the card being edited, taken from the "PlayerScoringUnid" extra on a modification
	 * card. A new card leaves it "" and sends "" anyway.
	 */
	String scoringUnid = "";
	/**
	 * Refreshed from the application at the start of every submit and used only for the sign-in
	 * check.
	 */
	Member currentMember;
	/**
	 * Created once in onCreate and shown just before each request starts.
	 */
	LoadingDialog progressDialog;
	/**
	 * Created with no arguments during construction, so it posts to the thread that built the
	 * activity. Here it runs initTask once after a delay.
	 */
	private Handler handler = new Handler();
	/**
	 * When true, onDestroy stores an empty remark for a new card instead of the text in the box.
	 * Only setRemarkCleared sets it, and nothing here resets it.
	 */
	boolean remarkCleared = false;

	/**
	 * A ScoreTotalUpdater bound to this activity. It is posted once, 1000 ms after onCreate, and
	 * removed in onDestroy so a pending run is dropped when the screen goes away.
	 */
	Runnable initTask = new ScoreTotalUpdater(this);

	/**
	 * Static so that code holding only an activity reference can flag the remark as cleared. The
	 * flag has effect only in onDestroy of a new card.
	 */
	static void setRemarkCleared(ScoringCardActivity activity) {
		activity.remarkCleared = true;
	}

	// Builds the score card request and sends it; opens the login screen when nobody is signed in
	static void submitScores(ScoringCardActivity activity) {
		// The cast relies on the application object being a MyApplication. It supplies the
		// signed-in member and the user token.
		MyApplication application = (MyApplication) activity.getApplicationContext();
		activity.currentMember = application.getMember();
		// && binds tighter than ||, so the card is built when either the member has a non-empty id
		// or the application holds a non-empty token. Otherwise control falls through to the login
		// screen at the end.
		if (activity.currentMember != null && activity.currentMember.getMemberId() != null
				&& !activity.currentMember.getMemberId().equals("")
				|| application.getUserToken() != null && !application.getUserToken().equals("")) {
			// Collects players in header-slot order: first label, second, third, the small third
			// label, then fourth. Every playerList entry whose P_NAME equals a label is added, so
			// a name shared by two entries adds both, and an empty label adds none. Positions in
			// this list drive memberIds, hole ids and grade columns below.
			List<Map<String, Object>> selectedPlayers = new ArrayList<Map<String, Object>>();
			if (!MiscUtil.isEmpty(activity.firstPlayerName)) {
				for (Map<String, Object> map : activity.playerList) {
					if (activity.firstPlayerName.equals(map.get("P_NAME"))) {
						selectedPlayers.add(map);
					}
				}
			}
			if (!MiscUtil.isEmpty(activity.secondPlayerName)) {
				for (Map<String, Object> map : activity.playerList) {
					if (activity.secondPlayerName.equals(map.get("P_NAME"))) {
						selectedPlayers.add(map);
					}
				}
			}
			if (!MiscUtil.isEmpty(activity.thirdPlayerName)) {
				for (Map<String, Object> map : activity.playerList) {
					if (activity.thirdPlayerName.equals(map.get("P_NAME"))) {
						selectedPlayers.add(map);
					}
				}
			}
			// The small third label is filled only for three players in mode "1". Checking it
			// before the fourth label makes it supply the third selected player in that layout.
			if (!MiscUtil.isEmpty(activity.fifthPlayerName)) {
				for (Map<String, Object> map : activity.playerList) {
					if (activity.fifthPlayerName.equals(map.get("P_NAME"))) {
						selectedPlayers.add(map);
					}
				}
			}
			if (!MiscUtil.isEmpty(activity.fourthPlayerName)) {
				for (Map<String, Object> map : activity.playerList) {
					if (activity.fourthPlayerName.equals(map.get("P_NAME"))) {
						selectedPlayers.add(map);
					}
				}
			}
			// One slot per player in playerList. The slots are filled only on a new card, and a
			// slot stays null when no entry in MyApplication.playersList has a matching member
			// name.
			String[] memberIds = new String[activity.playerList.size()];
			// On a new card, each selected player's member id is found by comparing its P_NAME
			// with getMemberName across the app-wide player list. A later match in that list
			// overwrites an earlier one. The index read from selectedPlayers assumes as many
			// selected players as non-empty labels before it.
			if (activity.cardType.endsWith("New_JF_Card") && selectedPlayers.size() > 0) {
				if (!MiscUtil.isEmpty(activity.firstPlayerName)) {
					for (Playsers playsers : MyApplication.playersList) {
						if (selectedPlayers.get(0).get("P_NAME").equals(playsers.getMemberName())) {
							memberIds[0] = playsers.getMemberId();
						}
					}
				}
				if (!MiscUtil.isEmpty(activity.secondPlayerName)) {
					for (Playsers playsers : MyApplication.playersList) {
						if (selectedPlayers.get(1).get("P_NAME").equals(playsers.getMemberName())) {
							memberIds[1] = playsers.getMemberId();
						}
					}
				}
				if (!MiscUtil.isEmpty(activity.thirdPlayerName)) {
					for (Playsers playsers : MyApplication.playersList) {
						if (selectedPlayers.get(2).get("P_NAME").equals(playsers.getMemberName())) {
							memberIds[2] = playsers.getMemberId();
						}
					}
				}
				if (!MiscUtil.isEmpty(activity.fifthPlayerName)) {
					for (Playsers playsers : MyApplication.playersList) {
						if (selectedPlayers.get(2).get("P_NAME").equals(playsers.getMemberName())) {
							memberIds[2] = playsers.getMemberId();
						}
					}
				}
				if (!MiscUtil.isEmpty(activity.fourthPlayerName)) {
					for (Playsers playsers : MyApplication.playersList) {
						if (selectedPlayers.get(3).get("P_NAME").equals(playsers.getMemberName())) {
							memberIds[3] = playsers.getMemberId();
						}
					}
				}
			}
			// Blank grades become "0" before anything parses them, so the Integer.valueOf calls in
			// the checks below see digits rather than an empty string. The change is made in place
			// on the row objects of scoreList.
			for (int i = 0; i < activity.scoreList.size(); i++) {
				Scroing scroing = activity.scoreList.get(i);
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("0");
				}
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("0");
				}
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("0");
				}
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("0");
				}
			}
			// The request body. Its keys are filled in the steps below and the whole object is
			// sent as one JSON string under "params".
			JSONObject object = new JSONObject();
			StringBuffer itemUnids = new StringBuffer();
			// A modification card sends its own card id and MyApplication.currentCourse. A new
			// card sends an empty card id and every venue item id from MyApplication.ballParkList.
			// Any other card type leaves playerScoringUnid unset and sends an empty
			// venuesItemUnid.
			if (activity.cardType.endsWith("Modification_JF_Card")) {
				object.put("playerScoringUnid", activity.scoringUnid);
				itemUnids.append(MyApplication.currentCourse);
			} else if (activity.cardType.endsWith("New_JF_Card")) {
				object.put("playerScoringUnid", "");
				for (int i = 0; i < MyApplication.ballParkList.size(); i++) {
					// A comma goes before every item but the first, so three items give "A,B,C".
					if (i > 0) {
						itemUnids.append(",");
					}
					itemUnids.append(MyApplication.ballParkList.get(i).getVenuesItemUnid());
				}
			}
			// MyApplication.currentVenue must already be set before a submit, since its id is read
			// here without a check.
			object.put("golfvenuesId", MyApplication.currentVenue.getVenuesId());
			object.put("playerScoringGameMode", activity.gameMode);
			object.put("venuesItemUnid", itemUnids.toString());
			// Adds up every hole's par after parsing it from its string. Pars 4, 3 and 5 give a
			// total sent as "12".
			int totalPar = 0;
			for (Scroing scroing : activity.scoreList) {
				totalPar = Integer.valueOf(scroing.getVenuesHolePar()) + totalPar;
			}
			object.put("playerScoringTotalPar", "" + totalPar);
			// The trimmed remark is sent, and an empty box sends "".
			if (activity.remarkEdit.getText().toString().trim() != null) {
				object.put("playerScoringRemark", activity.remarkEdit.getText().toString().trim());
			} else {
				object.put("playerScoringRemark", "");
			}
			// isFull is "1" when every hole has a non-zero grade in each column that counts. It
			// becomes "0" at the first hole with a zero, where the loop stops. One to three
			// players count that many columns. Four players count all four columns, except in
			// modes "3" and "4", which count only the two team columns. An empty scoreList, or a
			// player count outside 1 to 4, leaves it "".
			String isFull = "";
			for (Scroing scroing : activity.scoreList) {
				if (activity.playerList.size() == 1) {
					// Example with one player: grades 4, 0, 5 on three holes give "1" after hole
					// one, then "0" and a stop at hole two.
					if (Integer.valueOf(scroing.getGrade_one()) == 0) {
						isFull = "0";
						break;
					}
					isFull = "1";
				}
				if (activity.playerList.size() == 2) {
					if (Integer.valueOf(scroing.getGrade_one()) == 0
							|| Integer.valueOf(scroing.getGrade_two()) == 0) {
						isFull = "0";
						break;
					}
					isFull = "1";
				}
				if (activity.playerList.size() == 3) {
					if (Integer.valueOf(scroing.getGrade_one()) == 0
							|| Integer.valueOf(scroing.getGrade_two()) == 0
							|| Integer.valueOf(scroing.getGrade_three()) == 0) {
						isFull = "0";
						break;
					}
					isFull = "1";
				}
				// Only four players go on to the checks below. Smaller counts were settled above
				// and move on to the next hole.
				if (activity.playerList.size() != 4) {
					continue;
				}
				// Four players in mode "3" with grades 4 and 5 on every hole give "1". The keypad
				// only ever visits columns one and two in that mode, so columns three and four are
				// not required.
				if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
					if (Integer.valueOf(scroing.getGrade_one()) != 0
							&& Integer.valueOf(scroing.getGrade_two()) != 0
							&& Integer.valueOf(scroing.getGrade_three()) != 0
							&& Integer.valueOf(scroing.getGrade_four()) != 0) {
						isFull = "1";
						continue;
					}
					isFull = "0";
				} else {
					if (Integer.valueOf(scroing.getGrade_one()) != 0
							&& Integer.valueOf(scroing.getGrade_two()) != 0) {
						isFull = "1";
						continue;
					}
					isFull = "0";
				}
				break;
			}
			// Sent as a string: "1", "0" or "" as worked out above.
			object.put("playerScoringIsFull", isFull);
			activity.holeScoreList.clear();
			// Hole entries go player by player. With two selected players and 18 holes, entries 0
			// to 17 belong to the first player and entries 18 to 35 to the second.
			for (int playerIndex = 0; playerIndex < selectedPlayers.size(); playerIndex++) {
				Map<String, Object> map = selectedPlayers.get(playerIndex);
				for (int holeIndex = 0; holeIndex < activity.scoreList.size(); holeIndex++) {
					Scroing scroing = activity.scoreList.get(holeIndex);
					Map<String, Object> holeMap = new HashMap<String, Object>();
					String playerUnid = "";
					// A modification card reuses each hole's stored hole-score id for the player's
					// position (first to fourth) and sends the player's P_ID. A new card sends an
					// empty hole id and the member id looked up above, which may be null.
					if (activity.cardType.endsWith("Modification_JF_Card")) {
						if (playerIndex == 0) {
							holeMap.put("holeScoringUnid", scroing.getHoleScoringUnid_one());
						} else if (playerIndex == 1) {
							holeMap.put("holeScoringUnid", scroing.getHoleScoringUnid_two());
						} else if (playerIndex == 2) {
							holeMap.put("holeScoringUnid", scroing.getHoleScoringUnid_three());
						} else if (playerIndex == 3) {
							holeMap.put("holeScoringUnid", scroing.getHoleScoringUnid_four());
						}
						playerUnid = (String) map.get("P_ID");
					} else if (activity.cardType.endsWith("New_JF_Card")) {
						holeMap.put("holeScoringUnid", "");
						playerUnid = memberIds[playerIndex];
					}
					// Every entry carries the hole's id, par and name, so the server can match it
					// to the course hole.
					holeMap.put("venuesHoleUnid", scroing.getVenuesHoleUnid());
					// Outside modes "3" and "4", the player at position n takes grade column n. In
					// those team modes, every team-"1" player takes column one and every other
					// player takes column two, so teammates send the same hole grade.
					if (playerIndex == 0) {
						holeMap.put("holeScoringPlayerUnid", playerUnid);
						if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_one());
						} else if (((String) map.get("P_GOUP_ITEM")).equals("1")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_one());
						} else {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_two());
						}
					} else if (playerIndex == 1) {
						holeMap.put("holeScoringPlayerUnid", playerUnid);
						if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_two());
						} else if (((String) map.get("P_GOUP_ITEM")).equals("1")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_one());
						} else {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_two());
						}
					} else if (playerIndex == 2) {
						holeMap.put("holeScoringPlayerUnid", playerUnid);
						if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_three());
						} else if (((String) map.get("P_GOUP_ITEM")).equals("1")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_one());
						} else {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_two());
						}
					} else if (playerIndex == 3) {
						holeMap.put("holeScoringPlayerUnid", playerUnid);
						if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_four());
						} else if (((String) map.get("P_GOUP_ITEM")).equals("1")) {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_one());
						} else {
							holeMap.put("holeScoringPlayerGrade", scroing.getGrade_two());
						}
					}
					holeMap.put("holeScoringPar", scroing.getVenuesHolePar());
					holeMap.put("holeName", scroing.getHoleName());
					activity.holeScoreList.add(holeMap);
				}
			}
			// The holes array is sent as built, with every player for every hole.
			object.put("holes", activity.holeScoreList);
			activity.playerScoreList.clear();
			// One entry per selected player, holding ids, team, holes won, tee colour and total.
			for (int playerIndex = 0; playerIndex < selectedPlayers.size(); playerIndex++) {
				Map<String, Object> map = selectedPlayers.get(playerIndex);
				Map<String, Object> playerMap = new HashMap<String, Object>();
				// A modification card sends the player's stored grade id and P_ID. A new card
				// sends only the looked-up member id.
				if (activity.cardType.endsWith("Modification_JF_Card")) {
					playerMap.put("playersGradeUnid", map.get("P_GRADE_ID"));
					playerMap.put("holeScoringPlayerUnid", map.get("P_ID"));
				} else if (activity.cardType.endsWith("New_JF_Card")) {
					playerMap.put("holeScoringPlayerUnid", memberIds[playerIndex]);
				}
				// Team value: group "1" gives "1", and any group other than "0" and "1" gives "2".
				// Group "0" gives the position with "1" appended, so positions 0 and 1 give "01"
				// and "11".
				if (map.get("P_GOUP_ITEM").equals("0")) {
					playerMap.put("playersGradeTeam", playerIndex + "1");
				} else if (map.get("P_GOUP_ITEM").equals("1")) {
					playerMap.put("playersGradeTeam", "1");
				} else {
					playerMap.put("playersGradeTeam", "2");
				}
				// In every mode but "1", holes won compare only columns one and two. The lower
				// grade wins the hole and a tie counts for nobody. Grades 4/5, 5/4 and 3/5 on
				// three holes give firstWins 2 and secondWins 1.
				if (!activity.gameMode.equals("1")) {
					int secondWins = 0;
					int firstWins = 0;
					for (int holeIndex = 0; holeIndex < activity.scoreList.size(); holeIndex++) {
						Scroing scroing = activity.scoreList.get(holeIndex);
						int firstGrade = Integer.valueOf(scroing.getGrade_one());
						int secondGrade = Integer.valueOf(scroing.getGrade_two());
						if (firstGrade < secondGrade) {
							firstWins++;
						}
						if (firstGrade > secondGrade) {
							secondWins++;
						}
					}
					// Mode "2" gives position 0 the first column's wins and everyone else the
					// second's. Other modes give positions 0 and 1 the first column's wins and
					// positions 2 and 3 the second's. Mode "1" always sends "0".
					if (activity.gameMode.equals("2")) {
						if (playerIndex == 0) {
							playerMap.put("playersGradeWinHoles", "" + firstWins);
						} else {
							playerMap.put("playersGradeWinHoles", "" + secondWins);
						}
					} else if (playerIndex != 0 && playerIndex != 1) {
						playerMap.put("playersGradeWinHoles", "" + secondWins);
					} else {
						playerMap.put("playersGradeWinHoles", "" + firstWins);
					}
				} else {
					playerMap.put("playersGradeWinHoles", "0");
				}
				// The tee text is compared with the five localized colour strings and sent as an
				// English colour word. Text that matches none of them leaves playersGradeTee
				// unset.
				if (map.get("P_TT_CONTENT").equals(activity.getString(R.string.tee_color_red))) {
					playerMap.put("playersGradeTee", "red");
				} else if (map.get("P_TT_CONTENT").equals(activity.getString(R.string.tee_color_blue))) {
					playerMap.put("playersGradeTee", "blue");
				} else if (map.get("P_TT_CONTENT").equals(activity.getString(R.string.tee_color_black))) {
					playerMap.put("playersGradeTee", "black");
				} else if (map.get("P_TT_CONTENT").equals(activity.getString(R.string.tee_color_yellow))) {
					playerMap.put("playersGradeTee", "yellow");
				} else if (map.get("P_TT_CONTENT").equals(activity.getString(R.string.tee_color_white))) {
					playerMap.put("playersGradeTee", "white");
				}
				// The total sent is whatever the grade view shows at submit time. Outside modes
				// "3" and "4", position n uses the n-th grade view. In those modes team "1" uses
				// the first view and everyone else the second.
				if (!activity.gameMode.equals("4") && !activity.gameMode.equals("3")) {
					if (playerIndex == 0) {
						playerMap.put("playersGradePlayerGrade", activity.firstGradeText.getText());
					}
					if (playerIndex == 1) {
						playerMap.put("playersGradePlayerGrade", activity.secondGradeText.getText());
					}
					if (playerIndex == 2) {
						playerMap.put("playersGradePlayerGrade", activity.thirdGradeText.getText());
					}
					if (playerIndex == 3) {
						playerMap.put("playersGradePlayerGrade", activity.fourthGradeText.getText());
					}
				} else if (((String) map.get("P_GOUP_ITEM")).equals("1")) {
					playerMap.put("playersGradePlayerGrade", activity.firstGradeText.getText());
				} else {
					playerMap.put("playersGradePlayerGrade", activity.secondGradeText.getText());
				}
				activity.playerScoreList.add(playerMap);
			}
			// The players array goes in last. After it the body is complete and is turned into a
			// string.
			object.put("players", activity.playerScoreList);
			// The request carries two form parameters: the JSON body under "params" and the
			// session code from MiscUtil.
			List<String[]> params = new ArrayList<String[]>();
			params.add(new String[] { "params", object.toString() });
			params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(activity) });
			// The dialog is shown before the task starts. The task gets the service name, the
			// "addGrade" method, both parameters and requestCallback for the reply.
			activity.progressDialog.show();
			new ServiceRequestTask(activity, "GolfScoringService", "addGrade", params,
					activity.requestCallback).start();
			// The return skips the login fallback below once a request is under way.
			return;
		}
		// With no signed-in member or token, the login screen opens with request code 1. Nothing
		// in this class resubmits the card when it returns.
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
	}

	/**
	 * Only passes the result to BaseActivity. Request code 1 from the login screen gets no
	 * handling here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One dispatcher for every registered view, switching on the view id. The remark box and the
	 * title-bar buttons are handled by separate ifs. The digit, clear, next and confirm keys form
	 * one else-if chain that acts on the cell at row scoreTotal, column sortType.
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void onClick(View clickedView) {
		// Tapping the remark box puts the cursor at hole 0, column 0. Column 0 matches none of the
		// digit branches, so digit keys change nothing until Next moves to column 1 of hole 0.
		if (clickedView.getId() == R.id.remarkEditText) {
			remarkEdit.requestFocus();
			remarkEdit.setFocusable(true);
			remarkEdit.setFocusableInTouchMode(true);
			MyApplication.scoreTotal = 0;
			MyApplication.sortType = 0;
			scoreAdapter.notifyDataSetChanged();
		}
		// These buttons are registered only on a new card. They blank every grade on every hole
		// and put the cursor on hole 0, column 1.
		if (clickedView.getId() == R.id.titleRightText || clickedView.getId() == R.id.titleRightImage
				|| clickedView.getId() == R.id.titleRightLayout) {
			Iterator iterator = scoreList.iterator();
			while (iterator.hasNext()) {
				Scroing s = (Scroing) iterator.next();
				s.setGrade_one("");
				s.setGrade_two("");
				s.setGrade_three("");
				s.setGrade_four("");
			}

			// The cursor is reset after the blanking, so the redraw shows an empty card starting
			// at its first cell.
			MyApplication.scoreTotal = 0;
			MyApplication.sortType = 1;
			scoreAdapter.notifyDataSetChanged();
		}

		// Every digit key follows one rule for the cursor cell. An empty cell, or one that parses
		// to zero, takes the digit. A value above 100 ignores it. Anything else gets the digit
		// appended. Typing 4 then 2 gives "42", and typing 1, 2, 3, 4 stops at "123". sortType 1
		// to 4 selects grade_one to grade_four.
		if (clickedView.getId() == R.id.oneText) {
			// scoreTotal must be a valid row index. Next and the reset paths keep it between 0 and
			// the last row.
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("1");
				} else {
					String selectedItem = scroing.getGrade_one();
					// "0" and "00" both parse to zero, so a digit replaces them instead of sitting
					// behind a leading zero.
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("1");
					} else {
						// The early return also skips the redraw below, which is fine because
						// nothing changed.
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "1");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("1");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("1");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "1");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("1");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("1");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "1");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("1");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("1");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "1");
					}
				}
			}
			// The row object was already changed in place. Storing it back and notifying the
			// adapter redraws the row with the new grade.
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.twoText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("2");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("2");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "2");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("2");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("2");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "2");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("2");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("2");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "2");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("2");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("2");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "2");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.threeText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("3");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("3");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "3");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("3");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("3");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "3");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("3");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("3");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "3");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("3");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("3");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "3");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.fourText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("4");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("4");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "4");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("4");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("4");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "4");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("4");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("4");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "4");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("4");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("4");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "4");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.fiveText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("5");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("5");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "5");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("5");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("5");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "5");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("5");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("5");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "5");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("5");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("5");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "5");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.sixText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("6");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("6");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "6");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("6");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("6");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "6");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("6");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("6");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "6");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("6");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("6");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "6");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.sevenText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("7");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("7");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "7");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("7");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("7");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "7");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("7");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("7");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "7");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("7");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("7");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "7");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.eightText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("8");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("8");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "8");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("8");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("8");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "8");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("8");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("8");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "8");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("8");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("8");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "8");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.nineText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("9");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_one("9");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_one(selectedItem + "9");
					}
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("9");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_two("9");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_two(selectedItem + "9");
					}
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("9");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_three("9");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_three(selectedItem + "9");
					}
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("9");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) == 0) {
						scroing.setGrade_four("9");
					} else {
						if (Integer.valueOf(selectedItem) > 100) {
							return;
						}
						scroing.setGrade_four(selectedItem + "9");
					}
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.zeroText) {
			Scroing scroing = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				if (MiscUtil.isEmpty(scroing.getGrade_one())) {
					scroing.setGrade_one("0");
				} else {
					String selectedItem = scroing.getGrade_one();
					if (Integer.valueOf(selectedItem) > 100) {
						return;
					}
					scroing.setGrade_one(selectedItem + "0");
				}
			} else if (MyApplication.sortType == 2) {
				if (MiscUtil.isEmpty(scroing.getGrade_two())) {
					scroing.setGrade_two("0");
				} else {
					String selectedItem = scroing.getGrade_two();
					if (Integer.valueOf(selectedItem) > 100) {
						return;
					}
					scroing.setGrade_two(selectedItem + "0");
				}
			} else if (MyApplication.sortType == 3) {
				if (MiscUtil.isEmpty(scroing.getGrade_three())) {
					scroing.setGrade_three("0");
				} else {
					String selectedItem = scroing.getGrade_three();
					if (Integer.valueOf(selectedItem) > 100) {
						return;
					}
					scroing.setGrade_three(selectedItem + "0");
				}
			} else if (MyApplication.sortType == 4) {
				if (MiscUtil.isEmpty(scroing.getGrade_four())) {
					scroing.setGrade_four("0");
				} else {
					String selectedItem = scroing.getGrade_four();
					if (Integer.valueOf(selectedItem) > 100) {
						return;
					}
					scroing.setGrade_four(selectedItem + "0");
				}
			}
			scoreList.set(MyApplication.scoreTotal, scroing);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.clearText) {
			Scroing record = scoreList.get(MyApplication.scoreTotal);
			if (MyApplication.sortType == 1) {
				record.setGrade_one("");
			} else if (MyApplication.sortType == 2) {
				record.setGrade_two("");
			} else if (MyApplication.sortType == 3) {
				record.setGrade_three("");
			} else if (MyApplication.sortType == 4) {
				record.setGrade_four("");
			}
			scoreList.set(MyApplication.scoreTotal, record);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.nextText) {
			if (gameMode.equals("4") || gameMode.equals("3")) {
				// Four players in mode "3" give two columns. On an 18-hole card, hole 17 column 2
				// wraps to hole 0 column 1, and hole 4 column 2 moves to hole 5 column 1.
				if (scoreList.size() == MyApplication.scoreTotal + 1
						&& MyApplication.sortType == playerList.size() / 2) {
					MyApplication.scoreTotal = 0;
					MyApplication.sortType = 1;
				} else {
					if (MyApplication.sortType == playerList.size() / 2) {
						MyApplication.scoreTotal = MyApplication.scoreTotal + 1;
						MyApplication.sortType = 1;
					} else {
						MyApplication.sortType = MyApplication.sortType + 1;
					}
				}
			} else {
				// With three players, hole 5 column 2 moves to column 3, and hole 5 column 3 moves
				// to hole 6 column 1.
				if (scoreList.size() == MyApplication.scoreTotal + 1
						&& MyApplication.sortType == playerList.size()) {
					MyApplication.scoreTotal = 0;
					MyApplication.sortType = 1;
				} else {
					if (MyApplication.sortType == playerList.size()) {
						MyApplication.scoreTotal = MyApplication.scoreTotal + 1;
						MyApplication.sortType = 1;
					} else {
						MyApplication.sortType = MyApplication.sortType + 1;
					}
				}
			}

			// Scrolls the list to the cursor row, then redraws so the rows reflect the new cursor.
			scoreListView.setSelection(MyApplication.scoreTotal);
			scoreAdapter.notifyDataSetChanged();
		} else if (clickedView.getId() == R.id.confirmText) {
			AppHelper.showAlertDialog(this, R.string.scoring_card_submit_confirm,
					new ConfirmClickListener(this));
		}

	}

	/**
	 * Builds the screen from the intent extras and the application statics. The order matters: the
	 * player and row lists are filled first, the header labels are set from the players, and the
	 * names are read back from the labels at the end for submitScores.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_scoring_card);
		setTitle2(getString(R.string.title_activity_scoring_card));
		launchIntent = getIntent();
		// Both extras are read here and used as plain strings throughout, with no default value.
		gameMode = launchIntent.getStringExtra("Mode");
		cardType = launchIntent.getStringExtra("Show");
		// An exact "New_JF_Card" match turns the title-bar right item into a submit-styled button.
		// The data loading below matches by suffix instead.
		if (cardType.equals("New_JF_Card")) {
			setConfirmBackground(R.drawable.submit_button_selector);
			setRightText(getString(R.string.btn_submit));
		}
		// One dimmed LoadingDialog is reused for every submit while this screen lives.
		progressDialog = LoadingDialog.createDimmed(this);
		progressDialog.setMessage(getResources().getString(R.string.loading_network_data));
		// The handler is created before any request, since submitScores passes it to every
		// ServiceRequestTask.
		requestCallback = new ScoringCardHandler(this, this);

		scoreListView = (MyListView) findViewById(R.id.scoreListView);
		digit1Key = (TextView) findViewById(R.id.oneText);
		digit2Key = (TextView) findViewById(R.id.twoText);
		digit3Key = (TextView) findViewById(R.id.threeText);
		digit4Key = (TextView) findViewById(R.id.fourText);
		digit5Key = (TextView) findViewById(R.id.fiveText);
		digit6Key = (TextView) findViewById(R.id.sixText);
		digit7Key = (TextView) findViewById(R.id.sevenText);
		digit8Key = (TextView) findViewById(R.id.eightText);
		digit9Key = (TextView) findViewById(R.id.nineText);
		digit0Key = (TextView) findViewById(R.id.zeroText);
		clearKey = (TextView) findViewById(R.id.clearText);
		nextKey = (TextView) findViewById(R.id.nextText);
		submitButton = (TextView) findViewById(R.id.confirmText);
		topBarLayout = (RelativeLayout) findViewById(R.id.topBarLayout);
		secondRowLayout = (RelativeLayout) findViewById(R.id.secondRowLayout);
		firstPlayerLayout = (LinearLayout) findViewById(R.id.playerNameLayout1);
		secondPlayerLayout = (LinearLayout) findViewById(R.id.playerNameLayout2);
		thirdPlayerLayout = (LinearLayout) findViewById(R.id.playerNameLayout3);
		fourthPlayerLayout = (LinearLayout) findViewById(R.id.playerNameLayout4);
		extraPlayerLayout = (LinearLayout) findViewById(R.id.playerNameLayout5);
		firstPlayerLabel = (TextView) findViewById(R.id.player1Label);
		secondPlayerLabel = (TextView) findViewById(R.id.player2Label);
		thirdPlayerLabel = (TextView) findViewById(R.id.player3Label);
		fourthPlayerLabel = (TextView) findViewById(R.id.player4Label);
		teamImageLeft = (ImageView) findViewById(R.id.phoneImageLeft);
		teamImageRight = (ImageView) findViewById(R.id.phoneImageRight);
		// The hint fields and their ids don't line up by number: secondPlayerHint is phoneText3
		// and thirdPlayerHint is phoneText.
		firstPlayerHint = (TextView) findViewById(R.id.phoneText1);
		secondPlayerHint = (TextView) findViewById(R.id.phoneText3);
		thirdPlayerHint = (TextView) findViewById(R.id.phoneText);
		thirdPlayerLabelSmall = (TextView) findViewById(R.id.player5Label);
		bottomBarLayout = (RelativeLayout) findViewById(R.id.bottomBarLayout);
		cancelText = (TextView) findViewById(R.id.cancelText);
		confirmText = (TextView) findViewById(R.id.okText);
		keypadLayout = (LinearLayout) findViewById(R.id.keyboardLayout);
		firstTeeColor = (TextView) findViewById(R.id.player1Tee);
		secondTeeColor = (TextView) findViewById(R.id.player2Tee);
		partnerTeeColor = (TextView) findViewById(R.id.player5Tee);
		thirdTeeColor = (TextView) findViewById(R.id.player3Tee);
		fourthTeeColor = (TextView) findViewById(R.id.player4Tee);
		firstGradeText = (TextView) findViewById(R.id.player1Grade);
		secondGradeText = (TextView) findViewById(R.id.player2Grade);
		thirdGradeText = (TextView) findViewById(R.id.player3Grade);
		fourthGradeText = (TextView) findViewById(R.id.player4Grade);
		remarkEdit = (EditText) findViewById(R.id.remarkEditText);

		// Every key shares onClick, which tells the keys apart by view id.
		digit1Key.setOnClickListener(this);
		digit2Key.setOnClickListener(this);
		digit3Key.setOnClickListener(this);
		digit4Key.setOnClickListener(this);
		digit5Key.setOnClickListener(this);
		digit6Key.setOnClickListener(this);
		digit7Key.setOnClickListener(this);
		digit8Key.setOnClickListener(this);
		digit9Key.setOnClickListener(this);
		digit0Key.setOnClickListener(this);
		clearKey.setOnClickListener(this);
		nextKey.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		remarkEdit.setOnClickListener(this);
		if (cardType.equals("New_JF_Card")) {
			setButtonsClickListener(this);
		}
		// initTask runs once, one second after creation, unless onDestroy removes it first.
		handler.postDelayed(initTask, 1000);
		// A modification card takes its card id, players and rows from the history statics. The
		// remark is read with getGrade_one from analyzeResultsTwo, at index 4 in mode "1" and
		// index 3 otherwise. addAll copies references, so the lists are this screen's own but the
		// row objects are shared with the statics.
		if (cardType.endsWith("Modification_JF_Card")) {
			scoringUnid = launchIntent.getStringExtra("PlayerScoringUnid");
			playerList.clear();
			playerList.addAll(MyApplication.historyMaps);
			scoreList.clear();
			scoreList.addAll(MyApplication.scoreHistory);
			if (gameMode.equals("1")) {
				remarkEdit.setText(MyApplication.analyzeResultsTwo.get(4).getGrade_one());
			} else {
				remarkEdit.setText(MyApplication.analyzeResultsTwo.get(3).getGrade_one());
			}
		} else if (cardType.endsWith("New_JF_Card")) {
			playerList.clear();
			playerList.addAll(MyApplication.mapList);
			scoreList.clear();
			scoreList.addAll(MyApplication.scoreList);
			if (!MiscUtil.isEmpty(MyApplication.keyword)) {
				remarkEdit.setText(MyApplication.keyword);
			}
		}

		// The header layout depends on the mode and the player count. Mode "1" with one player
		// hides the second name block, the second row and grade views two to four.
		if (gameMode.equals("1")) {
			if (playerList.size() == 1) {
				secondPlayerLayout.setVisibility(View.GONE);
				secondRowLayout.setVisibility(View.GONE);
				Map<String, Object> map = playerList.get(0);
				firstPlayerLabel.setText((String) map.get("P_NAME"));
				// The tee text is matched against the five localized colour names to tint the tee
				// chip. Text that matches none of them leaves the chip's background as it is.
				if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				secondGradeText.setVisibility(View.GONE);
				thirdGradeText.setVisibility(View.GONE);
				fourthGradeText.setVisibility(View.GONE);

			} else if (playerList.size() == 2) {
				secondRowLayout.setVisibility(View.GONE);
				Map<String, Object> map1 = playerList.get(0);
				Map<String, Object> map2 = playerList.get(1);
				firstPlayerLabel.setText((String) map1.get("P_NAME"));
				secondPlayerLabel.setText((String) map2.get("P_NAME"));
				if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				thirdGradeText.setVisibility(View.GONE);
				fourthGradeText.setVisibility(View.GONE);
			} else if (playerList.size() == 3) {
				secondRowLayout.setVisibility(View.GONE);
				thirdPlayerHint.setVisibility(View.VISIBLE);
				extraPlayerLayout.setVisibility(View.VISIBLE);
				Map<String, Object> map1 = playerList.get(0);
				Map<String, Object> map2 = playerList.get(1);
				Map<String, Object> map3 = playerList.get(2);
				firstPlayerLabel.setText((String) map1.get("P_NAME"));
				secondPlayerLabel.setText((String) map2.get("P_NAME"));
				thirdPlayerLabelSmall.setText((String) map3.get("P_NAME"));
				if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					partnerTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					partnerTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					partnerTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					partnerTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					partnerTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				fourthGradeText.setVisibility(View.GONE);
			} else if (playerList.size() == 4) {
				Map<String, Object> map1 = playerList.get(0);
				Map<String, Object> map2 = playerList.get(1);
				Map<String, Object> map3 = playerList.get(2);
				Map<String, Object> map4 = playerList.get(3);
				firstPlayerLabel.setText((String) map1.get("P_NAME"));
				secondPlayerLabel.setText((String) map2.get("P_NAME"));
				thirdPlayerLabel.setText((String) map3.get("P_NAME"));
				fourthPlayerLabel.setText((String) map4.get("P_NAME"));
				if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map3.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
				if (map4.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
					fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
				} else if (map4.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
					fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
				} else if (map4.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
					fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
				} else if (map4.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
					fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
				} else if (map4.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
					fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
				}
			}
		} else if (gameMode.equals("2")) {
			secondRowLayout.setVisibility(View.GONE);
			Map<String, Object> map1 = playerList.get(0);
			Map<String, Object> map2 = playerList.get(1);
			firstPlayerLabel.setText((String) map1.get("P_NAME"));
			secondPlayerLabel.setText((String) map2.get("P_NAME"));
			if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
				firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
			} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
				firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
			} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
				firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
			} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
				firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
			} else if (map1.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
				firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
			}
			if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
				secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
			} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
				secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
			} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
				secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
			} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
				secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
			} else if (map2.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
				secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
			}
			fourthGradeText.setVisibility(View.GONE);
			thirdGradeText.setVisibility(View.GONE);
		} else if (gameMode.equals("4") || gameMode.equals("3")) {
			teamImageLeft.setVisibility(View.VISIBLE);
			teamImageRight.setVisibility(View.VISIBLE);
			firstPlayerHint.setVisibility(View.GONE);
			secondPlayerHint.setVisibility(View.GONE);

			int teamOneCount = 0, teamTwoCount = 0;
			for (int i = 0; i < playerList.size(); ++i) {
				Map<String, Object> map = playerList.get(i);
				if (map.get("P_GOUP_ITEM").equals("1")) {
					// teamOneCount rises only on the first member, so every later team-"1" player
					// lands in slot 2 and replaces that label. teamTwoCount works the same way for
					// slot 4.
					if (teamOneCount == 0) {
						firstPlayerLabel.setText((String) map.get("P_NAME"));
						if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
							firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
							firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
							firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
							firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
							firstTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
						}
						++teamOneCount;
					} else {
						secondPlayerLabel.setText((String) map.get("P_NAME"));
						if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
							secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
							secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
							secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
							secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
							secondTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
						}
					}
				} else {
					if (teamTwoCount == 0) {
						thirdPlayerLabel.setText((String) map.get("P_NAME"));
						if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
							thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
							thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
							thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
							thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
							thirdTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
						}
						++teamTwoCount;
					} else {
						fourthPlayerLabel.setText((String) map.get("P_NAME"));
						if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_red))) {
							fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_red));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_blue))) {
							fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_blue));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_black))) {
							fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_black));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_yellow))) {
							fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_yellow));
						} else if (map.get("P_TT_CONTENT").equals(getString(R.string.tee_color_white))) {
							fourthTeeColor.setBackgroundColor(getResources().getColor(R.color.tee_color_white));
						}
					}
				}
			}
			// Only two grade views are kept, matching the two columns the Next key visits in team
			// modes.
			thirdGradeText.setVisibility(View.GONE);
			fourthGradeText.setVisibility(View.GONE);
		}
		// Reset every time a card opens, whichever type it is.
		MyApplication.isSubmitted = false;
		// The adapter gets the same lists and the remark box, so edits that onClick makes in
		// scoreList appear on notifyDataSetChanged.
		scoreAdapter = new ScoreCardAdapter(this, scoreList, playerList, gameMode, remarkEdit);
		scoreListView.setAdapter(scoreAdapter);
		// The labels are read only after the layout setup. submitScores matches these strings
		// against P_NAME, so a label holding text that no player has selects nobody.
		firstPlayerName = firstPlayerLabel.getText().toString().trim();
		secondPlayerName = secondPlayerLabel.getText().toString().trim();
		thirdPlayerName = thirdPlayerLabel.getText().toString().trim();
		fourthPlayerName = fourthPlayerLabel.getText().toString().trim();
		fifthPlayerName = thirdPlayerLabelSmall.getText().toString().trim();

	}

	/**
	 * Only a new card saves its draft. Players, rows and the remark (or "" when remarkCleared) go
	 * to the application statics that onCreate reads the next time a new card opens. A
	 * modification card leaves the statics untouched.
	 */
	@Override
	protected void onDestroy() {
		if (!cardType.endsWith("Modification_JF_Card")) {
			if (cardType.endsWith("New_JF_Card")) {
				// Clearing first and then adding replaces the old draft rather than appending to
				// it.
				MyApplication.mapList.clear();
				MyApplication.mapList.addAll(playerList);
				MyApplication.scoreList.clear();
				MyApplication.scoreList.addAll(scoreList);
				if (remarkCleared) {
					MyApplication.keyword = "";
				} else {
					MyApplication.keyword = remarkEdit.getText().toString().trim();
				}
			}
		}
		// Drops initTask if it is still waiting, so it does not run against a destroyed screen.
		handler.removeCallbacks(initTask);
		// Also removes initTask from requestCallback's queue before the superclass finishes
		// tearing down.
		requestCallback.removeCallbacks(initTask);
		super.onDestroy();
	}
}
