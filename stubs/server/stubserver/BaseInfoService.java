/* Stand-in for the app's backend server: the BaseInfoService service (home banner, ads by member state). */
package stubserver;

final class BaseInfoService {

	static void register(StandInServer s) {
		// 首页广告: [ADImageJumpable], 来自 seed.json 的 ads
		s.add("BaseInfoService", "getAd", (server, params) -> StandInServer.ok(server.seed.getJSONArray("ads")));
		// 资讯分类: [InfoType], 来自 seed.json 的 informationTypes
		s.add("BaseInfoService", "getAllInformationType", (server, params) -> StandInServer.ok(server.seed.getJSONArray("informationTypes")));
		// 按会员状态的广告图: params 为状态("1"/"2"), 答 [ADImage], 来自 seed.json 的 adImages
		s.add("BaseInfoService", "getAdImage", (server, params) -> {
			com.alibaba.fastjson.JSONArray ads = new com.alibaba.fastjson.JSONArray();
			for (Object ad : server.seed.getJSONArray("adImages"))
				if (((com.alibaba.fastjson.JSONObject) ad).getString("state").equals(params.get("params")))
					ads.add(ad);
			return StandInServer.ok(ads);
		});
	}
}
