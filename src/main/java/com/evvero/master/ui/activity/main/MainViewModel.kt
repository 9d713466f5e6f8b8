/*
 * View model for MainActivity; startSeeding receives the activity's launch intent.
 */
package com.evvero.master.ui.activity.main

import android.content.Intent
import com.evvero.master.ui.activity.base.BaseViewModel

class MainViewModel : BaseViewModel<MainNavigator>() {
    fun startSeeding(intent: Intent?) {

    }
}
