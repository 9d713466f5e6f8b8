/*
 * Root of the navigation tree: a nullable list of Subject entries, read by Gson.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizNavigation : Serializable {
    @SerializedName("subjects")
    var subjects: List<Subject>? = null
}
