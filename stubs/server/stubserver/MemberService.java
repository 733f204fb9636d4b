/* Stand-in for the app's backend server: the MemberService service (login, push id, register, phone codes,
 * forgotten login and payment passwords, balance and payment password check, points and cash flow histories,
 * profile and password change, logout). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.alibaba.fastjson.JSONObject;

final class MemberService {

	static void register(StandInServer s) {
		s.add("MemberService", "login", MemberService::login);
		s.add("MemberService", "uploadPushId", MemberService::uploadPushId);
		s.add("MemberService", "addMember", MemberService::addMember);
		s.add("MemberService", "phoneCode", MemberService::phoneCode);
		s.add("MemberService", "forgetPwd", MemberService::forgetPwd);
		s.add("MemberService", "forgetUpdatePwd", MemberService::forgetUpdatePwd);
		s.add("MemberService", "forgetPayPwd", MemberService::forgetPayPwd);
		s.add("MemberService", "forgetUpdatePayPwd", MemberService::forgetUpdatePayPwd);
		// 我的评论 / 回复我的: 见 InformationcentreService.memberComments
		s.add("MemberService", "queryListComment", (server, params) -> InformationcentreService.memberComments(server, params, true));
		s.add("MemberService", "queryListReply", (server, params) -> InformationcentreService.memberComments(server, params, false));
		s.add("MemberService", "getBalance", MemberService::getBalance);
		s.add("MemberService", "checkPayPwd", MemberService::checkPayPwd);
		// seed.json 的 integralLogs, cashFlows: 会员的积分记录和余额收支, 旧的在前
		for (Object o : s.seed.getJSONArray("integralLogs"))
			s.integralLogs.add((JSONObject) o);
		for (Object o : s.seed.getJSONArray("cashFlows"))
			s.cashFlows.add((JSONObject) o);
		s.add("MemberService", "getIntegral", MemberService::getIntegral);
		s.add("MemberService", "getIntegralLog", (server, params) -> history(server, params, server.integralLogs, "uiId"));
		s.add("MemberService", "getMemberConsumption", (server, params) -> history(server, params, server.cashFlows, "cashflowId"));
		s.add("MemberService", "updateMember", MemberService::updateMember);
		s.add("MemberService", "updatePwd", MemberService::updatePwd);
		s.add("MemberService", "logout", MemberService::logout);
	}

	/** params: 手机号#!#密码#!#机型; 成功时答会员对象(含 sessionCode) */
	static Map<String, Object> login(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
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

	static JSONObject memberByPhone(StandInServer s, String phone) {
		return StandInServer.item(s.members.values(), "memberAccountNum", phone);
	}

	/** params: 手机号#!#用途(1 注册, 2 找回密码, 3 找回支付密码); 没有短信线路, 把短信打印出来 */
	static Map<String, Object> phoneCode(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		boolean registered = memberByPhone(s, p[0]) != null, forRegister = p.length > 1 && p[1].equals("1");
		if (forRegister && registered)
			return StandInServer.fail("该手机号已注册");
		if (!forRegister && !registered)
			return StandInServer.fail("该手机号未注册");
		String code = String.format("%04d", new Random().nextInt(10000));
		s.phoneCodes.put(p[0], code);
		System.out.println("SMS to " + p[0] + ": 您的验证码是" + code);
		return StandInServer.ok("验证码已发送");
	}

	static boolean codeMatches(StandInServer s, String phone, String code) {
		return code != null && code.equals(s.phoneCodes.get(phone));
	}

	/** params: Member.toString(): 会员id#!#手机号#!#密码#!#姓名#!#生日#!#性别#!#行业#!#爱好#!#差点#!#验证码#!#打球经验#!#昵称 */
	static Map<String, Object> addMember(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		if (p.length < 12)
			return StandInServer.fail("注册信息不完整");
		if (memberByPhone(s, p[1]) != null)
			return StandInServer.fail("该手机号已注册");
		if (!codeMatches(s, p[1], p[9]))
			return StandInServer.fail("验证码错误");
		s.phoneCodes.remove(p[1]);
		String[] fields = { "memberId", "memberAccountNum", "memberPassword", "memberName", "memberBirthday", "memberSex",
				"memberIndustry", "memberHobby", "memberHandicaps", "verificationCode", "isGolfExperience", "memberPetName" };
		JSONObject m = new JSONObject(true);
		for (int i = 0; i < fields.length; i++)
			m.put(fields[i], "null".equals(p[i]) ? "" : p[i]);	// 未填的字段在 Member.toString 里是 "null"
		m.put("memberId", String.valueOf(s.members.size() + 1));
		m.put("verificationCode", "");
		m.put("currentState", "1");
		m.put("encryptionMemberAccountNum", p[1].substring(0, 3) + "****" + p[1].substring(p[1].length() - 4));
		m.put("balance", "0.00");
		m.put("integral", "0");
		s.members.put(m.getString("memberId"), m);
		return StandInServer.ok("注册成功");
	}

	/** params: 验证码#!#手机号 */
	static Map<String, Object> forgetPwd(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 0);
		if (p.length < 2 || memberByPhone(s, p[1]) == null)
			return StandInServer.fail("该手机号未注册");
		return codeMatches(s, p[1], p[0]) ? StandInServer.ok("验证成功") : StandInServer.fail("验证码错误");
	}

	/** params: 手机号#!#新密码#!#验证码 */
	static Map<String, Object> forgetUpdatePwd(StandInServer s, Map<String, String> params) {
		return resetPassword(s, null, params, "memberPassword");
	}

	/** params: 验证码#!#手机号, sessionCode; 手机号须是登录会员的 */
	static Map<String, Object> forgetPayPwd(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 0);
		if (p.length < 2 || !m.getString("memberAccountNum").equals(p[1]))
			return StandInServer.fail("手机号不是当前会员的");
		return codeMatches(s, p[1], p[0]) ? StandInServer.ok("验证成功") : StandInServer.fail("验证码错误");
	}

	/** params: 手机号#!#新支付密码#!#验证码, sessionCode; 支付密码存在会员的 "payPassword" */
	static Map<String, Object> forgetUpdatePayPwd(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		return resetPassword(s, m, params, "payPassword");
	}

	/** 校验手机号(与登录会员相符)和验证码后, 把新密码存入会员的 field; 验证码用后作废 */
	static Map<String, Object> resetPassword(StandInServer s, JSONObject loggedIn, Map<String, String> params, String field) {
		String[] p = StandInServer.split(params, 0);
		JSONObject m = memberByPhone(s, p[0]);
		if (m == null || p.length < 3 || loggedIn != null && loggedIn != m)
			return StandInServer.fail("手机号不是当前会员的");
		if (!codeMatches(s, p[0], p[2]))
			return StandInServer.fail("验证码错误");
		if (p[1].isEmpty())
			return StandInServer.fail("密码不能为空");
		s.phoneCodes.remove(p[0]);
		m.put(field, p[1]);
		return StandInServer.ok("密码重置成功");
	}

	/** params: 会员id, sessionCode; 答 {balance}; balance 也放在 code 同一层, 供按对象读的调用方 */
	static Map<String, Object> getBalance(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params), balance = new JSONObject(true);
		if (m == null)
			return StandInServer.sessionFail();
		balance.put("balance", m.getString("balance"));
		return StandInServer.okObject(balance);
	}

	/** params: 会员id#!#支付密码, sessionCode */
	static Map<String, Object> checkPayPwd(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		Map<String, Object> refused = refusePayPassword(m, StandInServer.split(params, 1)[1]);
		return refused != null ? refused : StandInServer.ok("验证成功");
	}

	/** 支付密码未设置答 -18, 不符答失败, 相符为 null */
	static Map<String, Object> refusePayPassword(JSONObject m, String password) {
		if (m.getString("payPassword") == null || m.getString("payPassword").isEmpty())
			return StandInServer.reply("-18", "未设置支付密码");
		return m.getString("payPassword").equals(password) ? null : StandInServer.fail("支付密码错误");
	}

	/** params: 会员id, sessionCode; 答 {integral}, 也放在 code 同一层 */
	static Map<String, Object> getIntegral(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params), integral = new JSONObject(true);
		if (m == null)
			return StandInServer.sessionFail();
		integral.put("integral", m.getString("integral"));
		return StandInServer.okObject(integral);
	}

	static final int HISTORY_PAGE = 20;

	/** params: 会员id#!#上页最后一条的id, sessionCode; 答登录会员的记录一页, 新的在前 */
	static Map<String, Object> history(StandInServer s, Map<String, String> params, List<JSONObject> records, String idField) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		List<Object> found = new ArrayList<Object>();
		for (JSONObject r : records)
			if (r.getString("memberId").equals(m.getString("memberId")))
				found.add(0, r);
		return StandInServer.ok(InformationcentreService.page(found, idField, StandInServer.split(params, 1)[1], HISTORY_PAGE));
	}

	/** 从余额付款时记一笔支出 */
	static void spend(StandInServer s, JSONObject m, String money, String explain, String busId) {
		JSONObject f = new JSONObject(true);
		f.put("cashflowId", String.valueOf(s.cashFlows.size() + 1));
		f.put("memberId", m.getString("memberId"));
		f.put("cashflowType", "2");
		f.put("dataName", "支出");
		f.put("cashflowExplain", explain);
		f.put("cashflowMoney", "-" + money);
		f.put("cashflowDatetime", StandInServer.now());
		f.put("cashflowBusId", busId);
		s.cashFlows.add(f);
	}

	/** params: 会员id#!#姓名#!#生日#!#性别#!#行业#!#爱好#!#差点#!#打球经验#!#昵称, sessionCode;
	 * 头像是该会员最近一次上传的图片 (appupload, type 6) */
	static Map<String, Object> updateMember(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 8);
		if (!m.getString("memberId").equals(p[0]))
			return StandInServer.fail("只能修改自己的资料");
		if (p[1].isEmpty())
			return StandInServer.fail("姓名不能为空");
		String[] fields = { "memberId", "memberName", "memberBirthday", "memberSex", "memberIndustry", "memberHobby",
				"memberHandicaps", "isGolfExperience", "memberPetName" };
		for (int i = 1; i < fields.length; i++)
			m.put(fields[i], "null".equals(p[i]) ? "" : p[i]);
		for (int i = 1; i <= s.uploads.size(); i++) {
			JSONObject upload = s.uploads.get(String.valueOf(i));
			if ("6".equals(upload.getString("type")) && p[0].equals(upload.getString("id")) && !upload.getJSONArray("paths").isEmpty()) {
				m.put("memberSmallImg", upload.getJSONArray("paths").getString(0));
				m.put("memberBigImg", upload.getJSONArray("paths").getString(0));
			}
		}
		return StandInServer.ok("修改成功");
	}

	/** params: 手机号#!#原密码#!#新密码, sessionCode */
	static Map<String, Object> updatePwd(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 2);
		if (!m.getString("memberAccountNum").equals(p[0]) || !m.getString("memberPassword").equals(p[1]))
			return StandInServer.fail("原密码错误");
		if (p[2].isEmpty())
			return StandInServer.fail("密码不能为空");
		m.put("memberPassword", p[2]);
		return StandInServer.ok("密码修改成功");
	}

	/** params: sessionCode; 结束这个会话 (已结束的会话也答退出成功) */
	static Map<String, Object> logout(StandInServer s, Map<String, String> params) {
		s.sessions.remove(params.get("params"));
		return StandInServer.ok("已退出登录");
	}
}
