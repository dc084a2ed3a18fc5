/*
 * Middle Gson model: the JSON "object" member maps to objectData, which links
 * LeadFieldInfosFullJson to the LeadFieldInfosObject that holds the field list.
 */
package com.mitavik.mobile.bcr.interactor.salesforce;

import com.google.gson.annotations.SerializedName;

import unnamed.Intrinsics;

public final class LeadFieldInfosRaw {
	@SerializedName("object")
	public final LeadFieldInfosObject objectData;

	public LeadFieldInfosRaw(LeadFieldInfosObject objectData) {
		super();

		Intrinsics.byte_(objectData, "objectData");
		this.objectData = objectData;
	}

	public final LeadFieldInfosObject getObjectData() {
		return objectData;
	}
}
