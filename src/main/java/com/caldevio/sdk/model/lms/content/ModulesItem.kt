/*
 * One module of an LMS course section; the doubts list opens the url of the "Forums" module.
 */
package com.caldevio.sdk.model.lms.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModulesItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("modplural") val modplural: String? = null,
    @SerializedName("url") val url: String = ""
) : Parcelable
