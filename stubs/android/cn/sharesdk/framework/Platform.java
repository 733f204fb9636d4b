/* Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share/sign-in platform that is never
 * signed in, so there is no account to remove. */
package cn.sharesdk.framework;

public class Platform {
	private final String name;

	Platform(String name) {
		this.name = name;
	}

	public boolean isValid() {
		return false;
	}

	public void removeAccount() {
	}
}
