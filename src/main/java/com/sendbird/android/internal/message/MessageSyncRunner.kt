/*
 * Runs queued background message syncs for one channel, one after another on a single worker
 * thread, while a changelog sync runs on its own short-lived thread. Callers queue params with add
 * and then call run. run starts the changelog sync, drains the queue and picks a sync for each
 * entry from its trigger and the channel's cached chunk. The changelog sync reads and updates the
 * token held in lastSyncedChangeLogToken. dispose clears the queue and stops both the changelog
 * sync and the running sync.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageChangeLogsSync
import com.sendbird.android.internal.caching.sync.MessageSync
import com.sendbird.android.internal.caching.sync.MessageSyncChunkParams
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.Logger.d
import com.sendbird.android.internal.log.Logger.dev
import com.sendbird.android.internal.log.Logger.dt
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.utils.NamedExecutors

import java.util.concurrent.atomic.AtomicReference

internal class MessageSyncRunner(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel
) {
    /**
     * Receives changelog results and errors, but only for group channels; while null, they are
     * dropped.
     */
    internal var messageSyncManagerChangeLogsHandler: MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler<GroupChannel>? = null

    /**
     * Holds the sync the worker is running now so that dispose can stop it; after the loop ends it
     * still refers to the last sync.
     */
    private var runningMessageSync: MessageSync? = null
    /**
     * Only non-empty tokens from changelog results overwrite this value, and invalidateToken
     * resets it to the empty string.
     */
    private val lastSyncedChangeLogToken = AtomicReference("")
    /**
     * Being single-threaded, the worker handles queued params strictly one at a time.
     */
    private val workerExecutor = NamedExecutors.newSingleThreadExecutor("msw-we")
    /**
     * FIFO queue: add appends, the worker loop in run takes from the front, and dispose clears it.
     */
    internal val messageSyncParamsQueue = mutableListOf<MessageSyncParams>()
    private val changeLogsSync = MessageChangeLogsSync(
        context = context,
        channelManager = channelManager,
        baseChannel = channel,
        params = MessageChangeLogsParams.createMessageChangeLogsParamsWithoutFilter(),
        tokenDataSource = object : TokenDataSource {
            override fun getToken() = lastSyncedChangeLogToken.get()
            // Uses the oldest timestamp of the cached chunk and falls back to
            // context.changelogBaseTs only when there is no chunk; for example, a chunk with
            // oldestTs 1000 yields 1000 whatever the base is.
            override fun getDefaultTimestamp(): Long? {
                val chunk = channel.eitherGroupOrFeed { it.messageChunk }
                dt(PredefinedTag.MESSAGE_SYNC, "chunk: $chunk")
                return chunk?.oldestTs ?: context.changelogBaseTs.also {
                    dt(PredefinedTag.MESSAGE_SYNC, "changelogBaseTs=$it")
                }
            }

            override fun invalidateToken() {
                lastSyncedChangeLogToken.set("")
            }
        }
    )

    internal fun getChannelUrl(): String = channel.url

    /**
     * Shares its monitor with dispose, so an add never interleaves with the clear in dispose.
     */
    @Synchronized
    fun add(params: MessageSyncParams) {
        d("add($params). current count: ${messageSyncParamsQueue.size}")
        messageSyncParamsQueue.add(params)
    }

    /**
     * Returns at once when nothing is queued or the worker is not enabled. Otherwise the calling
     * thread blocks on get() until the worker loop empties the queue. An exception thrown in the
     * loop reaches the caller wrapped in an ExecutionException.
     */
    fun run() {
        dev("run(${getChannelUrl()}). sync count: ${messageSyncParamsQueue.size}")

        if (messageSyncParamsQueue.isEmpty()) return

        if (workerExecutor.isEnabled().not()) return

        // start changelogs-sync.
        startChangeLogsSync()

        workerExecutor.submit {
            while (true) {
                // The queue is checked again on every pass, so params added during the loop are
                // still processed in this run.
                val params = synchronized(this@MessageSyncRunner) {
                    messageSyncParamsQueue.removeFirstOrNull()
                } ?: break
                d("sync params: $params")
                val channel = params.channel
                // make sync service
                runningMessageSync = when (params.trigger) {
                    MessageSyncTrigger.CONSTRUCTOR -> backSyncFromConstructor(params)

                    MessageSyncTrigger.FETCH -> backSyncFromFetch(params)

                    MessageSyncTrigger.DISPOSE -> backSyncFromDispose(params)
                }

                d("runningMessageSync=${runningMessageSync}")
                // A null result means the trigger and chunk state need no sync for this entry.
                // emitter is null because nothing waits on a result.
                runningMessageSync?.run(emitter = null) // no callback. this sync is background process.
            }
        }.get()

        d("MessageSyncRunner run(${getChannelUrl()}) done.")
    }

    /**
     * Only loop params can produce a sync. With a cached chunk whose latestTs is 500, a startingTs
     * of 400 returns null. A startingTs of 600, or no chunk at all, builds a
     * CreateMessageChunkSync sized by the loop counts.
     */
    private fun backSyncFromConstructor(params: MessageSyncParams): MessageSync? {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        d("backSyncFromConstructor. params: $params, chunk: $chunk")

        if (params !is MessageSyncLoopParams) return null

        return when {
            chunk != null && params.startingTs <= chunk.latestTs -> {
                // Unhandled backSync case: Don't have to sync here if we already have at least the latest chunk.
                d("run(${getChannelUrl()}) unhandled. triggered from constructor. messageChunk: $chunk, startingTs: ${params.startingTs}")
                null
            }

            else -> {
                // needs sync. Create new chunk.
                d("run(${getChannelUrl()}) Doesn't have chunk ($chunk) or ${params.startingTs} later than ${chunk?.latestTs}")
                CreateMessageChunkSync(
                    context = context,
                    channelManager = channelManager,
                    channel = channel,
                    startingPoint = params.startingTs,
                    prevResultSize = Either.Left(params.prevLoopCount),
                    nextResultSize = Either.Left(params.nextLoopCount)
                )
            }
        }
    }

    /**
     * Chunk params are passed to the channel's fetchChunkExtension together with this runner, and
     * the method returns null in every case. The loop in run therefore has nothing to execute for
     * a FETCH trigger.
     */
    private fun backSyncFromFetch(params: MessageSyncParams): MessageSync? {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        d("backSyncFromFetch. params: $params, chunk: $chunk")
        return when (params) {
            is MessageSyncChunkParams -> {
                d("extending chunk from fetched list. chunk: ${params.fetchedChunks}")
                channel.eitherGroupOrFeed { it.fetchChunkExtension(params, this@MessageSyncRunner) }
                return null
            }

            else -> null
        }
    }

    /**
     * With no cached chunk, loop params create a chunk from startingTs. With a chunk,
     * target-timestamp params extend it toward prevTargetTs and nextTargetTs. Any other pairing
     * returns null, for example loop params when a chunk already exists.
     */
    private fun backSyncFromDispose(params: MessageSyncParams): MessageSync? {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        d("backSyncFromDispose. params: $params, chunk: $chunk")
        return if (chunk == null) {
            when (params) {
                is MessageSyncLoopParams -> {
                    d("run(${getChannelUrl()}) Doesn't have chunk. create new chunk from ${params.startingTs}")
                    CreateMessageChunkSync(
                        context = context,
                        channelManager = channelManager,
                        channel = channel,
                        startingPoint = params.startingTs,
                        prevResultSize = Either.Left(params.prevLoopCount),
                        nextResultSize = Either.Left(params.nextLoopCount)
                    )
                }

                else -> null
            }
        } else {
            when (params) {
                is MessageSyncTargetTsParams -> {
                    d("run(${getChannelUrl()}) Extend chunk. [${params.prevTargetTs}, ${params.nextTargetTs}]")
                    ExtendMessageChunkSync(
                        context = context,
                        channelManager = channelManager,
                        channel = channel,
                        prevResultSize = Either.Right(params.prevTargetTs),
                        nextResultSize = Either.Right(params.nextTargetTs)
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Clearing the queue first means the worker loop finds nothing more to take. shutdownNow then
     * interrupts the worker thread and rejects any later submit.
     */
    @Synchronized
    internal fun dispose() {
        d("dispose(). runningMessageSync=$runningMessageSync")
        messageSyncParamsQueue.clear()
        stopChangelogsSync()
        runningMessageSync?.dispose()
        workerExecutor.shutdownNow()
    }

    /**
     * A new executor is created on each call. shutdown right after submit lets the changelog task
     * finish but accepts no further tasks. A failed submit is only logged.
     */
    private fun startChangeLogsSync() {
        d("MessageSyncRunner:startChangeLogsSync(${channel.url})")
        val executor = NamedExecutors.newSingleThreadExecutor("msm-clse")
        try {
            executor.submit {
                try {
                    changeLogsSync.run { changeLogsResult ->
                        d("Changelogs onNext: ${channel.url}, result: $changeLogsResult")

                        // If a result carries an empty token, the previous token is kept for the
                        // next changelog request.
                        if (changeLogsResult.token.isNotEmpty()) {
                            lastSyncedChangeLogToken.set(changeLogsResult.token)
                        }

                        // The `is GroupChannel` check smart-casts channel so that it can be passed
                        // to the handler, which is typed for GroupChannel.
                        if (channel.isGroupChannel && channel is GroupChannel) {
                            messageSyncManagerChangeLogsHandler?.onNext(channel, changeLogsResult)
                        }
                    }
                    d("MessageChangeLogsSync done: ${channel.url}")
                } catch (e: SendbirdException) {
                    d("MessageChangeLogsSync interrupted: ${channel.url}, e: $e")
                    if (channel.isGroupChannel && channel is GroupChannel) {
                        messageSyncManagerChangeLogsHandler?.onError(channel, e)
                    }
                }
            }
        } catch (e: Exception) {
            d("submit changelogsSync for ${channel.url} error: ${Logger.getStackTraceString(e)}.")
        } finally {
            executor.shutdown()
        }
    }

    private fun stopChangelogsSync() {
        d(">> MessageSyncRunner::stopChangelogsSync()")
        changeLogsSync.dispose()
    }

    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='${getChannelUrl()}', messageSyncParamsQueue=$messageSyncParamsQueue, runningMessageSync=$runningMessageSync, changeLogsSync=$changeLogsSync)"
    }
}
