/*
 * Notified by LoginTask once a login request succeeds.
 */
package com.ixvetor.jszx.network;

public interface LoginCallback {
	void onSuccess();
}
