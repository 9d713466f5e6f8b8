/*
 * Retrofit calls of the learning-management side, on three clients. The LMS client
 * (RestAdapter.getLmsApiClient) speaks Moodle web services: every GET goes to
 * webservice/rest/server.php and names its function in wsfunction, either fixed here or in the
 * query map the caller builds. The main API client serves published questions and genres, the
 * interactive-service client (getLmsBoardApiClient) live-lecture and session details, and the quiz
 * client (getQuizApiClient) the live-quiz calls, each posting a JSON body.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations, and each method only returns a Call:
 * nothing is sent until the caller runs execute or enqueue on it. Paths without a leading slash
 * resolve under the path of the client's base URL. Paths starting with "/" resolve from the host
 * root, so the main-API paths below reach the same route whatever path the base URL carries.
 */
interface LmsAPI {

    // ========== Moodle web services (LMS client) ==========

    @GET("webservice/rest/server.php?wsfunction=core_course_get_courses&moodlewsrestformat=json")
    fun getCourses(): Call<JsonArray>

    @GET("webservice/rest/server.php?wsfunction=core_course_get_contents&moodlewsrestformat=json")
    fun getCourseContents(@Query("courseid") courseid: String): Call<JsonArray>

    /**
     * The parameter name carries its own index, so the server reads a one-element courseids array
     * and this method asks for one course per call.
     */
    @GET("webservice/rest/server.php?wsfunction=mod_forum_get_forums_by_courses&moodlewsrestformat=json")
    fun getForumsByCourse(@Query("courseids[0]") courseid: String): Call<JsonArray>

    @GET("webservice/rest/server.php?wsfunction=mod_forum_get_forum_discussions&moodlewsrestformat=json")
    fun getForumsByForum(@Query("forumid") forumid: String): Call<JsonObject>

    @GET("webservice/rest/server.php?wsfunction=mod_forum_get_discussion_posts&moodlewsrestformat=json")
    fun getPostsByDiscussion(@Query("discussionid") discussionid: String): Call<JsonObject>

    /**
     * This call returns one JSON object for one course. The method below takes its course ids in a
     * single string parameter and expects a JSON array instead.
     */
    @GET("webservice/rest/server.php?wsfunction=local_forum_get_user_discussions_by_course&moodlewsrestformat=json")
    fun getUserForumDiscussionsByCourseId(@Query("courseid") courseid: String, @Query("userid") userid: String): Call<JsonObject>

    @GET("webservice/rest/server.php?wsfunction=local_forum_get_user_discussions_by_courses&moodlewsrestformat=json")
    fun getUserForumDiscussionsByCourseIds(@Query("courseids") courseids: String, @Query("userid") userid: String): Call<JsonArray>

    @GET("webservice/rest/server.php?wsfunction=local_course_get_user_subjects_by_category&moodlewsrestformat=json")
    fun getUserSubjectsByCategory(@Query("categoryid") id: String): Call<JsonObject>

    /**
     * The fixed field=username makes the server match values[0] against usernames, so the username
     * goes in as the only value and the reply is read as a JSON array.
     */
    @GET("webservice/rest/server.php?wsfunction=core_user_get_users_by_field&moodlewsrestformat=json&field=username")
    fun getUserDetails(@Query("values[0]") username: String): Call<JsonArray>

    @GET("webservice/rest/server.php?wsfunction=core_enrol_get_users_courses&moodlewsrestformat=json")
    fun getUserCourses(@Query("userid") userid: String): Call<JsonArray>

    /**
     * quizid is sent as its decimal text. This method shares its name with the quiz-client
     * getLeaderBoard further down, and Kotlin picks between them by argument type: Int here,
     * RequestBody there.
     */
    @GET("webservice/rest/server.php?wsfunction=local_quizanalytics_leaderboard&moodlewsrestformat=json&include_user_id=true")
    fun getLeaderBoard(@Query("quizid") quizid: Int): Call<JsonObject>

