/*
 * Declares the remote calls for account lookup, CRM objects, leads, schemas and OAuth tokens, each
 * described only by annotations. Each path template's placeholders ({account_id}, {raw_type},
 * {lead_id}) are filled from the arguments marked with a NamedParameter of the same name. Most
 * calls take the Authorization value per call, and request data goes either as form fields or as a
 * single marked body argument. The two "oauth/token" entries share a path: revocation sends the
 * token as a form field, while verification sends it as the Authorization value.
 */
package com.mitavik.mobile.kloudless.data.repository.api;

import com.google.gson.JsonElement;

import unnamed.Completable;
import unnamed.AccountDto;
import unnamed.ActionTag;
import unnamed.FormField;
import unnamed.GetMethod;
import unnamed.LeadBody;
import unnamed.MethodDescription;
import unnamed.NamedParameter;
import unnamed.ParameterMarker;
import unnamed.ParameterName;
import unnamed.PatchMethod;
import unnamed.Single;
import unnamed.VerifyData;

public interface KloudlessApiRepository {

    /**
     * Interface fields are implicitly public static final, so HOLDER and Holder.instance are the
     * same object.
     */
    Holder HOLDER = Holder.instance;

    /**
     * raw_type is sent as a form field next to the JSON body, while account_id only fills the
     * path.
     */
    @MethodDescription("accounts/{account_id}/crm/objects")
    Single<JsonElement> createCrmObjectSingle(@ParameterName("Authorization") String access_token,
                                              @NamedParameter("account_id") String account_id,
                                              @FormField("raw_type") String raw_type,
                                              @ParameterMarker JsonElement parameters);

    @MethodDescription("accounts/{account_id}/crm/leads")
    Single<Object> getCreateLeadSingle(@ParameterName("Authorization") String access_token,
                                       @NamedParameter("account_id") String account_id,
                                       @ParameterMarker LeadBody data);

    /**
     * The Java parameter object_schema fills the {raw_type} placeholder, so the annotation name,
     * not the parameter name, decides the mapping.
     */
    @GetMethod("accounts/{account_id}/crm/schemas/{raw_type}")
    Single<JsonElement> getCrmSchemaSingle(@ParameterName("Authorization") String access_token,
                                           @NamedParameter("account_id") String account_id,
                                           @NamedParameter("raw_type") String object_schema);

    @GetMethod("accounts/{account_id}")
    Single<AccountDto> getKloudlessAccountSingle(@ParameterName("Authorization") String authorization,
                                                 @NamedParameter("account_id") String account_id);

    @ActionTag("oauth/token")
    Completable getRevokeTokenCompletable(@FormField("token") String access_token);

    /**
     * Returns a Completable rather than a value, so callers see only completion or failure, not
     * the updated lead.
     */
    @PatchMethod("accounts/{account_id}/crm/leads/{lead_id}")
    Completable getUpdateLeadSingle(@ParameterName("Authorization") String access_token,
                                    @NamedParameter("account_id") String account_id,
                                    @NamedParameter("lead_id") String lead_id,
                                    @ParameterMarker LeadBody data);

    @GetMethod("oauth/token")
    Single<VerifyData> getVerifyTokenSingle(@ParameterName("Authorization") String access_token);


    /**
     * Holds no state beyond its single shared instance.
     */
    final class Holder {

        public static final Holder instance = new Holder();
    }
}
