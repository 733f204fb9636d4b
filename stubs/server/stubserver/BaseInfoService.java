/* Stand-in for the app's backend server: the BaseInfoService service (home banner). */
package stubserver;

final class BaseInfoService {

	static void register(StandInServer s) {
		// 首页广告: [ADImageJumpable], 来自 seed.json 的 ads
		s.add("BaseInfoService", "getAd", (server, params) -> StandInServer.ok(server.seed.getJSONArray("ads")));
		// 资讯分类: [InfoType], 来自 seed.json 的 informationTypes
		s.add("BaseInfoService", "getAllInformationType", (server, params) -> StandInServer.ok(server.seed.getJSONArray("informationTypes")));
		s.add("BaseInfoService", "getGolfCompetitionPage", BaseInfoService::getGolfCompetitionPage);
	}

	/** params: 会员id#!#上页最后的赛事id#!#关键字(#!#赛事id); 答名称含关键字的一页俱乐部赛事 [Event], 给出赛事id时只答这一个 */
	static java.util.Map<String, Object> getGolfCompetitionPage(StandInServer s, java.util.Map<String, String> params) {
		String[] p = (params.get("params") + "#!##!##!#").split("#!#", -1);
		java.util.List<Object> found = new java.util.ArrayList<Object>();
		for (Object o : s.seed.getJSONArray("competitions")) {
			com.alibaba.fastjson.JSONObject c = (com.alibaba.fastjson.JSONObject) o;
			if (c.getString("merchantId").isEmpty() && c.getString("competitionName").contains(p[2])
					&& (p[3].isEmpty() || p[3].equals(c.getString("competitionId"))))
				found.add(c);
		}
		return StandInServer.ok(InformationcentreService.page(found, "competitionId", p[1], InformationcentreService.INFO_PAGE));
	}
}
