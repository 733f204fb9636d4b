/* Stand-in for the app's backend server: the MemberService service (login, push id). */
package stubserver;

import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSONObject;

final class MemberService {

	static void register(StandInServer s) {
		s.add("MemberService", "login", MemberService::login);
		s.add("MemberService", "uploadPushId", MemberService::uploadPushId);
		// 我的评论 / 回复我的: 见 InformationcentreService.memberComments
		s.add("MemberService", "queryListComment", (server, params) -> InformationcentreService.memberComments(server, params, true));
		s.add("MemberService", "queryListReply", (server, params) -> InformationcentreService.memberComments(server, params, false));
	}

	/** params: 手机号#!#密码#!#机型; 成功时答会员对象(含 sessionCode) */
	static Map<String, Object> login(StandInServer s, Map<String, String> params) {
		String[] p = String.valueOf(params.get("params")).split("#!#", -1);
		for (JSONObject m : s.members.values()) {
			if (m.getString("memberAccountNum").equals(p[0]) && p.length > 1 && m.getString("memberPassword").equals(p[1])) {
				// 会员已有会话时沿用, 保存的 sessionCode 在再次登录后仍有效
				String session = null;
				for (Map.Entry<String, String> e : s.sessions.entrySet())
					if (e.getValue().equals(m.getString("memberId")))
						session = e.getKey();
				if (session == null) {
					session = UUID.randomUUID().toString().replace("-", "");
					s.sessions.put(session, m.getString("memberId"));
				}
				JSONObject reply = new JSONObject(true);
				reply.putAll(m);
				reply.put("sessionCode", session);
				return StandInServer.okObject(reply);
			}
		}
		return StandInServer.fail("手机号或密码错误");
	}

	/** params: 推送id#!#3, sessionCode */
	static Map<String, Object> uploadPushId(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		s.pushIds.put(m.getString("memberId"), params.get("params").split("#!#")[0]);
		return StandInServer.ok("上传成功");
	}
}
