/*
 * The teacher of the class feedback is given for.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class TeacherX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
)
