/*
 * Describes one purchase record that Gson reads from JSON and that crosses Android processes as a
 * Parcelable. Strings go through writeString directly. Each nullable Long or Double is preceded by
 * a 0/1 flag, so the private constructor must read the seven values in exactly the order
 * writeToParcel writes them.
 */
package com.caldevio.sdk.model.transactionHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Transaction(

    @field:SerializedName("orderId")
    val orderId: String? = null,

    @field:SerializedName("packageName")
    val packageName: String? = null,

    @field:SerializedName("expiryTime")
    val expiryTime: Long? = null,

    @field:SerializedName("gateway")
    val gateway: String? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("purchaseTime")
    val purchaseTime: Long? = 0,

    @field:SerializedName("amount")
    val amount: Double? = null
): Parcelable {
    /**
     * Fields are read by position, so reordering a write in writeToParcel without reordering the
     * matching read here shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(packageName)
        if (expiryTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(expiryTime)
        }
        parcel.writeString(gateway)
        parcel.writeString(currency)
        // purchaseTime defaults to 0 rather than null, so an object built without it writes flag 1
        // and then the long 0.
        if (purchaseTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(purchaseTime)
        }
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup finds this object by the name CREATOR, and GetTransactionHistory
     * calls it directly for each list element.
     */
    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel)

        override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }
}
