/*
 * Logs the status and result of a PubNub presence set-state call; unlike the publish callbacks, it
 * is a class and does not catch logging exceptions.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.evvero.master.utils.AppLog

class SetPubNubStateCallback : PNCallback<PNSetStateResult> {
    override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
        AppLog.e("setPubNubState", "status : $status")
        AppLog.e("p0", "++++++++++$result")
    }

}
