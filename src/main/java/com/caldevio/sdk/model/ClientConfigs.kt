/*
 * Wraps one value of any type so it can pass through a Parcel. writeValue records the value's type
 * alongside the value, so only types that Parcel can marshal can be written.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class ClientConfigs(
    var any: Any? = null
) : Parcelable {

    /**
     * The class's own loader resolves any Parcelable or Serializable value as it is read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ClientConfigs::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(any)
    }

    companion object CREATOR : Parcelable.Creator<ClientConfigs> {
        override fun createFromParcel(parcel: Parcel): ClientConfigs = ClientConfigs(parcel)
        override fun newArray(size: Int): Array<ClientConfigs?> = arrayOfNulls(size)
    }
}
