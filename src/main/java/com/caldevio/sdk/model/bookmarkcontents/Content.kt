/*
 * Groups one bookmarked item with its chapter, course and subject, plus the Long fields activeFrom
 * and dueDate, all nullable.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class Content(

    @SerializedName("activeFrom") var activeFrom: Long?,
    @SerializedName("chapter") var chapter: Chapter?,
    @SerializedName("content") var content: ContentX?,
    @SerializedName("course") var course: Course?,
    @SerializedName("dueDate") var dueDate: Long?,
    @SerializedName("subject") var subject: Subject?

)
