/*
 * Pairs a ClientMasterPackage with a list of ClientPackageDetailsItem entries.
 */
package com.caldevio.sdk.model.packageInfos

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both the list and each element are nullable, so null checks are needed at both levels.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Response(

	@SerializedName("clientMasterPackage")
	val clientMasterPackage: ClientMasterPackage? = null,

	@SerializedName("clientPackageDetails")
	val clientPackageDetails: List<ClientPackageDetailsItem?>? = null
):Parcelable
