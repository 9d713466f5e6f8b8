/*
 * Describes an offline order as Gson reads or writes it, and lets it travel between Android
 * components in a Parcel.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a no-argument call or a partial JSON object
 * still builds an instance, with absent keys left null.
 */
@Parcelize
data class OfflineOrder(
    @SerializedName("totalAmount")
    val totalAmount: Double? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("isRecurring")
    val isRecurring: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("gradeCode")
    val gradeCode: String? = null,
    @SerializedName("refTransactionId")
    val refTransactionId: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("remarks")
    val remarks: String? = null
) : Parcelable
