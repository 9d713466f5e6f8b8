/*
 * Pairs a raw text value with a dataType label; both are nullable and filled by Gson.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LmsCourseIds(

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable
