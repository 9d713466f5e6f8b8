/*
 * Holds one entry of code, name, description and icon URL, each nullable, filled by Gson and
 * passable between Android components through a Parcel.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gateway(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("iconUrl")
	val iconUrl: String? = null
) : Parcelable
