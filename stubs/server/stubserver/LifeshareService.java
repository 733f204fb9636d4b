/* Stand-in for the app's backend server: the LifeshareService service (the friend circle: posts with
 * their photos, praise, comments and replies, deletions, black lists and unread messages). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class LifeshareService {

	static void register(StandInServer s) {
		// 种子动态与评论; 种子里别人给会员的评论都还未读
		for (Object o : s.seed.getJSONArray("lifeshares")) {
			JSONObject seed = (JSONObject) o;
			JSONObject share = share(s, seed.getString("lifeshareId"), seed.getString("lifesharePublisher"),
					seed.getString("lifeshareContent"), seed.getString("lifeshareDate"), photos(seed.getJSONArray("photos")));
			s.lifeshares.add(share);
			if (seed.containsKey("comments"))
				for (Object c : seed.getJSONArray("comments")) {
					JSONObject sc = (JSONObject) c;
					addComment(s, share, comment(s, sc.getString("lscommentId"), share, s.members.get(sc.getString("lscommentMemberId")),
							sc.getString("lscommentContent"), sc.getString("lscommentDate"), "", null));
				}
		}
		s.add("LifeshareService", "queryall", LifeshareService::queryall);
		s.add("LifeshareService", "queryMineall", LifeshareService::queryMineall);
		s.add("LifeshareService", "queryById", LifeshareService::queryById);
		s.add("LifeshareService", "queryUnread", LifeshareService::queryUnread);
		s.add("LifeshareService", "add", LifeshareService::add);
		s.add("LifeshareService", "del", LifeshareService::del);
		s.add("LifeshareService", "praise", LifeshareService::praise);
		s.add("LifeshareService", "cancelPraise", LifeshareService::cancelPraise);
		s.add("LifeshareService", "commentLifeshare", LifeshareService::commentLifeshare);
		s.add("LifeshareService", "reviewComments", LifeshareService::reviewComments);
		s.add("LifeshareService", "delComment", LifeshareService::delComment);
		s.add("LifeshareService", "shield", LifeshareService::shield);
		s.add("LifeshareService", "cancelShield", LifeshareService::cancelShield);
		s.add("LifeshareService", "queryShield", LifeshareService::queryShield);
	}

	//***************************** 查询 *****************************//

	/** params: 会员id#!#上页最后一条的id#!#条数; 答会员看得到的动态(他拉黑的会员的除外), 新的在前 [LifeShare] */
	static Map<String, Object> queryall(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		return StandInServer.ok(page(circle(s, p[0]), p[1], p[2]));
	}

	/** params: 会员id#!#上页最后一条的id#!#条数; 答这个会员发表的动态 [LifeShare] */
	static Map<String, Object> queryMineall(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject share : s.lifeshares)
			if (share.getString("lifesharePublisher").equals(p[0]))
				mine.add(share);
		return StandInServer.ok(page(mine, p[1], p[2]));
	}

	/** params: 动态id, sessionCode; 答这条动态 */
	static Map<String, Object> queryById(StandInServer s, Map<String, String> params) {
		if (s.sessionMember(params) == null)
			return StandInServer.sessionFail();
		JSONObject share = find(s, StandInServer.split(params, 0)[0]);
		return share == null ? StandInServer.fail("该动态已删除") : object(share);
	}

	/** params: 会员id, sessionCode; 答别人给我的未读评论与回复 [LifeShareComment], 答后即为已读 */
	static Map<String, Object> queryUnread(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		List<JSONObject> unread = s.unreadComments.remove(m.getString("memberId"));
		return StandInServer.ok(unread == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(unread)));
	}

	//***************************** 动态 *****************************//

	/** params: 会员id#!#内容#!#图片上传批次id(可空), sessionCode; 答发表的动态 */
	static Map<String, Object> add(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 0);
		JSONArray paths = new JSONArray();
		if (!p[2].isEmpty()) {
			if (!s.uploads.containsKey(p[2]))
				return StandInServer.fail("图片不存在");
			paths = s.uploads.get(p[2]).getJSONArray("paths");
		}
		if (p[1].trim().isEmpty() && paths.isEmpty())
			return StandInServer.fail("内容不能为空");
		JSONObject share = share(s, newId(), m.getString("memberId"), p[1], StandInServer.now(), photos(paths));
		s.lifeshares.add(0, share);
		return object(share);
	}

	/** params: 动态id#!#会员id, sessionCode; 只有发表人能删 */
	static Map<String, Object> del(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject share = find(s, StandInServer.split(params, 0)[0]);
		if (share == null || !share.getString("lifesharePublisher").equals(m.getString("memberId")))
			return StandInServer.fail("只能删除自己的动态");
		s.lifeshares.remove(share);
		for (Object c : share.getJSONArray("comments"))
			forgetUnread(s, (JSONObject) c);
		return StandInServer.ok("删除成功");
	}

	//***************************** 赞 *****************************//

	/** params: 会员id#!#动态id, sessionCode; 答这条动态的赞 [PraiseMember] */
	static Map<String, Object> praise(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject share = find(s, StandInServer.split(params, 0)[1]);
		if (share == null)
			return StandInServer.fail("该动态已删除");
		JSONArray praises = share.getJSONArray("praises");
		if (praiseOf(praises, m) == null) {
			JSONObject praise = new JSONObject(true);
			praise.put("praiseId", newId());
			praise.put("praiseMemberId", m.getString("memberId"));
			praise.put("memberName", m.getString("memberPetName"));
			praises.add(praise);
		}
		return StandInServer.ok(praises);
	}

	/** params: 会员id#!#动态id, sessionCode; 答这条动态余下的赞 [PraiseMember] */
	static Map<String, Object> cancelPraise(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject share = find(s, StandInServer.split(params, 0)[1]);
		if (share == null)
			return StandInServer.fail("该动态已删除");
		JSONArray praises = share.getJSONArray("praises");
		praises.remove(praiseOf(praises, m));
		return StandInServer.ok(praises);
	}

	private static JSONObject praiseOf(JSONArray praises, JSONObject m) {
		for (Object p : praises)
			if (((JSONObject) p).getString("praiseMemberId").equals(m.getString("memberId")))
				return (JSONObject) p;
		return null;
	}

	//***************************** 评论 *****************************//

	/** params: 会员id#!#动态id#!#内容, sessionCode; 答这条动态的评论与回复 [LifeShareComment] */
	static Map<String, Object> commentLifeshare(StandInServer s, Map<String, String> params) {
		return addComment(s, params, false);
	}

	/** params: 会员id#!#动态id#!#被回复的评论id#!#内容#!#被回复的会员id, sessionCode; 答这条动态的评论与回复 */
	static Map<String, Object> reviewComments(StandInServer s, Map<String, String> params) {
		return addComment(s, params, true);
	}

	private static Map<String, Object> addComment(StandInServer s, Map<String, String> params, boolean reply) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 0);
		JSONObject share = find(s, p[1]);
		if (share == null)
			return StandInServer.fail("该动态已删除");
		String content = reply ? p[3] : p[2];
		if (content.trim().isEmpty())
			return StandInServer.fail("评论不能为空");
		JSONObject father = reply ? s.members.get(p[4]) : null;
		if (reply && father == null)
			return StandInServer.fail("会员不存在");
		addComment(s, share, comment(s, newId(), share, m, content, StandInServer.now(), reply ? p[2] : "", father));
		return StandInServer.ok(share.getJSONArray("comments"));
	}

	/** params: 评论id#!#动态id, sessionCode; 只能删自己的评论, 答这条动态余下的评论与回复 */
	static Map<String, Object> delComment(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 0);
		JSONObject share = find(s, p[1]);
		if (share == null)
			return StandInServer.fail("该动态已删除");
		JSONArray comments = share.getJSONArray("comments");
		for (Object c : comments) {
			JSONObject comment = (JSONObject) c;
			if (comment.getString("lscommentId").equals(p[0])) {
				if (!comment.getString("lscommentMemberId").equals(m.getString("memberId")))
					return StandInServer.fail("只能删除自己的评论");
				comments.remove(comment);
				forgetUnread(s, comment);
				break;
			}
		}
		return StandInServer.ok(comments);
	}

	/** 评论记到动态上; 别人的评论记为动态发表人的未读, 别人的回复记为被回复人的未读 */
	private static void addComment(StandInServer s, JSONObject share, JSONObject comment) {
		share.getJSONArray("comments").add(comment);
		String to = comment.getString("lscommentFatherMemberId").isEmpty() ? share.getString("lifesharePublisher")
				: comment.getString("lscommentFatherMemberId");
		if (!to.equals(comment.getString("lscommentMemberId")))
			s.unreadComments.computeIfAbsent(to, k -> new ArrayList<JSONObject>()).add(comment);
	}

	private static void forgetUnread(StandInServer s, JSONObject comment) {
		for (List<JSONObject> unread : s.unreadComments.values())
			unread.remove(comment);
	}

	//***************************** 黑名单 *****************************//

	/** params: 会员id#!#被屏蔽的会员id, sessionCode; 答屏蔽后会员的好友圈第一页 [LifeShare] */
	static Map<String, Object> shield(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String out = StandInServer.split(params, 0)[1];
		if (out.equals(m.getString("memberId")) || s.members.get(out) == null)
			return StandInServer.fail("不能屏蔽这个会员");
		List<String> shields = s.shields.computeIfAbsent(m.getString("memberId"), k -> new ArrayList<String>());
		if (!shields.contains(out))
			shields.add(out);
		return StandInServer.ok(page(circle(s, m.getString("memberId")), "", "20"));
	}

	/** params: 会员id#!#被屏蔽的会员id, sessionCode; 答余下的黑名单 [BlackMember] */
	static Map<String, Object> cancelShield(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		s.shields.getOrDefault(m.getString("memberId"), new ArrayList<String>()).remove(StandInServer.split(params, 0)[1]);
		return StandInServer.ok(blackList(s, m.getString("memberId")));
	}

	/** params: 会员id; 答他的黑名单 [BlackMember] */
	static Map<String, Object> queryShield(StandInServer s, Map<String, String> params) {
		return StandInServer.ok(blackList(s, StandInServer.split(params, 0)[0]));
	}

	private static JSONArray blackList(StandInServer s, String memberId) {
		JSONArray list = new JSONArray();
		for (String out : s.shields.getOrDefault(memberId, new ArrayList<String>())) {
			JSONObject m = s.members.get(out);
			JSONObject black = new JSONObject(true);
			black.put("morId", memberId + "_" + out);
			black.put("morOutMemberId", out);
			black.put("memberName", m.getString("memberPetName"));
			black.put("memberSmallImg", m.getString("memberSmallImg"));
			black.put("memberBigImg", m.getString("memberBigImg"));
			list.add(black);
		}
		return list;
	}

	//***************************** 数据 *****************************//

	/** 答一条动态: okObject 把字段放了两处, 数组就以文本给出, 免得 fastjson 把第二处写成 $ref */
	private static Map<String, Object> object(JSONObject share) {
		JSONObject flat = new JSONObject(true);
		for (Map.Entry<String, Object> e : share.entrySet())
			flat.put(e.getKey(), e.getValue() instanceof JSONArray ? ((JSONArray) e.getValue()).toJSONString() : e.getValue());
		return StandInServer.okObject(flat);
	}

	private static String newId() {
		return UUID.randomUUID().toString().substring(0, 8);
	}

	private static JSONObject find(StandInServer s, String lifeshareId) {
		return StandInServer.item(s.lifeshares, "lifeshareId", lifeshareId);
	}

	/** 会员看得到的动态: 他拉黑的会员的除外 */
	private static List<JSONObject> circle(StandInServer s, String memberId) {
		List<String> shields = s.shields.getOrDefault(memberId, new ArrayList<String>());
		List<JSONObject> shown = new ArrayList<JSONObject>();
		for (JSONObject share : s.lifeshares)
			if (!shields.contains(share.getString("lifesharePublisher")))
				shown.add(share);
		return shown;
	}

	/** lastId 之后的 count 条; lastId 为空时从头起 */
	private static JSONArray page(List<JSONObject> shares, String lastId, String count) {
		int from = lastId.isEmpty() ? 0 : shares.size();
		for (int i = 0; i < shares.size(); i++)
			if (shares.get(i).getString("lifeshareId").equals(lastId))
				from = i + 1;
		int to = Math.min(shares.size(), from + Integer.parseInt(count));
		return new JSONArray(new ArrayList<Object>(shares.subList(Math.min(from, to), to)));
	}

	/** 图片路径 -> LifeShare.imgs (大图、小图、方图同一张) */
	private static JSONArray photos(JSONArray paths) {
		JSONArray imgs = new JSONArray();
		for (Object path : paths == null ? new JSONArray() : paths) {
			JSONObject img = new JSONObject(true);
			img.put("lifeshareimgBigImg", path);
			img.put("lifeshareimgSmallImg", path);
			img.put("lifeshareimgSquareImg", path);
			imgs.add(img);
		}
		return imgs;
	}

	/** 一条动态, 字段同 LifeShare */
	private static JSONObject share(StandInServer s, String id, String publisher, String content, String date, JSONArray imgs) {
		JSONObject m = s.members.get(publisher);
		JSONObject share = new JSONObject(true);
		share.put("lifeshareId", id);
		share.put("lifesharePublisher", publisher);
		share.put("lifeshareDate", date);
		share.put("lifeshareContent", content);
		share.put("transmitTimes", "0");
		share.put("memberAccountNum", m.getString("memberAccountNum"));
		share.put("memberName", m.getString("memberPetName"));
		share.put("memberSex", m.getString("memberSex"));
		share.put("memberBigImg", m.getString("memberBigImg"));
		share.put("memberSmallImg", m.getString("memberSmallImg"));
		share.put("lifeshareUrl", "lifeshare/" + id + ".html");
		share.put("imgs", imgs);
		share.put("praises", new JSONArray());
		share.put("comments", new JSONArray());
		return share;
	}

	/** 一条评论或回复(father 为被回复的会员), 字段同 LifeShareComment */
	private static JSONObject comment(StandInServer s, String id, JSONObject share, JSONObject m, String content, String date,
			String fatherId, JSONObject father) {
		JSONObject c = new JSONObject(true);
		c.put("lscommentId", id);
		c.put("lscommentFatherId", fatherId);
		c.put("lscommentLifeshareId", share.getString("lifeshareId"));
		c.put("lscommentDate", date);
		c.put("lscommentContent", content);
		c.put("lscommentMemberId", m.getString("memberId"));
		c.put("memberName1", m.getString("memberPetName"));
		c.put("memberSmallImg1", m.getString("memberSmallImg"));
		c.put("memberBigImg1", m.getString("memberBigImg"));
		c.put("lscommentFatherMemberId", father == null ? "" : father.getString("memberId"));
		c.put("memberName2", father == null ? "" : father.getString("memberPetName"));
		c.put("memberSmallImg2", father == null ? "" : father.getString("memberSmallImg"));
		c.put("memberBigImg2", father == null ? "" : father.getString("memberBigImg"));
		return c;
	}
}
