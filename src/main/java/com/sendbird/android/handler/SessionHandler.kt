package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

/**
 * A handler to receive connection state of session.
 */
public abstract class SessionHandler {

    /**
     * This method will be called when session is refreshed.
     */
    public open fun onSessionRefreshed(): Unit = Unit

    /**
     * This method will be called when session is closed.
     */
    public abstract fun onSessionClosed()

    /**
     * This method will be called when session is error
     * @param sendbirdException sendbirdException
     */
    public open fun onSessionError(sendbirdException: SendbirdException) {}

    /**
     * This method will be called when session token is required.
     *
     * @param sessionTokenRequester
     */
    public abstract fun onSessionTokenRequired(sessionTokenRequester: SessionTokenRequester)
}
