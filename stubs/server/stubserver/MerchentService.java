/* Stand-in for the app's backend server: the MerchentService service (merchants). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MerchentService {

	static void register(StandInServer s) {
		s.add("MerchentService", "queryListMerchant", MerchentService::queryListMerchant);
		// 高尔夫旅游、投资的商家(标签页): [TravelMerchantType]
		s.add("MerchentService", "getTravelMerchantId", (server, params) -> StandInServer.ok(server.seed.getJSONArray("travelMerchants")));
		s.add("MerchentService", "getInvestMerchantId", (server, params) -> StandInServer.ok(server.seed.getJSONArray("investMerchants")));
	}

	/** params: 关键字#!#会员id; 答公司名含关键字的商户 [GriviewItem] */
	static java.util.Map<String, Object> queryListMerchant(StandInServer s, java.util.Map<String, String> params) {
		String keyword = String.valueOf(params.get("params")).split("#!#", -1)[0];
		JSONArray found = new JSONArray();
		for (Object m : s.seed.getJSONArray("merchants"))
			if (((JSONObject) m).getString("companyName").contains(keyword))
				found.add(m);
		return StandInServer.ok(found);
	}
}
