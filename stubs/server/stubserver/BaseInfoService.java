/* Stand-in for the app's backend server: the BaseInfoService service (home banner). */
package stubserver;

final class BaseInfoService {

	static void register(StandInServer s) {
		// 首页广告: [ADImageJumpable], 来自 seed.json 的 ads
		s.add("BaseInfoService", "getAd", (server, params) -> StandInServer.ok(server.seed.getJSONArray("ads")));
		// 资讯分类: [InfoType], 来自 seed.json 的 informationTypes
		s.add("BaseInfoService", "getAllInformationType", (server, params) -> StandInServer.ok(server.seed.getJSONArray("informationTypes")));
	}
}
