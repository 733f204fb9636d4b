/* Stand-in for the app's backend server: the MemberactionService service (member action statistics). */
package stubserver;

final class MemberactionService {

	static void register(StandInServer s) {
		s.add("MemberactionService", "addMemberAction", (server, params) -> {
			server.actions.add(params.get("params"));
			return StandInServer.ok("统计成功");
		});
	}
}
