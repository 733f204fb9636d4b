/* Stand-in for the WeChat SDK's message (cn.sharesdk.wechat.utils.WXMediaMessage): its media object. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
