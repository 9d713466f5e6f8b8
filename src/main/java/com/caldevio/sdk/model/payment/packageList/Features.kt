/*
 * Gson fills these two text fields from the keys concurrent_streams and hd_available; @field puts
 * the annotation on the backing fields, which Gson reads.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Features(

	@field:SerializedName("concurrent_streams")
	val concurrentStreams: String? = null,

	@field:SerializedName("hd_available")
	val hdAvailable: String? = null
) : Parcelable
