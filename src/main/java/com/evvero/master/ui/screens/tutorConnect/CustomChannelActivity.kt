/*
 * Shows a full-screen chat built on Sendbird UIKit fragments. The intent from getCustomIntent
 * carries no extras, so callers must fill the companion fields before starting the screen.
 * onCreate draws a custom header, then adds a ChannelFragment without its own header to the back
 * stack. The info button stacks a MemberListFragment on top and hides the custom header; back or
 * the member list's left button pops it and shows the header again. The application's
 * onChatActivity flag is true from onCreate until onDestroy.
 */
package com.evvero.master.ui.screens.tutorConnect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.sendbird.android.user.Member
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.MemberListFragment
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication

class CustomChannelActivity : AppCompatActivity() {
    /**
     * These values live on the class rather than the instance, so they persist across launches
     * until reassigned.
     */
    companion object{
        var channelUrl:String = ""
        var channelName:String = ""
        var channelProfileUrl:String = ""
        var currentUserName:String = ""
        var currentUserId:String = ""
        var memberList : List<Member>? = null
        fun getCustomIntent(context: Context):Intent{
            return Intent(context,CustomChannelActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_custom_channel)
        loadHeaderView()
        if (savedInstanceState == null) {
            val customChannelFragment = createCustomChannelFragment()
            // The channel transaction is itself added to the back stack, so the channel counts as one
            // entry in onBackPressed.
            supportFragmentManager.popBackStack()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.custom_channel_frameLayout, customChannelFragment)
                .addToBackStack("Custom channel")
                .commit()
        } else if (supportFragmentManager.backStackEntryCount == 2) {
            showBaseChannelHeader(false)
        }

        findViewById<ImageView>(R.id.header_channel_info_btn).setOnClickListener{showChannelMemberList()}
        (this.application as? CaldeVioApplication)?.onChatActivity = true
    }

    fun showChannelMemberList() {
        // Pass the channel URL to MemberListFragment.
        val memberListFragment = MemberListFragment.Builder(channelUrl)
            .setUseHeaderRightButton(false)
            .setOnHeaderLeftButtonClickListener { // Callback when the left header button is clicked.
                showBaseChannelHeader(true)
                supportFragmentManager.popBackStack()
            }
            .build()
        // Add the MemberListFragment into the frame.
        supportFragmentManager.beginTransaction()
            .add(R.id.custom_channel_frameLayout, memberListFragment)
            .addToBackStack("Custom channel")
            .commit()
        showBaseChannelHeader(false)
    }


    /**
     * Two entries means the member list sits above the channel, so it is popped and the header
     * restored. With any other count the activity finishes instead of popping down to an empty
     * container.
     */
    override fun onBackPressed() {
        if(supportFragmentManager.backStackEntryCount == 2){
            showBaseChannelHeader(true)
            supportFragmentManager.popBackStack()
        }else
            finish()
    }



    fun showBaseChannelHeader(isShow:Boolean){
        if(isShow)
            findViewById<ConstraintLayout>(R.id.header_channel).visibility = View.VISIBLE
        else
            findViewById<ConstraintLayout>(R.id.header_channel).visibility = View.GONE
    }


    fun loadHeaderView(){
        findViewById<TextView>(R.id.header_channel_name).text = channelName
        Glide.with(this).load(channelProfileUrl).circleCrop().into(findViewById<ImageView>(R.id.header_channel_profile))
        // The subtitle joins member nicknames and skips the current user's. For example, members
        // [Ann, Me, Bob] with currentUserName "Me" give "You, Ann, Bob".
        var memberStr = "You"
        memberList?.let {
            it.forEach {
                if((memberStr.isEmpty())){
                    if(it.nickname == currentUserName)
                        memberStr = ""
                    else
                        memberStr = it.nickname
                }else if(it.nickname != currentUserName)
                    memberStr += ", ${it.nickname}"
            }
        }

        findViewById<TextView>(R.id.header_channel_desc).text = memberStr
        findViewById<ImageView>(R.id.header_channel_back).setOnClickListener{finish()}
    }


    fun createCustomChannelFragment(): Fragment {
        // The UIKit header is turned off because this activity draws its own header above the
        // frame.
        return ChannelFragment.Builder(channelUrl)
            .setUseHeader(false)
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        (this.application as? CaldeVioApplication)?.onChatActivity = false
    }
}
