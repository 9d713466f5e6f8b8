/*
 * Turns an incoming deep-link URL into in-app navigation. deepLinkUrl strips the scheme and splits
 * the rest on "/", then takes the first branch whose keyword or pattern appears in the path. A
 * branch either switches a BottomNavigation tab, starts HelperActivity with a screen type, falls
 * back to an onboarding web view, or asks the SDK for content details. For player content,
 * playerRedirection tags the bundle and sends it by content type to a fetcher whose success
 * callback opens a player. Results are shared through SharedData values and, for course links,
 * through preferences written by launchScreen.
 */
package com.evvero.master.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.SharedData
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.calendar.CalendarViewModel
import com.evvero.master.ui.screens.live.player.docs.DocumentViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails

/**
 * Holds no fields of its own; every function works on its arguments plus the shared SharedData
 * values, CaldeVioApplication lists and preferences.
 */
object DeepLinkNavigator {
    fun deepLinkUrl(context: FragmentActivity, path: String) {

        // Clears the stored deep link before any branch runs, so the same link is not handled
        // again from SharedData.
        SharedData.deeplinkUrl.value = ""
        // If the path has neither scheme, the list stays empty. Every getOrNull lookup below then
        // yields null, and those branches do nothing.
        var splitMap: List<String> = mutableListOf()

        // replace strips every occurrence of the scheme text, not only the leading one. The split
        // keeps empty segments, so a trailing "/" adds an empty last element that changes the size
        // checks below.
        if (path.contains("https://")) {
            splitMap = path.replace("https://", "").split("/")
        }
        if (path.contains("http://")) {
            splitMap = path.replace("http://", "").split("/")
        }

        // All patterns are used with containsMatchIn, so each one is a search anywhere in the path
        // rather than a full match. "test/.*" needs a slash right after "test", so "tests/..."
        // does not reach it through that pattern.
        val subjectsRegex1 = Regex("mycourse/*/subjects")
        val subjectsRegex = Regex("subjects")
        val testRegex = Regex("tests")
        val bookRegex = Regex("bookmarks")
        val dashboardRegex = Regex("dashboard")
        val profileRegex = Regex("profile")
        val helpRegex = Regex("help")
        val resumeRegex = Regex("resume")
        val myCourseRegex = Regex("subjects")
        val myTestRegex = Regex("tests")
        val testHomeRegex = Regex("test/.*")
        val storeHomeRegex = Regex("store/.*")
        val buyRegex1 = Regex("post/.*/.*")
        val buyRegex2 = Regex("product/.*/.*")
        val videoRegex = Regex("post/video/.*/.*")
        val videoRegex1 = Regex("watch")

        Log.e(
            "Launch testDetail",
            "+++++splitmap+++++=" + splitMap
        )
        // matches tests the whole string, so for a full URL these logs print false even when the
        // containsMatchIn branches below succeed.
        Log.e("deepLinkUrl", "path : " + myCourseRegex.matches(path))
        Log.e("deepLinkUrl", "test details : " + testHomeRegex.matches(path))

        // Checked before any keyword pattern, so a reschedule link never falls into the tests or
        // subjects branches. Index 2 is the user id. Index 3, if present and non-empty, must be
        // numeric, or toInt throws.
        if (path.contains("reschedule-classes")) {

            val bundle = Bundle()
            bundle.putString("user_id", splitMap[2])
            if (splitMap.size > 3 && splitMap[3].isNotEmpty()) {
                bundle.putInt("reschedule_class_id", splitMap[3].toInt())
            }
            // The marker is set before navigateToTab runs. Hosts that are not BottomNavigation
            // still get the marker but no tab switch.
            SharedData.deeplink_navigation.value = ScreenType.RESCHEDULE_CLASSES.screen_type

            if (context is BottomNavigation) {
                context.navigateToTab(0, bundle)
            }

        } else if (dashboardRegex.containsMatchIn(path)) {
            // Dashboard links stay on the current screen.
        } else if (myTestRegex.containsMatchIn(path)) {
            // Tests links go to tab 2 with the course id from index 2. A missing or non-numeric id
            // makes toIntOrNull return null and nothing happens.
            splitMap.getOrNull(2)?.toIntOrNull()?.let { launchScreen(context, 2, it) }
        } else if (myCourseRegex.containsMatchIn(path)) {
            Log.e(
                "Launch subjects",
                "++++++++++=" + CaldeVioApplication.userCoursesList.size
            )
            Log.e(
                "Launch subjects",
                "++++++++++=" + splitMap
            )
            // Tests is checked first, so a path containing both "tests" and "subjects" goes to tab
            // 2, not here. Subject links go to tab 1.
            splitMap.getOrNull(2)?.toIntOrNull()?.let { launchScreen(context, 1, it) }

        } else if (bookRegex.containsMatchIn(path)) {
            // Bookmark links go to tab 3 with the course id from index 2.
            splitMap.getOrNull(2)?.toIntOrNull()?.let { launchScreen(context, 3, it) }

        } else if (resumeRegex.containsMatchIn(path)) {
            Log.e(
                "Launch testDetail",
                "+++++testDetail+++++=" + splitMap
            )
            // Resume links read the course id from index 3, not 2. They pass position 0, so
            // launchScreen stores the course preferences but does not switch tabs.
            SharedData.deeplink_navigation.value = "resume"
            splitMap.getOrNull(3)?.toIntOrNull()?.let { launchScreen(context, 0, it) }

        } else if (testHomeRegex.containsMatchIn(path)) {
            Log.e(
                "Launch testDetail",
                "+++++testDetail+++++=" + splitMap
            )
            // Only a path with exactly three segments is accepted, e.g. "host/test/55". That
            // publishes "55" as the test content id; longer or shorter test paths are ignored.
            if (splitMap.size == 3) {
                val model = ViewModelProviders.of(
                    context,
                    ViewModelProviderFactory()
                ).get(CalendarViewModel::class.java)
                SharedData.testContentID.value = splitMap[2]
            }
        } else if (path.contains("quiz")) {
            Log.e(
                "Launch testDetail",
                "+++++testDetail+++++=" + splitMap
            )

            // "host/quiz/x/7" has four segments, so the quiz list opens with event_id 7 and the
            // marker set to "7". Index 3 must be numeric or toInt throws. Any other length opens
            // the quiz list with no event.
            if (splitMap.size == 4) {
                val intent = HelperActivity.newIntent(context)
                intent.putExtra("screen_type", ScreenType.QUIZ_LIST)
                val bundle = Bundle()
                bundle.putInt("event_id", splitMap[3].toInt())
                intent.putExtras(bundle)

                SharedData.deeplink_navigation.value = splitMap[3].toString()
                context.startActivity(intent)
            } else {
                val intent = HelperActivity.newIntent(context)
                intent.putExtra("screen_type", ScreenType.QUIZ_LIST)
                context.startActivity(intent)
            }
        } else if (videoRegex1.containsMatchIn(path)) {
            Log.e(
                "Launch Document Detail",
                "+++++Document Detail+++++=" + splitMap
            )
            // Only four-segment watch links are handled. Index 2 picks the kind (material,
            // lecture, stream or interactive) and index 3 is the content id. Example:
            // "host/watch/lecture/9" sends content_id "9" with type ClientLectureContent to
            // playerRedirection. Other lengths or kinds do nothing.
            if (splitMap.size == 4) {
                if (splitMap[2].equals("material")) {

                    // Material is fetched before opening anything. The document screen starts only
                    // when the SDK reports status true. Failures are only logged, so the user
                    // stays where they are.
                    CaldeVioSDK.getNewInstance(context).courseManager.getDocumentContentDetails(
                        splitMap[3],
                        object :
                            CourseManager.CourseManagerCallback<DocumentContentDetails> {
                            override fun onSuccess(documentContentDetailsData: DocumentContentDetails) {
                                if (documentContentDetailsData.status == true) {
                                    val intent = HelperActivity.newIntent(context)
                                    intent.putExtra(
                                        "screen_type",
                                        ScreenType.DOCUMENT_VIEW_SCREEN
                                    )
                                    val bundle = Bundle()
                                    bundle.putString("content_id", splitMap[3])
                                    intent.putExtras(bundle)
                                    SharedData.deeplink_navigation.value = splitMap[3].toString()
                                    context?.startActivity(intent)
                                }
                                AppLog.e(
                                    "DocumentViewModel",
                                    "on success:DocumentContentDetails:  $documentContentDetailsData"
                                )
                            }

                            override fun onFailure(error: ErrorData) {
                                AppLog.e(
                                    "DocumentViewModel",
                                    "on onFailure user:  DocumentContentDetails fail: " + error?.message
                                )
                            }
                        })
                } else if (splitMap[2].equals("lecture")) {

                    val bundle = Bundle()
                    bundle.putString("content_id", splitMap[3])
                    bundle.putString("content_type", "ClientLectureContent")
                    playerRedirection(context, bundle)
                } else if (splitMap[2].equals("stream")) {
                    val bundle = Bundle()
                    bundle.putString("content_id", splitMap[3])
                    bundle.putString("content_type", "ClientVideoContent")
                    playerRedirection(context, bundle)
                } else if (splitMap[2].equals("interactive")) {
                    val bundle = Bundle()
                    bundle.putString("content_id", splitMap[3])
                    bundle.putString("content_type", "ClientInteractiveSessionContent")
                    playerRedirection(context, bundle)
                }

            }
        } else if (path.contains("help")) {
            val intent = HelperActivity.newIntent(context)
            intent.putExtra("screen_type", ScreenType.HELP_SCREEN)
            context.startActivity(intent)
        } else if (path.contains("mycourses")) {
            val intent = HelperActivity.newIntent(context)
            intent.putExtra("screen_type", ScreenType.PROFILE_COURSES)
            context.startActivity(intent)
        } else if (path.contains("profile")) {
            val intent = HelperActivity.newIntent(context)
            intent.putExtra("screen_type", ScreenType.PROFILE)
            context.startActivity(intent)
        } else {
            // Any path that matched no branch opens in the onboarding web view with the full
            // original path.
            NavigationUtils.onBoardWebViewNavigation(context, "nav_take_a_test", path, "Pelnovia")
        }
    }

