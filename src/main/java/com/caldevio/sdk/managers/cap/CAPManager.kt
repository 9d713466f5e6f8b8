/*
 * Declares fetches of CAP records that return no value. Each one delivers either its typed result
 * or an ErrorData through a CAPCallback. Callers pass only the callback, so every request is
 * chosen by the method alone and takes no arguments.
 */
package com.caldevio.sdk.managers.cap

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.CAPEducationDetails
import com.caldevio.sdk.model.cap.CAPTestScores
import com.caldevio.sdk.model.cap.CAPUserDetails
import com.caldevio.sdk.model.cap.DetailedParentInfo
import com.caldevio.sdk.model.cap.DetailedUserInfo
import com.caldevio.sdk.model.cap.UserActivitiesResponse
import com.caldevio.sdk.model.cap.UserPassportDetails
import com.caldevio.sdk.model.cap.UserUniversitiesResponse
import com.caldevio.sdk.model.cap.UserVisaDetails

interface CAPManager {

    /**
     * Binds Callback to one result type per endpoint. It redeclares onFailure and onSuccess
     * without adding members, so any CAPCallback can be used where a Callback of the same type is
     * expected.
     */
    interface CAPCallback<T> : Callback<T> {
        override fun onFailure(error: ErrorData)

        override fun onSuccess(success: T)
    }


    fun getUserUniversities(callback: CAPCallback<UserUniversitiesResponse>)

    fun getDetailedUserInfo(callback: CAPCallback<DetailedUserInfo>)

    fun getDetailedParentInfo(callback: CAPCallback<DetailedParentInfo>)

    fun getPassportDetails(callback: CAPCallback<UserPassportDetails>)

    fun getVisaDetails(callback: CAPCallback<UserVisaDetails>)

    fun getUserCurricularActivities(callback: CAPCallback<UserActivitiesResponse>)

    fun getUserEducationDetails(callback: CAPCallback<CAPEducationDetails>)

    fun getCAPUserDetails(callback: CAPCallback<CAPUserDetails>)

    fun getCAPUserTestScore(callback: CAPCallback<CAPTestScores>)
}
