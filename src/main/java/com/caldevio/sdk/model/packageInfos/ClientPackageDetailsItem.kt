/*
 * Describes one package entry decoded by Gson, with each property read from the JSON key named in
 * its SerializedName annotation.
 */
package com.caldevio.sdk.model.packageInfos

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable with null defaults, so absent JSON keys leave null; Parcelize
 * generates the Parcelable code, which is why the lint check is suppressed.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ClientPackageDetailsItem(

	@SerializedName("features")
	val features: Features? = null,

	@SerializedName("salePrice")
	val salePrice: Double? = null,

	@SerializedName("packageCode")
	val packageCode: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("packageName")
	val packageName: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("listPrice")
	val listPrice: Double? = null
):Parcelable
