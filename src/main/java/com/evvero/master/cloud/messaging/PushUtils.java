/*
 * Static helpers that tie Sendbird push registration to the token returned by
 * MyFirebaseMessagingService.getPushToken. Registration connects UIKit and registers the token.
 * Unregistration removes the token, then disconnects and reconnects UIKit.
 */
package com.evvero.master.cloud.messaging;

import android.util.Log;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.uikit.SendbirdUIKit;

public class PushUtils {
    public static String sendBirdUserId = "";

    public PushUtils() {
    }

    public static void registerPushTokenForCurrentUser() {
        SendbirdUIKit.connect((user, e) -> {
            if (e != null) {
                Log.e("Token", "connect failed: " + e.getMessage());
                return;
            }
            Log.e("Token", "onConnected: UIKit " );

            // The token lookup starts only after the connect callback reports success.
            MyFirebaseMessagingService.getPushToken((token) -> {
                SendbirdChat.registerPushToken(token, (status, err) -> {
                    Log.e("Token", "registered:" + status.toString() + "\n" );

                });
            });
        });
    }

    public static void unregisterPushTokenForCurrentUser() {
        MyFirebaseMessagingService.getPushToken((token) -> {
            SendbirdChat.unregisterPushToken(token, (e) -> {
                Log.e("Token", "unregistered:" + (e != null ? e.getMessage() : ""));

                SendbirdUIKit.disconnect(new DisconnectHandler() {
                    @Override
                    public void onDisconnected() {
                        // UIKit reconnects as soon as the disconnect completes, so the session is restored
                        // after the token is removed.
                        SendbirdUIKit.connect((user, e) -> {
                            Log.e("Token", "onDisconnected: UIKit " );
                        });
                    }
                });
            });
        });
    }

}
