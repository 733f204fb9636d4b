/* Stand-in for ShareSDK's Tencent Weibo platform (cn.sharesdk.tencent.weibo): its name. */
package cn.sharesdk.tencent.weibo;

public final class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
