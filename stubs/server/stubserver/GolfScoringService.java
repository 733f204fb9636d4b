/* Stand-in for the app's backend server: the GolfScoringService service (score card): the courses' halves
 * and holes with their pars, players, the rounds submitted with each player's hole scores, and the history
 * and analysis computed from those rounds. */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class GolfScoringService {

	// 分析的杆数差: 信天翁(低于标准杆 3 杆及以上) 到 三柏忌(高 3 杆及以上)
	static final String[] DIFFERENCES = { "albatross", "eagle", "birdie", "par", "bogey", "dbogey", "tbogey" };

	static void register(StandInServer s) {
		// seed.json 的 scorings: 已提交的计分卡
		for (Object r : s.seed.getJSONArray("scorings"))
			s.scorings.add((JSONObject) r);
		s.add("GolfScoringService", "queryVenuesItems", GolfScoringService::queryVenuesItems);
		s.add("GolfScoringService", "queryVenuesHoles", GolfScoringService::queryVenuesHoles);
		s.add("GolfScoringService", "queryPlayer", GolfScoringService::queryPlayer);
		s.add("GolfScoringService", "addGrade", GolfScoringService::addGrade);
		s.add("GolfScoringService", "queryPlayerScorings", GolfScoringService::queryPlayerScorings);
		s.add("GolfScoringService", "queryPlayerScoring", GolfScoringService::queryPlayerScoring);
		s.add("GolfScoringService", "queryPlayerGolfVenues", GolfScoringService::queryPlayerGolfVenues);
		s.add("GolfScoringService", "resultsAnalysis", GolfScoringService::resultsAnalysis);
	}

	/** params: 球场id; 答球场的半场 [BallParkHalf] */
	static Map<String, Object> queryVenuesItems(StandInServer s, Map<String, String> params) {
		JSONArray found = new JSONArray();
		for (Object o : s.seed.getJSONArray("venueItems"))
			if (((JSONObject) o).getString("golfvenuesId").equals(params.get("params")))
				found.add(o);
		return StandInServer.ok(found);
	}

	/** params: 半场id#!#半场id; 答这些半场的球洞和标准杆, 按半场的顺序 [Scroing] */
	static Map<String, Object> queryVenuesHoles(StandInServer s, Map<String, String> params) {
		JSONArray holes = holes(s, params.get("params"));
		return holes.isEmpty() ? StandInServer.fail("没有这个半场") : StandInServer.ok(holes);
	}

	/** params: 姓名或手机号(通讯录里一人的几个号码以逗号隔开); 答姓名含它或手机号是其中之一的会员 [Playsers] */
	static Map<String, Object> queryPlayer(StandInServer s, Map<String, String> params) {
		String word = params.get("params");
		List<String> numbers = Arrays.asList(word.replaceAll("[^0-9,]", "").split(","));
		JSONArray found = new JSONArray();
		for (JSONObject m : s.members.values())
			if (String.valueOf(m.getString("memberName")).contains(word) || numbers.contains(m.getString("memberAccountNum"))) {
				JSONObject player = new JSONObject(true);
				for (String key : new String[] { "memberId", "memberAccountNum", "memberName", "memberSex", "memberBigImg", "memberSmallImg" })
					player.put(key, m.getString(key));
				found.add(player);
			}
		return found.isEmpty() ? StandInServer.fail("没有找到这位球员") : StandInServer.ok(found);
	}

	/**
	 * params: 计分卡 JSON(playerScoringUnid 为空时是新的计分卡; holes 为每个球员每个洞的杆数, players 为球员), sessionCode;
	 * 存下每个球员在这些半场各洞的杆数, 没有记的洞为 0
	 */
	static Map<String, Object> addGrade(StandInServer s, Map<String, String> params) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		JSONObject card = JSON.parseObject(params.get("params"));
		JSONObject round = find(s, card.getString("playerScoringUnid"));
		if (round == null && !isBlank(card.getString("playerScoringUnid")))
			return StandInServer.fail("没有这张计分卡");
		if (round == null) {
			round = new JSONObject(true);
			round.put("playerScoringUnid", "s" + (s.scorings.size() + 1));
			round.put("playerScoringDate", StandInServer.now());
			round.put("golfvenuesId", card.getString("golfvenuesId"));
			round.put("playerScoringGameMode", card.getString("playerScoringGameMode"));
			round.put("venuesItemUnid", card.getString("venuesItemUnid"));
			round.put("memberId", member.getString("memberId"));
			s.scorings.add(round);
		}
		round.put("playerScoringRemark", card.getString("playerScoringRemark"));
		round.put("playerScoringIsFull", card.getString("playerScoringIsFull"));
		JSONArray players = new JSONArray();
		for (Object o : card.getJSONArray("players")) {
			JSONObject p = (JSONObject) o;
			String id = p.getString("holeScoringPlayerUnid");
			StringBuilder grades = new StringBuilder();
			for (Object h : holes(s, round.getString("venuesItemUnid"))) {
				String grade = "0";
				for (Object e : card.getJSONArray("holes"))
					if (id != null && id.equals(((JSONObject) e).getString("holeScoringPlayerUnid"))
							&& ((JSONObject) h).getString("venuesHoleUnid").equals(((JSONObject) e).getString("venuesHoleUnid"))
							&& !isBlank(((JSONObject) e).getString("holeScoringPlayerGrade")))
						grade = ((JSONObject) e).getString("holeScoringPlayerGrade");
				grades.append(grades.length() == 0 ? "" : ",").append(grade);
			}
			JSONObject player = new JSONObject(true);
			player.put("playersGradeUnid", round.getString("playerScoringUnid") + "p" + (players.size() + 1));
			player.put("holeScoringPlayerUnid", id);
			player.put("playersGradeTeam", p.getString("playersGradeTeam"));
			player.put("playersGradeTee", p.containsKey("playersGradeTee") ? p.getString("playersGradeTee") : "");
			player.put("playersGradeWinHoles", p.getString("playersGradeWinHoles"));
			player.put("grades", grades.toString());
			players.add(player);
		}
		round.put("players", players);
		return StandInServer.ok("计分卡已保存");
	}

	/** params: 会员id; 答会员打过的计分卡, 新的在前 [HistoryScroing] */
	static Map<String, Object> queryPlayerScorings(StandInServer s, Map<String, String> params) {
		JSONArray found = new JSONArray();
		for (JSONObject r : rounds(s, params.get("params")))
			found.add(history(s, r, false));
		return StandInServer.ok(found);
	}

	/** params: 计分卡id; 答这张计分卡, 带它的球洞和每个球员的总杆、名次和逐洞杆数 [HistoryScroing] */
	static Map<String, Object> queryPlayerScoring(StandInServer s, Map<String, String> params) {
		JSONObject round = find(s, params.get("params"));
		if (round == null)
			return StandInServer.fail("没有这张计分卡");
		return StandInServer.ok(Arrays.asList(history(s, round, true)));
	}

	/** params: 会员id; 答会员打过的球场 [PlayerGolfVenues] */
	static Map<String, Object> queryPlayerGolfVenues(StandInServer s, Map<String, String> params) {
		Map<String, JSONObject> venues = new LinkedHashMap<String, JSONObject>();
		for (JSONObject r : rounds(s, params.get("params"))) {
			JSONObject v = new JSONObject(true);
			v.put("venuesId", r.getString("golfvenuesId"));
			v.put("venuesName", venueName(s, r.getString("golfvenuesId")));
			venues.putIfAbsent(r.getString("golfvenuesId"), v);
		}
		return StandInServer.ok(venues.values());
	}

	/**
	 * params: 会员id#!#查询方式(1 最近几场, 2 时间段, 3 球场)#!#是否含组队赛(0 否, 1 是)#!#场数 / 开始日期 / 球场id#!#结束日期;
	 * 答所选计分卡里会员的场次、打过的洞数、总杆数和各杆数差的洞数 [AnalyzeResult]; 没有记杆数的洞不算
	 */
	static Map<String, Object> resultsAnalysis(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 2);
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject r : rounds(s, p[0])) {
			String mode = r.getString("playerScoringGameMode"), date = r.getString("playerScoringDate").substring(0, 10);
			if (("3".equals(mode) || "4".equals(mode)) && !"1".equals(p[2]))
				continue;
			if ("1".equals(p[1]) && chosen.size() < Integer.parseInt(p[3])
					|| "2".equals(p[1]) && date.compareTo(p[3]) >= 0 && date.compareTo(p[4]) <= 0
					|| "3".equals(p[1]) && r.getString("golfvenuesId").equals(p[3]))
				chosen.add(r);
		}
		if (chosen.isEmpty())
			return StandInServer.fail("所选范围内没有成绩");
		int holes = 0, total = 0;
		int[] counts = new int[DIFFERENCES.length];
		for (JSONObject r : chosen) {
			JSONArray hs = holes(s, r.getString("venuesItemUnid"));
			int[] grades = grades(player(r, p[0]));
			for (int i = 0; i < grades.length; i++)
				if (grades[i] > 0) {
					holes++;
					total += grades[i];
					counts[Math.max(-3, Math.min(3, grades[i] - hs.getJSONObject(i).getIntValue("venuesHolePar"))) + 3]++;
				}
		}
		JSONObject result = new JSONObject(true);
		result.put("playersGradePlayerUnid", p[0]);
		result.put("gametimes", String.valueOf(chosen.size()));
		result.put("holes", String.valueOf(holes));
		result.put("totalgrade", String.valueOf(total));
		for (int i = 0; i < DIFFERENCES.length; i++)
			result.put(DIFFERENCES[i], String.valueOf(counts[i]));
		return StandInServer.ok(Arrays.asList(result));
	}

	//***************************** 计分卡 *****************************//

	/** 以 "," 或 "#!#" 隔开的半场id -> 这些半场的球洞 */
	static JSONArray holes(StandInServer s, String itemUnids) {
		JSONArray holes = new JSONArray();
		for (String unid : String.valueOf(itemUnids).split(",|#!#"))
			for (Object o : s.seed.getJSONArray("venueItems"))
				if (((JSONObject) o).getString("venuesItemUnid").equals(unid))
					holes.addAll(((JSONObject) o).getJSONArray("holes"));
		return holes;
	}

	static JSONObject find(StandInServer s, String unid) {
		return StandInServer.item(s.scorings, "playerScoringUnid", unid);
	}

	/** 会员是球员之一的计分卡, 新的在前 */
	static List<JSONObject> rounds(StandInServer s, String memberId) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject r : s.scorings)
			if (player(r, memberId) != null)
				found.add(r);
		found.sort((a, b) -> b.getString("playerScoringDate").compareTo(a.getString("playerScoringDate")));
		return found;
	}

	static JSONObject player(JSONObject round, String memberId) {
		for (Object p : round.getJSONArray("players"))
			if (((JSONObject) p).getString("holeScoringPlayerUnid").equals(memberId))
				return (JSONObject) p;
		return null;
	}

	static int[] grades(JSONObject player) {
		return Arrays.stream(player.getString("grades").split(",")).mapToInt(Integer::parseInt).toArray();
	}

	static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}

	static String venueName(StandInServer s, String venuesId) {
		JSONObject v = s.seedItem("venues", "venuesId", venuesId);
		return v == null ? "" : v.getString("venuesName");
	}

	/** 名次: 成绩比它少的球员数 + 1; 一杆未记的球员没有名次 */
	static String rank(int[] scores, int[] gross, int i) {
		int rank = 1;
		for (int j = 0; j < scores.length; j++)
			if (gross[j] > 0 && scores[j] < scores[i])
				rank++;
		return gross[i] > 0 ? String.valueOf(rank) : "";
	}

	/** 历史列表的一项; detail 时带球洞(holes)和球员(players: 总杆、差点、净杆名次、逐洞杆数) */
	static JSONObject history(StandInServer s, JSONObject round, boolean detail) {
		JSONObject h = new JSONObject(true);
		for (String key : new String[] { "playerScoringUnid", "playerScoringDate", "golfvenuesId", "playerScoringGameMode", "playerScoringRemark", "venuesItemUnid" })
			h.put(key, round.getString(key));
		h.put("venuesName", venueName(s, round.getString("golfvenuesId")));
		JSONArray holes = holes(s, round.getString("venuesItemUnid"));
		int par = 0;
		for (int i = 0; i < holes.size(); i++)
			par += holes.getJSONObject(i).getIntValue("venuesHolePar");
		h.put("playerScoringTotalPar", String.valueOf(par));
		h.put("playerScoringUrl", "scoring/scoringCard.html?playerScoringUnid=" + round.getString("playerScoringUnid"));
		JSONArray players = round.getJSONArray("players");
		int[] gross = new int[players.size()], net = new int[players.size()];
		for (int i = 0; i < players.size(); i++) {
			JSONObject m = s.members.getOrDefault(players.getJSONObject(i).getString("holeScoringPlayerUnid"), new JSONObject());
			gross[i] = Arrays.stream(grades(players.getJSONObject(i))).sum();
			net[i] = gross[i] - (isBlank(m.getString("memberHandicaps")) ? 0 : m.getIntValue("memberHandicaps"));
		}
		JSONArray plays = new JSONArray(), views = new JSONArray();
		for (int i = 0; i < players.size(); i++) {
			JSONObject p = players.getJSONObject(i);
			JSONObject m = s.members.getOrDefault(p.getString("holeScoringPlayerUnid"), new JSONObject());
			JSONObject view = new JSONObject(true);
			view.put("memberName", m.getString("memberName"));
			plays.add(view.clone());
			view.put("playerScoringUnid", round.getString("playerScoringUnid"));
			view.put("playersGradeUnid", p.getString("playersGradeUnid"));
			view.put("playersGradePlayerUnid", p.getString("holeScoringPlayerUnid"));
			view.put("playersGradePlayerGrade", String.valueOf(gross[i]));
			view.put("playersGradePlayerHandicaps", m.getString("memberHandicaps"));
			view.put("playersGradeTotalRanking1", rank(gross, gross, i));
			view.put("playersGradeTotalRanking2", rank(net, gross, i));
			for (String key : new String[] { "playersGradeTeam", "playersGradeTee", "playersGradeWinHoles" })
				view.put(key, p.getString(key));
			JSONArray playersholes = new JSONArray();
			int[] grades = grades(p);
			for (int j = 0; j < holes.size(); j++) {
				JSONObject hole = holes.getJSONObject(j), ph = new JSONObject(true);
				ph.put("holeScoringUnid", p.getString("playersGradeUnid") + "h" + (j + 1));
				ph.put("holeScoringPlayerUnid", p.getString("holeScoringPlayerUnid"));
				ph.put("playersholesVenuesHoleUnid", hole.getString("venuesHoleUnid"));
				ph.put("playersholesHoleName", hole.getString("holeName"));
				ph.put("holeScoringPar", hole.getString("venuesHolePar"));
				ph.put("holeScoringYards", hole.getString("venuesHoleYards"));
				ph.put("holeScoringPlayerGrade", String.valueOf(grades[j]));
				playersholes.add(ph);
			}
			view.put("playersholes", playersholes);
			views.add(view);
		}
		h.put("plays", plays);
		if (detail) {
			h.put("holes", holes);
			h.put("players", views);
		}
		return h;
	}
}
