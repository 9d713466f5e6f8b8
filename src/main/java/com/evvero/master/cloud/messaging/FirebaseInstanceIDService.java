/*
 * Each time Firebase reports a token refresh, reads the current registration token and passes it
 * to CleverTap's default instance; any exception raised there is swallowed.
 */
package com.evvero.master.cloud.messaging;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        try {
            CleverTapAPI.getDefaultInstance(this).pushFcmRegistrationId(token, true);
        } catch (Exception e) {
        }
    }
}
