package com.evvero.master.utils

import com.caldevio.sdk.enums.TenantBuildType

object UiUtils {
    /**
     * Always yields PELNOVIA_LIVE, because "production" matches neither "beta" nor "qa".
     */
    fun getTenantBuildType(): TenantBuildType {
        // Build type is fixed at compile time
        val buildType = "production"
        return when (buildType) {
            "beta" -> TenantBuildType.PELNOVIA_BETA
            "qa" -> TenantBuildType.PELNOVIA_TEST
            else -> TenantBuildType.PELNOVIA_LIVE
        }
    }

    fun getClientType(): String {
        return "android"
    }

    /**
     * Joins the parts that are neither null nor blank with a bullet, e.g. ["Algebra", null,
     * "Grade 9"] gives "Algebra • Grade 9".
     */
    fun getDotSeparatedString(parts: List<String?>): String {
        return parts.filter { !it.isNullOrBlank() }.joinToString(" \u2022 ")
    }
}
