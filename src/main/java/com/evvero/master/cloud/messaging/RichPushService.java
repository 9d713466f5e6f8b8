/*
 * Runs as a short-lived foreground service that turns an incoming push intent into a system
 * notification. onCreate moves the service into the foreground at once with a placeholder
 * notification. Each start command then passes the intent through Glide image loads, and a bitmap
 * that is missing or fails to load is passed on as null. showNotification picks the title, text
 * and id from the payload, message and id extras, or from CleverTap keys when no title is set. It
 * posts a notification that opens SplashActivity with the original extras, then stops the service.
 */
package com.evvero.master.cloud.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvero.master.R;
import com.evvero.master.ui.activity.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.Set;

public class RichPushService extends Service {

    /**
     * Id of the notification posted last. showNotification overwrites it on each call with the id
     * extra or a random value, and posting under an id already in use replaces that notification.
     */
    public int NOTIFICATION_ID = 1;

    public RichPushService() {


    }
/**
 * Set to the service itself in onCreate, which runs before any start command, so it is ready when
 * handleIntent and notifyIcon pass it to Glide.with.
 */
private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Calling init here puts the service in the foreground before any start command begins a
        // download.
        init();
    }

    private void init() {
        // From Android O (API 26) a notification needs a channel. The app_name string is both the
        // channel id and its name, and creating a channel whose id already exists does not add a
        // second one, so init and showNotification can both create it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(getSmallIcon())
                    .setContentTitle(getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND);
            Notification notification = notificationBuilder.build();
            // The placeholder is posted under id 2 on O and later and id 1 below it. Push
            // notifications are posted under NOTIFICATION_ID instead.
            startForeground(2, notification);
        } else {
            // Below O no channel or content is required, so an empty Notification is enough to
            // enter the foreground state.
            startForeground(1, new Notification());
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // START_NOT_STICKY means the system does not restart a killed service with a null intent,
        // and handleIntent reads extras from the intent without a null check.
        return Service.START_NOT_STICKY;
    }

    /**
     * The steps run in a fixed order: icon URL, then attachment URL, then showNotification. When a
     * Glide load fails, the next step runs without that bitmap.
     */
    private void handleIntent(final Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra(APP_ICON_URL))) {
            try {
                Glide.with(mContext)
                        .asBitmap()
                        .load(intent.getStringExtra(APP_ICON_URL))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
                                notifyIcon(intent, icon);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                notifyIcon(intent, null);
                            }
                        });
            } catch (Exception e) {

            }
        } else {
            notifyIcon(intent, null);
        }
    }

    private void notifyIcon(Intent intent, final Bitmap icon) {
        if (!TextUtils.isEmpty(intent.getStringExtra(ATTACHMENT_URL))) {
            try {
                Glide.with(mContext)
                        .asBitmap()
                        .load(intent.getStringExtra(ATTACHMENT_URL))
                        .into(new SimpleTarget<Bitmap>(360, 200) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap attachment, @Nullable Transition<? super Bitmap> transition) {
                                showNotification(intent, icon, attachment);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                showNotification(intent, icon, null);
                            }
                        });
            } catch (Exception e) {

            }
        } else {
            // Without an attachment URL, only the icon (possibly null) is passed on.
            showNotification(intent, icon, null);
        }
    }

    /**
     * Scale factor relative to a density of 3 (xxhdpi). Example: density 2.0 gives 0.667, so a 144
     * px icon becomes 96 px. Density 3 gives 1 and leaves the icon unchanged.
     */
    public static float getImageFactor(Resources r) {
        DisplayMetrics metrics = r.getDisplayMetrics();
        return (metrics.density) / 3f;
    }

    /**
     * Keys of the extras read from the push intent. The icon and attachment are URLs to load, and
     * the others feed the notification's text and id.
     */
    private static final String APP_ICON_URL = "iconurl";
    private static final String ATTACHMENT_URL = "imageurl";
    private static final String MESSAGE = "message";
    private static final String PAYLOAD = "payload";
    private static final String ID = "id";

    private void showNotification(Intent intent, Bitmap icon, Bitmap attachment) {

        // Example: on a device with density 1.5 the factor is 0.5, so a 200 by 200 icon is scaled
        // to 100 by 100, rounded down and without filtering.
        if (icon != null) {
            float factor = getImageFactor(getResources());
            final int w = (int) Math.floor(icon.getWidth() * factor);
            final int h = (int) Math.floor(icon.getHeight() * factor);
            icon = Bitmap.createScaledBitmap(icon, w, h, false);
        }
        Intent splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags overwrites the flags set just above, so the intent ends with NEW_TASK and
        // CLEAR_TASK only. A tap therefore opens SplashActivity as the root of a fresh task, and
        // NEW_TASK is needed to start an activity from a service.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every push extra is copied onto the splash intent, so the activity sees the same payload
        // as this service.
        splashIntent.putExtras(intent);
        // With flags 0, a PendingIntent that matches an existing one is reused, and extras do not
        // count toward a match. A request code in the range 0 to 99 that changes between calls
        // keeps most notifications from sharing one intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) (Math.random() * 100), splashIntent, 0);
        String title = intent.getStringExtra(PAYLOAD);
        String text = intent.getStringExtra(MESSAGE);
        String id = intent.getStringExtra(ID);
        try {
            String temp;
            // Fall back to the CleverTap payload keys when no title was given
            if (title == null || title.trim().length() < 1) {
                if (intent.getExtras() != null) {
                    Set<String> keyList = intent.getExtras().keySet();
                    if (keyList != null) {
                        for (String key : keyList) {
                            // Each extra is cast to String. A value of another type throws
                            // ClassCastException, which the surrounding catch absorbs, and
                            // whatever title, text or id was already assigned is kept.
                            temp = (String) intent.getExtras().get(key);
                            switch (key) {
                                case "wzrk_ttl":
                                    id = temp;
                                    break;
                                case "nm":
                                    text = temp;
                                    break;
                                case "nt":
                                    title = temp;
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // A notification is posted only when there is body text or a loaded attachment, and the
        // title may still be null here. Otherwise nothing is shown and the service just stops.
        if (!TextUtils.isEmpty(text) || attachment != null) {

            // Example: an id extra of "7" posts under id 7 and replaces an earlier notification
            // with that id. With no id, a random value from 0 to 100 is used.
            if (id != null && !id.isEmpty()) {
                NOTIFICATION_ID = Integer.parseInt(id);
            } else {
                NOTIFICATION_ID = (int) (Math.random() * 101);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
                notificationManager.createNotificationChannel(
                        new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
                );
                mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            } else {
                // Below O the builder is created without a channel id, since channels do not exist
                // there.
                mBuilder = new NotificationCompat.Builder(this);
            }
            mBuilder.setSmallIcon(getSmallIcon())
                    .setColor(getApplicationContext().getResources()
                            .getColor(R.color.notificaiton_background))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(contentIntent);

            // The large icon is attached only from Android N (API 24) up. On older versions the
            // scaled icon is built but not shown.
            if (icon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                mBuilder.setLargeIcon(icon);
            // With an attachment, the expanded notification shows the picture with the text as its
            // summary. Without one, it expands to show the whole text instead of a single
            // truncated line.
            if (attachment != null) {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(attachment)
                        .setSummaryText(text));
            } else {
                mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text));
            }
            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
        // Reached whether or not a notification was posted, so each start that gets here ends the
        // service.
        stopSelf();
    }

    private int getSmallIcon() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.drawable.ic_launchers_48;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification(final String title, String message, final String id, final Intent pushNotification) {
        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.putExtra("url", message);
        splashIntent.putExtra("notificationtitle", title);
        splashIntent.putExtras(pushNotification);
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) (Math.random() * 100), splashIntent, 0);

        if (id != null && !id.isEmpty())
            NOTIFICATION_ID = Integer.parseInt(id);
        else NOTIFICATION_ID = (int) (Math.random() * 101);
        String strMessage = pushNotification.getStringExtra("message");

        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        mBuilder.setContentIntent(contentIntent);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notiflayout_withoutbanner);
        remoteViews.setImageViewResource(R.id.imagenotileft, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(androidx.media.R.id.text, title);
        remoteViews.setTextViewText(R.id.text2, strMessage);
        mBuilder.setContent(remoteViews);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Objects.requireNonNull(pushNotification.getExtras()).getString("imageurl") != null) {
                AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            String url = pushNotification.getExtras().getString("imageurl");
                            URL fileUrl = new URL(url);
                            InputStream in = (InputStream) fileUrl.getContent();
                            try {
                                return BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                        } catch (IOException e) {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(Bitmap result) {
                        if (result == null) {
                            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                        } else {
                            RemoteViews bannerViews = new RemoteViews(getPackageName(), R.layout.notif_layout_withbanner);
                            bannerViews.setImageViewBitmap(R.id.img_notification, result);
                            bannerViews.setTextViewText(R.id.tv_notificationContent, title);
                            bannerViews.setTextViewText(R.id.tv_notificationContent_des, strMessage);
                            mBuilder.setCustomBigContentView(bannerViews);
                            Notification notification = mBuilder.build();
                            mNotificationManager.notify(NOTIFICATION_ID, notification);
                        }
                    }
                };
                task.execute(null, null, null);
            } else {
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            }
        } else {
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
        stopSelf();
    }
}
