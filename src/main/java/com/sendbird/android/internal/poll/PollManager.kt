/*
 * Checks poll arguments, sends poll requests through the request queue, and turns the server
 * responses into Poll, PollOption or PollVoteEvent objects that are passed back through callback
 * handlers. When a check fails, the method logs a warning, calls the handler with a
 * SendbirdInvalidArgumentsException and returns before anything is queued. On success, poll
 * fetches and updates, change logs and vote acks are written into the channel cache manager before
 * the handler runs, so cached messages already show the state the caller receives. Apart from the
 * nullable change-log handler, each call ends in exactly one handler call, with either a value or
 * an exception.
 */
package com.sendbird.android.internal.poll

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GetPollChangeLogsHandler
import com.sendbird.android.handler.PollHandler
import com.sendbird.android.handler.PollOptionHandler
import com.sendbird.android.handler.PollVoteEventHandler
import com.sendbird.android.internal.caching.sync.PollChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest
import com.sendbird.android.internal.network.commands.api.poll.CreatePollRequest
import com.sendbird.android.internal.network.commands.api.poll.DeletePollOptionRequest
import com.sendbird.android.internal.network.commands.api.poll.DeletePollRequest
import com.sendbird.android.internal.network.commands.api.poll.GetPollOptionRequest
import com.sendbird.android.internal.network.commands.api.poll.GetPollRequest
import com.sendbird.android.internal.network.commands.api.poll.UpdatePollOptionRequest
import com.sendbird.android.internal.network.commands.api.poll.UpdatePollRequest
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.VoteCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.sendbird.android.params.PollUpdateParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollOption
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Keeps no mutable state of its own. updatePoll, getPollChangeLogs and votePoll send through
 * context.requestQueue, while the other methods use the requestQueue passed to the constructor.
 */
