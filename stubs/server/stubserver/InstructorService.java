/* Stand-in for the app's backend server: the InstructorService service (coaches by city and name, their
 * points and comments, members' lesson bookings). */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class InstructorService {

	// 教练每页条数: 不足一页时列表停止上拉加载
	static final int COACH_PAGE = 20;

	static void register(StandInServer s) {
		s.add("InstructorService", "queryListInstructorComment", (server, params) -> InformationcentreService.listComments(server, "instructor", params));
		s.add("InstructorService", "addInstructorComment", (server, params) -> InformationcentreService.addComment(server, "instructor", params));
		// seed.json 的 instructorComments: 教练的评论
		for (Object c : s.seed.getJSONArray("instructorComments"))
			s.comments.add((JSONObject) c);
		s.add("InstructorService", "queryListInstructor", InstructorService::queryListInstructor);
		s.add("InstructorService", "addPoint", InstructorService::addPoint);
		s.add("InstructorService", "getCountInstructorComment", (server, params) -> InformationcentreService.countComments(server, "instructor", params));
		s.add("InstructorService", "addInstructorOrder", InstructorService::addInstructorOrder);
		s.add("InstructorService", "queryInstructorOrder", InstructorService::queryInstructorOrder);
	}

	static JSONObject coach(StandInServer s, String instructorId) {
		return s.seedItem("coaches", "instructorId", instructorId);
	}

	/** 教练的副本, point 为 seed 的赞数加会员给的赞 */
	static JSONObject view(StandInServer s, JSONObject c) {
		JSONObject v = (JSONObject) c.clone();
		v.put("point", c.getIntValue("point") + s.points.getOrDefault(c.getString("instructorId"), 0));
		return v;
	}

	/** params: 城市(空为全部, 可带"市")#!#姓名、全拼或简拼的一部分#!#上页最后的教练id; 答一页教练 [Coach] */
	static Map<String, Object> queryListInstructor(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 3);
		String word = p[1].trim().toLowerCase();
		List<Object> found = new ArrayList<Object>();
		for (Object o : s.seed.getJSONArray("coaches")) {
			JSONObject c = (JSONObject) o;
			if (c.getString("cityName").startsWith(p[0]) && (c.getString("instructorName").contains(word)
					|| c.getString("instructorNameFullSpell").contains(word) || c.getString("instructorNameSimpleSpell").contains(word)))
				found.add(view(s, c));
		}
		return StandInServer.ok(InformationcentreService.page(found, "instructorId", p[2], COACH_PAGE));
	}

	/** params: 教练id; 给教练一个赞, 答教练现在的赞数 */
	static Map<String, Object> addPoint(StandInServer s, Map<String, String> params) {
		JSONObject c = coach(s, params.get("params"));
		if (c == null)
			return StandInServer.fail("教练不存在");
		s.points.merge(c.getString("instructorId"), 1, Integer::sum);
		return StandInServer.ok(view(s, c).getString("point"));
	}

	/** params: 教练id#!#会员id#!#备注#!#预约时间(yyyy-MM-dd HH:mm:ss), sessionCode; 预约须在现在之后, 答预约id */
	static Map<String, Object> addInstructorOrder(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 4);
		JSONObject c = coach(s, p[0]);
		if (c == null)
			return StandInServer.fail("教练不存在");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setLenient(false);
		try {
			if (!format.parse(p[3]).after(new Date()))
				return StandInServer.fail("预约时间须晚于现在");
		} catch (ParseException e) {
			return StandInServer.fail("请选择预约时间");
		}
		JSONObject order = new JSONObject(true);
		order.put("orderId", String.valueOf(s.lessons.size() + 1));
		order.put("memberId", m.getString("memberId"));
		order.put("instructorId", c.getString("instructorId"));
		order.put("instructorName", c.getString("instructorName"));
		order.put("orderRemark", p[2]);
		order.put("orderTime", p[3]);
		order.put("state", "0");
		order.put("stateName", "待确认");
		s.lessons.add(order);
		return StandInServer.ok(order.getString("orderId"));
	}

	/** params: 会员id, sessionCode; 答登录会员的教练预约, 新的在前 [CoachOrder] */
	static Map<String, Object> queryInstructorOrder(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		List<Object> found = new ArrayList<Object>();
		for (JSONObject order : s.lessons)
			if (order.getString("memberId").equals(m.getString("memberId")))
				found.add(0, order);
		return StandInServer.ok(found);
	}
}
