package com.caldevio.sdk.managers.Status;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;

public interface StatusManager {

    interface StatusCallback<T> extends Callback<T> {

        void onSuccess(T response);

        void onFailure(ErrorData error);
    }

    void generateSession(StatusCallback<SessionInfo> statusCallback);

    void generateSessionWithTimeZone(String timeZone, StatusCallback<SessionInfo> statusCallback);

}
