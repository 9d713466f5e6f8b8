/*
 * Top-level result object: a status flag plus a Response holding the master package and its detail
 * list, both optional.
 */
package com.caldevio.sdk.model.packageInfos

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class PackageInfos(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
):Parcelable
