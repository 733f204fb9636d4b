/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): no share platform is reachable here, so
 * every platform it hands out is not signed in. */
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
