/*
 * Receives FCM messages and tokens, turning Sendbird chat pushes into a local notification and
 * passing everything else to CleverTap's handler. Chat pushes are parsed from the JSON in the
 * "sendbird" data entry to get the channel name, the channel URL and the recipient id, and they
 * are skipped while the app reports that its chat screen is open. A new token first unregisters
 * the previous one through PushUtils, then registers with Sendbird and is forwarded to CleverTap.
 * A token that registers successfully is cached in a static AtomicReference, which getPushToken
 * serves, falling back to FirebaseMessaging when it is empty. sendNotification builds a
 * high-importance notification that opens SplashActivity with the channel URL, using counters for
 * unique ids.
 */
package com.evvero.master.cloud.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageHandlerImpl;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.evvero.master.R;
import com.evvero.master.CaldeVioApplication;
import com.evvero.master.ui.activity.splash.SplashActivity;
import com.evvero.master.ui.screens.tutorConnect.TutorNotiCounter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private FcmMessageHandlerImpl cleverTapFCMHandler = new FcmMessageHandlerImpl();
    private static final String PackageName = "com.caldevio.qa";


    /**
     * Shared by the service and the static callers. It is written only after a successful Sendbird
     * registration or a successful Firebase token fetch.
     */
    private static final AtomicReference<String> pushToken = new AtomicReference<>();

    public interface ITokenResult {
        void onPushTokenReceived(String token);
    }


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> payload = remoteMessage.getData();
        // A payload without a "sendbird" entry is not a chat push, so it goes to CleverTap and
        // nothing else happens.
        if (payload.get("sendbird") == null) {
            cleverTapFCMHandler.onMessageReceived(getApplicationContext(), remoteMessage);
            return;
        }

        String groupChannelName = null;
        String groupChannelUrl = null;
        String recipientID = null;
        // A missing key makes JSONObject.get throw, leaving every field not yet assigned as null.
        // For example, a payload with no "id" in recipient still keeps the name and URL, while a
        // missing "recipient" leaves all three null.
        try {
            JSONObject data = new JSONObject(payload.get("sendbird"));
            JSONObject channel = (JSONObject) data.get("channel");
            JSONObject recipient = (JSONObject) data.get("recipient");
            groupChannelName = (String) channel.get("name");
            groupChannelUrl = (String) channel.get("channel_url");
            recipientID = (String) recipient.get("id");
            // An empty recipient id is treated the same as a missing one.
            if (recipientID != null && recipientID.isEmpty()) {
                recipientID = null;
            }
        } catch (JSONException e) {
            // Fields that could not be read stay null
        }
        // No notification is posted while the application reports that its chat screen is showing.
        if (getApplication() instanceof CaldeVioApplication) {
            if (((CaldeVioApplication) getApplication()).isOnChatActivity()) {
                return;
            }
        }
        // The body comes from the "message" data entry and may be null.
        sendNotification(this, payload.get("message"), groupChannelUrl, groupChannelName, recipientID);
    }

    @Override
    public void onDeletedMessages() {
    }

    @Override
    public void onMessageSent(String msgId) {
    }

    @Override
    public void onNewToken(String token) {
        // When a previous token is cached, that old token is the one unregistered, because the
        // cache is only replaced after the new registration below succeeds.
        PushUtils.unregisterPushTokenForCurrentUser();
        this.sendRegistrationToServer(token);
        this.cleverTapFCMHandler.onNewToken(this.getApplicationContext(), token);
    }

    private void sendRegistrationToServer(final String token) {
        SendbirdChat.registerPushToken(token, new PushTokenWithStatusHandler() {
            @Override
            public void onRegistered(PushTokenRegistrationStatus status, SendbirdException e) {
                // On failure, the cached token is left unchanged.
                if (e != null) {
                    return;
                }

                pushToken.set(token);
            }
        });
    }

    /**
     * Both counters start at 0, so the first call returns 1. Being static, they stay unique within
     * the process.
     */
    public static class NotificationID {
        private static final AtomicInteger requestCode = new AtomicInteger(0);
        private static final AtomicInteger notificationId = new AtomicInteger(0);

        public NotificationID() {
        }

        public static int getID() {
            return notificationId.incrementAndGet();
        }

        public static int getRequestCode() {
            return requestCode.incrementAndGet();
        }
    }

    public static void pushNotificationFromMessage(Context context, String msg, String channelUrl, String channelName, String recipientId) {
        sendNotification(context, msg, channelUrl, channelName, recipientId);
    }

    public static void sendNotification(Context context, String messageBody, String channelUrl, String channelName, String recipientId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is only created on API 26 and later, where channels exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("STU_CHAT_CHANNEL_ID_PROD", "Tutor_connect_Student", NotificationManager.IMPORTANCE_HIGH));
        }

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("groupChannelUrl", channelUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // A fresh request code per notification stops FLAG_UPDATE_CURRENT from overwriting the
        // channel URL extra of earlier notifications still on screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationID.getRequestCode(), intent, flag);
        // A null channel name, which happens whenever parsing failed, falls back to the app name.
        if (channelName == null) {
            channelName = context.getResources().getString(R.string.app_name);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = (new NotificationCompat.Builder(context, "STU_CHAT_CHANNEL_ID_PROD")).setSmallIcon(R.drawable.ic_launchers_48).setColor(Color.parseColor("#7469C4"))
                .setAutoCancel(true).setContentTitle(channelName).setSound(defaultSoundUri).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_ALL).
                        setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launchers_48));
        notificationBuilder.setContentText(messageBody);
        // Each notification gets a new id, so they stack instead of replacing one another.
        notificationManager.notify(NotificationID.getID(), notificationBuilder.build());
        // The tutor-connect counter is updated only while the app is in the foreground.
        if (isAppRunning(context)) {
            Log.e("isAppRunning", "Yes");
            TutorNotiCounter.INSTANCE.notificationReceived(context,recipientId);
        }
    }

    public static boolean isAppRunning(Context context) {
        return CaldeVioApplication.Companion.isAppForeground();

    }

    /**
     * A cached token is delivered synchronously. Otherwise the callback fires later, and never at
     * all if the fetch fails or returns null.
     */
    public static void getPushToken(ITokenResult result) {
        String token = pushToken.get();
        if (!TextUtils.isEmpty(token)) {
            result.onPushTokenReceived(token);
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener((task) -> {
                if (!task.isSuccessful()) {
                    return;
                } else {
                    String fetchedToken = task.getResult();
                    if (fetchedToken != null) {
                        pushToken.set(fetchedToken);
                        result.onPushTokenReceived(fetchedToken);
                    }
                }
            });
        }
    }
}
