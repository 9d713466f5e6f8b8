/*
 * Pages through the users who voted for one poll option. Each next() call checks its
 * preconditions, claims a loading flag and sends a GetPollOptionVotersRequest carrying the current
 * page token. It then parses the reply with the JSON helpers at the end of the file and advances
 * the token and hasNext. The loading flag is released on every exit taken after it was claimed,
 * before the handler runs. A caller must wait for one result before asking for the next page, or
 * it receives SendbirdQueryInProgressException.
 */
package com.sendbird.android.poll.query

import android.text.TextUtils
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.PollVoterListQueryResultHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.poll.GetPollOptionVotersRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollVoterListQueryParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Represents a queried list of poll voters.
 *
 * @property pollId A poll ID that will be used to load a poll.
 * @property pollOptionId A poll option ID that will be used to load a poll option.
 * @property channelType [ChannelType] The type of channel to which a group poll belongs.
 * @property channelUrl The unique URL of channel to which a group poll belongs.
 * @property limit The limit parameter the maximum number of voters to return in a query.
 * */
class PollVoterListQuery internal constructor(
    private val context: SendbirdContext,
    params: PollVoterListQueryParams
) {
    /**
     * Returns whether there is a next [User] list available for the query result.
     */
    var hasNext = true
        private set

    /**
     * An empty token requests the first page. After each successful page it is replaced by the
     * server's "next" value.
     */
    private var token = ""
    /**
     * Claimed at the start of a request and cleared once the result is known, so that overlapping
     * next() calls are rejected rather than sent twice.
     */
    private val _isLoading = AtomicBoolean()

    val pollId = params.pollId
    val pollOptionId = params.pollOptionId
    val channelType = params.channelType
    val channelUrl = params.channelUrl
    val limit = params.limit

    /** Returns whether there is an ongoing request. */
    val isLoading get() = _isLoading.get()

    /**
     * Retrieves the next list of voters.
     *
     * @param handler The callback that provides the result of this method call.
     * */
    fun next(handler: PollVoterListQueryResultHandler) {
        // Checked before the loading flag is claimed, so this early return never leaves the query
        // marked as loading.
        if (TextUtils.isEmpty(channelUrl)) {
            handler.runOnThreadOption {
                SendbirdInvalidArgumentsException("channelUrl should be non-empty")
                    .also { e -> Logger.w(e.message) }
                    .let { e -> it.onResult(null, e) }
            }
            return
        }

        // getAndSet claims the flag and tests it in one atomic step. Of two racing calls, only the
        // one that reads false goes on to send a request.
        if (_isLoading.getAndSet(true)) {
            handler.runOnThreadOption {
                SendbirdQueryInProgressException()
                    .also { e -> Logger.w(e.message) }
                    .let { e -> it.onResult(null, e) }
            }
            return
        }

        // The flag was just claimed above, so it must be released here. An exhausted query answers
        // with an empty list rather than an error.
        if (!hasNext) {
            _isLoading.set(false)
            handler.runOnThreadOption {
                it.onResult(listOf(), null)
            }
            return
        }

        context.requestQueue.send(
            GetPollOptionVotersRequest(
                pollId, pollOptionId, channelType, channelUrl, token, limit, context.currentUser
            )
        ) { cmdResponse ->
            when (cmdResponse) {
                is Response.Success -> {
                    try {
                        val json = cmdResponse.value

                        // The value is discarded. The read only checks the reply: a missing or
                        // unreadable vote_count throws SendbirdMalformedDataException, which fails
                        // this page before the token or hasNext change.
                        json.getAs<Long>("vote_count").toLong()

                        // Entries in the voters array that are not JSON objects are skipped
                        // without an error.
                        val voters = json.getAs<JsonArray>("voters")
                            .filterIsInstance<JsonObject>()
                            .map { User(context, it) }

                        // A missing or non-primitive "next" becomes "", which sets hasNext to
                        // false. A value such as "abc" is sent as the token on the following call.
                        token = json.getAsOrNull<String>("next") ?: ""
                        hasNext = token.isNotEmpty()

                        // Released before the handler runs, so the handler may call next() again
                        // straight away.
                        _isLoading.set(false)
                        handler.runOnThreadOption {
                            it.onResult(voters, null)
                        }
                    } catch (e: SendbirdException) {
                        // The token and hasNext keep their previous values, so calling next()
                        // again requests the same page.
                        _isLoading.set(false)
                        handler.runOnThreadOption {
                            it.onResult(null, e)
                        }
                    }
                }
                is Response.Failure -> {
                    _isLoading.set(false)
                    handler.runOnThreadOption {
                        it.onResult(null, cmdResponse.e)
                    }
                }
            }
        }
    }
}

/**
 * Reads [key] as [T], converting JSON primitives to the requested type.
 * Returns null when the key is missing or the value can't be read as [T].
 */
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!this.has(key)) return null
    return try {
        // Objects and arrays are returned as they are, primitives are converted below, and
        // anything else, such as JsonNull, gives null.
        when (this[key]) {
            is JsonPrimitive -> {
                val jsonElement = this[key]
                try {
                    // Each type uses the matching Gson accessor. A string primitive "5" read as
                    // Long gives 5L, while "x" throws a NumberFormatException that the catch below
                    // turns into null. A type not listed here also gives null.
                    when (T::class) {
                        Byte::class -> jsonElement.asByte as T
                        Short::class -> jsonElement.asShort as T
                        Int::class -> jsonElement.asInt as T
                        Long::class -> jsonElement.asLong as T
                        Float::class -> jsonElement.asFloat as T
                        Double::class -> jsonElement.asDouble as T
                        BigDecimal::class -> jsonElement.asBigDecimal as T
                        BigInteger::class -> jsonElement.asBigInteger as T
                        Char::class -> jsonElement.asCharacter as T
                        String::class -> jsonElement.asString as T
                        Boolean::class -> jsonElement.asBoolean as T
                        JsonObject::class -> jsonElement.asJsonObject as T
                        JsonPrimitive::class -> jsonElement.asJsonPrimitive as T
                        JsonArray::class -> jsonElement.asJsonArray as T
                        JsonNull::class -> jsonElement.asJsonNull as T
                        JsonElement::class -> jsonElement as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (jsonElement !is JsonNull) {
                        Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + jsonElement)
                    }
                    null
                }
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        // Catches failures outside the primitive conversion, such as a failing cast for an object
        // or array read as another type. It logs them and returns null, which getAs reports as
        // malformed data.
        Logger.d(e)
        null
    }
}

/**
 * Reads [key] as [T], throwing [SendbirdMalformedDataException] when it is missing or malformed.
 */
private inline fun <reified T> JsonObject.getAs(key: String): T =
    getAsOrNull<T>(key)
        ?: throw SendbirdMalformedDataException(messageBuilder(T::class.java.simpleName, key, this))
