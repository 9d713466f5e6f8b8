/*
 * Pages through a channel's polls. Each next call sends one GetPollsListRequest carrying the
 * cursor token from the previous page, parses the "polls" array into Poll objects and stores the
 * returned "next" cursor. An AtomicBoolean loading flag lets only one request be in flight at a
 * time, and every path clears it before the handler runs. Results and errors reach the
 * PollsHandler through runOnThreadOption. The private JsonObject helpers turn missing or wrongly
 * typed response fields into SendbirdMalformedDataException.
 */
package com.sendbird.android.poll.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.PollsHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.poll.GetPollsListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollListQueryParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.util.concurrent.atomic.AtomicBoolean

public class PollListQuery internal constructor(
    private val context: SendbirdContext,
    params: PollListQueryParams
) {
    /**
     * Cursor for the next page. It is empty before the first call, so the first request carries an
     * empty token, and each successful response's "next" value replaces it.
     */
    private var token: String = ""

    private val _isLoading = AtomicBoolean()
    val isLoading: Boolean get() = _isLoading.get()

    val channelType: ChannelType = params.channelType
    val channelUrl: String = params.channelUrl
    val limit: Int = params.limit

    /**
     * Starts true so the first next call always sends a request. It becomes false once the server
     * returns an empty "next" cursor, after which next answers with an empty list without sending
     * anything.
     */
    var hasNext: Boolean = true; private set

    /**
     * Returns results of the next page via callback.
     */
    public fun next(handler: PollsHandler) {
        // Checked before the loading flag is claimed, so an empty URL reports an error without
        // blocking later calls.
        if (channelUrl.isEmpty()) {
            runOnThreadOption(handler) {
                val e = SendbirdInvalidArgumentsException("channelUrl should be non-empty")
                Logger.w(e.message)
                it.onResult(null, e)
            }
            return
        }

        // getAndSet claims the flag atomically: when two calls race, only the one that saw false
        // proceeds, and the other gets SendbirdQueryInProgressException without touching a flag it
        // does not own.
        if (_isLoading.getAndSet(true)) {
            runOnThreadOption(handler) {
                val e = SendbirdQueryInProgressException()
                Logger.w(e.message)
                it.onResult(null, e)
            }
            return
        }

        if (hasNext.not()) {
            // The flag was just claimed above, so it must be released before returning, or every
            // later call would fail as in progress.
            _isLoading.set(false)
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }

        val request = GetPollsListRequest(
            channelType = channelType,
            channelUrl = channelUrl,
            token = token,
            limit = limit,
            currentUser = context.currentUser
        )

        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    try {
                        val result = response.value
                        val pollsJsonArray: JsonArray = result.requireJsonArray("polls")
                        val polls = pollsJsonArray.map {
                            Poll.newInstance(context, it.asJsonObject)
                        }
                        // Token and hasNext change only after every poll has parsed. If parsing
                        // throws, the cursor stays the same, so calling next again re-requests the
                        // same page.
                        token = response.value.requireString("next")
                        hasNext = token.isNotEmpty()

                        // Cleared before the handler runs, so a handler that calls next again for
                        // the following page is not rejected.
                        _isLoading.set(false)
                        runOnThreadOption(handler) {
                            it.onResult(polls, null)
                        }
                    } catch (e: SendbirdException) {
                        _isLoading.set(false)
                        runOnThreadOption(handler) {
                            it.onResult(null, e)
                        }
                    } catch (e: Exception) {
                        _isLoading.set(false)
                        val error = SendbirdMalformedDataException(e.toString())
                        runOnThreadOption(handler) {
                            it.onResult(null, error)
                        }
                    }
                }

                is Response.Failure -> {
                    _isLoading.set(false)
                    runOnThreadOption(handler) {
                        it.onResult(null, response.e)
                    }
                }

                else -> {}
            }
        }
    }
}

// Reads [key] as a JsonArray, throwing SendbirdMalformedDataException when it is missing or of another type.
private fun JsonObject.requireJsonArray(key: String): JsonArray {
    // Any value other than a real JsonArray yields null here, either through a branch or through a
    // caught exception. The elvis below then turns it into SendbirdMalformedDataException naming
    // the expected type and the key.
    val array: JsonArray? = if (has(key)) {
        try {
            when (get(key)) {
                is JsonPrimitive -> {
                    val element: JsonElement = get(key)
                    try {
                        element.asJsonArray
                    } catch (e: Exception) {
                        // JSON null is treated as a quiet absence, and only other mismatched
                        // values are logged.
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                is JsonObject -> get(key) as JsonArray
                is JsonArray -> get(key) as JsonArray
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    return array
        ?: throw SendbirdMalformedDataException(messageBuilder(JsonArray::class.java.simpleName, key, this))
}

// Reads [key] as a String, throwing SendbirdMalformedDataException when it is missing or of another type.
private fun JsonObject.requireString(key: String): String {
    val value: String? = if (has(key)) {
        try {
            when (get(key)) {
                is JsonPrimitive -> {
                    val element: JsonElement = get(key)
                    try {
                        // asString also converts numeric and boolean primitives, so a "next" of 5
                        // becomes "5" rather than throwing.
                        element.asString
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                is JsonObject -> get(key) as String
                is JsonArray -> get(key) as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    // A missing key, JSON null or a non-string value all end here. In next, this exception is
    // caught and passed to the handler as an error.
    return value
        ?: throw SendbirdMalformedDataException(messageBuilder(String::class.java.simpleName, key, this))
}
