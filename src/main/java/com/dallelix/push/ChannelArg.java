package com.dallelix.push;

import L1.d_2;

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
			d_2.g("id");
			throw null;
		}
		return id;
	}

	public final String getName() {
		String name = this.name;
		if (name == null) {
			d_2.g("name");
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
		d_2.e("<set-?>", id);
		this.id = id;
	}

	public final void setName(String name) {
		d_2.e("<set-?>", name);
		this.name = name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setQuiet(boolean quiet) {
		this.quiet = quiet;
	}
}
