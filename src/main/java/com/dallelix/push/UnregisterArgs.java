/*
 * Holds unregister's one flag; it starts false, so notifications and tap URLs stay unless it is
 * set.
 */
package com.dallelix.push;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class UnregisterArgs {
	private boolean clearNotifications;

	public final boolean getClearNotifications() {
		return this.clearNotifications;
	}

	public final void setClearNotifications(boolean clearNotifications) {
		this.clearNotifications = clearNotifications;
	}
}
