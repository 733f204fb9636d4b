/* Stand-in for the app's backend server: the InformationcentreService service (news by type, news
 * comments), and the comment rules that the venue, coach, event and member comment methods share. */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class InformationcentreService {

	// 资讯每页条数: 不足一页时列表停止上拉加载
	static final int INFO_PAGE = 20;
	static final int COMMENT_PAGE = 10;
	// 评论的 kind, 下标+1 为评论模型的 type(1场地 2赛事 3资讯 4教练), ID_FIELDS 为其目标id字段
	static final List<String> KINDS = Arrays.asList("venue", "competition", "information", "instructor");
	static final String[] ID_FIELDS = { "venuesId", "competitionId", "infoCentreId", "instructorId" };

	static void register(StandInServer s) {
		for (Object c : s.seed.getJSONArray("informationComments"))
			s.comments.add((JSONObject) c);
		s.add("InformationcentreService", "queryListInformation", InformationcentreService::queryListInformation);
		s.add("InformationcentreService", "getInfoModuleMenus", InformationcentreService::getInfoModuleMenus);
		s.add("InformationcentreService", "queryListInformationComment", (server, params) -> listComments(server, "information", params));
		s.add("InformationcentreService", "addInformationComment", (server, params) -> addComment(server, "information", params));
		s.add("InformationcentreService", "getCountInformationComment", (server, params) -> countComments(server, "information", params));
		s.add("InformationcentreService", "getInformation", InformationcentreService::getInformation);
	}

	/** params: 分类id#!#(分类id或商家id)#!#会员id#!#上页最后的资讯id#!#关键字#!#商家类别(16 高尔夫旅游, 18 投资; 俱乐部资讯为空)
	 * #!#联盟商户类型id#!#城市; 答标题含关键字的一页资讯 [Information], 联盟商户的资讯只答所选城市的商户的 */
	static Map<String, Object> queryListInformation(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 7);
		// 联盟商户的资讯: 商户类型id#!#商户id#!#会员id#!#上页最后的资讯id, 或按联盟商户类型
		boolean ofMerchant = MerchentService.merchant(s, p[1]) != null, ofMerchantType = !p[6].isEmpty();
		String type = ofMerchant ? p[1] : p[0].isEmpty() ? p[1] : p[0];
		List<Object> found = new ArrayList<Object>(), all = new ArrayList<Object>(s.seed.getJSONArray(ofMerchant || ofMerchantType ? "merchantNews" : "informations"));
		if (!ofMerchant && !ofMerchantType)
			all.addAll(s.seed.getJSONArray("merchantInformations"));
		for (Object o : all) {
			JSONObject info = (JSONObject) o, merchant = MerchentService.merchant(s, info.getString("merchantId"));
			if ((type.isEmpty() || type.equals(info.getString("infoTypeId")) || type.equals(info.getString("merchantId")))
					&& info.getString("infoTitle").contains(p[4]) && (ofMerchant || p[5].equals(info.getOrDefault("merchantTypeId", "")))
					&& (!ofMerchantType || merchant != null && p[6].equals(merchant.getString("merchantTypeId")))
					&& (merchant == null || MerchentService.inCity(merchant, p[7])))
				found.add(info);
		}
		return StandInServer.ok(page(found, "infoCentreId", p[3], INFO_PAGE));
	}

	/** params: 模块号; 答该模块的资讯菜单 [InfoMenuType] */
	static Map<String, Object> getInfoModuleMenus(StandInServer s, Map<String, String> params) {
		JSONArray menus = new JSONArray();
		for (Object m : s.seed.getJSONArray("infoModuleMenus"))
			if (((JSONObject) m).getString("module").equals(params.get("params")))
				menus.add(m);
		return StandInServer.ok(menus);
	}

	/** params: 目标id; 答 {"count":"评论数"}(不含回复) */
	static Map<String, Object> countComments(StandInServer s, String kind, Map<String, String> params) {
		int count = 0;
		for (JSONObject c : s.comments)
			if (kind.equals(c.getString("kind")) && c.getString("targetId").equals(params.get("params")) && isBlank(c.getString("replyCommentId")))
				count++;
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("count", String.valueOf(count));
		return StandInServer.ok(msg);
	}

	/** params: 资讯id; 答这条资讯 (Information 的字段, 也在 code 旁) */
	static Map<String, Object> getInformation(StandInServer s, Map<String, String> params) {
		JSONObject info = s.seedItem("informations", "infoCentreId", params.get("params"));
		return info == null ? StandInServer.fail("资讯不存在") : StandInServer.okObject(info);
	}

	//***************************** 评论 *****************************//

	/** params: 目标id#!#上页最后的评论id; 答目标的一页评论(新的在前), 每条带其回复 [Comment] */
	static Map<String, Object> listComments(StandInServer s, String kind, Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		List<Object> found = new ArrayList<Object>();
		for (JSONObject c : s.comments)
			if (kind.equals(c.getString("kind")) && p[0].equals(c.getString("targetId")) && isBlank(c.getString("replyCommentId")))
				found.add(0, view(s, c));
		return StandInServer.ok(page(found, "commentId", p[1], COMMENT_PAGE));
	}

	/** params: 会员id#!#上页最后的评论id, sessionCode; 答会员写的评论和回复(mine), 或别人对其评论的回复 [Comment] */
	static Map<String, Object> memberComments(StandInServer s, Map<String, String> params, boolean mine) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String me = m.getString("memberId");
		String[] p = StandInServer.split(params, 1);
		List<Object> found = new ArrayList<Object>();
		for (JSONObject c : s.comments) {
			JSONObject parent = find(s, c.getString("replyCommentId"));
			if (mine ? me.equals(c.getString("memberId"))
					: parent != null && me.equals(parent.getString("memberId")) && !me.equals(c.getString("memberId")))
				found.add(0, view(s, c));
		}
		return StandInServer.ok(page(found, "commentId", p[1], COMMENT_PAGE));
	}

	/** params: 会员id#!#目标id#!#内容#!#回复的评论id链(首个为被回复的评论, 写评论时为空), sessionCode; 答新评论的id */
	static Map<String, Object> addComment(StandInServer s, String kind, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 3);
		JSONObject c = new JSONObject(true);
		c.put("commentId", String.valueOf(s.comments.size() + 1));
		c.put("kind", kind);
		c.put("targetId", p[1]);
		c.put("memberId", m.getString("memberId"));
		c.put("memberName", m.getString("memberPetName"));
		c.put("commentContent", p[2]);
		c.put("inputTime", StandInServer.now());
		JSONObject parent = find(s, p[3].split(",")[0]);
		if (parent != null) {
			// replyId 为所在评论的id, 回复的回复也挂在同一条评论下
			c.put("replyCommentId", parent.getString("commentId"));
			c.put("replyId", isBlank(parent.getString("replyId")) ? parent.getString("commentId") : parent.getString("replyId"));
		}
		s.comments.add(c);
		return StandInServer.ok(c.getString("commentId"));
	}

	/** 评论模型的字段: 目标id放在其 kind 的字段, typeName 为资讯标题, 回复(及对它的回复)放在 replyList */
	private static JSONObject view(StandInServer s, JSONObject c) {
		JSONObject v = fields(s, c);
		JSONArray replies = new JSONArray();
		for (JSONObject r : s.comments)
			if (c.getString("commentId").equals(r.getString("replyId")) || c.getString("commentId").equals(r.getString("replyCommentId")))
				replies.add(fields(s, r));
		v.put("haveReply", replies.isEmpty() ? "0" : "1");
		v.put("replyList", replies);
		return v;
	}

	private static JSONObject fields(StandInServer s, JSONObject c) {
		JSONObject v = new JSONObject(true);
		for (String f : new String[] { "commentId", "memberId", "memberName", "commentContent", "commentImage", "commentSmallImage",
				"inputTime", "replyId", "replyCommentId", "venuesId", "competitionId", "infoCentreId", "instructorId", "typeName" })
			v.put(f, "");
		v.putAll(c);
		int k = KINDS.indexOf(c.getString("kind"));
		v.put(ID_FIELDS[k], c.getString("targetId"));
		v.put("type", String.valueOf(k + 1));
		v.put("typeId", c.getString("targetId"));
		for (Object info : s.seed.getJSONArray("informations"))
			if (k == 2 && ((JSONObject) info).getString("infoCentreId").equals(c.getString("targetId")))
				v.put("typeName", ((JSONObject) info).getString("infoTitle"));
		return v;
	}

	private static JSONObject find(StandInServer s, String commentId) {
		return StandInServer.item(s.comments, "commentId", commentId);
	}

	/** list 中 id 为 last 的一条之后的一页, last 为空时为第一页 */
	static List<Object> page(List<Object> list, String idField, String last, int size) {
		int from = 0;
		for (int i = 0; i < list.size(); i++)
			if (((JSONObject) list.get(i)).getString(idField).equals(last))
				from = i + 1;
		return new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size)));
	}

	static boolean isBlank(String text) {
		return text == null || text.isEmpty();
	}
}
