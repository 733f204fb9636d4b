/* Stand-in for the app's backend server: the GolfRangeService service (driving ranges by city and name,
 * nearest first, and one range's details). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class GolfRangeService {

	static final int RANGE_PAGE = 10;

	static void register(StandInServer s) {
		s.add("GolfRangeService", "queryGolfRanges", GolfRangeService::queryGolfRanges);
		s.add("GolfRangeService", "getGolfRange", GolfRangeService::getGolfRange);
	}

	/** 练习场的副本; 给出位置时 distance 为到它的公里数 */
	static JSONObject view(JSONObject r, String longitude, String latitude) {
		JSONObject v = (JSONObject) r.clone();
		if (!longitude.isEmpty() && !latitude.isEmpty())
			v.put("distance", String.format("%.1f", km(Double.parseDouble(latitude), Double.parseDouble(longitude),
					r.getDoubleValue("golfrangeLatitude"), r.getDoubleValue("golfrangeLongitude"))));
		return v;
	}

	/** 两点间的球面距离(公里) */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** params: 经度#!#纬度#!#城市(空为全部, 可带"市")#!#名称关键字#!#页码(从1起); 答一页练习场, 有位置时近的在前 [Venues_two] */
	static Map<String, Object> queryGolfRanges(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 5);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : s.seed.getJSONArray("golfRanges")) {
			JSONObject r = (JSONObject) o;
			if (r.getString("cname").startsWith(p[2]) && r.getString("golfrangeName").contains(p[3].trim()))
				found.add(view(r, p[0], p[1]));
		}
		if (!p[0].isEmpty() && !p[1].isEmpty())
			found.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
		int from = (Math.max(1, Integer.parseInt(p[4].isEmpty() ? "1" : p[4])) - 1) * RANGE_PAGE;
		return StandInServer.ok(new ArrayList<Object>(found.subList(Math.min(from, found.size()), Math.min(from + RANGE_PAGE, found.size()))));
	}

	/** params: 练习场id; 答这个练习场 (Venues_two 的字段, 也在 code 旁) */
	static Map<String, Object> getGolfRange(StandInServer s, Map<String, String> params) {
		for (Object o : s.seed.getJSONArray("golfRanges"))
			if (((JSONObject) o).getString("golfrangeUnid").equals(params.get("params")))
				return StandInServer.okObject(view((JSONObject) o, "", ""));
		return StandInServer.fail("练习场不存在");
	}
}
