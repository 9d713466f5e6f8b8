/*
 * Loads a web page into a WebView and offers a back button that hands off to the activity's back
 * handling. The page URL comes from the fragment arguments under "stream_url". The WebView gets
 * JavaScript, app cache and DOM storage switched on before it loads. getVimeoUrl and getBaseUrl
 * build a player address from the tenant build type, the bundle's content type and id, and the
 * SDK's session and device ids.
 */
package com.evvero.master.ui.screens.live.player.vimeoplayer

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentVimeoPlayerBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.enums.TenantBuildType

class VimeoPlayerFragment : BaseFragment<FragmentVimeoPlayerBinding, VimeoPlayerViewModel>(), VimeoPlayerNavigator {
    var mVimeoPlayerViewModel: VimeoPlayerViewModel? = null

    lateinit var mBundle: Bundle
    override fun getViewModel(): VimeoPlayerViewModel {
        return viewModels
    }

    var factory: ViewModelProviderFactory? = null
    /**
     * Each read builds a new factory and stores it in factory. Once this fragment holds a
     * VimeoPlayerViewModel, ViewModelProviders.of(this, ...).get returns that same instance.
     * Repeated reads therefore yield one view model and only point its navigator back at this
     * fragment.
     */
    val viewModels: VimeoPlayerViewModel
        get() {
            val factory = ViewModelProviderFactory()
            this.factory = factory
            mVimeoPlayerViewModel = ViewModelProviders.of(this, factory).get(VimeoPlayerViewModel::class.java)
            mVimeoPlayerViewModel?.setNavigator(this)
            return mVimeoPlayerViewModel as VimeoPlayerViewModel
        }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vimeo_player
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }

        // These settings are applied before loadUrl below, so the first page load already runs
        // with scripts and storage enabled.
        requireView().findViewById<WebView>(R.id.vimeowebview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.vimeowebview).settings.setAppCacheEnabled(true)
        requireView().findViewById<WebView>(R.id.vimeowebview).settings.domStorageEnabled = true

        // Nothing is loaded when there are no arguments or the "stream_url" key is absent.
        arguments?.let { it ->
            if (it.containsKey("stream_url")) {
                val url_value = it.getString("stream_url")
                Log.i("TESTV2", "url_value :: $url_value")
                requireView().findViewById<WebView>(R.id.vimeowebview).loadUrl(url_value)
            }
        }
    }

    /**
     * A missing bundle entry is appended as the text "null" by string concatenation. For example,
     * type "video" and id "42" give base + "/player/video/42?sessionId=…&boxId=…".
     */
    fun getVimeoUrl(bundle: Bundle) = getBaseUrl() + "/player" +
            "/" + bundle.getString("content_type") +
            "/" + bundle.getString("content_id") +
            "?" + "sessionId" + "=" + CaldeVioSDK.getInstance().preferenceManager.sessionId +
            "&" + "boxId" + "=" + CaldeVioSDK.getInstance().preferenceManager.deviceUniqueId

    /**
     * Any build type other than the three listed gives an empty base, so the address from
     * getVimeoUrl then starts with "/player".
     */
    fun getBaseUrl() = when (CaldeVioSDK.getInstance().tenantBuildType) {

        TenantBuildType.PELNOVIA_BETA -> "https://dev.learnhub.example" // No I18N
        TenantBuildType.PELNOVIA_TEST -> "https://test.learnhub.example" // No I18N
        TenantBuildType.PELNOVIA_LIVE -> "https://learnhub.example" // No I18N

        else -> ""
    }

    companion object {
        val TAG: String = VimeoPlayerFragment::class.java.simpleName
        fun newInstance(): VimeoPlayerFragment {
            return VimeoPlayerFragment()
        }
    }
}
