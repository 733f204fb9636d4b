/* Stand-in for the app's backend server: the GolfBookingService service (course comment count). */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class GolfBookingService {

	static void register(StandInServer s) {
		// seed.json 的 venueComments: 球场的评论
		for (Object c : s.seed.getJSONArray("venueComments"))
			s.comments.add((JSONObject) c);
		s.add("GolfBookingService", "getCountVenuesComment", GolfBookingService::getCountVenuesComment);
	}

	/** params: 球场id; 答 {"count":"评论数"} */
	static Map<String, Object> getCountVenuesComment(StandInServer s, Map<String, String> params) {
		int count = 0;
		for (JSONObject c : s.comments)
			if ("venue".equals(c.getString("kind")) && c.getString("targetId").equals(params.get("params")))
				count++;
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("count", String.valueOf(count));
		return StandInServer.ok(msg);
	}
}
