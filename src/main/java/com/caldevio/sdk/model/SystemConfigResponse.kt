/*
 * Payload of the system configuration envelope, grouping general configs, resource profiles and
 * client configs, each of them optional.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * For Parcelize to generate the parcel code, Configs, ResourceProfilesItem and ClientConfigs must
 * be parcelable too.
 */
@Parcelize
data class SystemConfigResponse(

    @field:SerializedName("configs")
    val configs: Configs? = null,

    @field:SerializedName("resourceProfiles")
    val resourceProfiles: List<ResourceProfilesItem?>? = null,

    @field:SerializedName("clientConfigs")
    val clientConfigs: ClientConfigs? = null,
) : Parcelable
