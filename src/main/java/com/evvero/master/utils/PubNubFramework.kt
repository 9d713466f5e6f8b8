package com.evvero.master.utils

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNLogVerbosity
import com.caldevio.sdk.enums.TenantBuildType
import com.caldevio.sdk.model.User

object PubNubFramework {
    private lateinit var pubNub: PubNub

    /**
     * Throws if read before initialize has run.
     */
    val userId: String
        get() = pubNub.configuration.uuid

    /**
     * Null until initialize has run, so callers can check it before use.
     */
    fun getInstance(): PubNub? = if (::pubNub.isInitialized) {
            pubNub
        } else {
            null
        }

    /**
     * Build types not listed leave both keys unset.
     */
    fun initialize(user: User) {
        val pnConfiguration = PNConfiguration()
        // set publish and subscribe keys corresponding to the build type used by the tenant
        when (UiUtils.getTenantBuildType()) {
            TenantBuildType.PELNOVIA_LIVE -> {
                pnConfiguration.publishKey = "<PUBNUB_LIVE_PUBLISH_KEY>"
                pnConfiguration.subscribeKey = "<PUBNUB_LIVE_SUBSCRIBE_KEY>"
            }

            TenantBuildType.PELNOVIA_TEST, TenantBuildType.PELNOVIA_BETA -> {
                pnConfiguration.subscribeKey = "<PUBNUB_TEST_SUBSCRIBE_KEY>"
                pnConfiguration.publishKey = "<PUBNUB_TEST_PUBLISH_KEY>"
            }

            else -> {
            }
        }

        // For example, userId 42 and firstName "A" give "42-A".
        pnConfiguration.uuid = "${user.userId}-${user.firstName}"
        pnConfiguration.logVerbosity = PNLogVerbosity.BODY
        // In seconds.
        pnConfiguration.presenceTimeout = 30
        // The JVM system property pubnub.origin ("host:port") sends every call to that server over
        // plain HTTP instead of PubNub's own origin.
        System.getProperty("pubnub.origin")?.let {
            pnConfiguration.origin = it
            pnConfiguration.isSecure = false
        }
        pubNub = PubNub(pnConfiguration)
    }
}
