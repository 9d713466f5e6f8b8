/*
 * Gson-mapped reschedule reason with id, name, description and reason text, each left null when
 * its JSON key is absent.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class Reason (

    @SerializedName("description") var description : String?,
    @SerializedName("id")          var id          : Int?,
    @SerializedName("name")        var name        : String?,
    @SerializedName("reason")      var reason      : String?

)
