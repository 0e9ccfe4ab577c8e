/*
 * Holds the arguments for one notification channel, marked as a Tauri invoke argument. id and name
 * are required, description may stay null and quiet defaults to false. The setters reject null for
 * id and name, and the getters throw an uninitialized-property error if either was never set, so a
 * missing field shows up on first read rather than when the object is filled.
 */
package com.dallelix.push;

import kotlin.jvm.internal.Intrinsics;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class ChannelArg {
	/**
	 * Required. The getter fails rather than return null when this is unset.
	 */
	public String id;
	/**
	 * Required, like id.
	 */
	public String name;
	private String description;
	private boolean quiet;

	public final String getId() {
		String id = this.id;
		if (id == null) {
			Intrinsics.throwUninitializedPropertyAccessException("id");
			// Never reached, since the call above always throws; it only gives this branch a
			// terminating statement.
			throw null;
		}
		return id;
	}

	public final String getName() {
		String name = this.name;
		if (name == null) {
			Intrinsics.throwUninitializedPropertyAccessException("name");
			throw null;
		}
		return name;
	}

	public final String getDescription() {
		return description;
	}

	public final boolean getQuiet() {
		return quiet;
	}

	public final void setId(String id) {
		Intrinsics.checkNotNullParameter(id, "<set-?>");
		this.id = id;
	}

	public final void setName(String name) {
		Intrinsics.checkNotNullParameter(name, "<set-?>");
		this.name = name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setQuiet(boolean quiet) {
		this.quiet = quiet;
	}
}
