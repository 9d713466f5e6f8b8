/*
 * Gson model of one chat user, holding two numeric ids, a sendBirdUserId string, a role string, an
 * active flag and a nested WhoColumns object.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

data class ChatUserInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("sendBirdUserId")
    val sendBirdUserId: String,
    @SerializedName("pelnoviaRole")
    val pelnoviaRole: String,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("whoColumns")
    val whoColumns: WhoColumns
)
