/* Stand-in for the app's backend server: the FeedBackService service (members' feedback). */
package stubserver;

import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class FeedBackService {

	static void register(StandInServer s) {
		s.add("FeedBackService", "addFeedBack", FeedBackService::addFeedBack);
	}

	/** params: 会员id#!#反馈内容 (内容可含 #!#), sessionCode */
	static Map<String, Object> addFeedBack(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String p = String.valueOf(params.get("params")), content = p.contains("#!#") ? p.substring(p.indexOf("#!#") + 3).trim() : "";
		if (content.isEmpty())
			return StandInServer.fail("反馈内容不能为空");
		JSONObject f = new JSONObject(true);
		f.put("memberId", m.getString("memberId"));
		f.put("content", content);
		f.put("inputTime", StandInServer.now());
		s.feedbacks.add(f);
		return StandInServer.ok("提交成功");
	}
}
