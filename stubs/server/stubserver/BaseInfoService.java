/* Stand-in for the app's backend server: the BaseInfoService service (home banner, ads by member state, news types, courses, provinces and cities, club events) and the courses' introduction pages. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class BaseInfoService {

	static void register(StandInServer s) {
		// 首页广告: [ADImageJumpable], 来自 seed.json 的 ads
		s.add("BaseInfoService", "getAd", (server, params) -> StandInServer.ok(server.seed.getJSONArray("ads")));
		// 资讯分类: [InfoType], 来自 seed.json 的 informationTypes
		s.add("BaseInfoService", "getAllInformationType", (server, params) -> StandInServer.ok(server.seed.getJSONArray("informationTypes")));
		s.add("BaseInfoService", "getAllGolfVenues", BaseInfoService::getAllGolfVenues);
		s.add("BaseInfoService", "getProvinceList", BaseInfoService::getProvinceList);
		s.add("BaseInfoService", "getCityList", BaseInfoService::getCityList);
		s.pages.put("golfVenues/venuesIntroduction.html", BaseInfoService::venuesIntroduction);
		s.add("BaseInfoService", "getGolfCompetitionPage", BaseInfoService::getGolfCompetitionPage);
		// 按会员状态的广告图: params 为状态("1"/"2"), 答 [ADImage], 来自 seed.json 的 adImages
		s.add("BaseInfoService", "getAdImage", (server, params) -> {
			JSONArray ads = new JSONArray();
			for (Object ad : server.seed.getJSONArray("adImages"))
				if (((JSONObject) ad).getString("state").equals(params.get("params")))
					ads.add(ad);
			return StandInServer.ok(ads);
		});
	}

	/** params: 城市#!#打球时间#!#球场名称#!#起始价格#!#结束价格#!#球场id, 空的条件不限; 答符合的球场 [Venues] */
	static Map<String, Object> getAllGolfVenues(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 5);
		JSONArray found = new JSONArray();
		for (Object o : s.seed.getJSONArray("venues")) {
			JSONObject v = (JSONObject) o;
			double price = v.getDoubleValue("minPrice");
			if (v.getString("cityName").contains(p[0]) && v.getString("venuesName").contains(p[2])
					&& (p[3].isEmpty() || price >= Double.parseDouble(p[3])) && (p[4].isEmpty() || price <= Double.parseDouble(p[4]))
					&& (p[5].isEmpty() || v.getString("venuesId").equals(p[5])))
				found.add(v);
		}
		return StandInServer.ok(found);
	}

	/** params: 数据类型(0球场 1教练 2商户 3练习场 4、5秒杀); 答有这类数据的城市所在的省份 [Province] */
	static Map<String, Object> getProvinceList(StandInServer s, Map<String, String> params) {
		JSONArray found = new JSONArray();
		for (Object o : s.seed.getJSONArray("provinces"))
			if (!cities(s, ((JSONObject) o).getString("provinceId"), params.get("params")).isEmpty())
				found.add(o);
		return StandInServer.ok(found);
	}

	/** params: 省份id#!#数据类型; 答省内有这类数据的城市 [City] */
	static Map<String, Object> getCityList(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		return StandInServer.ok(cities(s, p[0], p.length > 1 ? p[1] : ""));
	}

	/** 省内的城市; 类型为 0 时只取有球场的城市 */
	private static JSONArray cities(StandInServer s, String provinceId, String type) {
		JSONArray found = new JSONArray();
		for (Object o : s.seed.getJSONArray("cities")) {
			JSONObject c = (JSONObject) o;
			boolean hasVenues = false;
			for (Object v : s.seed.getJSONArray("venues"))
				hasVenues |= ((JSONObject) v).getString("cityId").equals(c.getString("cityId"));
			if (c.getString("provinceId").equals(provinceId) && (hasVenues || !"0".equals(type)))
				found.add(c);
		}
		return found;
	}

	/** 球场介绍页: ?venuesId=.. */
	static String[] venuesIntroduction(StandInServer s, Map<String, String> query) {
		for (Object o : s.seed.getJSONArray("venues")) {
			JSONObject v = (JSONObject) o;
			if (v.getString("venuesId").equals(query.get("venuesId")))
				return new String[] { "text/html;charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + v.getString("venuesName")
						+ "</title></head><body><h1>" + v.getString("venuesName") + "</h1><p>" + v.getString("introduction") + "</p></body></html>" };
		}
		return new String[] { "text/html;charset=utf-8", "<html><body><p>没有这个球场</p></body></html>" };
	}

	/** params: 会员id#!#上页最后的赛事id#!#关键字(#!#赛事id); 答名称含关键字的一页俱乐部赛事 [Event], 给出赛事id时只答这一个 */
	static Map<String, Object> getGolfCompetitionPage(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 3);
		List<Object> found = new ArrayList<Object>();
		for (Object o : s.seed.getJSONArray("competitions")) {
			JSONObject c = (JSONObject) o;
			if (c.getString("merchantId").isEmpty() && c.getString("competitionName").contains(p[2])
					&& (p[3].isEmpty() || p[3].equals(c.getString("competitionId"))))
				found.add(c);
		}
		return StandInServer.ok(InformationcentreService.page(found, "competitionId", p[1], InformationcentreService.INFO_PAGE));
	}
}