    /**
     * open Url In Default Browser based on
     * select your default browser by device
     */
    fun launchUrlInDefaultBrowser(context: Context, url: String?): Boolean {

        // Tries the system default handler first. If there is none, it picks a handler from the
        // full match list. It returns false only when no activity can handle the URL.
        Log.e("deepLinkUrl", "launchUrlInDefaultBrowser method ")
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the Context here may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)

        val result: ResolveInfo? = context.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        result?.let {
            val resolveInfo: ActivityInfo = it.activityInfo
            Log.e("resolve list :", "+++++++++" + resolveInfo.packageName)

            // When no default browser is set, resolveActivity returns the system chooser activity.
            // That case is skipped so the code below picks a handler directly.
            if (resolveInfo.name != "com.android.internal.app.ResolverActivity") {
                intent.setClassName(resolveInfo.applicationInfo.packageName, resolveInfo.name)
                context.startActivity(intent)
                return true
            }
        }


        val list: List<ResolveInfo> = context.packageManager.queryIntentActivities(
            intent, PackageManager
                .MATCH_DEFAULT_ONLY
        )
        Log.e("resolve list :", "+++++++++" + list)

        if (list.isNotEmpty()) {
            Log.e("resolve list :", "+++++++++" + list[0].activityInfo.packageName)

            // The loop does not break, so the last handler in the list from another package is
            // targeted. If every handler belongs to this app, the intent stays implicit and
            // Android resolves it.
            for (resolveInfo: ResolveInfo in list) {
                if (resolveInfo.activityInfo.packageName != context.applicationContext.packageName) {
                    intent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name
                    )
                }
            }
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Mutates the caller's bundle by adding nav_from before sending it on. Each content type
     * accepts several spellings, e.g. "lecture" and "ClientLectureContent" both load a lecture. A
     * missing or unknown content_type does nothing. A missing content_id becomes the text "null"
     * through toString.
     */
    fun playerRedirection(activity: FragmentActivity, bundle: Bundle) {
        Log.e("playerRedirection", "+++++++" + bundle)
        val mContentId = bundle.getString("content_id").toString()

        bundle.putString("nav_from", "deeplink")
        if (bundle.containsKey("content_type")) {
            val contentType = bundle.getString("content_type").toString()
            if (contentType == "ClientVideoContent") {
                getVideoContentDetails(mContentId, bundle, activity)
            } else if (contentType == "ClientLectureContent" || contentType == "lecture") {
                getLectureContentDetails(activity, bundle)
            } else if (contentType == "interactive-session" || contentType == "ClientInteractiveSessionContent" || contentType == "interactive") {
                getInteractiveSessionContentDetails(activity, bundle)
            }
        }
    }

