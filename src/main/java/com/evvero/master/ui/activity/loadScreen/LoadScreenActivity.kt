/*
 * Hosts the load screen by inflating activity_load_screen bound to a LoadScreenViewHolder model
 * and serving as that model's LoadScreenNavigator. In onCreate, the model gets this activity as
 * navigator and then receives the launch intent, from which it picks the first screen. The model's
 * openListFragment calls are routed to NavigationUtils, and its showLoading calls go to the base
 * class's loading helpers. Back presses go through the fragment back stack, and the activity
 * closes once that stack is empty.
 */
package com.evvero.master.ui.activity.loadScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.ActivityLoadScreenBinding
import com.evvero.master.interfaces.FragmentCallback
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils

class LoadScreenActivity: BaseActivity<ActivityLoadScreenBinding, LoadScreenViewHolder>(),
    LoadScreenNavigator, FragmentCallback {

    /**
     * Assigned only by the viewModels getter and null until that getter is first read.
     */
    private var mLoadScreenViewHolder: LoadScreenViewHolder? = null
    var factory: ViewModelProviderFactory? = null

    companion object {

        /**
         * Callers add the "screen_type" and "list_type" extras that startSeeding reads.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoadScreenActivity::class.java)
        }
    }

    override fun getBindingVariable(): Int {
        return bindingVariables
    }

    override fun getLayoutId(): Int {
        return layoutIds
    }

    override fun getViewModel(): LoadScreenViewHolder {
        return viewModels
    }

    private val bindingVariables: Int
        get() = BR.viewModel
    private val layoutIds: Int
        get() = R.layout.activity_load_screen
    /**
     * Each read makes a new factory, but ViewModelProviders returns the activity-scoped instance,
     * so every read yields the same model.
     */
    val viewModels: LoadScreenViewHolder
        get() {
            factory = ViewModelProviderFactory()
            mLoadScreenViewHolder = ViewModelProviders.of(this, factory).get(LoadScreenViewHolder::class.java)
            return mLoadScreenViewHolder as LoadScreenViewHolder
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE resizes the window when the soft keyboard opens, instead of panning it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val toolbar: Toolbar = findViewById(R.id.toolBar)
        // The run block is skipped when no action bar is set.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayUseLogoEnabled(true)
        }

        // Runs only if viewModels was already read. The navigator must be set before startSeeding,
        // because startSeeding reaches openListFragment through navigator?, which does nothing
        // while the navigator is null.
        mLoadScreenViewHolder?.let {
            it.setNavigator(this)
            it.startSeeding(intent)
        }

        // Makes the toolbar's navigation icon behave like the system back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun showLoading(show: Boolean) {
        if (show)
                showLoading()
        else hideLoading()
    }

    /**
     * startSeeding passes in the launch extras and the ListType it read from them.
     */
    override fun openListFragment( bundle: Bundle,listType: ListType) {
        NavigationUtils.onBoardListNavigation(this,listType,bundle)
    }

    override fun setTitle(title: String?) {
        setToolbarTitle(title)
    }

    /**
     * Writes the title into the custom toolbar_title view and blanks the action bar's own title so
     * it is not shown twice.
     */
    fun setToolbarTitle(title: String?) {
        val textViewTitle = findViewById<TextView>(R.id.toolbar_title)
        textViewTitle?.text = title
        if (supportActionBar != null) supportActionBar?.title = ""
    }

    override fun onBackPressed() {
        super.onBackPressed()
        supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        // If super's pop leaves the back stack empty, the activity finishes right away.
        if (supportFragmentManager.backStackEntryCount == 0) finish()
    }

}
