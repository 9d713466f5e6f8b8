/*
 * Wraps a ContentsItem with optional progress data so the whole bundle can travel through an
 * Android Parcel. writeToParcel writes contentsItem, then chaptersProgress, then the two nullable
 * values, and createFromParcel reads them back in exactly that order. Changing the order on one
 * side without the other shifts every later field.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.caldevio.sdk.model.chapterContents.ContentsItem
import com.caldevio.sdk.model.subjectChapters.ChaptersProgress

data class ChapterContentsCustom(
        val contentsItem: ContentsItem,val chaptersProgress: ChaptersProgress?,val showProgress: Boolean?,val percentCompleted: Int?):
        Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contentsItem, flags)
        parcel.writeParcelable(chaptersProgress, flags)
        // Nullable values are preceded by a flag telling whether a value follows
        if (showProgress == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, showProgress false writes 1 then 0; the reader sees the 1, then turns 0
            // into false through != 0. A null value writes only a single 0.
            parcel.writeInt(if (showProgress) 1 else 0)
        }
        if (percentCompleted == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(percentCompleted)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ChapterContentsCustom> {
        override fun createFromParcel(parcel: Parcel): ChapterContentsCustom {
            return ChapterContentsCustom(
                    parcel.readParcelable<ContentsItem>(ChapterContentsCustom::class.java.classLoader)!!,
                    parcel.readParcelable(ChapterContentsCustom::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChapterContentsCustom?> {
            return arrayOfNulls(size)
        }
    }
}