    /**
     * Finds the course whose courseInfo id equals courseID in the cached user course list. It
     * stores that course's name, package id, course id and expiry in preferences, then switches to
     * the given tab. Nothing happens if the host is not BottomNavigation or no course matches. The
     * "" + prefix turns a null name or id into the text "null".
     */
    fun launchScreen(context: FragmentActivity, position: Int, courseID: Int) {
        if (context is BottomNavigation) {
            var userCoursesEntity =
                CaldeVioApplication.userCoursesList.find { it.courseInfo?.id == courseID }
            Log.e(
                "launchScreen",
                "" + courseID + "++++++++++" + userCoursesEntity.toString()
            )
            Log.e(
                "launchScreen",
                "" + "Size : " + CaldeVioApplication.userCoursesList.size
            )

            if (userCoursesEntity != null) {
                Log.e("launchScreen", "++++++++++" + userCoursesEntity)
                PreferencesUtils.getInstance(context)
                    .setStringPreference("package_name", "" + userCoursesEntity.courseInfo?.name)
                PreferencesUtils.getInstance(context)
                    .setStringPreference("package_id", "" + userCoursesEntity.jsonMemberPackage?.packageId)
                PreferencesUtils.getInstance(context)
                    .setStringPreference("course_id", "" + userCoursesEntity.courseInfo?.id)
                // The expiry source depends on enrollment mode: "enrollment" uses the enrollment
                // expiry, any other mode uses the package expiry. A null in either case is stored
                // as 0L.
                val course_expiry_date =
                    if (userCoursesEntity.enrollmentMode.equals("enrollment")) userCoursesEntity.enrollment?.expiryDate else userCoursesEntity.jsonMemberPackage?.expiryDate
                PreferencesUtils.getInstance(context)
                    .setLongPreference("course_expiry_date", course_expiry_date ?: 0L)
                // Position 0 means store the course only; the caller stays on the current tab.
                if (position != 0)
                    context.navigateToTab(position)
            }
        }
    }

