/* Stand-in for the app's backend server: the GiftService service (merchants' flash sales, with stock
 * and end time, and their images). */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class GiftService {

	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static void register(StandInServer s) {
		// 起止时间由 seed 中相对启动时的分钟数算出
		long now = System.currentTimeMillis();
		for (Object o : s.seed.getJSONArray("gifts")) {
			JSONObject g = (JSONObject) ((JSONObject) o).clone();
			// In this stub, sale start and end times come from the seed's minute offsets added to
			// the moment the service registers, so each run opens the same windows relative to its
			// own start.
			g.put("spikeStartTime", TIME.format(new Date(now + g.getLongValue("startsInMinutes") * 60000)));
			g.put("spikeEndTime", TIME.format(new Date(now + g.getLongValue("endsInMinutes") * 60000)));
			g.put("takenBy", new JSONArray());
			s.gifts.put(g.getString("giftId"), g);
		}
		s.add("GiftService", "queryListGift", GiftService::queryListGift);
		s.add("GiftService", "getGiftImage", GiftService::getGiftImage);
	}

	/** 剩余库存 */
	static int left(JSONObject g) {
		return g.getIntValue("giftNum") - g.getJSONArray("takenBy").size();
	}

	/** params: 商户id#!#会员id#!#上页最后的礼品id#!#礼品id#!#城市#!#关键字; 答一页秒杀 [Seckill],
	 * giftSpikeNum 为剩余库存, isGift 为该会员是否已抢到("1"/"0"), systime 为服务器当前时间 */
	static Map<String, Object> queryListGift(StandInServer s, Map<String, String> params) {
		String[] p = StandInServer.split(params, 5);
		List<Object> found = new ArrayList<Object>();
		for (JSONObject g : s.gifts.values()) {
			JSONObject m = MerchentService.merchant(s, g.getString("merchantId"));
			if ((p[0].isEmpty() || p[0].equals(g.getString("merchantId"))) && (p[3].isEmpty() || p[3].equals(g.getString("giftId")))
					&& MerchentService.inCity(m, p[4]) && g.getString("giftName").contains(p[5])) {
				JSONObject v = (JSONObject) g.clone();
				v.remove("takenBy");
				v.put("giftSpikeNum", String.valueOf(left(g)));
				v.put("isGift", g.getJSONArray("takenBy").contains(p[1]) ? "1" : "0");
				v.put("companyName", m.getString("companyName"));
				v.put("systime", StandInServer.now());
				found.add(v);
			}
		}
		return StandInServer.ok(InformationcentreService.page(found, "giftId", p[2], InformationcentreService.INFO_PAGE));
	}

	/** params: 礼品id; 答该礼品的图片, 没有这个礼品时答全部礼品的图片 [ADImage] */
	static Map<String, Object> getGiftImage(StandInServer s, Map<String, String> params) {
		JSONArray images = new JSONArray();
		for (JSONObject g : s.gifts.values())
			if (!s.gifts.containsKey(params.get("params")) || g.getString("giftId").equals(params.get("params"))) {
				JSONObject image = new JSONObject(true);
				image.put("giftPhotoUrl", g.getString("giftImage"));
				images.add(image);
			}
		return StandInServer.ok(images);
	}
}
