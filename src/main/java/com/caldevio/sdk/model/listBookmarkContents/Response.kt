/*
 * Holds one page of a bookmark listing: the content items, their progress records and a lastIndex
 * value, parsed by Gson and passed around as a Parcelable. Each list is written as a presence
 * marker, then its size, then a marker plus item for every element. This keeps null lists, null
 * elements and empty lists distinct through the round trip, and CREATOR reads them back in the
 * same order.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(@SerializedName("contents")
                    val contents: List<ContentsItem?>? = null,

                    @SerializedName("progress")
                    val progress: List<ProgressItem?>? = null,

                    @SerializedName("lastIndex")
                    val lastIndex: Int? = null) : Parcelable {



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)= with(out){
        if(contents == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For contents = [a, null] this writes 1, 2, 1, a's fields, 0; an empty list writes 1,
            // 0.
            writeInt(contents.size)
            for (c in contents) {
                if(c == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    c.writeToParcel(this,flags)
                }
            }
        }
        if(progress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(progress.size)
            for (p in progress) {
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    p.writeToParcel(this, flags)
                }
            }
        }
        if(lastIndex == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(lastIndex)
        }
    }

    companion object {
        @JvmField
    val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response =with(parcel){
            Response(
                    if(readInt()==0){null} else{
                    val size = readInt()
                    val l = ArrayList<ContentsItem?>(size)
                    // The range 0..size - 1 is empty when size is 0, giving an empty list rather
                    // than null.
                    for (i in 0..size - 1){
                        l.add(if(readInt()==0){null}else {
                            // Item bytes come from ContentsItem's own writeToParcel, so this read
                            // depends on both keeping the same layout.
                            ContentsItem.CREATOR.createFromParcel(this)
                        })
                    }
                    l
                },
                if(readInt()==0){null} else{
                    val size = readInt()
                    val l = ArrayList<ProgressItem?>(size)
                    for (i in 0..size - 1){
                        l.add(if(readInt()==0){null}else {
                            ProgressItem.CREATOR.createFromParcel(this)
                        })
                    }
                    l
                },
                    if(readInt()==0){null} else{
                // lastIndex uses the same 0/1 marker as the scalar fields of ProgressItem.
                readInt()
            }
            )
            }
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }
}
