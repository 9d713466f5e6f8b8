/*
 * One university in a CAP student's list: the university, the course applied for and the
 * student's application with it. Passed whole to AdmissionDetailsBottomSheet in its arguments.
 */
package com.caldevio.sdk.model.cap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class University(
    @SerializedName("university") val university: UniversityDetails? = null,
    @SerializedName("course") val course: Course? = null,
    @SerializedName("userUniversity") val userUniversity: UserUniversity? = null
) : Parcelable {

    @Parcelize
    data class UniversityDetails(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null
    ) : Parcelable

    @Parcelize
    data class Course(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("courseName") val courseName: String? = null,
        @SerializedName("websiteLink") val websiteLink: String? = null
    ) : Parcelable

    /**
     * The student's application: its number and status, the offer's amount and acceptance
     * deadline, and the remarks given at each status. Dates are epoch milliseconds.
     */
    @Parcelize
    data class UserUniversity(
        @SerializedName("applicationNo") val applicationNo: String? = null,
        @SerializedName("applicationStatus") val applicationStatus: String? = null,
        @SerializedName("appliedDate") val appliedDate: Long? = null,
        @SerializedName("currencySymbol") val currencySymbol: String? = null,
        @SerializedName("totalAmount") val totalAmount: String? = null,
        @SerializedName("lastDateToAcceptOffer") val lastDateToAcceptOffer: Long? = null,
        @SerializedName("reviewedRemarks") val reviewedRemarks: String? = null,
        @SerializedName("extraInfoRemarks") val extraInfoRemarks: String? = null,
        @SerializedName("acceptedRemarks") val acceptedRemarks: String? = null,
        @SerializedName("rejectedRemarks") val rejectedRemarks: String? = null
    ) : Parcelable
}
