/*
 * One section of an LMS course with its modules; the doubts list hands these to the list screen.
 */
package com.caldevio.sdk.model.lms.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCourseContent(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("modules") val modules: List<ModulesItem>? = null
) : Parcelable
