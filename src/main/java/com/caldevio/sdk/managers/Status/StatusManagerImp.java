/*
 * Requests a new app session from the server and, on success, saves it through the
 * PreferenceManager before telling the caller. Both public methods follow the same path: check
 * connectivity, reset the REST client with caching off, build the request from stored device,
 * tenant and product values plus a time zone, then enqueue it. They differ only in where the time
 * zone comes from. Results reach the caller only through the callback, never as a return value.
 */
package com.caldevio.sdk.managers.Status;

import android.content.Context;

import com.google.gson.Gson;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Status manager is responsible for generating the app session and storing it in the
 * preference manager
 * */

public class StatusManagerImp implements StatusManager {

    private static final String TAG = "StatusManagerImp";
    /**
     * Used for the connectivity check, the REST adapter and the error message strings.
     */
    private Context mContext;
    /**
     * Supplies the request parameters and receives the new session.
     */
    private PreferenceManager preferenceManager;

    public StatusManagerImp(Context context, PreferenceManager preferenceManager) {
        this.mContext = context;
        this.preferenceManager = preferenceManager;

    }


    /**
     * Uses the time zone held by the CaldeVioSDK singleton, or null when no instance exists, so
     * a session can still be requested before the SDK is set up.
     */
    @Override
    public void generateSession(final StatusCallback<SessionInfo> callback) {

        OttLog.error(TAG, "deviceType : " + Integer.toString(preferenceManager.getYuppDeviceId()));

        // Fails at once with code 1 and the check-internet message, without touching the network
        // or the stored session.
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // Done before getApiClient() below, so the session call is created from the reset client
        // with caching disabled.
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(mContext).resetClient();
        String timeZoneID;

        if (CaldeVioSDK.getInstance() != null) {
            timeZoneID = CaldeVioSDK.getInstance().getTimeZone();
        } else {
            timeZoneID = null;
        }

        // Arguments go in the order device unique id, device id as text, tenant code, device
        // subtype, product code, time zone; a null time zone is passed on unchanged.
        Call<SessionInfo> responseCall = RestAdapter.getInstance(mContext).getApiClient().create(StatusClientAPI.class).getSessionWithTimeZone(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()), preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode(), timeZoneID);
        OttLog.error(TAG, "Reqeust session : " + responseCall.request().url());
        responseCall.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Only HTTP 200 with a non-null body counts as success; a 200 with an empty body
                // falls through to the failure below, carrying code 200.
                if (response != null && response.code() == 200) {

                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "box_id : " + preferenceManager.getDeviceUniqueId());
                        OttLog.error(TAG, "TenantCode : " + preferenceManager.getTenantCode());
                        // Session info is stored first, then the same id is written as both
                        // session id and parent session id, all before onSuccess, so the caller
                        // can read them from preferences at once.
                        preferenceManager.setSessionInfo(new Gson().toJson(sessionInfo));
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setParentSessionId(sessionInfo.getResponse().getSessionId());
                        OttLog.error(TAG, "sessionId stored");
                        callback.onSuccess(response.body());
                        return;
                    }

                }
                // Non-200 replies report the HTTP status and message; for example, a 401 becomes
                // ErrorData(401, its reason text).
                callback.onFailure(new ErrorData(response.code(), response.message()));
            }


            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // Any transport failure, whatever its cause, is reported as code 100000 with the
                // timeout message, and the Throwable is not passed on.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }

        });


    }

    /**
     * Same flow as generateSession, but the caller's time zone is sent as given, even null, and
     * the SDK singleton is not consulted.
     */
    @Override
    public void generateSessionWithTimeZone(String timeZoneId, final StatusCallback<SessionInfo> callback) {

        OttLog.error(TAG, "deviceType : " + Integer.toString(preferenceManager.getYuppDeviceId()));

        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(mContext).resetClient();

        Call<SessionInfo> responseCall = RestAdapter.getInstance(mContext).getApiClient().create(StatusClientAPI.class).getSessionWithTimeZone(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()), preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode(), timeZoneId);
        OttLog.error(TAG, "Reqeust session : " + responseCall.request().url());
        responseCall.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                if (response != null && response.code() == 200) {

                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "box_id : " + preferenceManager.getDeviceUniqueId());
                        OttLog.error(TAG, "TenantCode : " + preferenceManager.getTenantCode());
                        preferenceManager.setSessionInfo(new Gson().toJson(sessionInfo));
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setParentSessionId(sessionInfo.getResponse().getSessionId());
                        OttLog.error(TAG, "sessionId stored");
                        callback.onSuccess(response.body());
                        return;
                    }

                }
                callback.onFailure(new ErrorData(response.code(), response.message()));
            }


            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }

        });

    }

}
