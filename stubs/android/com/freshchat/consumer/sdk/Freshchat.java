// Stand-in for the Freshchat SDK (not served; support chat is an outside service). It keeps the config and
// the user the app gives it; showing conversations opens nothing and only records the call in the log.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
        Log.i(TAG, "init " + config);
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /** Ties the current user to externalId; restoreId (null for a first visit) is kept as given. */
    public void identifyUser(String externalId, String restoreId) {
        user.identify(externalId, restoreId);
        Log.i(TAG, "identifyUser " + user);
    }

    public static void showConversations(Context context, ConversationOptions options) {
        Freshchat freshchat = getInstance(context);
        Log.i(TAG, "showConversations " + options + " for " + freshchat.user + " (" + freshchat.config + ")");
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
        Log.i(TAG, "resetUser");
    }
}
