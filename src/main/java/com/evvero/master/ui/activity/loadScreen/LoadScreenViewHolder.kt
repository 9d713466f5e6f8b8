package com.evvero.master.ui.activity.loadScreen

import android.content.Intent
import android.util.Log

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.ListType
import com.evvero.master.utils.ScreenType

class LoadScreenViewHolder: BaseViewModel<LoadScreenNavigator>() {
    // Opens the screen named by the intent's "screen_type" extra
    fun startSeeding(intent: Intent) {
        // A missing or non-ScreenType value becomes null and falls to the else branch.
        val screenType = intent.extras?.get("screen_type") as? ScreenType

        val extras = intent.extras
        if (extras != null) {
            // Read only for LIST_FRAGMENT, where "list_type" must hold a ListType or
            // this cast throws.
            val listType by lazy { extras.get("list_type") as ListType }
            when (screenType) {
               ScreenType.LIST_FRAGMENT->{
                   navigator?.openListFragment(extras,listType)
                   return
               }
               ScreenType.SIGN_UP_SIG_IN -> return
               else -> {
               }
           }
            // Reached only when screen_type is null or neither handled value.
            Log.e("TAG", "x is neither 1 nor 2")
        }
    }

}
