/*
 * One LMS user as core_user_get_users_by_field returns it.
 */
package com.caldevio.sdk.model.lms.UserDetails

import com.google.gson.annotations.SerializedName

/**
 * Holds one user record with id, username, the name parts, the combined fullname and email; all
 * are nullable, so a reply lacking a key leaves that property null.
 */
data class UserDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastname") val lastname: String? = null,
    @SerializedName("fullname") val fullname: String? = null,
    @SerializedName("email") val email: String? = null
)
