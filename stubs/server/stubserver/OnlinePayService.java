/* Stand-in for the app's backend server: the OnlinePayService service (pay type menu, Alipay order string of a booking). */
package stubserver;

import java.util.Map;

import com.alibaba.fastjson.JSONObject;

final class OnlinePayService {

	static void register(StandInServer s) {
		// 支付方式: [ReservationOrder], moduletreeTypeValue 1 支付宝, 2 银联; 来自 seed.json 的 payTypeMenus
		s.add("OnlinePayService", "getPayTypeMenus", (server, params) -> StandInServer.ok(server.seed.getJSONArray("payTypeMenus")));
		s.add("OnlinePayService", "getAliPayBookingOrderInfo", OnlinePayService::getAliPayBookingOrderInfo);
	}

	/** params: 订单id; 答交给支付宝的订单串 {content} */
	static Map<String, Object> getAliPayBookingOrderInfo(StandInServer s, Map<String, String> params) {
		JSONObject b = GolfBookingService.payable(s, params.get("params")), order = new JSONObject(true);
		if (b == null)
			return StandInServer.fail("订单不能支付");
		order.put("content", "out_trade_no=\"" + b.getString("bookingId") + "\"&subject=\"" + b.getString("venuesName") + "\"&total_fee=\""
				+ b.getString("bookingMoney") + "\"");
		return StandInServer.ok(order);
	}
}
