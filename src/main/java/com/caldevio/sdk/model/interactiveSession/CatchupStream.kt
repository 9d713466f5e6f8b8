/*
 * Describes a catch-up stream for an interactive session, filled by Gson from the annotated JSON
 * keys and sent between Android components as a Parcel. writeToParcel and createFromParcel go
 * through the seven fields in constructor order. Strings are written directly, and each nullable
 * Int is written as a presence flag plus its value, so both methods must change together.
 */
package com.caldevio.sdk.model.interactiveSession

data class CatchupStream(

	@com.google.gson.annotations.SerializedName("streamUrl")
	val streamUrl: String? = null,

	@com.google.gson.annotations.SerializedName("interactiveSessionCode")
	val interactiveSessionCode: String? = null,

	@com.google.gson.annotations.SerializedName("providerId")
	val providerId: String? = null,

	@com.google.gson.annotations.SerializedName("contentId")
	val contentId: Int? = null,

	@com.google.gson.annotations.SerializedName("streamProtocol")
	val streamProtocol: String? = null,

	@com.google.gson.annotations.SerializedName("id")
	val id: Int? = null,

	@com.google.gson.annotations.SerializedName("streamProvider")
	val streamProvider: String? = null
) : android.os.Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
		writeString(streamUrl)
		writeString(interactiveSessionCode)
		writeString(providerId)
		// Strings carry their own null through writeString, but an Int needs the flag: contentId =
		// null writes only 0, and contentId = 42 writes 1 then 42.
		if (contentId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(contentId)
		}
		writeString(streamProtocol)
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		writeString(streamProvider)
	}

	companion object {
		@JvmField
		val CREATOR = object : android.os.Parcelable.Creator<CatchupStream> {
			override fun createFromParcel(parcel: android.os.Parcel): CatchupStream = with(parcel) {
				CatchupStream(
						readString(),
						readString(),
						readString(),
						{if (readInt() == 0) null else readInt()}(),
						readString(),
						{if (readInt() == 0) null else readInt()}(),
						readString()
				)
			}

			override fun newArray(size: Int): Array<CatchupStream?> = arrayOfNulls(size)
		}
	}
}
