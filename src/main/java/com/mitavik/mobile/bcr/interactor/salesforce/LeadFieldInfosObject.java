/*
 * Innermost Gson model of the lead field description, holding the "fields" array as FieldInfo2
 * entries; the constructor passes the list to Intrinsics.byte_ before storing it.
 */
package com.mitavik.mobile.bcr.interactor.salesforce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.FieldInfo2;

public final class LeadFieldInfosObject {
	@SerializedName("fields")
	public final List<FieldInfo2> fieldInfos;

	public LeadFieldInfosObject(List<FieldInfo2> fieldInfos2) {
		super();

		Intrinsics.byte_(fieldInfos2, "fieldInfos");
		fieldInfos = fieldInfos2;
	}

	public final List<FieldInfo2> getFieldInfos() {
		return fieldInfos;
	}
}
