/*
 * Hosts a navigation graph chosen by the caller. startNav packs the graph id and a bundle into one
 * intent. onCreate reads the id back and installs that graph on the layout's nav host fragment.
 */
package com.evvero.master.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvero.master.R

class NavActivity : AppCompatActivity() {
    var navHostFragment: NavHostFragment? = null
    var navController: NavController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav)
        // -1 is the default when the caller sent no graph id, and it skips setGraph below.
        val navGraphId: Int = intent.getIntExtra(NavGraphIdKey, -1)
        navHostFragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment?.navController
        if (navGraphId != -1) {
            // The whole extras bundle becomes the start destination's arguments, so it also
            // carries the NavGraphIdKey entry next to the caller's values.
            navController?.setGraph(navGraphId, intent.extras)
        }

    }

    companion object {

        const val NavGraphIdKey = "NavGraphIdKey";

        fun startNav(context: Context, navGraphId: Int, bundle: Bundle) {
            val activityIntent = Intent(context, NavActivity::class.java)
            activityIntent.putExtra(NavGraphIdKey, navGraphId)
            activityIntent.putExtras(bundle)
            context.startActivity(activityIntent)
        }
    }
}
