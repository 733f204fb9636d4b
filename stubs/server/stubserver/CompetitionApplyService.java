/* Stand-in for the app's backend server: the CompetitionApplyService service (event comments, members'
 * sign-ups for the club's and merchants' events, merchants' event list). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class CompetitionApplyService {

	// 报名状态: 0 已取消, 1 待审核(可修改), 2 已通过, 3 未通过
	static final String[] STATE_NAMES = { "已取消", "待审核", "已通过", "未通过" };

	static void register(StandInServer s) {
		s.add("CompetitionApplyService", "queryListCompetitionComment", (server, params) -> InformationcentreService.listComments(server, "competition", params));
		s.add("CompetitionApplyService", "addCompetitionComment", (server, params) -> InformationcentreService.addComment(server, "competition", params));
		for (Object a : s.seed.getJSONArray("competitionApplies"))
			s.applies.add((JSONObject) a);
		// 俱乐部赛事和商家活动的报名规则相同, 列表按赛事是否属于商家分开
		s.add("CompetitionApplyService", "addApply", CompetitionApplyService::addApply);
		s.add("CompetitionApplyService", "addMerchantApply", CompetitionApplyService::addApply);
		s.add("CompetitionApplyService", "updateApply", CompetitionApplyService::updateApply);
		s.add("CompetitionApplyService", "updateMerchantApply", CompetitionApplyService::updateApply);
		s.add("CompetitionApplyService", "queryListApply", (server, params) -> listApplies(server, params, false));
		s.add("CompetitionApplyService", "queryListMerchantApply", (server, params) -> listApplies(server, params, true));
		s.add("CompetitionApplyService", "cancelApply", CompetitionApplyService::cancelApply);
		s.add("CompetitionApplyService", "cancelMerchantApply", CompetitionApplyService::cancelApply);
		s.add("CompetitionApplyService", "queryListMerchantCompetition", CompetitionApplyService::queryListMerchantCompetition);
		s.add("CompetitionApplyService", "getCountCompetitionComment", (server, params) -> InformationcentreService.countComments(server, "competition", params));
	}

	static JSONObject competition(StandInServer s, String id) {
		return s.seedItem("competitions", "competitionId", id);
	}

	/** params: 报名id#!#赛事id#!#会员id#!#备注#!#是否用餐(1/0) (SingupOrder.toString), sessionCode; 报名中的赛事、未满员、未报过名时新增待审核的报名 */
	static Map<String, Object> addApply(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 4);
		JSONObject c = competition(s, p[1]);
		if (c == null || !"2".equals(c.getString("proceedStatus")))
			return StandInServer.fail("该活动不在报名时间内");
		if (c.getIntValue("completeApplyNum") >= c.getIntValue("competitionNumbers"))
			return StandInServer.fail("名额已满");
		for (JSONObject a : s.applies)
			if (a.getString("competitionId").equals(p[1]) && a.getString("memberId").equals(m.getString("memberId")) && !"0".equals(a.getString("applyStatus")))
				return StandInServer.fail("您已报名该活动");
		if (!p[4].equals("0") && !p[4].equals("1"))
			return StandInServer.fail("请选择是否用餐");
		JSONObject a = new JSONObject(true);
		a.put("applyId", "a" + (s.applies.size() + 1));
		a.put("competitionId", p[1]);
		a.put("memberId", m.getString("memberId"));
		a.put("isDinner", p[4]);
		a.put("remark", p[3]);
		a.put("applyStatus", "1");
		s.applies.add(a);
		c.put("completeApplyNum", String.valueOf(c.getIntValue("completeApplyNum") + 1));
		return StandInServer.ok(a.getString("applyId"));
	}

	/** params 同 addApply; 只能修改自己待审核的报名的备注和是否用餐 */
	static Map<String, Object> updateApply(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 4);
		JSONObject a = apply(s, m, p[0]);
		if (a == null || !"1".equals(a.getString("applyStatus")))
			return StandInServer.fail("该报名不能修改");
		if (!p[4].equals("0") && !p[4].equals("1"))
			return StandInServer.fail("请选择是否用餐");
		a.put("remark", p[3]);
		a.put("isDinner", p[4]);
		return StandInServer.ok("修改成功");
	}

	/** params: 报名id, sessionCode; 待审核或已通过的报名改为已取消, 空出一个名额 */
	static Map<String, Object> cancelApply(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject a = apply(s, m, params.get("params"));
		if (a == null || !"1".equals(a.getString("applyStatus")) && !"2".equals(a.getString("applyStatus")))
			return StandInServer.fail("该报名不能取消");
		a.put("applyStatus", "0");
		JSONObject c = competition(s, a.getString("competitionId"));
		c.put("completeApplyNum", String.valueOf(c.getIntValue("completeApplyNum") - 1));
		return StandInServer.ok("取消成功");
	}

	private static JSONObject apply(StandInServer s, JSONObject member, String applyId) {
		for (JSONObject a : s.applies)
			if (a.getString("applyId").equals(applyId) && a.getString("memberId").equals(member.getString("memberId")))
				return a;
		return null;
	}

	/** params: 会员id, sessionCode; 答登录会员在俱乐部赛事(或商家活动)的报名, 新的在前 [SingupOrder] */
	static Map<String, Object> listApplies(StandInServer s, Map<String, String> params, boolean merchant) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		List<Object> found = new ArrayList<Object>();
		for (JSONObject a : s.applies) {
			JSONObject c = competition(s, a.getString("competitionId"));
			if (a.getString("memberId").equals(m.getString("memberId")) && merchant != c.getString("merchantId").isEmpty()) {
				JSONObject v = new JSONObject(true);
				v.putAll(c);
				v.putAll(a);
				v.put("applyStateName", STATE_NAMES[a.getIntValue("applyStatus")]);
				v.put("memberAccountNum", m.getString("memberAccountNum"));
				v.put("applyName", m.getString("memberName"));
				v.put("telephone", m.getString("memberAccountNum"));
				v.put("sex", m.getString("memberSex"));
				v.put("handicaps", m.getString("memberHandicaps"));
				found.add(0, v);
			}
		}
		return StandInServer.ok(found);
	}

	/** params: 会员id#!#上页最后的活动id#!##!##!#类别; 答一页商家的活动 [Event] */
	static Map<String, Object> queryListMerchantCompetition(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		List<Object> found = new ArrayList<Object>();
		for (Object c : s.seed.getJSONArray("competitions"))
			if (!((JSONObject) c).getString("merchantId").isEmpty())
				found.add(c);
		return StandInServer.ok(InformationcentreService.page(found, "competitionId", p[1], InformationcentreService.INFO_PAGE));
	}
}
