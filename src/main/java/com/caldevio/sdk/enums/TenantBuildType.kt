/*
 * The five build environments a tenant app can run against. CaldeVioSDK picks the initial-data
 * document and CipherUtils the hash and vector values by the case; value is only logged.
 */
package com.caldevio.sdk.enums

enum class TenantBuildType(val value: String) {
    EDUCATIONAL_BETA("educational_beta"),
    EDUCATIONAL_LIVE("educational_live"),
    PELNOVIA_LIVE("pelnovia_live"),
    PELNOVIA_TEST("pelnovia_test"),
    PELNOVIA_BETA("pelnovia_beta")
}
