/*
 * Gson target: the "data" array fills dataList, alongside a type string.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class TopicPracticeTestResponse(

        @SerializedName("data") var dataList : List<TopicData>?,
        @SerializedName("type") var type : String?

)
