/*
 * Displays the fragment_test_completed layout as the activity's whole content and adds no other
 * logic or state.
 */
package com.evvero.master.ui.activity.finish

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evvero.master.R

class FinishActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_test_completed)
    }
}
