/*
 * Wraps one private lateinit StateMachine field and declares no methods.
 */
package com.evvero.master.ui.screens.live.player.webrtc

import com.evberen.analytics.plugin.impl.StateMachine

class WebRtcAnalytics {

    private lateinit var stateMachine: StateMachine

}
