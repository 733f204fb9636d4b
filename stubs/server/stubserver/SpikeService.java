/* Stand-in for the app's backend server: the SpikeService service (taking part in a flash sale, a member's wins). */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class SpikeService {

	static void register(StandInServer s) {
		s.add("SpikeService", "addSpike", SpikeService::addSpike);
		s.add("SpikeService", "queryListSpike", SpikeService::queryListSpike);
	}

	/** params: 礼品id#!#会员id, sessionCode; 答 {messageCode, message, spikeRank}: messageCode 为 "0" 时抢到,
	 * 未开始、已结束、已抢过或抢光时为其他值, message 说明原因 */
	static Map<String, Object> addSpike(StandInServer s, Map<String, String> params) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		JSONObject g = s.gifts.get(params.get("params").split("#!#", -1)[0]);
		if (g == null)
			return StandInServer.fail("秒杀不存在");
		String now = StandInServer.now(), memberId = member.getString("memberId");
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (now.compareTo(g.getString("spikeStartTime")) < 0) {
			result.put("messageCode", "1");
			result.put("message", "秒杀尚未开始");
		} else if (now.compareTo(g.getString("spikeEndTime")) > 0) {
			result.put("messageCode", "2");
			result.put("message", "秒杀已结束");
		} else if (g.getJSONArray("takenBy").contains(memberId)) {
			result.put("messageCode", "3");
			result.put("message", "您已参与过本次秒杀");
		} else if (GiftService.left(g) <= 0) {
			result.put("messageCode", "4");
			result.put("message", "礼品已被抢光");
		} else {
			g.getJSONArray("takenBy").add(memberId);
			result.put("messageCode", "0");
			result.put("message", "请到" + MerchentService.merchant(s, g.getString("merchantId")).getString("companyName") + "出示会员卡领取");
		}
		result.put("spikeRank", String.valueOf(g.getJSONArray("takenBy").size()));
		return StandInServer.ok(result);
	}

	/** params: 会员id#!#商户id(可空), sessionCode; 答登录会员抢到的秒杀 [Seckill], spikeRank 为他抢到的名次 */
	static Map<String, Object> queryListSpike(StandInServer s, Map<String, String> params) {
		JSONObject member = s.sessionMember(params);
		if (member == null)
			return StandInServer.sessionFail();
		String merchantId = StandInServer.split(params, 1)[1], memberId = member.getString("memberId");
		List<Object> found = new ArrayList<Object>();
		for (JSONObject g : s.gifts.values())
			if (g.getJSONArray("takenBy").contains(memberId) && (merchantId.isEmpty() || merchantId.equals(g.getString("merchantId")))) {
				JSONObject v = (JSONObject) g.clone();
				v.remove("takenBy");
				v.put("spikeRank", String.valueOf(g.getJSONArray("takenBy").indexOf(memberId) + 1));
				v.put("isPrizes", "1");
				v.put("isPrizesName", "已秒到");
				v.put("companyName", MerchentService.merchant(s, g.getString("merchantId")).getString("companyName"));
				found.add(v);
			}
		return StandInServer.ok(found);
	}
}
