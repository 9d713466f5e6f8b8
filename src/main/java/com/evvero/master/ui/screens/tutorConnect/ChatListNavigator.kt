/*
 * Lets the chat list screen toggle loading and check chat connection state.
 */
package com.evvero.master.ui.screens.tutorConnect

interface ChatListNavigator {
    fun showLoading(b: Boolean)
    fun isSendBirdConnected():Boolean
}
