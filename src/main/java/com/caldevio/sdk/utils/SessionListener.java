package com.caldevio.sdk.utils;

import com.caldevio.sdk.model.ErrorData;

/**
 * Told by the managers when the server answers 401 for a logged-in user, before they fetch a new
 * session.
 */
public interface SessionListener {
    void onSessionExpired(ErrorData error);
}
