/*
 * Declares the token endpoint that returns a SessionInfo for a device, in two forms that differ
 * only by a timezone parameter. That value is sent with encoded = true, so Retrofit leaves it as
 * given and the caller must percent-encode it.
 */
package com.caldevio.sdk.rest.api;

import com.caldevio.sdk.model.SessionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusClientAPI {
    @GET("/service/api/education/common/v1/get/token")
    Call<SessionInfo> getSession(@Query("box_id") String box_id, @Query("device_id") String device_id, @Query("tenant_code") String tenant_code, @Query("device_sub_type") String device_sub_type, @Query("product") String product);

    @GET("/service/api/education/common/v1/get/token")
    Call<SessionInfo> getSessionWithTimeZone(@Query("box_id") String box_id, @Query("device_id") String device_id, @Query("tenant_code") String tenant_code, @Query("device_sub_type") String device_sub_type, @Query("product") String product, @Query(value = "timezone", encoded = true) String time_zone);
}
