/*
 * Holds a resumable-materials payload (a list of content items, an index and a list of progress
 * entries) mapped from JSON by Gson, and sends it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must match field for field. Each nullable field is preceded by a 0/1
 * presence flag, each list by its size, and each element by its own flag, so nulls come back as
 * nulls.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.CommonProgress

data class Response(
    @SerializedName("contents")
    val contents: List<ContentsItem?>? = null,
    @SerializedName("lastIndex")
    val lastIndex: Int? = null,
    @SerializedName("progress")
    val progress: List<CommonProgress?>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response = with(parcel) {
// Reads in write order. For example, contents [a, null] arrives as flag 1, size 2, flag 1 with a's
// data, then flag 0, giving a list with a and null.
Response(
readInt().let { if(it==0) null else ArrayList<ContentsItem?>().apply { for(i in 1..readInt()) add(if (readInt()==0) null else ContentsItem.CREATOR.createFromParcel(this@with)) } },readInt().let { if(it==0) null else readInt()},readInt().let { if(it==0) null else ArrayList<CommonProgress?>().apply { for(i in 1..readInt()) add(if (readInt()==0) null else CommonProgress.CREATOR.createFromParcel(this@with)) } }
)
}

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
with(out) {

if (contents==null) {
    writeInt(0)
} else {
    writeInt(1)
    // The size is written before the elements so the reader knows how many to read. A size of 0
    // reads back as an empty list, because 1..0 is empty.
    writeInt(contents!!.size)
    contents!!.forEach {
if (it==null) {
    writeInt(0)
} else {
    writeInt(1)
    it.writeToParcel(out,flags)
}
    }
}
// The flag comes first so that a null lastIndex takes only one int, and a value of 0 is not taken
// as absent.
if (lastIndex==null) {
    writeInt(0)
} else {
    writeInt(1)
    writeInt(lastIndex!!)
}
if (progress==null) {
    writeInt(0)
} else {
    writeInt(1)
    writeInt(progress!!.size)
    progress!!.forEach {
if (it==null) {
    writeInt(0)
} else {
    writeInt(1)
    it.writeToParcel(out,flags)
}
    }
}
}
    }

}
