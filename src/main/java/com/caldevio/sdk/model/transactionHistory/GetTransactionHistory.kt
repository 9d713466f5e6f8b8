/*
 * Holds a transaction-history reply that Gson fills from the "response" and "status" JSON keys,
 * and passes it between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must stay in step. Each nullable value is preceded by a 0/1 presence flag. The list
 * is written as its size followed by one flagged entry per element, and Transaction.CREATOR reads
 * each entry back.
 */
package com.caldevio.sdk.model.transactionHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetTransactionHistory(

    @field:SerializedName("response")
    val response: List<Transaction?>? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetTransactionHistory> {
            override fun createFromParcel(parcel: Parcel): GetTransactionHistory = GetTransactionHistory(
                parcel
            )

            override fun newArray(size: Int): Array<GetTransactionHistory?> = arrayOfNulls(size)
        }
    }
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Transaction?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size is written only after presence flag 1. For example, a list [t, null] is
            // written as 1, 2, 1, t's fields, 0, and the constructor rebuilds it with the same
            // reads.
            parcel.writeInt(response.size)
            for (transaction in response) {
                if (transaction == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    transaction.writeToParcel(parcel, flags)
                }
            }
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
