// Stand-in for the Sendbird Chat SDK v4 (not served): how a push-token registration ended. PENDING means
// no user was connected, so nothing was registered.
package com.sendbird.android.push

enum class PushTokenRegistrationStatus {
    SUCCESS,
    PENDING,
    ERROR
}
