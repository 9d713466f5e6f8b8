/*
 * Holds the parsed JSON of a catch-up session response: meeting details, a teacher profile and a
 * list of playable video streams. Gson fills each property from the JSON key named in its
 * @SerializedName, so a property can be renamed freely but the annotation string must match the
 * payload. Every field is nullable because any key may be absent.
 */
package com.caldevio.sdk.model.interactiveSession

import com.google.gson.annotations.SerializedName

data class TencentCatchupResponse(
    @SerializedName("meetingInfo")
    val meetingInfo: MeetingInfo?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("videoStream")
    val videoStream: VideoStream?
) {
    /**
     * startTime and endTime are Long; id and tencentId are Int, so a JSON number beyond Int range
     * fails parsing of the whole response.
     */
    data class MeetingInfo(
        @SerializedName("code")
        val code: String?,

        @SerializedName("endTime")
        val endTime: Long?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("startTime")
        val startTime: Long?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("teacher")
        val teacher: Teacher?,

        @SerializedName("tencentId")
        val tencentId: Int?,

        @SerializedName("title")
        val title: String?
    ) {
        /**
         * preferredClasses may be null or an empty list, and callers must handle both cases.
         */
        data class Teacher(
            @SerializedName("code")
            val code: String?,

            @SerializedName("demoRating")
            val demoRating: String?,

            @SerializedName("description")
            val description: String?,

            @SerializedName("iconUrl")
            val iconUrl: String?,

            @SerializedName("id")
            val id: Int?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("preferredClasses")
            val preferredClasses: List<String>?,

            @SerializedName("qualification")
            val qualification: String?,

            @SerializedName("teacherType")
            val teacherType: String?
        )
    }

    /**
     * A missing "streams" key gives null, while an empty JSON array gives an empty list.
     */
    data class VideoStream(
        @SerializedName("streams")
        val streams: List<Stream>?
    ) {
        /**
         * isDefault and isTrailer have three states: an absent key is null, not false.
         */
        data class Stream(
            @SerializedName("attributes")
            val attributes: Attributes?,

            @SerializedName("isDefault")
            val isDefault: Boolean?,

            @SerializedName("isTrailer")
            val isTrailer: Boolean?,

            @SerializedName("keys")
            val keys: Keys?,

            @SerializedName("streamType")
            val streamType: String?,

            @SerializedName("url")
            val url: String?
        ) {
            data class Attributes(
                @SerializedName("mimeType")
                val mimeType: String?
            )

            /**
             * certificate and licenseKey are kept exactly as the response sends them; nothing here
             * parses or checks them.
             */
            data class Keys(
                @SerializedName("certificate")
                val certificate: String?,

                @SerializedName("licenseKey")
                val licenseKey: String?
            )
        }
    }
}