    /**
     * The calls below carry their wsfunction and parameters in the caller's map.
     */
    @GET("webservice/rest/server.php")
    fun getExamInfo(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    /**
     * Retrofit writes each map entry as a query pair, turning values into text with toString. The
     * non-null Any value type keeps out the null values Retrofit rejects when it builds the
     * request.
     */
    @GET("webservice/rest/server.php")
    fun getMoodleTestResults(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    @GET("webservice/rest/server.php")
    fun getMoodleUserReport(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    @GET("webservice/rest/server.php")
    fun getMoodleUserAttempts(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    @GET("webservice/rest/server.php")
    fun getMoodleSubjectsTopics(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    @GET("webservice/rest/server.php")
    fun getMockTestGraphDetails(@QueryMap map: HashMap<String, Any>): Call<JsonObject>

    /**
     * Unlike the JsonObject calls above, the reply is mapped into a model class by the client's
     * converter. The nullable type argument lets Kotlin callers treat the body as possibly absent.
     */
    @GET("webservice/rest/server.php")
    fun getMockTestGraphPerformanceDetails(@QueryMap map: HashMap<String, Any>): Call<MockTestGraphPerformanceDetails?>

    @GET("webservice/rest/server.php")
    fun getMockTestPerformanceDetails(@QueryMap map: HashMap<String, Any>): Call<MockTestPerformanceDetails?>

    @GET("webservice/rest/server.php")
    fun getPracticeTestGraphDetails(@QueryMap map: HashMap<String, Any>): Call<PracticeTestGraphDetails?>

    @GET("webservice/rest/server.php")
    fun getPracticeTestPerformanceDetials(@QueryMap map: HashMap<String, Any>): Call<PracticeTestPerformanceDetials?>

    // ========== Main API client ==========

    @GET("/service/api/education/exam/v1/get/user/published/questions")
    fun getMyQuestions(
        @Query("user_id") userid: String,
        @Query("subject_code") subcode: String,
        @Query("topic_code") topcode: String
    ): Call<JsonObject>

    @GET("/service/api/education/common/v1/genre/list")
    fun getGenres(): Call<JsonObject>

    /**
     * Both values go out as query parameters that Retrofit URL-encodes, so a genre name with
     * spaces needs no escaping by the caller.
     */
    @GET("/service/api/education/common/v1/genre/contents")
    fun getGenreContent(@Query("genre_name") genreName: String, @Query("app_name") appName: String): Call<JsonObject>

    // ========== Interactive-service client ==========

    @POST("api/getsessiondetails")
    fun getsessiondetails(@Body body: RequestBody): Call<JsonObject>

    /**
     * The caller builds the RequestBody, media type included, and Retrofit sends it unchanged with
     * no converter step, so the JSON text must be complete before the call.
     */
    @POST("api/insertanswerqueue")
    fun insertanswerqueue(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getlecture")
    fun getlecture(@Body body: RequestBody): Call<JsonObject>

    @POST("api/insertlecture")
    fun insertlecture(@Body body: RequestBody): Call<JsonObject>

    // ========== Quiz client ==========

    @POST("api/getcaptureanswer")
    fun getCaptureAnswer(@Body body: RequestBody): Call<JsonObject>

    /**
     * This has the same name as the Moodle leaderboard call above but posts to the quiz client;
     * passing a RequestBody selects this one.
     */
    @POST("api/getleaderboard")
    fun getLeaderBoard(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getquestionscoreboard")
    fun getQuestionScoreBoard(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getquestionlist")
    fun getQuestionList(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getoverallscoreboard")
    fun getOverallScoreBoard(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getstudentscorev2")
    fun getStudentScorev2(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getstudentscoretotal")
    fun getStudentScoreTotal(@Body body: RequestBody): Call<JsonObject>

    @POST("api/getquizsessiondetails")
    fun getQuizSessionDetails(@Body body: RequestBody): Call<JsonObject>
}
