package com.mitavik.mobile.bcr.interactor.salesforce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.LeadFieldInfo;

/**
 * Innermost level holding the "fields" array; the constructor rejects a null list.
 */
public final class LeadFieldInfosObject {
	@SerializedName("fields")
	public final List<LeadFieldInfo> fieldInfos;

	public LeadFieldInfosObject(List<LeadFieldInfo> fieldInfos2) {
		super();

		Intrinsics.byte_(fieldInfos2, "fieldInfos");
		fieldInfos = fieldInfos2;
	}

	public final List<LeadFieldInfo> getFieldInfos() {
		return fieldInfos;
	}
}
