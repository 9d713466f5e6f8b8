/*
 * Hosts a live-stream SldpVideoView, takes its stream URL from the fragment arguments and lets
 * outside callers stop and restart playback. The URL comes from a GetSessionDetails parcelable
 * under "stream_data"; only the first result's streamurl is used. The fragment is also the
 * navigator of SLDPPlayerViewModel, which the viewModels getter wires up, so the view model can
 * call back into setVideoURI and showLoading. startPlayer and stopPlayer act only after
 * onViewCreated has found the player view.
 */
package com.evvero.master.ui.screens.live.player.sldp

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dorsara.libsldp.SldpPlayer
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentSldpPlayerBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.view.SldpVideoView
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails
import org.json.JSONObject

class SLDPPlayerFragment : BaseFragment<FragmentSldpPlayerBinding, SLDPPlayerViewModel>(), SLDPPlayerNavigator,
    SldpVideoView.PlayerEventListener, SldpPlayer.PlayerListener {

    companion object {
        val TAG: String = SLDPPlayerFragment::class.java.simpleName
        fun newInstance(): SLDPPlayerFragment {
            return SLDPPlayerFragment()
        }
    }

    /**
     * Set by the viewModels getter; stays null until getViewModel or viewModels is first read.
     */
    private var mSLDPPlayerViewModel: SLDPPlayerViewModel? = null
    lateinit var mBundle: Bundle
    var factory: ViewModelProviderFactory? = null

    private var mSldpVideoView: SldpVideoView? = null
    private var isPlayerMuted = false
    private var isPlayerStopped = false


    override fun getViewModel(): SLDPPlayerViewModel {
        return viewModels
    }

    /**
     * Each read builds a new factory, but ViewModelProviders returns the instance already scoped
     * to this fragment, so every read yields the same view model. Reassigning navigator on each
     * read keeps its callbacks pointing at this fragment.
     */
    val viewModels: SLDPPlayerViewModel
        get() {
            factory = ViewModelProviderFactory()
            mSLDPPlayerViewModel =
                ViewModelProviders.of(this, factory).get(SLDPPlayerViewModel::class.java)
            mSLDPPlayerViewModel?.navigator = this
            return mSLDPPlayerViewModel as SLDPPlayerViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSldpVideoView = view.findViewById(R.id.player)
        arguments?.apply {
            if (containsKey("stream_data")) {
                // A missing key, a parcelable of another type, an empty result list or an empty
                // URL all leave the view without a source. This call passes true as the second
                // argument, whereas setVideoURI below passes isPlayerMuted.
                var data = getParcelable<android.os.Parcelable>("stream_data") as? GetSessionDetails
                var streamURL = data?.result?.firstOrNull()?.streamurl
                if (!streamURL.isNullOrEmpty()) {
                    mSldpVideoView?.setVideoURI(streamURL, true)
                }
            }
        }
        mSldpVideoView?.playerListener = this

    }


    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sldp_player
    }

    /**
     * isPlayerStopped records whether stopPlayer or startPlayer ran last.
     */
    fun stopPlayer() {
        if (mSldpVideoView != null) {
            mSldpVideoView?.stopPlayback()
            isPlayerStopped = true
        }
    }

    fun startPlayer() {
        if (mSldpVideoView != null) {
            // Mute is applied before createPlayer so that the new player starts with the saved
            // setting.
            mSldpVideoView?.mute = isPlayerMuted
            mSldpVideoView?.createPlayer()
            isPlayerStopped = false
        }
    }

    override fun getHandler(): Handler {
        TODO("Not yet implemented")
    }

    /**
     * Reached from SLDPPlayerViewModel.seedStart.
     */
    override fun setVideoURI(url: String) {
        mSldpVideoView?.setVideoURI(url, isPlayerMuted)
    }

    /**
     * The connection, metadata and playback callbacks from SldpPlayer have empty bodies, so none
     * of them changes fragment state.
     */
    override fun onConnectionStateChanged(
        connectionId: Int,
        state: SldpPlayer.CONNECTION_STATE?,
        status: SldpPlayer.STATUS?,
        info: JSONObject?
    ) {

    }

    override fun onIcyMeta(connectionId: Int, data: ByteArray?) {

    }

    override fun onPlay() {

    }

    override fun onPlaybackStateChanged(
        state: SldpPlayer.PLAYBACK_STATE?,
        status: SldpPlayer.STATUS?,
        detailMessage: String?
    ) {

    }

    override fun onRtmpMeta(connectionId: Int, data: JSONObject?) {

    }

    /**
     * Maps the navigator's flag onto the base fragment's showLoading and hideLoading.
     */
    override fun showLoading(show: Boolean) {
       if (show) showLoading() else hideLoading()
    }


}
