/*
 * Holds one user's profile as read from JSON by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation. Every property is nullable, so a key missing from the
 * payload leaves that property null instead of failing the parse.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

/**
 * Properties are read-only, so a changed profile is made with the generated copy. Keys must match
 * the payload exactly as spelled, including homeSpokenLangauge, and the language, skill and
 * interest values are single strings.
 */
data class DetailedUserInfo(
    @SerializedName("communicationAddress")
    val communicationAddress: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: Long?,
    @SerializedName("documentStatus")
    val documentStatus: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstLanguage")
    val firstLanguage: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("haveUsedOtherNames")
    val haveUsedOtherNames: Boolean?,
    @SerializedName("homeSpokenLangauge")
    val homeSpokenLangauge: String?,
    @SerializedName("interests")
    val interests: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("permanentAddress")
    val permanentAddress: String?,
    @SerializedName("readLanguages")
    val readLanguages: String?,
    @SerializedName("skills")
    val skills: String?,
    @SerializedName("speakLanguages")
    val speakLanguages: String?,
    @SerializedName("totalProficientLanguages")
    val totalProficientLanguages: Int?,
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("writeLanguages")
    val writeLanguages: String?
)
