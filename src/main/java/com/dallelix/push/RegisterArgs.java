/*
 * Holds the register command's arguments as filled by Tauri's argument parsing: a required VAPID
 * public key and a channel list that starts empty when none is given.
 */
package com.dallelix.push;

import kotlin.jvm.internal.Intrinsics;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class RegisterArgs {
	public String vapidPublicKey;
	private ChannelArg[] channels = new ChannelArg[0];

	public final ChannelArg[] getChannels() {
		return channels;
	}

	public final String getVapidPublicKey() {
		String vapidPublicKey = this.vapidPublicKey;
		if (vapidPublicKey == null) {
			// Reading the key before it is set throws, so register fails when the call omits it.
			Intrinsics.throwUninitializedPropertyAccessException("vapidPublicKey");
			throw null;
		}
		return vapidPublicKey;
	}

	public final void setChannels(ChannelArg[] channels) {
		Intrinsics.checkNotNullParameter(channels, "<set-?>");
		this.channels = channels;
	}

	public final void setVapidPublicKey(String vapidPublicKey) {
		Intrinsics.checkNotNullParameter(vapidPublicKey, "<set-?>");
		this.vapidPublicKey = vapidPublicKey;
	}
}
