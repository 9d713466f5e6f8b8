/*
 * Assembles a SendbirdChatMain from one shared SendbirdContext and the collaborators built on top
 * of it. The web socket client comes from a replaceable provider, while the session manager,
 * command factory and current-user manager are constructed directly. Each call builds a fresh
 * graph, so two SendbirdChatMain instances from this provider share none of these objects.
 */
package com.sendbird.android.internal.di

import android.content.Context

import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.SessionManagerImpl
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.user.CurrentUserManager

/**
 * The default provider builds a WebSocketClientImpl from the context; passing another provider
 * swaps the client without touching the rest of the wiring.
 */
internal class SendbirdChatMainProvider @JvmOverloads constructor(
    internal val webSocketClientProvider: WebSocketClientProvider = WebSocketClientProvider { WebSocketClientImpl(it) }
) {
    internal fun provideSendbirdChatMain(
        appId: String,
        applicationContext: Context,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver,
        useLocalCache: Boolean,
        localCacheConfig: LocalCacheConfig,
    ): SendbirdChatMain {
        // This single broadcaster is handed both to the context and to SendbirdChatMain, so both
        // refer to the same instance.
        val connectionHandlerBroadcaster = Broadcaster<ConnectionHandler>(isRetriable = true)
        // The foreground flag is taken from applicationStateHandler.isActive at the time this
        // graph is built.
        val context = SendbirdContext(
            appId = appId,
            useLocalCache = useLocalCache,
            localCacheConfig = localCacheConfig,
            applicationContext = applicationContext,
            connectionHandlerBroadcaster = connectionHandlerBroadcaster,
            isOnForeground = applicationStateHandler.isActive
        )
        // The same dispatcher is passed to the command factory, the current-user manager and
        // SendbirdChatMain, so all three share one event path.
        val eventDispatcher = EventDispatcher()
        val sessionManager = SessionManagerImpl(context)
        val webSocketClient = webSocketClientProvider.provide(context)
        val commandFactory = CommandFactoryImpl(context, eventDispatcher)
        val currentUserManager = CurrentUserManager(applicationContext, context, eventDispatcher)

        return SendbirdChatMain(
            appId,
            applicationStateHandler,
            networkReceiver,
            connectionHandlerBroadcaster,
            context,
            eventDispatcher,
            sessionManager,
            webSocketClient,
            currentUserManager,
            commandFactory
        )
    }
}
