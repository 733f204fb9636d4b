/* Stand-in for the app's backend server: the InstructorService service (coach comments). */
package stubserver;

final class InstructorService {

	static void register(StandInServer s) {
		s.add("InstructorService", "queryListInstructorComment", (server, params) -> InformationcentreService.listComments(server, "instructor", params));
		s.add("InstructorService", "addInstructorComment", (server, params) -> InformationcentreService.addComment(server, "instructor", params));
	}
}
