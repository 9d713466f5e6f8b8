/*
 * Hosts the main screen. It builds MainViewModel through ViewModelProviderFactory, sets itself as
 * the view model's navigator and passes the launch intent on to startSeeding. When a LoginFragment
 * is showing, a back press removes that fragment at once and unlocks the drawer. Otherwise the
 * default back handling runs.
 */
package com.evvero.master.ui.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.navigation.NavigationView
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.ActivityMainBinding
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.screens.login.LoginFragment

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), MainNavigator {

    var mMainViewModel: MainViewModel? = null
    private var mToolbar: Toolbar? = null
    private var mDrawer: DrawerLayout? = null
    var mNavigationView: NavigationView? = null
    var factory: ViewModelProviderFactory? = null
    override fun getViewModel(): MainViewModel = getViewModels()
    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Creates a new factory on each call and keeps both the factory and the view model in fields.
     * The provider returns the same MainViewModel instance for this activity on repeated calls.
     */
    fun getViewModels(): MainViewModel {
        val viewModelFactory = ViewModelProviderFactory()
        factory = viewModelFactory
        mMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        return mMainViewModel as MainViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only getViewModels assigns mMainViewModel, so if it has not run yet both of these calls
        // are skipped.
        mMainViewModel?.navigator = this@MainActivity
        mMainViewModel?.startSeeding(intent)
    }

    override fun handleError(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun preLoginFlow() {
        TODO("Not yet implemented")
    }

    override fun postLoginFlow() {
        TODO("Not yet implemented")
    }

    companion object {

        /**
         * Builds an explicit intent with no extras. Callers start it themselves and add any flags
         * they need.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // A LoginFragment found by its tag is removed instead of the activity being left.
        val previousScreen: Fragment? = supportFragmentManager.findFragmentByTag(LoginFragment.TAG)
        if (previousScreen == null)
            super.onBackPressed()
        else
            onFragmentDetached(LoginFragment.TAG)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onFragmentDetached(tag: String?) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            // commitNow applies the removal at once. disallowAddToBackStack keeps the removal off
            // the back stack, which commitNow requires.
            supportFragmentManager
                .beginTransaction()
                .disallowAddToBackStack()
                .setCustomAnimations(
                    R.anim.slide_left, R.anim.slide_right
                )
                .remove(fragment)
                .commitNow()

            unlockDrawer()
        }
    }

    private fun unlockDrawer() {
        // Has no effect while mDrawer is null.
        mDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
