/*
 * Declares three HTTP calls for promo codes: activation sending a request object, a lookup that
 * passes the code as the "code" query parameter and returns a Single, and a connection test.
 */
package com.mitavik.mobile.premium.interactor.promocode.server;

import unnamed.GET;
import unnamed.HttpCall;
import unnamed.ParameterMarker;
import unnamed.PromoCodeResponse;
import unnamed.PromoCodeActivationRequest;
import unnamed.MethodDescription;
import unnamed.Query;
import unnamed.Single;

public interface PromocodeAPI {

    @MethodDescription("/activate")
    HttpCall<Void> activatePromocodeSingle(@ParameterMarker PromoCodeActivationRequest request);

    @GET("/")
    Single<PromoCodeResponse> getPromocodeSingle(@Query("code") String code);

    @GET("/test")
    HttpCall<Void> testServerConnection();

}
