/* Stand-in for the app's backend server: the MerchentService service (merchants by type and city, top
 * ones first, micro shops, members' follows, of merchants and of merchant types). */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MerchentService {

	static void register(StandInServer s) {
		s.add("MerchentService", "queryListMerchant", MerchentService::queryListMerchant);
		// 高尔夫旅游、投资的商家(标签页): [TravelMerchantType]
		s.add("MerchentService", "getTravelMerchantId", (server, params) -> StandInServer.ok(server.seed.getJSONArray("travelMerchants")));
		s.add("MerchentService", "getInvestMerchantId", (server, params) -> StandInServer.ok(server.seed.getJSONArray("investMerchants")));
		s.add("MerchentService", "getAllMerchantType", MerchentService::getAllMerchantType);
		s.add("MerchentService", "getMerchant", MerchentService::getMerchant);
		s.add("MerchentService", "getListMerchant", MerchentService::getListMerchant);
		s.add("MerchentService", "getListWeiMerchant", MerchentService::getListWeiMerchant);
		s.add("MerchentService", "addAttentionByMerchentId", (server, params) -> attention(server, params, true));
		s.add("MerchentService", "removeAttentionByMerchentId", (server, params) -> attention(server, params, false));
		s.add("MerchentService", "getAttentionMerchant", MerchentService::getAttentionMerchant);
		s.add("MerchentService", "getMerchantType", MerchentService::getMerchantType);
		s.add("MerchentService", "addAttentionByMerchentType", MerchentService::addAttentionByMerchentType);
	}

	/** params: 关键字#!#会员id; 答公司名含关键字的商户 [GriviewItem] */
	static java.util.Map<String, Object> queryListMerchant(StandInServer s, java.util.Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		String keyword = p[0];
		JSONArray found = new JSONArray();
		for (Object m : s.seed.getJSONArray("merchants"))
			if (((JSONObject) m).getString("companyName").contains(keyword))
				found.add(view(s, (JSONObject) m, p[1]));
		return StandInServer.ok(found);
	}

	/** 商户的副本: attention 为该会员是否关注("1"/"0"), 有微店时 merchantWechat 为微店页的地址 */
	static JSONObject view(StandInServer s, JSONObject m, String memberId) {
		JSONObject v = new JSONObject(true);
		v.putAll(m);
		v.put("attention", s.attentions.getOrDefault(memberId, new ArrayList<String>()).contains(m.getString("merchantId")) ? "1" : "0");
		if (!m.getString("merchantWechat").isEmpty())
			v.put("merchantWechat", "http://127.0.0.1:" + s.getPort() + "/microshop/" + m.getString("merchantWechat") + ".html");
		return v;
	}

	static JSONObject merchant(StandInServer s, String merchantId) {
		return s.seedItem("merchants", "merchantId", merchantId);
	}

	/** 城市为空(全部)时不限城市; 选择的城市名可带"市" */
	static boolean inCity(JSONObject m, String city) {
		return city.isEmpty() || city.startsWith(m.getString("city"));
	}

	/** params: 会员id#!#; 答 {"top":[置顶商户], "all":[商户类型]} */
	static Map<String, Object> getAllMerchantType(StandInServer s, Map<String, String> params) {
		String memberId = params.get("params").split("#!#", -1)[0];
		JSONArray top = new JSONArray();
		for (Object m : s.seed.getJSONArray("merchants"))
			if ("1".equals(((JSONObject) m).getString("top")))
				top.add(view(s, (JSONObject) m, memberId));
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("top", top);
		msg.put("all", s.seed.getJSONArray("merchantTypes"));
		return StandInServer.ok(msg);
	}

	/** params: 商户id#!#会员id; 答商户对象 */
	static Map<String, Object> getMerchant(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		JSONObject m = merchant(s, p[0]);
		return m == null ? StandInServer.fail("商户不存在") : StandInServer.okObject(view(s, m, p[1]));
	}

	/** params: 类型id#!#会员id#!#城市; 答该类型该城市的商户 {"top":[置顶的], "all":[其余的]} */
	static Map<String, Object> getListMerchant(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 2);
		JSONArray top = new JSONArray(), all = new JSONArray();
		for (Object o : s.seed.getJSONArray("merchants")) {
			JSONObject m = (JSONObject) o;
			if (m.getString("merchantTypeId").equals(p[0]) && inCity(m, p[2]))
				("1".equals(m.getString("top")) ? top : all).add(view(s, m, p[1]));
		}
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("top", top);
		msg.put("all", all);
		return StandInServer.ok(msg);
	}

	/** params: 关键字#!#城市#!#上页最后的商户id; 答有微店的商户一页 [GriviewItem] */
	static Map<String, Object> getListWeiMerchant(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 2);
		List<Object> found = new ArrayList<Object>();
		for (Object o : s.seed.getJSONArray("merchants")) {
			JSONObject m = (JSONObject) o;
			if (!m.getString("merchantWechat").isEmpty() && m.getString("companyName").contains(p[0]) && inCity(m, p[1]))
				found.add(view(s, m, ""));
		}
		return StandInServer.ok(InformationcentreService.page(found, "merchantId", p[2], InformationcentreService.INFO_PAGE));
	}

	/** params: 会员id#!#商户id(可多个, 逗号分隔), sessionCode; 关注或取消关注 */
	static Map<String, Object> attention(StandInServer s, Map<String, String> params, boolean add) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		List<String> followed = s.attentions.computeIfAbsent(member.getString("memberId"), k -> new ArrayList<String>());
		for (String id : StandInServer.split(params, 1)[1].split(",")) {
			if (merchant(s, id) == null)
				return StandInServer.fail("商户不存在");
			followed.remove(id);
			if (add)
				followed.add(id);
		}
		return StandInServer.ok(add ? "关注成功" : "已取消关注");
	}

	/** params: 会员id, sessionCode; 答登录会员关注的商户 [GriviewItem], 先关注的在前 */
	static Map<String, Object> getAttentionMerchant(StandInServer s, Map<String, String> params) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		JSONArray found = new JSONArray();
		for (String id : s.attentions.getOrDefault(member.getString("memberId"), new ArrayList<String>()))
			found.add(view(s, merchant(s, id), member.getString("memberId")));
		return StandInServer.ok(found);
	}

	/** 答全部商户类型 [GriviewItem], 关注页按 id, name, image 显示 */
	static Map<String, Object> getMerchantType(StandInServer s, Map<String, String> params) {
		JSONArray types = new JSONArray();
		for (Object o : s.seed.getJSONArray("merchantTypes")) {
			JSONObject t = (JSONObject) ((JSONObject) o).clone();
			t.put("id", t.getString("merchantTypeId"));
			t.put("name", t.getString("merchantTypeName"));
			t.put("image", t.getString("merchantTypeImage"));
			types.add(t);
		}
		return StandInServer.ok(types);
	}

	/** params: 会员id#!#商户类型id(可多个, 逗号分隔, 可空), sessionCode; 关注这些类型的全部商户 */
	static Map<String, Object> addAttentionByMerchentType(StandInServer s, Map<String, String> params) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		List<String> followed = s.attentions.computeIfAbsent(member.getString("memberId"), k -> new ArrayList<String>());
		for (String type : StandInServer.split(params, 1)[1].split(","))
			for (Object o : s.seed.getJSONArray("merchants"))
				if (((JSONObject) o).getString("merchantTypeId").equals(type) && !followed.contains(((JSONObject) o).getString("merchantId")))
					followed.add(((JSONObject) o).getString("merchantId"));
		return StandInServer.ok("关注成功");
	}
}
