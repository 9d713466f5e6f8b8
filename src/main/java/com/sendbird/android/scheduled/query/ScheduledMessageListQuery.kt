/*
 * Pages through a channel's scheduled messages. Each call to next sends a list request that
 * carries the cursor token from the previous response, turns the returned objects into
 * group-channel messages and passes them to the handler. isLoading rejects overlapping calls, and
 * hasNext becomes false once a response has no next token. The private getAs helpers read typed
 * values from the Gson tree and return null for missing or mismatched fields instead of throwing.
 */
package com.sendbird.android.scheduled.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetScheduledMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.ScheduledMessageListQueryParams
import com.sendbird.android.scheduled.ScheduledStatus
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Class that fetches scheduled messages page by page.
 */
public class ScheduledMessageListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: ScheduledMessageListQueryParams,
) {
    /**
     * Cursor sent with each request. It is empty for the first page and is then replaced by the
     * response's "next" value, or by an empty string when there is none.
     */
    private var token: String

    /**
     * Indicates whether this query is currently loading or not.
     */
    @get:Synchronized public var isLoading: Boolean = false
        /**
         * Set to true by next before the request is sent and reset to false in both the success
         * and failure branches of the response callback.
         */
        private set

    /**
     * Indicates whether there is a next [BaseMessage] to load.
     */
    public var hasNext: Boolean = true
        private set

    /**
     * Indicates a limit on the number of [BaseMessage] returned.
     */
    public val limit: Int

    /**
     * Indicates a channel URL for the group channel that contains the message.
     */
    public val channelUrl: String

    /**
     * Indicates an order to specify a sorting order for `BaseMessage`.
     */
    public val order: Order

    /**
     * Indicates whether to fetch `BaseMessage` in reverse order.
     */
    public val reverse: Boolean

    /**
     * Indicates the message type filter to apply to the result set.
     */
    public val messageTypeFilter: MessageTypeFilter

    /**
     * Indicates the scheduled status filter to apply to the result set.
     */
    public val scheduledStatus: List<ScheduledStatus>? get() = _scheduledStatus?.toList()
    /**
     * Holds the list from params as given, while the public getter returns toList() of it.
     */
    private val _scheduledStatus: List<ScheduledStatus>?

    init {
        channelUrl = params.channelUrl
        limit = params.limit
        order = params.order
        reverse = params.reverse
        messageTypeFilter = params.messageTypeFilter
        _scheduledStatus = params.scheduledStatus
        token = ""
    }

    /**
     * Fetches the next page of scheduled messages.
     *
     * @param handler An approach to handle a result of the request.
     */
    @Synchronized
    public fun next(
        handler: BaseMessagesHandler
    ) {
        // A call made while a request is in flight gets error code 800170 and is not queued.
        if (this.isLoading) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("Query in progress.", 800170))
            }
            return
        }

        // Once the last page has been delivered, further calls report an empty list without
        // sending a request.
        if (!this.hasNext) {
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }

        // Set before sending, so a call that arrives before the response is rejected by the check
        // above.
        this.isLoading = true
        val request = GetScheduledMessageListRequest(
            channelUrl,
            token,
            limit,
            order,
            reverse,
            scheduledStatus,
            messageTypeFilter,
        )

        // The callback runs when the response arrives, which can be after next has returned, so
        // all state changes below happen there.
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val result = (response.value as JsonObject).also { json ->
                        val nextToken = json.getAs<String>("next")
                        // For example, "next":"abc" sets token to "abc" and leaves hasNext true. A
                        // missing or JSON-null "next" gives an empty token, hasNext becomes false,
                        // and the following call returns an empty list.
                        this.token = nextToken ?: ""
                        if (this.token.isEmpty()) {
                            this.hasNext = false
                        }
                    }

                    // Entries that are not objects are dropped, and a missing array becomes an
                    // empty page.
                    val scheduledObjects = result.getAs<JsonArray>("scheduled_messages")?.mapNotNull { element ->
                        element.getAs<JsonObject>()
                    } ?: emptyList()

                    // Each object is built as a group-channel message using its own "channel_url".
                    // If building fails, including when that field is absent, the failure is
                    // logged and the entry is skipped, so a page can hold fewer than limit
                    // messages.
                    val scheduledMessages = scheduledObjects.mapNotNull { json ->
                        try {
                            BaseMessage.createMessage(
                                context,
                                channelManager,
                                json,
                                json.getAs<String>("channel_url") ?: throw SendbirdMalformedDataException(
                                    messageBuilder(String::class.java.simpleName, "channel_url", json)
                                ),
                                ChannelType.GROUP,
                            )
                        } catch (e: Exception) {
                            Logger.d(e)
                            null
                        }
                    }

                    // Cleared before the handler runs, so the handler can call next again straight
                    // away.
                    this.isLoading = false

                    runOnThreadOption(handler) {
                        it.onResult(scheduledMessages, null)
                    }
                }

                is Response.Failure -> {
                    // On failure, token and hasNext are left unchanged, so the next call asks for
                    // the same page again.
                    this.isLoading = false

                    runOnThreadOption(handler) {
                        it.onResult(null, response.e)
                    }
                }
            }
        }
    }

    public enum class Order(public val value: String) {
        CREATED_AT("created_at"),
        SCHEDULED_AT("scheduled_at");

        public companion object {
            /**
             * Returns the order whose value matches ignoring case, or [CREATED_AT] if none does.
             */
            internal fun from(value: String?): Order {
                // For example, "Scheduled_At" gives SCHEDULED_AT, while null or an unknown string
                // gives CREATED_AT.
                return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: CREATED_AT
            }
        }
    }
}

/**
 * Converts this element to [T], logging and returning null if the conversion fails.
 */
private inline fun <reified T> JsonElement.getAs(): T? {
    return try {
        // Picks the conversion by the reified type. A type not listed here returns null without
        // logging.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // A JsonNull fails every conversion, so it returns null silently and only other mismatches
        // are logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}

/**
 * Reads [key] as [T]; returns null if the key is missing, null, or of an incompatible type.
 */
private inline fun <reified T> JsonObject.getAs(key: String): T? {
    if (!has(key)) return null
    return try {
        // Primitives go through the element conversion above. Objects and arrays are cast
        // directly, so a mismatched T throws, and that is caught below and returned as null.
        // JsonNull also gives null.
        when (get(key)) {
            is JsonPrimitive -> get(key).getAs<T>()
            is JsonObject, is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