    /**
     * Opens the digital board player only when the SDK reports status true and at least one stream
     * is listed. The fetched details travel in the bundle as input_object. Failures are silently
     * dropped.
     */
    private fun getVideoContentDetails(
        mContentId: String,
        bundle: Bundle,
        activity: FragmentActivity
    ) {
        CaldeVioSDK.getNewInstance(activity).courseManager.getVideoContentDetails(
            mContentId,
            "test",
            object :
                CourseManager.CourseManagerCallback<VideoContentDetails> {
                override fun onSuccess(video: VideoContentDetails) {

                    if (video.status == true) {
                        val count = video.response?.streamInfo?.size ?: 0

                        if (count > 0) {
                            bundle.putParcelable("input_object", video)
                            NavigationUtils.openDigitalBoardPlayerActivity(
                                bundle,
                                activity,
                                HashMap()
                            )
                        }
                    }
                }

                override fun onFailure(error: ErrorData) {
                }
            })

    }


    /**
     * Fills the bundle with the event title, teacher, chapter and subject name before opening a
     * player. The subject name is looked up in the cached course subjects only when both that list
     * and the subject id exist; otherwise it is stored as null.
     */
    fun getInteractiveSessionContentDetails(activity: FragmentActivity, bundle: Bundle) {
        Log.e("contenID", "+++++++" + bundle.getString("content_id"))
        CaldeVioSDK.getNewInstance(activity).courseManager.getInteractiveSessionContentDetails(
            bundle.getString("content_id"),
            object : CourseManager.CourseManagerCallback<InteractiveSessionContentDetails> {
                override fun onSuccess(contentDetails: InteractiveSessionContentDetails) {
                    Log.e("DeepLink : ", "InteractiveSessionContentDetails :" + contentDetails)
                    if (contentDetails.status == true) {

                        bundle.putParcelable("input_object", contentDetails)
                        bundle.putString(
                            "content_title",
                            contentDetails.response?.event?.name
                        )

                        bundle.putString(
                            "content_teacher_name",
                            contentDetails.response?.interactiveSessionContent?.teacher?.name
                        )
                        bundle.putString(
                            "content_name",
                            contentDetails.response?.interactiveSessionContent?.chapterName
                        )

                        val courseSubjectsList = CaldeVioApplication.courseSubjectsList
                        val subjectId = contentDetails.response?.interactiveSessionContent?.subjectId
                        val subject = if (courseSubjectsList != null && subjectId != null
                        ) CommonUtils.getsubjectName(
                            courseSubjectsList,
                            subjectId
                        ) else null
                        bundle.putString(
                            "content_subject_data",
                            subject?.name
                        )


                        // An event whose status is "started" opens the whiteboard player. Every
                        // other status, including a missing one, opens the digital board player.
                        if (contentDetails.response?.event?.status == "started") {
                            NavigationUtils.openWhiteBoardPlayerActivity(
                                bundle,
                                activity,
                                HashMap()
                            )
                        } else {
                            NavigationUtils.openDigitalBoardPlayerActivity(
                                bundle,
                                activity,
                                HashMap()
                            )
                        }
                    }
                }

                override fun onFailure(error: ErrorData) {
                    AppLog.e("DeepLink : ", "error :" + error)
                }

            })


    }

