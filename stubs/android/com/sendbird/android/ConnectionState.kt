// Stand-in for the Sendbird Chat SDK v4 (not served): the state of the connection to the chat server.
package com.sendbird.android

enum class ConnectionState {
    OPEN,
    CLOSED
}