internal class PollManager(
    val context: SendbirdContext,
    val requestQueue: RequestQueue,
    val channelManager: ChannelManager
) {
    /**
     * The checks run in order and the first failing one wins. For example, an empty title with an
     * empty optionTexts reports only the title error.
     */
    fun createPoll(params: PollCreateParams, handler: PollHandler) {
        when {
            params.title.isEmpty() -> {
                val e = SendbirdInvalidArgumentsException("title should not be empty in params=$params")
                Logger.w(e.message)
                handler.onResult(null, e)
                return
            }

            params.optionTexts.isEmpty() -> {
                val e = SendbirdInvalidArgumentsException("options should be non-empty in params=$params")
                Logger.w(e.message)
                handler.onResult(null, e)
                return
            }

            // Catches a list such as listOf("Yes", ""), which is not empty as a whole. isEmpty
            // only rejects zero-length text, so an option of " " passes.
            params.optionTexts.any { it.isEmpty() } -> {
                val e = SendbirdInvalidArgumentsException("Each option text should not be empty. params=$params")
                Logger.w(e.message)
                handler.onResult(null, e)
                return
            }
        }

        val request = CreatePollRequest(params)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    // Nothing is written to the channel cache here, because this method has no
                    // channel URL to write under.
                    handler.onResult(Poll.newInstance(context, response.value), null)
                }

                is Response.Failure -> {
                    handler.onResult(null, response.e)
                }
            }
        }
    }

    /**
     * channelUrl is used only to pick the cache entry to update. The request itself is built from
     * pollId and params alone.
     */
    fun updatePoll(channelUrl: String, pollId: Long, params: PollUpdateParams, handler: PollHandler) {
        val request = UpdatePollRequest(pollId, params)
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val updatedPoll = Poll.newInstance(context, response.value)
                    // The cache is updated before the handler runs, so code in the handler that
                    // reads cached messages already sees the updated poll.
                    channelManager.channelCacheManager.updateMessagesWithPolls(channelUrl, listOf(updatedPoll))
                    handler.onResult(updatedPoll, null)
                }

                is Response.Failure -> {
                    handler.onResult(null, response.e)
                }
            }
        }
    }

    fun getPoll(params: PollRetrievalParams, handler: PollHandler) {
        when {
            // Only negative ids are rejected. A pollId of 0 passes this check and is sent.
            params.pollId < 0L -> {
                val e = SendbirdInvalidArgumentsException("pollId(${params.pollId}) should be set correctly.")
                Logger.w(e.message)
                handler.onResult(null, e)
                return
            }

            params.channelUrl.isEmpty() -> {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(e.message)
                handler.onResult(null, e)
                return
            }
        }

        val request = GetPollRequest(params)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val poll = Poll.newInstance(context, response.value)
                    channelManager.channelCacheManager.updateMessagesWithPolls(params.channelUrl, listOf(poll))
                    handler.onResult(poll, null)
                }

                is Response.Failure -> {
                    handler.onResult(null, response.e)
                }
            }
        }
    }

    fun getPollOption(pollId: Long, id: Long, channelType: ChannelType, channelUrl: String, handler: PollOptionHandler) {
        // The current user is passed into the request along with the option's channel type and
        // URL.
        val request = GetPollOptionRequest(pollId, id, channelType, channelUrl, context.currentUser)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val pollOption = PollOption.newInstance(context, response.value)
                    // PollOption.newInstance can yield null for a response it cannot parse. That
                    // case becomes a SendbirdMalformedDataException instead of a success with a
                    // null value.
                    if (pollOption == null) {
                        val exception = SendbirdMalformedDataException(
                            "Failed to parse pollOption. received=${response.value}"
                        )
                        Logger.w(exception.message)
                        handler.onResult(null, exception)
                        // Leaves only the send callback, so the success call below is skipped
                        // after the error has been reported.
                        return@send
                    }

                    handler.onResult(pollOption, null)
                }

                is Response.Failure -> {
                    handler.onResult(null, response.e)
                }
            }
        }
    }

    /**
     * The handler receives the whole Poll rebuilt from the response, not just the changed option,
     * and the cache is not updated here.
     */
    fun updatePollOption(pollId: Long, pollOptionId: Long, optionText: String, handler: PollHandler) {
        // Only zero-length text is rejected. The ids are sent unchecked.
        if (optionText.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("optionText should not be empty.")
            Logger.w(e.message)
            handler.onResult(null, e)
            return
        }

        val request = UpdatePollOptionRequest(pollId, pollOptionId, optionText, context.currentUser)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    handler.onResult(Poll.newInstance(context, response.value), null)
                }

                is Response.Failure -> {
                    handler.onResult(null, response.e)
                }
            }
        }
    }

    fun deletePollOption(pollId: Long, pollOptionId: Long, handler: CompletionHandler) {
        val request = DeletePollOptionRequest(pollId, pollOptionId, context.currentUser)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    // A CompletionHandler gets null on success and the exception on failure. No
                    // cache entry is changed.
                    handler.onResult(null)
                }

                is Response.Failure -> {
                    handler.onResult(response.e)
                }
            }
        }
    }

    /**
     * Deleting a poll does not touch the channel cache. Only the handler learns the outcome.
     */
    fun deletePoll(pollId: Long, handler: CompletionHandler) {
        val request = DeletePollRequest(pollId, context.currentUser)
        requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    handler.onResult(null)
                }

                is Response.Failure -> {
                    handler.onResult(response.e)
                }
            }
        }
    }

    /**
     * Left carries a change-log token and Right carries a timestamp. Only a negative timestamp is
     * rejected, and a token is never checked.
     */
    fun getPollChangeLogs(channelType: ChannelType, channelUrl: String, tokenOrTimestamp: Either<String, Long>, handler: GetPollChangeLogsHandler?) {
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0L) {
            // With a null handler, an invalid timestamp makes the method return silently, without
            // logging or sending anything.
            handler?.run {
                val e = SendbirdInvalidArgumentsException("ts should not be a negative value.")
                Logger.w(e.message)
                onResult(null, null, false, null, e)
            }
            return
        }

        val request = PollChangeLogsRequest(
            channelType == ChannelType.OPEN, channelUrl, tokenOrTimestamp
        )

        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val data = PollChangeLogsResult(context, response.value)
                    // Only updated polls are merged into the cache. The deleted poll ids are
                    // passed to the handler but are not applied to the cache here.
                    channelManager.channelCacheManager.updateMessagesWithPolls(channelUrl, data.updatedPolls)

                    handler?.run {
                        onResult(data.updatedPolls, data.deletedPollIds, data.hasMore, data.token, null)
                    }
                }

                is Response.Failure -> {
                    // Failure reports hasMore as false and the token as null, so a caller paging
                    // on hasMore stops.
                    handler?.run { onResult(null, null, false, null, response.e) }
                }
            }
        }
    }

    fun votePoll(channel: BaseChannel, pollId: Long, pollOptionIds: List<Long>, handler: PollVoteEventHandler) {
        // The vote goes out as a VoteCommand carrying the channel's type and URL, rather than as
        // one of the request classes used above.
        val voteCommand = VoteCommand(pollId, pollOptionIds, channel.channelType, channel.url)
        context.requestQueue.send(true, voteCommand) { response ->
            when (response) {
                is Response.Success -> {
                    // The response value is cast to ReceiveSBCommand, and its json is parsed into
                    // the vote event.
                    val pollVoteEvent = PollVoteEvent.create((response.value as ReceiveSBCommand).json)

                    // The order is cache update, then broadcast, then handler. Listeners and the
                    // caller therefore both see the vote already applied to the cached message.
                    channelManager.channelCacheManager.updatePollVoteEventToMessage(channel.url, pollVoteEvent)
                    // Only group channels notify the internal listeners with
                    // onPollVoteAckReceived. Votes in other channel types update only the cache
                    // and the handler.
                    if (channel is GroupChannel) {
                        channelManager.broadcastInternal {
                            it.onPollVoteAckReceived(channel, pollVoteEvent)
                        }
                    }
                    handler.onResult(pollVoteEvent, null)
                }

                is Response.Failure -> {
                    // On failure, neither the cache nor the listeners are touched. Only the
                    // handler gets the exception.
                    handler.onResult(null, response.e)
                }
            }
        }
    }
}
