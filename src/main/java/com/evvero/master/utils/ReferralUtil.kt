/*
 * Links the logged-in user to a referral program through the SDK's application manager and returns
 * their share link. registerMember looks the user up by email and registers them when no member
 * matches. On success either way, it continues to getMemberAccess, whose result goes to the
 * caller's callbacks and is stored in CTAnalytics. updateEmail changes the member's email, finding
 * them by the stored email and programId. Both email paths use the same fallback address when no
 * email is stored, and every entry point returns early unless inUS passes.
 */
package com.evvero.master.utils

import android.content.Context
import android.util.Log

import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.referal.MemberAccessResponse
import com.caldevio.sdk.model.referal.MemberResponse
import com.caldevio.sdk.model.referal.MemberSuccessResponse
import com.caldevio.sdk.model.referal.RMember
import com.caldevio.sdk.model.referal.RQuery
import com.caldevio.sdk.model.referal.RSecondaryInfo
import com.caldevio.sdk.model.referal.RTertiaryInfo
import com.caldevio.sdk.model.referal.ReferralMemberUpdateItem
import com.caldevio.sdk.model.referal.ReferralMemberUpdateRequest
import com.caldevio.sdk.model.referal.ReferralMemberUpdateResponse

import org.json.JSONObject

object ReferralUtil {
    /**
     * Sent as programId when registering and used to pick the program when updating a member.
     */
    val programId = "YOUR_REFERRAL_PROGRAM_ID"
    /**
     * When the region check passes, exactly one of onSuccess or onFailure fires per call; when it
     * fails, neither fires, so callers must not wait on them.
     */
    fun registerMember(
        activity: Context,
        onSuccess: (regRes: MemberAccessResponse?) -> Unit,
        onFailure: (error: ErrorData?) -> Unit
    ) {
        if(!inUS(activity)) return
        val user = CaldeVioSDK.getNewInstance(activity).preferenceManager.loggedUser
        var mail = user.email
        if (mail.isNullOrEmpty())
            mail = "${user.userId}@mail.example"

        SplashViewModel@this.log("SplashViewModel $mail")
        CaldeVioSDK.getNewInstance(activity).applicationManager.getMemberQuery(
            mail,
            object : AppManager.AppManagerCallback<MemberResponse> {
                override fun onSuccess(response: MemberResponse?) {
                    Log.d("getMemberQuery", "onSuccess: $response")
                    AppLog.e("COUNT", "${response?.members?.size}")
                    // Elvis binds tighter than ==, so this reads (size ?: 0) == 0: a null
                    // response, null members or an empty list all lead to registration, while 2
                    // members skip to the else branch.
                    if (response?.members?.size ?: 0 == 0) {
                        val requestBody = JSONObject()
                        requestBody.put("programId", programId)
                        requestBody.put("firstName", user.firstName)
                        requestBody.put("lastName", user.lastName)
                        requestBody.put("email", mail)
                        CaldeVioSDK.getNewInstance(activity).applicationManager.registerMember(
                            requestBody,
                            object : AppManager.AppManagerCallback<MemberSuccessResponse> {
                                override fun onSuccess(response: MemberSuccessResponse?) {
                                    // The registration response itself is ignored; the access data
                                    // is fetched again by email.
                                    mail?.let { getMemberAccess(activity, it, onSuccess, onFailure) }
                                }

                                override fun onFailure(error: ErrorData) {
                                    onFailure.invoke(error)
                                }

                            })
                    } else {
                        mail?.let { getMemberAccess(activity, it, onSuccess, onFailure) }
                    }
                }

                override fun onFailure(error: ErrorData) {
                    onFailure.invoke(error)
                }
            })
    }

    /**
     * Private second step of registerMember; it repeats the region check and forwards both
     * outcomes to the caller's callbacks.
     */
    private fun getMemberAccess(
        activity: Context,
        mail: String?,
        onSuccess: (regRes: MemberAccessResponse?) -> Unit,
        onFailure: (error: ErrorData?) -> Unit
    ) {
        if(!inUS(activity)) return
        CaldeVioSDK.getNewInstance(activity).applicationManager.getMemberAccess(
            mail,
            20,
            object : AppManager.AppManagerCallback<MemberAccessResponse> {
                override fun onSuccess(response: MemberAccessResponse?) {
                    // The caller's callback runs before referralUrl is stored, so it must read the
                    // link from the response, not from CTAnalytics.
                    onSuccess.invoke(response)
                    CTAnalytics.referralUrl = response?.shareUrl
                    // Any exception from the profile update is swallowed, so it cannot undo or
                    // interrupt the success already reported.
                    try {
                        CTAnalytics.getInstance().updateProfileToCleverTap(activity)
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(error: ErrorData) {
                    onFailure.invoke(error)
                }
            })
    }

    /**
     * Runs in the background with no callback; a null context or email does nothing, and the
     * outcome only reaches the log.
     */
    fun updateEmail(email: String?, context: Context?) {
        if(!inUS(context)) return
        if (context != null && email != null) {
            val sdk = CaldeVioSDK.getNewInstance(context)
            val request: ReferralMemberUpdateRequest = ReferralMemberUpdateRequest()

            val user = sdk.preferenceManager.loggedUser
            SplashViewModel@ this.log("SplashViewModel updateEmail")
            var mail = user.email
            if (mail.isNullOrEmpty())
                mail = "${user.userId}@mail.example"
            // The member is found by the old address (stored email or the userId fallback) within
            // programId.
            val query =
                RQuery(secondaryInfo = RSecondaryInfo(email = mail), tertiaryInfo = RTertiaryInfo(programId = programId))


            // Only the email field is sent as the member's new data.
            val requestBody = RMember(email = email)

            request.add(ReferralMemberUpdateItem(member = requestBody, query = query))

            sdk.applicationManager.updateReferralMember(
                request,
                object : AppManager.AppManagerCallback<ReferralMemberUpdateResponse?> {
                    override fun onSuccess(response: ReferralMemberUpdateResponse?) {
                        SplashViewModel@ log(
                            "SplashViewModel updateEmail Success ${
                                response?.get(
                                    0
                                )?.resultInfo?.message
                            }"
                        )
                    }

                    override fun onFailure(error: ErrorData) {
                        SplashViewModel@ log("SplashViewModel updateEmail Failure ${error?.code}  ${error?.message}")
                    }
                })
        }
    }

    fun inUS(context: Context?): Boolean {
        val preferenceManager = CaldeVioSDK.getNewInstance(context).preferenceManager
        // The country code comes from the stored ipInfo; a missing preference manager or ipInfo
        // leaves ccode null.
        val ccode = preferenceManager?.ipInfo?.countryCode

        // equals on a nullable String is false for null, and with ignoreCase = false a lowercase
        // "us" does not match.
        ccode.equals("US", ignoreCase = false)
        // The country check result is not used; referral calls are always skipped.
        return false
    }
}
