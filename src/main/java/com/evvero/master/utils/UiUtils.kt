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
}
