/*
 * Top-level Gson model for a lead field description; its "raw" member holds a LeadFieldInfosRaw,
 * which leads on to the field list.
 */
package com.mitavik.mobile.bcr.interactor.salesforce;

import com.google.gson.annotations.SerializedName;

import unnamed.Intrinsics;

public final class LeadFieldInfosFullJson {
	@SerializedName("raw")
	public final LeadFieldInfosRaw raw;

	public LeadFieldInfosFullJson(LeadFieldInfosRaw leadFieldInfosRaw) {
		super();

		Intrinsics.byte_(leadFieldInfosRaw, "raw");
		raw = leadFieldInfosRaw;
	}

	public final LeadFieldInfosRaw getRaw() {
		return raw;
	}
}
