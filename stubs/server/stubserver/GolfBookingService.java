/* Stand-in for the app's backend server: the GolfBookingService service (course comments and their count;
 * tee time bookings: price, booking, paying from the balance, list, cancel, refund). */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class GolfBookingService {

	static void register(StandInServer s) {
		// seed.json 的 venueComments: 球场的评论
		for (Object c : s.seed.getJSONArray("venueComments"))
			s.comments.add((JSONObject) c);
		s.add("GolfBookingService", "queryListVenuesComment", (server, params) -> InformationcentreService.listComments(server, "venue", params));
		s.add("GolfBookingService", "addVenuesComment", (server, params) -> InformationcentreService.addComment(server, "venue", params));
		s.add("GolfBookingService", "getCountVenuesComment", (server, params) -> InformationcentreService.countComments(server, "venue", params));
		// 球场预订: 订单在 server.bookings
		s.add("GolfBookingService", "getVenuesPriceByDate", GolfBookingService::getVenuesPriceByDate);
		s.add("GolfBookingService", "saveGolfBooking", GolfBookingService::saveGolfBooking);
		s.add("GolfBookingService", "queryGolfbookingauth", GolfBookingService::queryGolfbookingauth);
		s.add("GolfBookingService", "getGolfBookingTransNumber", GolfBookingService::getGolfBookingTransNumber);
		s.add("GolfBookingService", "bookingByUserBalance", GolfBookingService::bookingByUserBalance);
		s.add("GolfBookingService", "verifyIsFinishBooking", GolfBookingService::verifyIsFinishBooking);
		s.add("GolfBookingService", "queryListBooking", GolfBookingService::queryListBooking);
		s.add("GolfBookingService", "cancelBooking", GolfBookingService::cancelBooking);
		s.add("GolfBookingService", "refundAuth", GolfBookingService::refundAuth);
	}

	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static JSONObject venue(StandInServer s, String venuesId) {
		return s.seedItem("venues", "venuesId", venuesId);
	}

	/** 会员的订单, 没有为 null */
	static JSONObject booking(StandInServer s, JSONObject member, String bookingId) {
		for (JSONObject b : s.bookings)
			if (b.getString("bookingId").equals(bookingId) && b.getString("memberId").equals(member.getString("memberId")))
				return b;
		return null;
	}

	/** 未取消、未支付的订单, 没有为 null */
	static JSONObject payable(StandInServer s, String bookingId) {
		for (JSONObject b : s.bookings)
			if (b.getString("bookingId").equals(bookingId) && b.getString("bookingState").equals("1") && b.getString("bookingPayState").equals("0"))
				return b;
		return null;
	}

	/** 球场不存在或打球时间(yyyy-MM-dd HH:mm:ss)不在将来时答拒绝的理由, 否则 null */
	static String refuseTime(JSONObject venue, String playTime) {
		if (venue == null)
			return "没有这个球场";
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(playTime).after(new Date()) ? null : "打球时间已过，请重新选择";
		} catch (ParseException e) {
			return "请选择打球时间";
		}
	}

	/** params: 球场id#!#打球时间; 答每人的价格 {venuesId, playTime, venuesMoney}, 即球场的 venuesPayPrice */
	static Map<String, Object> getVenuesPriceByDate(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		JSONObject v = venue(s, p[0]), price = new JSONObject(true);
		if (refuseTime(v, p[1]) != null)
			return StandInServer.fail(refuseTime(v, p[1]));
		price.put("venuesId", p[0]);
		price.put("playTime", p[1]);
		price.put("venuesMoney", money(v.getBigDecimal("venuesPayPrice")));
		return StandInServer.okObject(price);
	}

	/** params: 球场id#!#会员id#!#打球时间#!#人数#!#预订人#!#电话#!#备注#!#金额, sessionCode; 金额由服务器按人数算;
	 * 答新订单 [ReservationOrder]: 已预订(bookingState 1), 未支付(bookingPayState 0), 未申请退款(bookingOrderState 0) */
	static Map<String, Object> saveGolfBooking(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 7);
		JSONObject v = venue(s, p[0]), b = new JSONObject(true);
		if (refuseTime(v, p[2]) != null)
			return StandInServer.fail(refuseTime(v, p[2]));
		if (!p[3].matches("[1-9][0-9]?"))
			return StandInServer.fail("请填写打球人数");
		b.putAll(v);
		b.put("bookingId", String.valueOf(s.bookings.size() + 1));
		b.put("memberId", m.getString("memberId"));
		b.put("playTime", p[2]);
		b.put("playNumbers", p[3]);
		b.put("bookingPersonName", p[4]);
		b.put("telephone", p[5]);
		b.put("remark", p[6]);
		b.put("bookingMoney", money(v.getBigDecimal("venuesPayPrice").multiply(new BigDecimal(p[3]))));
		b.put("bookingState", "1");
		b.put("bookingPayState", "0");
		b.put("bookingOrderState", "0");
		b.put("bookingStateName", "已预订");
		b.put("items", new JSONArray());	// 支付后每位球员一个验证码子单
		s.bookings.add(b);
		JSONArray reply = new JSONArray();
		reply.add(b);
		return StandInServer.ok(reply);
	}

	/** params: 会员id#!#订单id; 答订单的验证码子单 [ReservationOrder]: 状态 0 未使用, 1 已使用, 2 已申请退款 */
	static Map<String, Object> queryGolfbookingauth(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 1);
		JSONObject m = s.members.get(p[0]), b = m == null ? null : booking(s, m, p[1]);
		return b == null ? StandInServer.fail("没有这个订单") : StandInServer.ok(b.getJSONArray("items"));
	}

	/** params: 订单id; 为银联支付生成交易流水号, 答 {transNumber} */
	static Map<String, Object> getGolfBookingTransNumber(StandInServer s, Map<String, String> params) {
		JSONObject b = payable(s, params.get("params")), reply = new JSONObject(true);
		if (b == null)
			return StandInServer.fail("订单不能支付");
		b.put("transNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.getString("bookingId"));
		reply.put("transNumber", b.getString("transNumber"));
		return StandInServer.ok(reply);
	}

	/** params: 会员id#!#订单id#!#支付密码, sessionCode; 从余额扣订单金额, 订单变为已支付, 每位球员得一个验证码 */
	static Map<String, Object> bookingByUserBalance(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		String[] p = StandInServer.split(params, 2);
		Map<String, Object> refused = MemberService.refusePayPassword(m, p[2]);
		if (refused != null)
			return refused;
		JSONObject b = payable(s, p[1]);
		if (b == null || !b.getString("memberId").equals(m.getString("memberId")))
			return StandInServer.fail("订单不能支付");
		BigDecimal balance = m.getBigDecimal("balance"), price = b.getBigDecimal("bookingMoney");
		if (balance.compareTo(price) < 0)
			return StandInServer.fail("余额不足");
		m.put("balance", money(balance.subtract(price)));
		MemberService.spend(s, m, money(price), "球场预订", b.getString("bookingId"));
		b.put("bookingPayState", "1");
		b.put("bookingStateName", "已支付");
		int players = b.getIntValue("playNumbers");
		for (int i = 1; i <= players; i++) {
			JSONObject item = new JSONObject(true);
			item.put("bookingId", b.getString("bookingId"));
			item.put("bookingItemAuthCode", String.format("%04d%04d%04d", b.getIntValue("bookingId"), i, new Random().nextInt(10000)));
			item.put("bookingItemAuthCodeState", "0");
			item.put("bookingItemAuthMoney", money(price.divide(new BigDecimal(players), 2, RoundingMode.HALF_UP)));
			b.getJSONArray("items").add(item);
		}
		return StandInServer.ok("支付成功");
	}

	/** params: 订单id, sessionCode; 已支付的订单答完成, 未支付或已取消的答 -2 和原因 */
	static Map<String, Object> verifyIsFinishBooking(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject b = booking(s, m, params.get("params"));
		if (b == null)
			return StandInServer.fail("没有这个订单");
		if (b.getString("bookingState").equals("0"))
			return StandInServer.reply("-2", "订单已取消");
		return b.getString("bookingPayState").equals("1") ? StandInServer.ok("预订已完成") : StandInServer.reply("-2", "订单尚未支付，请选择支付方式");
	}

	/** params: 会员id, sessionCode; 答会员的订单 [ReservationOrder], 新的在前 */
	static Map<String, Object> queryListBooking(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONArray found = new JSONArray();
		for (JSONObject b : s.bookings)
			if (b.getString("memberId").equals(m.getString("memberId")))
				found.add(0, b);
		return StandInServer.ok(found);
	}

	/** params: 订单id, sessionCode; 只能取消未支付的订单 */
	static Map<String, Object> cancelBooking(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		JSONObject b = booking(s, m, params.get("params"));
		if (b == null || b.getString("bookingState").equals("0"))
			return StandInServer.fail("订单已取消");
		if (b.getString("bookingPayState").equals("1"))
			return StandInServer.fail("已支付的订单请申请退款");
		b.put("bookingState", "0");
		b.put("bookingStateName", "已取消");
		return StandInServer.ok("取消成功");
	}

	/** params: 验证码,验证码...#!#会员id, sessionCode; 会员已支付订单中未使用的验证码申请退款, 订单变为申请退款中 */
	static Map<String, Object> refundAuth(StandInServer s, Map<String, String> params) {
		JSONObject m = s.sessionMember(params);
		if (m == null)
			return StandInServer.sessionFail();
		List<JSONObject[]> found = new ArrayList<JSONObject[]>();
		for (String code : StandInServer.split(params, 1)[0].split(",")) {
			JSONObject[] hit = unusedAuth(s, m, code);
			if (hit == null)
				return StandInServer.fail("验证码不能退款");
			found.add(hit);
		}
		for (JSONObject[] hit : found) {
			hit[1].put("bookingItemAuthCodeState", "2");
			hit[0].put("bookingOrderState", "1");
			hit[0].put("bookingStateName", "申请退款中");
		}
		return StandInServer.ok("退款申请已提交");
	}

	/** 会员订单中未使用的这个验证码: {订单, 子单}, 没有为 null */
	static JSONObject[] unusedAuth(StandInServer s, JSONObject member, String code) {
		for (JSONObject b : s.bookings)
			for (Object item : b.getJSONArray("items"))
				if (b.getString("memberId").equals(member.getString("memberId")) && ((JSONObject) item).getString("bookingItemAuthCode").equals(code)
						&& ((JSONObject) item).getString("bookingItemAuthCodeState").equals("0"))
					return new JSONObject[] { b, (JSONObject) item };
		return null;
	}
}
