/* Stand-in for the app's backend server: the GolfBookingService service (course comments and their count). */
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class GolfBookingService {

	static void register(StandInServer s) {
		// seed.json 的 venueComments: 球场的评论
		for (Object c : s.seed.getJSONArray("venueComments"))
			s.comments.add((JSONObject) c);
		s.add("GolfBookingService", "queryListVenuesComment", (server, params) -> InformationcentreService.listComments(server, "venue", params));
		s.add("GolfBookingService", "addVenuesComment", (server, params) -> InformationcentreService.addComment(server, "venue", params));
		s.add("GolfBookingService", "getCountVenuesComment", (server, params) -> InformationcentreService.countComments(server, "venue", params));
	}
}
