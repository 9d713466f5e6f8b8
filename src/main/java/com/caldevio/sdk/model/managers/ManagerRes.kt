/*
 * Wraps the list of Manager records that Gson reads from a "managers" key.
 */
package com.caldevio.sdk.model.managers

import com.google.gson.annotations.SerializedName

data class ManagerRes(

    @SerializedName("managers")
    var managers: List<Manager>?

)
