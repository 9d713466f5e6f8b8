/*
 * The test of a course test entry.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key in its SerializedName; since every parameter defaults
 * to null, Kotlin emits a no-argument constructor and any key absent from the reply stays null.
 */
data class Test(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("testMode") val testMode: String? = null,
    @SerializedName("testType") val testType: String? = null,
    @SerializedName("quizCode") val quizCode: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("durationInSec") val durationInSec: Int? = null,
    @SerializedName("durationInMin") val durationInMin: Int? = null
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; readValue restores a
     * null Int as null, and the as? cast also turns a value of another type into null rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Writes all twelve fields in constructor order; Int? values go through writeValue so a null
     * is tagged and survives, and moving or dropping one line shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(contentId)
        parcel.writeString(name)
        parcel.writeString(provider)
        parcel.writeString(providerId)
        parcel.writeString(testMode)
        parcel.writeString(testType)
        parcel.writeString(quizCode)
        parcel.writeValue(subjectId)
        parcel.writeValue(totalQuestions)
        parcel.writeValue(durationInSec)
        parcel.writeValue(durationInMin)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up when
     * unparcelling a Test.
     */
    companion object CREATOR : Parcelable.Creator<Test> {
        override fun createFromParcel(parcel: Parcel) = Test(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Test>(size)
    }
}
