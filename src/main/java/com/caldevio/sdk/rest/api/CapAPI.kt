/*
 * Retrofit calls behind the CAP (college admission) screens. Each reads one part of the signed-in
 * student's admission profile from the main API client, wrapped in MasterResponse for
 * HttpCallUtil.apiCall.
 */
package com.caldevio.sdk.rest.api

import com.caldevio.sdk.model.cap.CAPEducationDetails
import com.caldevio.sdk.model.cap.CAPTestScores
import com.caldevio.sdk.model.cap.CAPUserDetails
import com.caldevio.sdk.model.cap.DetailedParentInfo
import com.caldevio.sdk.model.cap.DetailedUserInfo
import com.caldevio.sdk.model.cap.UserActivitiesResponse
import com.caldevio.sdk.model.cap.UserPassportDetails
import com.caldevio.sdk.model.cap.UserUniversitiesResponse
import com.caldevio.sdk.model.cap.UserVisaDetails
import com.caldevio.sdk.model.test.MasterResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit builds the implementation from these annotations. Every call takes no arguments and
 * returns an unstarted Call, so nothing is sent until the caller executes or enqueues it.
 */
interface CapAPI {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL,
     * dropping any path segments the base URL carries. The same applies to every path here.
     */
    @GET("/service/api/student/v1/cap/user/universities")
    fun getUserUniversities(): Call<MasterResponse<UserUniversitiesResponse>>

    @GET("/service/api/student/v1/cap/user/details")
    fun getDetailedUserInfo(): Call<MasterResponse<DetailedUserInfo>>

    /**
     * The only endpoint under cap/parent; all the others sit under cap/user.
     */
    @GET("/service/api/student/v1/cap/parent/details")
    fun getDetailedParentInfo(): Call<MasterResponse<DetailedParentInfo>>

    @GET("/service/api/student/v1/cap/user/passport/details")
    fun getUserPassportDetails(): Call<MasterResponse<UserPassportDetails>>

    @GET("/service/api/student/v1/cap/user/visa/details")
    fun getUserVisaDetails(): Call<MasterResponse<UserVisaDetails>>

    @GET("/service/api/student/v1/cap/user/activities")
    fun getUserActivities(): Call<MasterResponse<UserActivitiesResponse>>

    @GET("/service/api/student/v1/cap/user/education/details")
    fun getUserEducationDetails(): Call<MasterResponse<CAPEducationDetails>>

    @GET("/service/api/student/v1/cap/user")
    fun getCAPUserDetails(): Call<MasterResponse<CAPUserDetails>>

    @GET("/service/api/student/v1/cap/user/test/scores")
    fun getUserTestScore(): Call<MasterResponse<CAPTestScores>>
}
