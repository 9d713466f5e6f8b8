/*
 * Gson-mapped course reference holding a nullable name and numeric id.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class Course(

    @SerializedName("courseName") var courseName: String?,
    @SerializedName("id") var id: Int?

)
