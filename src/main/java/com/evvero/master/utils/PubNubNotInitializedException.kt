/*
 * Exception signalling that PubNub was used before PubNubFramework.initialize was called.
 */
package com.evvero.master.utils

class PubNubNotInitializedException : Exception("PubNub instance not initialized. Did you forget to call `PubNubFramework.initialize`?")
