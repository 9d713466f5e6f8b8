package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * <p>
 * This class represents model class of ChapterPracticeTestResponse
 * </p>
 **/



data class ChapterPracticeTestResponse(
    @SerializedName("data")
    var chapterDataList: List<ChapterData>?,
    @SerializedName("type")
    var type: String?
)
