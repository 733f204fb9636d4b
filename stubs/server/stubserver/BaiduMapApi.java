/* Stand-in for the Baidu map web API that the app calls by http (MyApplication.mapApiUrl): the weather
 * forecast (telematics/v3/weather) and reverse geocoding (geocoder/v2), answered from the seed's cities. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class BaiduMapApi {

	static void register(StandInServer s) {
		s.pages.put("telematics/v3/weather", BaiduMapApi::weather);
		s.pages.put("geocoder/v2/", BaiduMapApi::geocoder);
	}

	/** ?location=城市名: 该城市今天起的天气预报, 每天一项; 不认识的城市答 No result available */
	static String[] weather(StandInServer s, Map<String, String> query) {
		JSONObject reply = new JSONObject(true);
		Calendar day = Calendar.getInstance();
		String location = query.getOrDefault("location", "");
		for (Object o : s.seed.getJSONArray("cities")) {
			JSONObject city = (JSONObject) o;
			if (location.isEmpty() || !city.getString("cityName").contains(location) || !city.containsKey("weather"))
				continue;
			JSONArray days = new JSONArray();
			for (Object w : city.getJSONArray("weather")) {
				JSONObject d = new JSONObject(true);
				// 第一天为 "周一 03月05日", 其后只有星期
				d.put("date", new SimpleDateFormat(days.isEmpty() ? "EEE MM月dd日" : "EEE", Locale.CHINA).format(day.getTime()));
				// The forecast icon URL points back at this stub's own port under /baidu/images,
				// where the live Baidu weather API gives its own image host in dayPictureUrl.
				d.put("dayPictureUrl", "http://127.0.0.1:" + s.getPort() + "/baidu/images/weather/" + ((JSONObject) w).getString("picture") + ".png");
				for (String k : new String[] { "weather", "wind", "temperature" })
					d.put(k, ((JSONObject) w).getString(k));
				days.add(d);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			JSONObject result = new JSONObject(true);
			result.put("currentCity", city.getString("cityName"));
			result.put("weather_data", days);
			reply.put("status", "success");
			reply.put("results", new JSONArray(Collections.singletonList(result)));
			return json(reply);
		}
		reply.put("status", "No result available");
		return json(reply);
	}

	/** ?location=纬度,经度: 离它最近的城市 */
	static String[] geocoder(StandInServer s, Map<String, String> query) {
		String[] at = query.getOrDefault("location", "").split(",");
		JSONObject reply = new JSONObject(true);
		if (at.length != 2 || !at[0].matches("-?[0-9.]+") || !at[1].matches("-?[0-9.]+")) {
			reply.put("status", 2);
			reply.put("message", "Request Parameter Error:location invalid");
			return json(reply);
		}
		JSONObject nearest = null;
		double best = Double.MAX_VALUE;
		for (Object o : s.seed.getJSONArray("cities")) {
			String[] c = ((JSONObject) o).getString("location").split(",");
			// Only the nearest seed city, by squared latitude and longitude difference, is
			// answered, and formatted_address is just its city name, where Baidu's reverse
			// geocoder gives a full address.
			double dLat = Double.parseDouble(c[0]) - Double.parseDouble(at[0]), dLon = Double.parseDouble(c[1]) - Double.parseDouble(at[1]);
			if (dLat * dLat + dLon * dLon < best) {
				best = dLat * dLat + dLon * dLon;
				nearest = (JSONObject) o;
			}
		}
		// 应用从 addressComponent 里读 city, 从 result 里读 formatted_address
		JSONObject address = new JSONObject(true);
		address.put("city", nearest.getString("cityName"));
		JSONObject result = new JSONObject(true);
		result.put("formatted_address", nearest.getString("cityName"));
		result.put("addressComponent", address);
		reply.put("status", 0);
		reply.put("result", result);
		return json(reply);
	}

	private static String[] json(JSONObject reply) {
		return new String[] { "application/json;charset=utf-8", JSON.toJSONString(reply) };
	}
}
