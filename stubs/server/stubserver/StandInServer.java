/* Stand-in for the app's backend server: SOAP 1.1 services, pages and images, image upload, kept in memory. */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

	/** 一个服务方法: 由请求参数和服务器状态算出 {"code":..,"msg":..} */
	public interface Method {
		Map<String, Object> call(StandInServer server, Map<String, String> params);
	}

	/** 一个页面或外部接口: 由查询参数和服务器状态算出 {内容类型, 内容} */
	public interface Page {
		String[] serve(StandInServer server, Map<String, String> query);
	}

	public static final String SEED = "stubs/server/seed.json";

	private final HttpServer http;
	/** 服务名 -> 方法名 -> 方法 */
	final Map<String, Map<String, Method>> services = new HashMap<String, Map<String, Method>>();
	/** 路径前缀(项目名之后) -> 页面 */
	final Map<String, Page> pages = new LinkedHashMap<String, Page>();

	// 状态
	final JSONObject seed;
	final Map<String, JSONObject> members = new LinkedHashMap<String, JSONObject>();	// memberId -> 会员
	final Map<String, String> sessions = new HashMap<String, String>();			// sessionCode -> memberId
	final Map<String, String> pushIds = new HashMap<String, String>();			// memberId -> 推送id
	final Map<String, byte[]> files = new HashMap<String, byte[]>();			// 上传的图片: 路径 -> 内容
	final Map<String, JSONObject> uploads = new HashMap<String, JSONObject>();	// 上传批次id -> {id, type, paths}
	final List<JSONObject> comments = new ArrayList<JSONObject>();	// 评论与回复: 每条含 kind (venue/instructor/competition/information), targetId 和评论模型的字段
	final List<JSONObject> applies = new ArrayList<JSONObject>();	// 活动报名: 每条含 applyId, competitionId, memberId, isDinner, remark, applyStatus (赛事本身在 seed 的 competitions)
	public final List<String> actions = new ArrayList<String>();			// 会员行为统计: 每条为请求的 params
	public final Map<String, String> phoneCodes = new HashMap<String, String>();	// 手机号 -> 发出的短信验证码 (没有短信线路, 运行和测试从这里把验证码交给应用)
	final List<JSONObject> lifeshares = new ArrayList<JSONObject>();	// 球友圈动态, 新的在前; 每条含 imgs, praises, comments (评论与回复)
	final Map<String, List<String>> shields = new HashMap<String, List<String>>();	// 球友圈黑名单: 会员id -> 他屏蔽的会员id
	final Map<String, List<JSONObject>> unreadComments = new HashMap<String, List<JSONObject>>();	// 会员id -> 别人给他的未读评论与回复
	final Map<String, List<String>> attentions = new HashMap<String, List<String>>();	// 会员id -> 关注的商户id
	public final Map<String, JSONObject> gifts = new LinkedHashMap<String, JSONObject>();	// 礼品id -> 秒杀礼品(起止时间, 库存 giftNum, 抢到的会员 takenBy), 测试可改其时间和库存
	public final List<JSONObject> bookings = new ArrayList<JSONObject>();	// 球场预订: 订单模型的字段, memberId, 支付后的验证码子单 items
	public final List<JSONObject> scorings = new ArrayList<JSONObject>();	// 提交的计分卡: 球场、半场、赛制和每个球员的逐洞杆数 (grades)
	public final List<JSONObject> integralLogs = new ArrayList<JSONObject>();	// 积分记录 (Integral 的字段和 memberId), 旧的在前; 测试可加记录来分页
	public final List<JSONObject> cashFlows = new ArrayList<JSONObject>();	// 余额收支 (CashFlow 的字段和 memberId), 旧的在前; 测试可加记录来分页
	public final List<JSONObject> feedbacks = new ArrayList<JSONObject>();	// 意见反馈: memberId, content, inputTime
	public final Map<String, Integer> points = new HashMap<String, Integer>();	// 教练id -> 会员给的赞数 (加在 seed 的 point 上)
	final List<JSONObject> lessons = new ArrayList<JSONObject>();	// 教练预约: 每条含 orderId, memberId, instructorId, instructorName, orderRemark, orderTime, state, stateName
	public final List<Map<String, String>> androidLogs = new ArrayList<Map<String, String>>();	// 应用的错误报告 (ACRA 表单: 字段名 -> 值)
	JSONArray versions;

	public StandInServer(int port) throws IOException {
		seed = JSON.parseObject(new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8));
		versions = seed.getJSONArray("versions");
		for (Object m : seed.getJSONArray("members"))
			members.put(((JSONObject) m).getString("memberId"), (JSONObject) m);
		VersionInfo.register(this);
		MemberService.register(this);
		BaseInfoService.register(this);
		MemberactionService.register(this);
		MerchentService.register(this);
		InformationcentreService.register(this);
		GolfBookingService.register(this);
		InstructorService.register(this);
		CompetitionApplyService.register(this);
		OnlinePayService.register(this);
		BaiduMapApi.register(this);
		LifeshareService.register(this);
		GiftService.register(this);
		SpikeService.register(this);
		GolfScoringService.register(this);
		FeedBackService.register(this);
		GolfRangeService.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
		System.out.println("stand-in server on 127.0.0.1:" + s.getPort());
	}

	public StandInServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** 让版本检测给出这个版本(测试用来触发升级提示) */
	public synchronized void setLatestVersion(String verCode, String path) {
		JSONObject v = new JSONObject(true);
		v.put("verCode", verCode);
		v.put("path", path);
		versions = new JSONArray();
		versions.add(v);
	}

	void add(String service, String method, Method m) {
		services.computeIfAbsent(service, k -> new HashMap<String, Method>()).put(method, m);
	}

	//***************************** 应答 *****************************//

	static Map<String, Object> reply(String code, Object msg) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	static Map<String, Object> ok(Object msg) {
		return reply("200", msg);
	}

	/** requestObject 从 code 旁边读对象的字段, 所以字段也放在 code 同一层 */
	static Map<String, Object> okObject(Map<String, Object> obj) {
		Map<String, Object> r = ok(obj);
		r.putAll(obj);
		r.put("code", "200");
		return r;
	}

	static Map<String, Object> fail(String text) {
		return reply("-1", text);
	}

	/** 按 sessionCode 找到登录的会员, 找不到为 null (调用方答 sessionFail()) */
	synchronized JSONObject sessionMember(Map<String, String> params) {
		String id = sessions.get(params.get("sessionCode"));
		return id == null ? null : members.get(id);
	}

	/** 请求的 params 按 #!# 分开, 末尾先补 fields 个空字段, 少传的字段读成 "" */
	static String[] split(Map<String, String> params, int fields) {
		return (String.valueOf(params.get("params")) + "#!#".repeat(fields)).split("#!#", -1);
	}

	/** 现在的时间, 应用读的格式 yyyy-MM-dd HH:mm:ss */
	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** seed.json 的 key 列表中 idField 为 id 的一项, 没有时为 null */
	JSONObject seedItem(String key, String idField, String id) {
		return item(seed.getJSONArray(key), idField, id);
	}

	/** items 中 field 为 value 的第一项, 没有时为 null */
	static JSONObject item(Iterable<?> items, String field, String value) {
		for (Object o : items)
			if (((JSONObject) o).getString(field).equals(value))
				return (JSONObject) o;
		return null;
	}

	static Map<String, Object> sessionFail() {
		return reply("-401", "登录已过期，请重新登录");
	}

	//***************************** HTTP *****************************//

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			// /<projectName>/<rest>
			String rest = path.replaceFirst("^/+[^/]*/+", "");
			byte[] body = ex.getRequestBody().readAllBytes();
			if (rest.startsWith("services/") && "POST".equals(ex.getRequestMethod())) {
				soap(ex, rest.substring("services/".length()), body);
			} else if (rest.equals("appupload/appupload_uploadImage.do")) {
				send(ex, 200, "application/json;charset=utf-8", upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
			} else if (rest.equals("appuploadlog/appuploadlog_uploadAndroidLog.do")) {
				synchronized (this) {
					androidLogs.add(query(new String(body, StandardCharsets.UTF_8)));
				}
				send(ex, 200, "text/plain;charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
			} else if (page(rest) != null) {
				String[] page;
				synchronized (this) {
					page = page(rest).serve(this, query(ex.getRequestURI().getRawQuery()));
				}
				send(ex, 200, page[0], page[1].getBytes(StandardCharsets.UTF_8));
			} else if (files.containsKey(rest)) {
				send(ex, 200, "image/png", files.get(rest));
			} else if (rest.matches("(?i).*\\.(png|jpe?g|gif)$")) {
				send(ex, 200, "image/png", png(rest));
			} else {
				String html = "<html><head><meta charset=\"utf-8\"><title>" + rest + "</title></head><body><h1>" + rest
						+ "</h1><p>" + (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()) + "</p></body></html>";
				send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private Page page(String rest) {
		for (Map.Entry<String, Page> e : pages.entrySet())
			if (rest.startsWith(e.getKey()))
				return e.getValue();
		return null;
	}

	/** a=1&b=2 -> {a:1, b:2}, UTF-8 解码 */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}

	/** SOAP 1.1: 方法元素与其参数 -> {"方法名":{"code":..,"msg":..}} */
	private void soap(HttpExchange ex, String service, byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
		Element method = child((Element) env.getElementsByTagNameNS(env.getNamespaceURI(), "Body").item(0));
		String name = method.getLocalName();
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (Element p = child(method); p != null; p = next(p))
			params.put(p.getLocalName(), p.getTextContent());
		Method m = services.getOrDefault(service, new HashMap<String, Method>()).get(name);
		String xml;
		if (m == null) {
			xml = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>no method " + service + "." + name
					+ "</faultstring></soap:Fault>";
		} else {
			Map<String, Object> r;
			synchronized (this) {
				r = m.call(this, params);
			}
			String json = "{" + JSON.toJSONString(name) + ":" + JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect) + "}";
			xml = "<ns:" + name + "Response xmlns:ns=\"" + method.getNamespaceURI() + "\"><ns:return>"
					+ json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</ns:return></ns:" + name + "Response>";
		}
		xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ xml + "</soap:Body></soap:Envelope>";
		send(ex, m == null ? 500 : 200, "text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element child(Node parent) {
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element next(Node node) {
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	/** multipart 上传: 字段 id, type, 一个或多个 fileModel.att; 图片存入内存 */
	private synchronized byte[] upload(String contentType, byte[] body) {
		String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
		String uploadId = String.valueOf(uploads.size() + 1);
		JSONObject record = new JSONObject(true);
		List<String> paths = new ArrayList<String>();
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String headers = part.substring(0, head), value = part.substring(head + 4, part.length() - 2);
			if (headers.contains("filename=")) {
				String path = "upload/" + uploadId + "_" + (paths.size() + 1) + ".png";
				files.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
				paths.add(path);
			} else {
				String field = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
				record.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		record.put("paths", paths);
		uploads.put(uploadId, record);
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("lifeshareId", uploadId);
		msg.put("memberSmallImg", paths.isEmpty() ? "" : paths.get(0));
		msg.put("memberBigImg", paths.isEmpty() ? "" : paths.get(0));
		return ("{\"uploadImage\":" + JSON.toJSONString(paths.isEmpty() ? fail("没有图片") : ok(msg)) + "}").getBytes(StandardCharsets.UTF_8);
	}

	/** 一张按路径取色的小图 */
	private static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(new Color(path.hashCode() & 0xffffff));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