    /**
     * A lecture opens in the digital board player only when its lectureStatus is "video" or
     * "stream", ignoring case. Otherwise a toast says the video is unavailable. A status other
     * than true shows nothing.
     */
    private fun getLectureContentDetails(activity: FragmentActivity, bundle: Bundle) {
        CaldeVioSDK.getNewInstance(activity).courseManager.getLectureContentDetails(
            bundle.getString("content_id"),
            object : CourseManager.CourseManagerCallback<LectureContentDetails> {
                override fun onSuccess(lecture: LectureContentDetails) {
                    if (lecture.status == true) {
                        val info = lecture.response?.lectureStreamInfo

                        if ((info!=null) && (info.lectureStatus.equals("video", ignoreCase = true) || info.lectureStatus.equals(
                                "stream",
                                ignoreCase = true
                            ))
                        ) {
                            bundle.putParcelable("input_object", lecture)
                            NavigationUtils.openDigitalBoardPlayerActivity(
                                bundle,
                                activity,
                                HashMap()
                            )
                        } else {
                            Toast.makeText(
                                activity,
                                "Video not available",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(error: ErrorData) {
                    AppLog.e("error", "++++++" + error)
                }

            })

    }

    /**
     * Only forwards the activity and content id to the CalendarViewModel, which fetches the test
     * content details.
     */
    fun observerTestContent(
        activity: FragmentActivity,
        calendarViewModel: CalendarViewModel,
        contentID: String
    ) {
        calendarViewModel.getTestContentDetails(activity, contentID)
    }

    fun observerDocumentContent(
        activity: FragmentActivity,
        documentViewModel: DocumentViewModel,
        contentID: String
    ) {

    }


}
