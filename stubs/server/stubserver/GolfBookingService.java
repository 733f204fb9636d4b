/* Stand-in for the app's backend server: the GolfBookingService service (venue comments). */
package stubserver;

final class GolfBookingService {

	static void register(StandInServer s) {
		s.add("GolfBookingService", "queryListVenuesComment", (server, params) -> InformationcentreService.listComments(server, "venue", params));
		s.add("GolfBookingService", "addVenuesComment", (server, params) -> InformationcentreService.addComment(server, "venue", params));
	}
}
