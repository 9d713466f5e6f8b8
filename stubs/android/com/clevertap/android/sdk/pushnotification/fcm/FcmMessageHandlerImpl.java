// Stand-in for CleverTap's FcmMessageHandlerImpl (absent from the served clevertap-android-sdk 5.0.0, which
// is on the class path): hands an FCM message and a new FCM token to the served CTFcmMessageHandler, which
// renders CleverTap's notification and registers the token with CleverTap.
package com.clevertap.android.sdk.pushnotification.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class FcmMessageHandlerImpl {
    private final CTFcmMessageHandler handler = new CTFcmMessageHandler();

    /** True when the message was CleverTap's and its notification was built. */
    public boolean onMessageReceived(Context context, RemoteMessage message) {
        return handler.createNotification(context, message);
    }

    public boolean onNewToken(Context context, String token) {
        return handler.onNewToken(context, token);
    }
}
