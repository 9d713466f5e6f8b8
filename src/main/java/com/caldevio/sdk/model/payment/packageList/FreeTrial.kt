/*
 * Holds optional trial values parsed by Gson; JSON keys that are absent leave their fields null.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * expiryDate arrives as a number, but durationQuantity stays text and must be converted before any
 * arithmetic.
 */
@Parcelize
data class FreeTrial(

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("durationText")
	val durationText: String? = null,

	@field:SerializedName("durationQuantity")
	val durationQuantity: String? = null,

	@field:SerializedName("durationCode")
	val durationCode: String? = null,

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable
