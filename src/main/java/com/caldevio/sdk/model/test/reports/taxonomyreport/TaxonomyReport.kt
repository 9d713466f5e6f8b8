/*
 * The taxonomy report of a quiz attempt.
 */
package com.caldevio.sdk.model.test.reports.taxonomyreport

import com.google.gson.annotations.SerializedName

data class TaxonomyReport(
    @SerializedName("taxonomies") val taxonomies: List<Taxonomy>? = null
)
