/*
 * Publishes the view model's mapList to mMapLiveData when that LiveData exists.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class MapLiveDataUpdater(private val viewModel: ChatViewModel) {

    fun update(){
        viewModel.mMapLiveData?.value=viewModel.mapList
    }

}
