/*
 * The test a test content delivers.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Nine nullable fields. info is a nested parcel, and this Info is the one in the
 * testContentDetails package, since no import names another.
 */
data class TestContent(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("testType") val testType: String? = null,
    @SerializedName("quizCode") val quizCode: String? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("durationInMin") val durationInMin: Int? = null,
    @SerializedName("info") val info: Info? = null
) : Parcelable {
    /**
     * The read order is contentId, the five strings from name to quizCode, totalQuestions,
     * durationInMin, then info. It must match writeToParcel exactly: a field inserted on only one
     * side would push quizCode's bytes into totalQuestions and misalign everything after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Info::class.java.classLoader)
    )

    /**
     * writeParcelable stores info with its class name, or a null marker when info is null.
     * readParcelable reverses this using Info's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(name)
        parcel.writeString(provider)
        parcel.writeString(providerId)
        parcel.writeString(testType)
        parcel.writeString(quizCode)
        parcel.writeValue(totalQuestions)
        parcel.writeValue(durationInMin)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TestContent> {
        override fun createFromParcel(parcel: Parcel) = TestContent(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TestContent>(size)
    }
}
