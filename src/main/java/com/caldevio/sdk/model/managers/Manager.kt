/*
 * Holds one manager record that Gson fills from JSON keys of the same names; every field is
 * nullable, so an absent key leaves it null.
 */
package com.caldevio.sdk.model.managers

import com.google.gson.annotations.SerializedName

data class Manager(

    @SerializedName("email")
    var email: String?,

    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("icon")
    var icon: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("mobile")
    var mobile: String?,

    @SerializedName("remarks")
    var remarks: String?,

    @SerializedName("streams")
    var streams: List<String>?,

    @SerializedName("tmsUserId")
    var tmsUserId: Int?,

    @SerializedName("userId")
    var userId: Int?
)
