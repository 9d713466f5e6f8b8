/*
 * Gson-mapped parent record that nests separate father and mother objects under one user id. Every
 * property is nullable, so a key missing from the JSON leaves that property null.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class DetailedParentInfo(
    @SerializedName("father")
    val father: Father?,
    @SerializedName("mother")
    val mother: Mother?,
    @SerializedName("userId")
    val userId: Int?
) {
    /**
     * Father and Mother declare the same five string fields but stay distinct types, so one cannot
     * be passed where the other is expected.
     */
    data class Father(
        @SerializedName("email")
        val email: String?,
        @SerializedName("employment")
        val employment: String?,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("qualification")
        val qualification: String?
    )

    /**
     * A change to these fields usually needs the same change in Father to keep both parents' JSON
     * shapes aligned.
     */
    data class Mother(
        @SerializedName("email")
        val email: String?,
        @SerializedName("employment")
        val employment: String?,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("qualification")
        val qualification: String?
    )
}
