/*
 * Wraps a parsed response: a status flag plus a ResponseItem list in which the list and each
 * element may be null.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetPaymentPackageList(

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable
