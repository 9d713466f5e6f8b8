/*
 * One subject offered for expert sessions, with the subject it maps to.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("subjectCode") val subjectCode: String? = null,
    @SerializedName("subject") val subject: com.caldevio.sdk.model.asktutor.sessions.Subject? = null
)
