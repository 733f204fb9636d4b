/* Stand-in for the app's backend server: the VersionInfo service (version check). */
package stubserver;

final class VersionInfo {

	static void register(StandInServer s) {
		// 版本列表: [{"verCode":..,"path":..}], 来自 seed.json 或 setLatestVersion
		s.add("VersionInfo", "getVersion4Android", (server, params) -> StandInServer.ok(server.versions));
	}
}
