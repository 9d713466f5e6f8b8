/*
 * Gson-mapped record that pairs Long activeFrom and dueDate values with nested chapter, content,
 * course and subject objects, each read from its matching JSON key.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument construction gives zero numbers and empty nested
 * objects instead of nulls.
 */
data class Content(
    @SerializedName("activeFrom")
    var activeFrom: Long? = 0,
    @SerializedName("chapter")
    var chapter: Chapter? = Chapter(),
    @SerializedName("content")
    var content: ContentX? = ContentX(),
    @SerializedName("course")
    var course: Course? = Course(),
    @SerializedName("dueDate")
    var dueDate: Long? = 0,
    @SerializedName("subject")
    var subject: Subject? = Subject()
)
