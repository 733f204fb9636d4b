/* Stand-in for the WeChat SDK's app-extend media object (cn.sharesdk.wechat.utils): its extra info. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
