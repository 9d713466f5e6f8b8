/*
 * The questions of a FAQ set.
 */
package com.caldevio.sdk.model.faq

import com.google.gson.annotations.SerializedName

data class FaqRes(
    @SerializedName("faqs") val faqs: List<Faq>? = null
)
