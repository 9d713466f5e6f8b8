/*
 * Holds one purchased-package entry decoded from JSON by Gson, with amounts, purchase and expiry
 * timestamps, gateway, recurrence and trial flags, and nested custom attributes and features. It
 * has no logic, and Parcelize lets instances pass between Android components.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so CusomAttributes and
 * Features must be parcelable too. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null and callers must null-check it.
 */
@Parcelize
data class ResponseItem(

    @field:SerializedName("saleAmount")
    val saleAmount: Double? = null,

    @field:SerializedName("purchaseDate")
    val purchaseDate: Long? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("orderId")
    val orderId: String? = null,

    @field:SerializedName("gatewayName")
    val gatewayName: String? = null,

    @field:SerializedName("isRecurring")
    val isRecurring: Boolean? = null,

    @field:SerializedName("isUnSubscribed")
    val isUnSubscribed: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("packageType")
    val packageType: String? = null,

    @field:SerializedName("points")
    val points: Int? = null,

    @field:SerializedName("cusomAttributes")
    val cusomAttributes: CusomAttributes? = null,

    @field:SerializedName("expiryDate")
    val expiryDate: Long? = null,

    @field:SerializedName("features")
    val features: Features? = null,

    @field:SerializedName("isUpGradeable")
    val isUpGradeable: Boolean? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("changePlanAvailable")
    val changePlanAvailable: Boolean? = null,

    @field:SerializedName("isFreeTrail")
    val isFreeTrail: Boolean? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("gateway")
    val gateway: String? = null,

    @field:SerializedName("packageAmount")
    val packageAmount: Double? = null
) : Parcelable
