/*
 * Holds one question's id, its quiz id and its ques_numb string as an entry of QuestionsList. Gson
 * decodes it from JSON, and its writeToParcel and CREATOR write and read it inside its parent's
 * parcel.
 */
package com.caldevio.sdk.model.questionslist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("questionid")
	var questionid: Int? = null,


	@field:SerializedName("quizid")
	var quizid: Int? = null,


	@field:SerializedName("ques_numb")
	var ques_numb: String? = null
) : Parcelable {
	// Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()) {
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Must write questionid, quizid and ques_numb in the order the private constructor reads them,
	 * since QuestionsList reads nested entries straight from the shared parcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		questionid.let {
			if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
		}
		quizid.let {
			if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
		}
		parcel.writeString(ques_numb)
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(parcel)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
