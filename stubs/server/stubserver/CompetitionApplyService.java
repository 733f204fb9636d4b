/* Stand-in for the app's backend server: the CompetitionApplyService service (event comments). */
package stubserver;

final class CompetitionApplyService {

	static void register(StandInServer s) {
		s.add("CompetitionApplyService", "queryListCompetitionComment", (server, params) -> InformationcentreService.listComments(server, "competition", params));
		s.add("CompetitionApplyService", "addCompetitionComment", (server, params) -> InformationcentreService.addComment(server, "competition", params));
	}
}
