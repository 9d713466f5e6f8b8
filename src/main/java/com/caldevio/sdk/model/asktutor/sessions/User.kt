/*
 * The student who opened an expert session.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

/**
 * Gson fills it by the annotated keys; every parameter defaults to null, so a key missing from the
 * reply leaves that field null.
 */
data class User(
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null
)
