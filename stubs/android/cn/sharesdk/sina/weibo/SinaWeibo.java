/* Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo): its name. */
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
