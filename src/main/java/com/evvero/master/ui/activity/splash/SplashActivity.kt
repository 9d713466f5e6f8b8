/*
 * Entry screen that logs a session start, binds its view model, and on each resume asks the view
 * model to start seeding. The view model calls back through the navigator methods to route to
 * sign-up, personal details or the home screen, and a network listener triggers SDK setup whenever
 * connectivity reports true. The splash finishes itself only when leaving for home or personal
 * details.
 */
package com.evvero.master.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.SharedData
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.ActivitySplashBinding
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.others.NetworkConnectionLiveData

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(), SplashNavigator {
    /**
     * Assigned only in getViewModels; until then the safe calls below do nothing.
     */
    private var mSplashViewModel: SplashViewModel? = null
    private var factory: ViewModelProviderFactory? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionProperties: HashMap<String, String> = HashMap()
        sessionProperties["Device_Type"] = UiUtils.getClientType().toString()
        CTAnalytics.getInstance().trackSessionStart("Session_Start", sessionProperties)
        // If the view model has not been fetched by this point, the field is null and no navigator
        // is attached, so routing callbacks cannot reach this activity.
        mSplashViewModel?.navigator = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen starts seeding
        // again.
        mSplashViewModel?.startSeeding(intent, this)
    }

    public override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    public override fun getViewModel(): SplashViewModel {
        return getViewModels()
    }

    fun getViewModels(): SplashViewModel {
        // A new factory is built on each call, but the provider returns the same activity-scoped
        // view model instance once one exists.
        factory = ViewModelProviderFactory()
        mSplashViewModel =
            ViewModelProviders.of(this, factory).get(SplashViewModel::class.java)
        return mSplashViewModel!!
    }

    override fun getRegisterNetworkListener() {
        val networkConnectionLiveData = NetworkConnectionLiveData(this)
        networkConnectionLiveData.observe(this,
            Observer<Boolean?> { aBoolean: Boolean? ->
                if (!aBoolean!!) {
                    // A false value means no connection, so SDK setup waits for a later true
                    // emission.
                    return@Observer
                }
                // Every true emission calls initSDK again, so a connection that drops and returns
                // repeats the setup.
                mSplashViewModel?.initSDK(this)
            })
    }

    init {
        // Runs at construction, before onCreate, so vector resources work in any layout inflated
        // afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun openLoginActivity() {
        AppLog.e("OpenLoginActivity", "+++++++++++++++")
        val intent = HelperActivity.newIntent(this)
        intent.putExtra("screen_type", ScreenType.SIGN_UP_SIG_IN)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK with NEW_TASK empties the current task so the helper screen becomes its root,
        // which replaces this splash without a finish call.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun openBottomNavigation() {
        // A web link that opened the app is handed to the home screen, which routes it (DeepLinkNavigator)
        intent?.dataString?.let { SharedData.deeplinkUrl.value = it }
        startActivity(BottomNavigation.newIntent(this))
        finish()
    }

    override fun openPersonalDetailScreen() {
        val intent = HelperActivity.newIntent(this)
        // The boolean stored under the signup preference key is passed under "sign_in_with"; the
        // helper screen reads it together with the screen type.
        intent.putExtra("sign_in_with", PreferencesUtils.getInstance(this)
            .getBooleanPreference("signup_intiated_withEmail"))
        intent.putExtra("screen_type", ScreenType.PERSONAL_DETAILS)
        startActivity(intent)
        finish()
    }
}
