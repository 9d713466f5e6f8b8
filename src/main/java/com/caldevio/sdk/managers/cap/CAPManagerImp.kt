/*
 * Implements CAPManager by forwarding each request to HttpCallUtil.apiCall. Every method takes the
 * same path: it gets the RestAdapter instance for the context, creates a CapAPI service from its
 * apiClient and calls one endpoint method. It then passes that result, with the caller's callback,
 * to apiCall, which delivers onSuccess or onFailure. The class keeps no state besides the context.
 */
package com.caldevio.sdk.managers.cap

import android.content.Context

import com.caldevio.sdk.model.cap.CAPEducationDetails
import com.caldevio.sdk.model.cap.CAPTestScores
import com.caldevio.sdk.model.cap.CAPUserDetails
import com.caldevio.sdk.model.cap.DetailedParentInfo
import com.caldevio.sdk.model.cap.DetailedUserInfo
import com.caldevio.sdk.model.cap.UserActivitiesResponse
import com.caldevio.sdk.model.cap.UserPassportDetails
import com.caldevio.sdk.model.cap.UserUniversitiesResponse
import com.caldevio.sdk.model.cap.UserVisaDetails
import com.caldevio.sdk.rest.api.CapAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.HttpCallUtil

/**
 * The context is used twice in each call, once to obtain the RestAdapter instance and once as the
 * first argument to apiCall.
 */
class CAPManagerImp(val context: Context) : CAPManager {

    override fun getUserUniversities(callback: CAPManager.CAPCallback<UserUniversitiesResponse>) {
        // A new CapAPI service is created on every call instead of being stored in a field.
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserUniversities(), callback)
    }

    override fun getDetailedUserInfo(callback: CAPManager.CAPCallback<DetailedUserInfo>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getDetailedUserInfo(), callback)
    }

    override fun getDetailedParentInfo(callback: CAPManager.CAPCallback<DetailedParentInfo>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getDetailedParentInfo(), callback)
    }

    /**
     * The interface method getPassportDetails maps to the getUserPassportDetails endpoint.
     */
    override fun getPassportDetails(callback: CAPManager.CAPCallback<UserPassportDetails>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserPassportDetails(), callback)
    }

    /**
     * The interface method getVisaDetails maps to the getUserVisaDetails endpoint.
     */
    override fun getVisaDetails(callback: CAPManager.CAPCallback<UserVisaDetails>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserVisaDetails(), callback)
    }

    /**
     * The interface calls this "curricular activities", but it uses the getUserActivities
     * endpoint.
     */
    override fun getUserCurricularActivities(callback: CAPManager.CAPCallback<UserActivitiesResponse>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserActivities(), callback)
    }

    override fun getUserEducationDetails(callback: CAPManager.CAPCallback<CAPEducationDetails>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserEducationDetails(), callback)
    }

    override fun getCAPUserDetails(callback: CAPManager.CAPCallback<CAPUserDetails>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getCAPUserDetails(), callback)
    }

    /**
     * The interface method getCAPUserTestScore maps to the getUserTestScore endpoint, and its
     * result type is CAPTestScores.
     */
    override fun getCAPUserTestScore(callback: CAPManager.CAPCallback<CAPTestScores>) {
        HttpCallUtil.apiCall(context, RestAdapter.getInstance(context).apiClient
                .create(CapAPI::class.java).getUserTestScore(), callback)
    }
}
