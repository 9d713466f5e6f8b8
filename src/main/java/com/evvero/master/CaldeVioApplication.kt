package com.evvero.master

import android.app.ActivityManager
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.exoplayer2.util.Util
import com.evvero.master.data.bean.Data
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.utils.CTAnalytics
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.Packages
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

class CaldeVioApplication : MultiDexApplication() {

    /**
     * Runs at construction, before onCreate, so applicationContext() already has an instance by
     * the time any activity, service or receiver exists. The vector-resource flag is process-wide
     * and set once here.
     */
    init {
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
    protected var userAgent: String? = null


    /** True while the tutor chat screen is open; push messages of chats are then not shown. */
    @get:JvmName("isOnChatActivity")
    var onChatActivity = false

    companion object {
        private var instance: CaldeVioApplication? = null

        /**
         * Companion lists live for the whole process and are shared by every caller. ArrayList is
         * not thread-safe, so read and change them from one thread.
         */
        val countries = ArrayList<Country>()
        val packageList = ArrayList<Packages>()
        val userCoursesList = ArrayList<CoursesItem>()
        val courseSubjectsList = ArrayList<SubjectsItem>()
        val leaderBoardList = ArrayList<LeaderBoard>()
        val showOverAllList = ArrayList<Data>()
        /** True while the tutor chat list is on screen. */
        var onChatListScreen = false
        /**
         * Test provider of the selected course ("lms" or another), set when a course is chosen;
         * the performance and strengths reports pick their requests by it.
         */
        var testProvider: String = ""

       /**
        * Returns null only if called before the Application object is constructed. Callers still
        * have to handle the nullable type.
        */
       fun applicationContext(): Context? {
            return instance?.applicationContext
        }

        /** Whether this app's process is the one in the foreground. */
        fun isAppForeground(): Boolean {
            val app = instance ?: return false
            val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.runningAppProcesses?.any {
                it.processName == app.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } == true
        }
    }

    override fun onCreate() {

        // Analytics setup and lifecycle callback registration run before super.onCreate() and
        // before Freshchat is initialised.
        CTAnalytics.getInstance().init(applicationContext)
        ActivityLifecycleCallback.register(this);

        super.onCreate()

        // ExoPlayer's Util combines the given name with the app version and Android release.
        userAgent = Util.getUserAgent(this, "CaldeVio");
        initialiseFreshchat()
    }
    fun initialiseFreshchat() {
        val freshchatConfig =
            FreshchatConfig("FRESHCHAT_APP_ID", "FRESHCHAT_APP_KEY").apply {
                domain = "msdk.freshchat.com"
                isGallerySelectionEnabled = true
                isCameraCaptureEnabled = true
                isTeamMemberInfoVisible = true
                isResponseExpectationEnabled = true
            }
        // init receives the config built above, so the flags set in apply take effect from the
        // first Freshchat use.
        Freshchat.getInstance(applicationContext).init(freshchatConfig)
    }


    fun get(context: Context): CaldeVioApplication {
        // Throws ClassCastException if the context's application object is not a
        // CaldeVioApplication.
        return context.applicationContext as CaldeVioApplication
    }
}
