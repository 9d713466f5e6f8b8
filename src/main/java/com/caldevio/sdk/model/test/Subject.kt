/*
 * Pairs a SubjectX with a section count; both classes are Serializable, which Java serialization
 * needs for the nested field.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Subject(
    @SerializedName("subject")
    var subject: SubjectX? = null,
    @SerializedName("totalSections")
    var totalSections: Int? = null
) : Serializable
