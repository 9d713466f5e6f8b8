/*
 * Wraps the LMS, quiz, board and Moodle web-service endpoints in asynchronous methods that report
 * back through an LmsManagerCallback. Each method builds its input for a Retrofit LmsAPI proxy
 * created from one of the shared RestAdapter's clients: plain arguments, a JSON RequestBody, or a
 * parameter map naming a Moodle wsfunction. Some methods enqueue their own callback, which parses
 * a 200 body into one model and reports any other status as its HTTP code and message. The rest go
 * through requestAPI, which re-checks connectivity, resets the adapter's client and enqueues a
 * clone with the callback built by getCallback. getCallback parses the body according to the
 * ResponseType, turns a false Moodle apistatus into a failure, and then maps the result onto that
 * type's model. In every handler here, a transport failure becomes API_REQUEST_FAILED with the
 * timeout message.
 */
package com.caldevio.sdk.managers.lms;

import android.content.Context;

import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.captureanswer.CaptureAnswer;
import com.caldevio.sdk.model.insertlecture.InsertLecture;
import com.caldevio.sdk.model.leaderboard.LeaderBoard;
import com.caldevio.sdk.model.lms.UserDetails.UserDetails;
import com.caldevio.sdk.model.lms.content.GetCourseContent;
import com.caldevio.sdk.model.lms.courses.GetCourse;
import com.caldevio.sdk.model.lms.courses.GetUserCourse;
import com.caldevio.sdk.model.lms.forum.discussion.GetUserForumDiscussionsByCourseId;
import com.caldevio.sdk.model.lms.forumeby.courses.GetForumsByCourse;
import com.caldevio.sdk.model.lms.forumeby.forum.GetForumsByForum;
import com.caldevio.sdk.model.lms.forums.discussion.courses.GetUserForumDiscussionsByCourseIds;
import com.caldevio.sdk.model.lms.getlecture.Getlecture;
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails;
import com.caldevio.sdk.model.lms.insertanswerqueue.Insertanswerqueue;
import com.caldevio.sdk.model.lms.postsby.discussion.GetPostsByDiscussion;
import com.caldevio.sdk.model.lms.question.PublishedQuestions;
import com.caldevio.sdk.model.lms.testReports.AttemptsItem;
import com.caldevio.sdk.model.lms.testReports.ExamInfo;
import com.caldevio.sdk.model.lms.testReports.ReportdataItem;
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse;
import com.caldevio.sdk.model.lms.testReports.SubjectlistItem;
import com.caldevio.sdk.model.lms.testReports.TopRankerData;
import com.caldevio.sdk.model.lms.testReports.UserAttemptsResponse;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.model.lms.testResults.MoodleTestResultsResponse;
import com.caldevio.sdk.model.overallscoreboard.OverAllScoreBoard;
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials;
import com.caldevio.sdk.model.strengths.StrengthsModel;
import com.caldevio.sdk.model.questionscoreboard.QuestionScoreBoard;
import com.caldevio.sdk.model.questionslist.QuestionsList;
import com.caldevio.sdk.model.quizsessiondetails.GetQuizSessionDetails;
import com.caldevio.sdk.model.studentscore.StudentScoreV2;
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal;
import com.caldevio.sdk.model.userSubjectsByCategory.GetUserSubjectsByCategory;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.LmsAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LmsManagerImpl implements LmsManager {

    /**
     * Used to read error strings from resources and to reach the DataHelper and RestAdapter
     * singletons. The response handlers read it when a reply arrives, so it is held for as long as
     * any request is pending.
     */
    private Context context;
    /**
     * Fetched once in the constructor. It supplies the LMS, API, board and quiz Retrofit clients,
     * and its resetClient is called before each requestAPI enqueue and after a 401 reply.
     */
    private RestAdapter mRestAdapter;
    private PreferenceManager preferenceManager;

    /**
     * Only stores its collaborators and looks up the adapter; no request is sent until one of the
     * methods is called.
     */
    public LmsManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
    }

    @Override
    public void getCourses(final LmsManagerCallback<List<GetCourse>> callback) {
        // The call built here is only a template, because requestAPI enqueues a clone of it.
        // CoursesResponse makes getCallback read the body as a JSON array and map each element to
        // GetCourse, giving a List.
        requestAPI(mRestAdapter.getLmsApiClient().create(LmsAPI.class).getCourses(), ResponseType.CoursesResponse, callback);
    }


    @Override
    public void getCourseContents(String courseid, LmsManagerCallback<List<GetCourseContent>> callback) {
        // courseid goes to LmsAPI unchanged. GetCourseContents takes the same array route as
        // getCourses and yields a List<GetCourseContent>.
        requestAPI(mRestAdapter.getLmsApiClient().create(LmsAPI.class).getCourseContents(courseid), ResponseType.GetCourseContents, callback);
    }


    /* forum By Course Id */
    @Override
    public void getForumsByCourse(String id, LmsManagerCallback<List<GetForumsByCourse>> callback) {
        // Parsed as a JSON array and mapped element by element with getDataFromJSONOArray2 into a
        // List<GetForumsByCourse>.
        requestAPI(mRestAdapter.getLmsApiClient().create(LmsAPI.class).getForumsByCourse(id), ResponseType.GetForumsByCourse, callback);
    }


    /* forum by Forum Id */
    @Override
    public void getForumsByForum(String id, LmsManagerCallback<GetForumsByForum> callback) {
        // Unlike the by-course variant, the reply is one JSON object, mapped with
        // getDataFromJSONObject into a single GetForumsByForum.
        requestAPI(mRestAdapter.getLmsApiClient().create(LmsAPI.class).getForumsByForum(id), ResponseType.GetForumsByForum, callback);
    }

    @Override
    public void getPostsByDiscussion(String discussionid, LmsManagerCallback<GetPostsByDiscussion> postByDiscussionCallback) {
        // This method builds and enqueues the call itself instead of using requestAPI, so there is
        // no connectivity check and no client reset before sending.
        Call<JsonObject> call = mRestAdapter.getLmsApiClient().create(LmsAPI.class).getPostsByDiscussion(discussionid);
        // call.request() builds the request before it is enqueued, so the logged URL is the one
        // that will be sent.
        OttLog.error("TAG", "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 counts as success. Any other code, including other 2xx values
                // such as 201 or 204, goes to onFailure with the HTTP code and reason phrase.
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject is written out as text and parsed again as an
                        // org.json JSONObject, because DataHelper.getDataFromJSONObject takes the
                        // org.json type.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetPostsByDiscussion getPostsByDiscussion = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetPostsByDiscussion.class);
                        postByDiscussionCallback.onSuccess(getPostsByDiscussion);
                    } catch (Exception e) {
                        postByDiscussionCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    postByDiscussionCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A dropped connection, a timeout and a cancelled call all produce the same
                // API_REQUEST_FAILED code and timeout string. The Throwable itself is not passed
                // to the caller.
                postByDiscussionCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }


    /*Get User Forum Discussions By Course id*/
    @Override
    public void getUserForumDiscussionsByCourseId(String courseid, String userid, LmsManagerCallback<GetUserForumDiscussionsByCourseId> callback) {
        // courseid and userid go straight to LmsAPI. Like getPostsByDiscussion, this parses the
        // body itself rather than going through requestAPI, so no connectivity check runs first.
        Call<JsonObject> call = mRestAdapter.getLmsApiClient().create(LmsAPI.class).getUserForumDiscussionsByCourseId(courseid, userid);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetUserForumDiscussionsByCourseId getUserForumDiscussionsByCourseId = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetUserForumDiscussionsByCourseId.class);
                        callback.onSuccess(getUserForumDiscussionsByCourseId);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }


    /*Get User Forum Discussions By Course ids*/
    @Override
    public void getUserForumDiscussionsByCourseIds(String courseids, String userid, LmsManagerCallback<List<GetUserForumDiscussionsByCourseIds>> callback) {
        // courseids is one String sent as it is, so any joining of several ids is done by the
        // caller. The reply is read as an array and mapped into a List.
        requestAPI(mRestAdapter.getLmsApiClient().create(LmsAPI.class).getUserForumDiscussionsByCourseIds(courseids, userid), ResponseType.GetUserForumDiscussionsByCourseIds, callback);
    }

    /*Get User subjects By category*/
    @Override
    public void getUserSubjectsByCategory(String id, LmsManagerCallback<GetUserSubjectsByCategory> userSubjectsByCategoryCallBack) {
        // Same direct enqueue-and-parse pattern as the forum-discussion call, with the single id
        // argument passed through unchanged.
        Call<JsonObject> call = mRestAdapter.getLmsApiClient().create(LmsAPI.class).getUserSubjectsByCategory(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetUserSubjectsByCategory getUserSubjectsByCategory
                                = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetUserSubjectsByCategory.class);
                        userSubjectsByCategoryCallBack.onSuccess(getUserSubjectsByCategory);
                    } catch (JSONException e) {
                        userSubjectsByCategoryCallBack.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    userSubjectsByCategoryCallBack.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                userSubjectsByCategoryCallBack.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    @Override
    public void getUserDetails(String username, LmsManagerCallback<List<UserDetails>> callback) {

        // The connectivity check runs before any call is built. Code 1 and the check-internet
        // string reach the callback synchronously, on the caller's own thread.
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // requestAPI repeats the same connectivity check before enqueueing. UserDetailsResponse
        // makes getCallback read the body with getResponseArrayObjectWithOutStatus and map the
        // array into a List<UserDetails>.
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getUserDetails(username), ResponseType.UserDetailsResponse, callback);

    }

    @Override
    public void getUserCourses(String userid, LmsManagerCallback<List<GetUserCourse>> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        // The client is reset before the LmsAPI service is created from it, and requestAPI resets
        // it once more before the clone is enqueued.
        RestAdapter.getInstance(context).resetClient();
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getUserCourses(userid), ResponseType.UserCoursesResponse, callback);

    }

    @Override
    public void getMyQuestions(String userid, String subcode, String topcode, LmsManagerCallback<PublishedQuestions> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // Uses getApiClient rather than the LMS client. For PublishedQuestionsResponse,
        // getCallback hands the raw body and the callback to DataHelper.getUserResponseData, which
        // then reports the result itself.
        requestAPI(RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class).getMyQuestions(userid, subcode, topcode), ResponseType.PublishedQuestionsResponse, callback);

    }

    @Override
    public void getGenres(LmsManagerCallback<JSONArray> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // GenreResponse goes through getResponseObject, after which the "genre" array is taken out
        // of the object. The callback therefore receives a raw JSONArray, not mapped models.
        requestAPI(RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class).getGenres(), ResponseType.GenreResponse, callback);

    }


    @Override
    public void getGenreContent(String GenreName, String AppName, LmsManagerCallback<JSONArray> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // Same path as getGenres, except the "contentName" array is returned. Both name arguments
        // are passed to LmsAPI unchanged.
        requestAPI(RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class).getGenreContent(GenreName, AppName), ResponseType.GenreContentResponse, callback);

    }

    @Override
    public void getSessionDetails(String sessionid, LmsManagerCallback<GetSessionDetails> callback) {
        // Board endpoints take a JSON body instead of query parameters. This one sends a single
        // member, {"sessionid": "<value>"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionid", sessionid);
        } catch (JSONException e) {

        }

        // Every JSON body in this class uses this same media type. The call is then enqueued
        // directly, not through requestAPI.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getLmsBoardApiClient().create(LmsAPI.class).getsessiondetails(body);
        OttLog.error("TAG", "getSessionDetails: " + call.request().url());
        // The logged body is the same text that was passed to RequestBody.create.
        OttLog.error("TAG", "getSessionDetails body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetSessionDetails getSessionDetails = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetSessionDetails.class);
                        callback.onSuccess(getSessionDetails);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getInsertanswerqueue(int quizid, int questionid, int answeroptionid, String studentcrmid, String studentname, LmsManagerCallback<Insertanswerqueue> callback) {
        // Worked example: quizid 5, questionid 12 and answeroptionid 3 are written as JSON numbers
        // ("quizid":5 and so on), while the two student fields are written as JSON strings.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);
            jsonObject.put("questionid", questionid);
            jsonObject.put("answeroptionid", answeroptionid);
            jsonObject.put("studentcrmid", studentcrmid);
            jsonObject.put("studentname", studentname);

        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Posted to the board client, and the reply is parsed into Insertanswerqueue.
        Call<JsonObject> call = mRestAdapter.getLmsBoardApiClient().create(LmsAPI.class).insertanswerqueue(body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Insertanswerqueue insertanswerqueue = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, Insertanswerqueue.class);
                        callback.onSuccess(insertanswerqueue);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }


    @Override
    public void getCaptureAnswer(int QuizId, int QuestionId, int AnsweroptionId, String StudentCRMId, String StudentName, long ResponseInterval, String location, LmsManagerCallback<CaptureAnswer> callback) {
        // These keys start with capitals (QuizId, StudentCRMId), unlike the lower-case keys of the
        // other quiz and board bodies. JSON member names are case-sensitive, so these spellings
        // are part of the request format.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("QuizId", QuizId);
            jsonObject.put("QuestionId", QuestionId);
            jsonObject.put("AnsweroptionId", AnsweroptionId);
            jsonObject.put("StudentCRMId", StudentCRMId);
            jsonObject.put("StudentName", StudentName);
            // ResponseInterval is a long and is written as a JSON number. location is written as a
            // string, or as no member at all if it is null, because org.json's put removes the key
            // for a null value.
            jsonObject.put("ResponseInterval", ResponseInterval);
            jsonObject.put("location", location);

        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Sent on the quiz client. The leader board, both score boards, the question list, the
        // student scores and the quiz session details use the same client with the same
        // body-then-parse pattern.
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getCaptureAnswer(body);
        OttLog.error("TAG", "getCaptureAnswer: " + call.request().url());
        OttLog.error("TAG", "getCaptureAnswer body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        CaptureAnswer captureAnswer = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, CaptureAnswer.class);
                        callback.onSuccess(captureAnswer);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getLeaderBoard(int quizid, int questionid, LmsManagerCallback<LeaderBoard> callback) {
        // The body is {"quizid":...,"questionid":...}. getQuestionScoreBoard sends the same
        // two-key body to a different endpoint.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);
            jsonObject.put("questionid", questionid);

        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // This getLeaderBoard overload takes a RequestBody and runs on the quiz client.
        // getMoodleLeaderBoard below calls an overload that takes an int, on the LMS client.
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getLeaderBoard(body);
        OttLog.error("TAG", "getLeaderBoard: " + call.request().url());
        OttLog.error("TAG", "getLeaderBoard body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        LeaderBoard leaderBoard = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, LeaderBoard.class);
                        callback.onSuccess(leaderBoard);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getQuestionScoreBoard(int quizid, int questionid, LmsManagerCallback<QuestionScoreBoard> callback) {
        // Same two numeric keys as the leader board; only the endpoint and the QuestionScoreBoard
        // model differ.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);
            jsonObject.put("questionid", questionid);

        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getQuestionScoreBoard(body);
        OttLog.error("TAG", "getQuestionScoreBoard: " + call.request().url());
        OttLog.error("TAG", "getQuestionScoreBoard body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        QuestionScoreBoard questionScoreBoard = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, QuestionScoreBoard.class);
                        callback.onSuccess(questionScoreBoard);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getQuestionsList(int quizid, LmsManagerCallback<QuestionsList> callback) {
        // The body carries only quizid, for example {"quizid":5}.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);


        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getQuestionList(body);
        OttLog.error("TAG", "getQuestionsList: " + call.request().url());
        OttLog.error("TAG", "getQuestionsList body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        QuestionsList questionsList = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, QuestionsList.class);
                        callback.onSuccess(questionsList);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getOverAllScoreBoard(int quizid, LmsManagerCallback<OverAllScoreBoard> callback) {
        // Same single-key body as getQuestionsList, sent to another endpoint and parsed into
        // OverAllScoreBoard.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);


        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getOverallScoreBoard(body);
        OttLog.error("TAG", "getOverAllScoreBoard: " + call.request().url());
        OttLog.error("TAG", "getOverAllScoreBoard body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        OverAllScoreBoard overAllScoreBoard = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, OverAllScoreBoard.class);
                        callback.onSuccess(overAllScoreBoard);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getStudentScorev2(int quizid, int questionid ,String studentid, LmsManagerCallback<StudentScoreV2> callback) {
        // studentid is a string next to two numbers. Worked example: quizid 5, questionid 12 and
        // studentid "s1" give {"quizid":5,"questionid":12,"studentid":"s1"}, though org.json does
        // not fix the member order.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);
            jsonObject.put("questionid", questionid);

            jsonObject.put("studentid", studentid);


        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getStudentScorev2(body);
        OttLog.error("TAG", "getStudentScorev2: " + call.request().url());
        OttLog.error("TAG", "getStudentScorev2 body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        StudentScoreV2 studentScoreV2 = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, StudentScoreV2.class);
                        callback.onSuccess(studentScoreV2);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getStudentScoreTotal(int quizid, String studentid, LmsManagerCallback<StudentScoreTotal> callback) {
        // There is no questionid here; the body holds only quizid and studentid, and the reply is
        // parsed into StudentScoreTotal.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("quizid", quizid);
            jsonObject.put("studentid", studentid);


        } catch (JSONException e) {

        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getStudentScoreTotal(body);
        OttLog.error("TAG", "getStudentScoreTotal: " + call.request().url());
        OttLog.error("TAG", "getStudentScoreTotal body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        StudentScoreTotal studentScoreTotal = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, StudentScoreTotal.class);
                        callback.onSuccess(studentScoreTotal);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });


    }

    @Override
    public void getQuizSessionDetails(String sessionid, LmsManagerCallback<GetQuizSessionDetails> callback) {
        // Sends the same one-member sessionid body as getSessionDetails, but to the quiz client,
        // and parses the reply into GetQuizSessionDetails.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionid", sessionid);
        } catch (JSONException e) {

        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> call = mRestAdapter.getQuizApiClient().create(LmsAPI.class).getQuizSessionDetails(body);
        OttLog.error("TAG", "getQuizSessionDetails: " + call.request().url());
        OttLog.error("TAG", "getQuizSessionDetails body: " + jsonObject.toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetQuizSessionDetails getQuizSessionDetails = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetQuizSessionDetails.class);
                        callback.onSuccess(getQuizSessionDetails);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getMockTestGraphDetails(int batchId, String courseId, boolean includeUserId, LmsManagerCallback<MockTestGraphPerformanceDetails> callback) {
        // A Moodle web-service call is described by a parameter map: wsfunction names the server
        // function and moodlewsrestformat asks for JSON output.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("wsfunction", "local_parentapp_mock_test_percentile_graph");

        hashMap.put("moodlewsrestformat", "json");

        // String.valueOf turns the flag into the text "true" or "false". Methods that always want
        // the user id put the literal "true" instead.
        hashMap.put("include_user_id", String.valueOf(includeUserId));

        // The int is boxed into the map as an Integer under the key filter, even though the
        // argument is called batchId.
        hashMap.put("filter", batchId);

        hashMap.put("course_id", courseId);

        // A raw Call is enqueued directly. There is no connectivity check, no client reset, and no
        // apistatus check, because getCallback is not involved.
        Call call = RestAdapter.getInstance(this.context).getLmsApiClient().create(LmsAPI.class).getMockTestGraphDetails(hashMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        MockTestGraphPerformanceDetails mockTestGraphPerformanceDetails = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, MockTestGraphPerformanceDetails.class);
                        callback.onSuccess(mockTestGraphPerformanceDetails);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getMockTestPerformanceDetails(int filter, String courseId, boolean includeUserId, LmsManagerCallback<MockTestPerformanceDetails> callback) {
        // Same keys as the mock-test graph request; only the wsfunction value differs.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("wsfunction", "local_parentapp_mock_test_performance_summary");

        hashMap.put("moodlewsrestformat", "json");

        hashMap.put("include_user_id", String.valueOf(includeUserId));

        hashMap.put("filter", filter);

        hashMap.put("course_id", courseId);


        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), hashMap.toString());
        // Sent through LmsAPI.getMockTestGraphDetails, like the graph request. The wsfunction
        // entry in the map names the server function, and the reply is parsed into
        // MockTestPerformanceDetails.
        mRestAdapter.getLmsApiClient().create(LmsAPI.class).getMockTestGraphDetails(hashMap ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        MockTestPerformanceDetails mockTestPerformanceDetails = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, MockTestPerformanceDetails.class);
                        callback.onSuccess(mockTestPerformanceDetails);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getPracticeTestGraphDetails(int filter, String courseId, boolean includeUserId, int subjectId, LmsManagerCallback<PracticeTestGraphDetails> callback) {
        // Worked example: filter 2, courseId "7", includeUserId false and subjectId 4 give
        // wsfunction, moodlewsrestformat=json, include_user_id="false", filter=2, course_id="7"
        // and subjectid=4. Only the last key is extra compared with the summary requests.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("wsfunction", "local_parentapp_practice_test_percentile_graph");
        hashMap.put("moodlewsrestformat", "json");
        hashMap.put("include_user_id", String.valueOf(includeUserId));
        hashMap.put("filter", filter);
        hashMap.put("course_id", courseId);
        hashMap.put("subjectid", subjectId);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), hashMap.toString());
        // Also goes through getMockTestGraphDetails. The reply is parsed into
        // PracticeTestGraphDetails.
        mRestAdapter.getLmsApiClient().create(LmsAPI.class).getMockTestGraphDetails(hashMap ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        PracticeTestGraphDetails practiceTestGraphDetails = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, PracticeTestGraphDetails.class);
                        callback.onSuccess(practiceTestGraphDetails);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getPracticeTestPerformanceDetails(int filter, String courseId, boolean includeUserId, LmsManagerCallback<PracticeTestPerformanceDetials> callback) {
        HashMap<String, Object> hashMap = new HashMap();
        // Same key set as the mock-test summary, with the practice-test function name. The reply
        // is parsed into PracticeTestPerformanceDetials.
        hashMap.put("wsfunction", "local_parentapp_practice_test_performance_summary");

        hashMap.put("moodlewsrestformat", "json");

        hashMap.put("include_user_id", String.valueOf(includeUserId));

        hashMap.put("filter", filter);

        hashMap.put("course_id", courseId);


        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), hashMap.toString());
        mRestAdapter.getLmsApiClient().create(LmsAPI.class).getMockTestGraphDetails(hashMap ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        PracticeTestPerformanceDetials practiceTestPerformanceDetials = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, PracticeTestPerformanceDetials.class);
                        callback.onSuccess(practiceTestPerformanceDetials);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * The strong and weak chapters of each subject of the course, for the signed-in user, in the
     * same Moodle web service form as the performance summaries.
     */
    @Override
    public void getStrengthsWeaknessDetails(String courseId, LmsManagerCallback<StrengthsModel> callback) {
        // There is no filter key here, and include_user_id is always the literal "true".
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("wsfunction", "local_parentapp_strengths_weakness");
        hashMap.put("moodlewsrestformat", "json");
        hashMap.put("include_user_id", "true");
        hashMap.put("course_id", courseId);

        // Uses the same LmsAPI method as the performance requests. Because getCallback is not
        // used, a reply with apistatus false is still mapped and passed to onSuccess.
        mRestAdapter.getLmsApiClient().create(LmsAPI.class).getMockTestGraphDetails(hashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        StrengthsModel strengthsModel = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, StrengthsModel.class);
                        callback.onSuccess(strengthsModel);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getlecture(int tenantid, String devicemac, String lecturecode, LmsManagerCallback<Getlecture> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // tenantid is an int here and is written as a JSON number ("tenantid":9).
            // insertlecture takes it as a String and writes "tenantid":"9".
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("lecturecode", lecturecode);
        } catch (JSONException e) {

        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Board client; the reply is parsed into Getlecture.
        Call<JsonObject> call = mRestAdapter.getLmsBoardApiClient().create(LmsAPI.class).getlecture(body);


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Getlecture getlecture = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, Getlecture.class);
                        callback.onSuccess(getlecture);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    @Override
    public void insertlecture(String tenantid, String lecturecode, LmsManagerCallback<InsertLecture> callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Here tenantid is a String, so it goes out quoted, unlike in getlecture.
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("lecturecode", lecturecode);
        } catch (JSONException e) {

        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Board client; the reply is parsed into InsertLecture.
        Call<JsonObject> call = mRestAdapter.getLmsBoardApiClient().create(LmsAPI.class).insertlecture(body);


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        InsertLecture insertLecture = DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, InsertLecture.class);
                        callback.onSuccess(insertLecture);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    // Get Exam Info

    @Override
    public void getMoodleExamInfo(String eid, LmsManagerCallback<ExamInfo> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        // ExamInfoResponse makes getCallback check apistatus before mapping the object into
        // ExamInfo.
        map.put("wsfunction", "local_exam_get_examinfo_itsurls");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        map.put("examid", eid);

        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getExamInfo(map), ResponseType.ExamInfoResponse, callback);

    }

    @Override
    public void getMoodleTestResults(String eid, int limit, LmsManagerCallback<MoodleTestResultsResponse> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        // This map has no include_user_id entry. limit is boxed as an Integer.
        map.put("wsfunction", "local_exam_scholarshiptest_leaderboard");

        map.put("wstoken", "YOUR_MOODLE_WS_TOKEN");

        map.put("moodlewsrestformat", "json");

        map.put("examid", eid);

        map.put("limit", limit);



        // MoodleTestResultsResponse also passes the apistatus check, then the whole object is
        // mapped into MoodleTestResultsResponse.
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleTestResults(map), ResponseType.MoodleTestResultsResponse, callback);

    }

    @Override
    public void getMoodleUserReport(String quizid, LmsManagerCallback<UserTestReportResponse> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_quizanalytics_user_testreport");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        // quizid is a String here, while several quiz-client methods take it as an int.
        map.put("quizid", quizid);


        // MoodleUserReportsResponse maps the object into UserTestReportResponse once apistatus is
        // true.
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleUserReport(map), ResponseType.MoodleUserReportsResponse, callback);

    }

    @Override
    public void getMoodleUserReportByAttemptId(int attemptid, String quizid, LmsManagerCallback<UserTestReportResponse> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_quizanalytics_user_testreport");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        map.put("quizid", quizid);

        // attemptid is the only addition. The map and the ResponseType are otherwise the same as
        // in getMoodleUserReport, so both methods return the same model.
        map.put("attemptid", attemptid);


        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleUserReport(map), ResponseType.MoodleUserReportsResponse, callback);

    }

    @Override
    public void getMoodleUserAttempts(String eid, LmsManagerCallback<List<AttemptsItem>> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_exam_get_user_attempts");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        map.put("examid", eid);

        // With MoodleUserAttemptsResponse, only the object's "attempts" array is mapped, giving a
        // List<AttemptsItem>. A reply without that array ends in onFailure.
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleUserAttempts(map), ResponseType.MoodleUserAttemptsResponse, callback);

    }

    @Override
    public void getMoodleUserAttemptsResponse(String eid, LmsManagerCallback<UserAttemptsResponse> callback) {

        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_exam_get_user_attempts");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        map.put("examid", eid);

        // only_recent is sent as the text "1". With MoodleUserAttemptsWithStatusResponse, the
        // whole object is mapped into UserAttemptsResponse rather than just the attempts list.
        map.put("only_recent", "1");

        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleUserAttempts(map), ResponseType.MoodleUserAttemptsWithStatusResponse, callback);

    }

    @Override
    public void getMoodleSubjectsTopics(String eid, boolean subjectList, boolean topic, LmsManagerCallback<SubjectTopicsResponse> callback) {
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_quizanalytics_levels_testreport");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        // The eid argument is sent under the quizid key.
        map.put("quizid", eid);

        // The options are indexed form-style entries. Both flags true send
        // options[0][name]=subject and options[1][name]=topic1. Only topic true sends
        // options[1][name]=topic1 with index 0 absent. Both false send no options at all.
        if (subjectList)
            map.put("options[0][name]", "subject");
        if (topic)
            map.put("options[1][name]", "topic1");


        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleSubjectsTopics(map), ResponseType.MoodleSubjectsTopicsResponse, callback);

    }

    @Override
    public void getMoodleSubjectsTopicsByAttemptId(int attemptid, String eid, boolean subjectList, boolean topic, LmsManagerCallback<SubjectTopicsResponse> callback) {
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("wsfunction", "local_quizanalytics_levels_testreport");

        map.put("moodlewsrestformat", "json");

        map.put("include_user_id", "true");

        map.put("quizid", eid);

        // attemptid is boxed as an Integer. Apart from it, this map is built the same way as in
        // getMoodleSubjectsTopics.
        map.put("attemptid", attemptid);

        if (subjectList)
            map.put("options[0][name]", "subject");
        if (topic)
            map.put("options[1][name]", "topic1");


        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getMoodleSubjectsTopics(map), ResponseType.MoodleSubjectsTopicsResponse, callback);

    }

    @Override
    public void getMoodleLeaderBoard(int quizid, LmsManagerCallback<TopRankerData> callback) {
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }

        // The int is passed straight to LmsAPI.getLeaderBoard on the LMS client. After the
        // apistatus check, the object becomes TopRankerData.
        requestAPI(RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class).getLeaderBoard(quizid), ResponseType.MoodleLeaderBoardResponse, callback);

    }

    /**
     * getCallback takes a raw LmsManagerCallback, so nothing ties U to what the ResponseType
     * produces. The caller must pair them, for example UserCoursesResponse with
     * LmsManagerCallback<List<GetUserCourse>>; a mismatch still compiles.
     */
    private <T, U> void requestAPI(Call<T> call, ResponseType responseType, LmsManagerCallback<U> callback) {
        // The URL is logged before the connectivity check, so it appears even when the request is
        // then refused offline.
        OttLog.error("TAG", "request url :" + call.request().url());

        // Some public methods run this same check first; for the others, this is the only one.
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData error = new ErrorData();
            error.code = 1;
            error.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(error);
            return;
        }
        // The shared adapter's client is reset before every request sent through this path.
        mRestAdapter.resetClient();
        // Only a clone is enqueued, so the Call passed in is never executed itself. A Retrofit
        // Call can run only once, while its clone is a fresh copy.
        call.clone().enqueue(getCallback(responseType, callback));
    }

    private <T, U> Callback<T> getCallback(final ResponseType type, final LmsManagerCallback lmsCallback) {

        // The handler works in two stages: it first turns the body text into a JSONArray, a
        // JSONObject or an ErrorData according to type, then maps that result onto the model the
        // caller expects.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                OttLog.error("TAG", "code:" + response.code() + " type " + type);
                if (response.code() == 200) {
                    Object responseObject;
                    switch (type) {
                        case CoursesResponse:
                        case GetCourseContents:
                        case GetForumsByCourse:
                            // The three course and forum list types are parsed as JSON arrays.
                            responseObject = DataHelper.getInstance(context).getJsonArrayFromResponse(response.body().toString());
                            break;
                        case GetPostsByDiscussion:
                        case GetForumsByForum:
                        case GetUserForumDiscussionsByCourseId:
                        case GetUserSubjectsByCategory:
                            responseObject = DataHelper.getInstance(context).getJsonObjectFromResponse(response.body().toString());
                            break;
                        case GetUserForumDiscussionsByCourseIds:
                            responseObject = DataHelper.getInstance(context).getJsonArrayFromResponse(response.body().toString());
                            break;
                        case UserCoursesResponse:
                        case UserDetailsResponse:
                            // The user course and user detail replies go through the array parser
                            // that expects no status wrapper.
                            responseObject = DataHelper.getInstance(context).getResponseArrayObjectWithOutStatus(response.body().toString());
                            break;
                        case MoodleSubjectsTopicsResponse:
                        case MoodleUserAttemptsResponse:
                        case MoodleTestResultsResponse:
                        case MoodleUserReportsResponse:
                        case MoodleLeaderBoardResponse:
                        case ExamInfoResponse:
                        case MoodleUserAttemptsWithStatusResponse:
                        case GETMOCKTESTGRAPHDETAILS:
                        case GETMOCKTESTPERFORMANCEDETAILS:
                        case GETPRACTICETESTGRAPHDETAILS:
                        case GETPRACTICETESTPERFORMANCEDETAILS:
                            // All Moodle-style types are parsed as one object, and then its
                            // apistatus flag decides whether the reply counts as a success.
                            responseObject = DataHelper.getInstance(context).getJsonObjectFromResponse(response.body().toString());

                            // If DataHelper returned an ErrorData instead of a JSONObject, the
                            // apistatus check is skipped and the error is reported by the
                            // ErrorData branch below.
                            if (responseObject instanceof JSONObject) {

                                try {
                                    OttLog.error("statys", "++++++++++" + ((JSONObject) responseObject).getBoolean("apistatus"));

                                    // When apistatus is false, the "warnings" value becomes the
                                    // message, the code keeps ErrorData's default, and the return
                                    // skips the mapping stage.
                                    if (!((JSONObject) responseObject).getBoolean("apistatus")) {
                                        ErrorData error = new ErrorData();
                                        error.message = ((JSONObject) responseObject).getString("warnings");
                                        lmsCallback.onFailure(error);
                                        return;
                                    }

                                } catch (JSONException e) {
                                    // This is reached when apistatus is absent, or when it is
                                    // false and there is no warnings member. The caller then gets
                                    // the fixed message "Error ".
                                    e.printStackTrace();
                                    ErrorData error = new ErrorData();
                                    error.message = "Error ";
                                    lmsCallback.onFailure(error);
                                    return;
                                }
                            }

                            break;
                        default:
                            // Any type not listed above, such as the genre and published-question
                            // types, goes through the generic getResponseObject parser.
                            responseObject = DataHelper.getInstance(context).getResponseObject(response.body().toString());

                    }
                    OttLog.error("LmsMangerImp", "responseObject :" + responseObject);

                    // Any of the parsers can hand back an ErrorData in place of JSON; it is
                    // reported as it is and skips the mapping stage.
                    if (responseObject instanceof ErrorData) {
                        ErrorData error = (ErrorData) responseObject;
                        // On 401, caching is switched off through the static
                        // RestAdapter.enableCache(false) and the client is reset before the error
                        // is reported. Both branches report the same error.
                        if (error.code == 401) {
                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            lmsCallback.onFailure(error);
                        } else {
                            lmsCallback.onFailure(error);
                        }
                    } else {

                        // Each cast below depends on the parser chosen in the first switch. For
                        // example, CoursesResponse was parsed as an array, so its case casts to
                        // JSONArray.
                        switch (type) {

                            case UserDetailsResponse:
                                // The two status-free types use getDataFromArray, while the other
                                // array types use getDataFromJSONOArray2.
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromArray((JSONArray) responseObject, UserDetails.class));
                                break;
                            case UserCoursesResponse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromArray((JSONArray) responseObject, GetUserCourse.class));
                                break;
                            case CoursesResponse:

                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONOArray2((JSONArray) responseObject, GetCourse.class));
                                break;
                            case GetCourseContents:

                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONOArray2((JSONArray) responseObject, GetCourseContent.class));
                                break;
                            case GetForumsByCourse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONOArray2((JSONArray) responseObject, GetForumsByCourse.class));
                                break;
                            case GetForumsByForum:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, GetForumsByForum.class));
                                break;
                            case GetPostsByDiscussion:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, GetPostsByDiscussion.class));
                                break;
                            case ExamInfoResponse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, ExamInfo.class));
                                break;

                            case GetUserForumDiscussionsByCourseId:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, GetUserForumDiscussionsByCourseId.class));
                                break;

                            case GetUserForumDiscussionsByCourseIds:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONOArray2((JSONArray) responseObject, GetUserForumDiscussionsByCourseIds.class));
                                break;

                            case GetUserSubjectsByCategory:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, GetUserSubjectsByCategory.class));
                                break;
                            case MoodleTestResultsResponse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, MoodleTestResultsResponse.class));
                                break;
                            case MoodleUserReportsResponse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, UserTestReportResponse.class));
                                break;

                            case MoodleUserAttemptsWithStatusResponse:
                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, UserAttemptsResponse.class));
                                break;


                            case MoodleUserAttemptsResponse:

                                // This case checks the object's type itself before extracting the
                                // attempts array.
                                if (responseObject instanceof JSONObject) {
                                    try {
                                        lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONOArray2(((JSONObject) responseObject).getJSONArray("attempts"), AttemptsItem.class));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // The failure carries code 200 and the reason phrase,
                                        // which separates a missing attempts array from an HTTP
                                        // error.
                                        lmsCallback.onFailure(new ErrorData(response.code(), response.message()));
                                    }
                                } else {
                                    lmsCallback.onFailure(new ErrorData(response.code(), response.message()));
                                }

                                break;

                            case MoodleLeaderBoardResponse:

                                lmsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject((JSONObject) responseObject, TopRankerData.class));


                                break;
                            case MoodleSubjectsTopicsResponse:
                                // Instead of mapping the whole object, this response is assembled
                                // from two separately parsed arrays, subjectlist and reportdata.
                                SubjectTopicsResponse subjectTopicsResponse = new SubjectTopicsResponse();
                                ArrayList<SubjectlistItem> subjectlistItems;
                                ArrayList<ReportdataItem> reportdataItems = null;
                                try {
                                    subjectlistItems = DataHelper.getInstance(context).getDataFromArray(((JSONObject) responseObject).getJSONArray("subjectlist"), SubjectlistItem.class);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A missing subjectlist leaves that list null, and a missing
                                    // reportdata keeps its initial null. Either way onSuccess is
                                    // still called, even when both lists are null.
                                    subjectlistItems = null;
                                }
                                subjectTopicsResponse.setSubjectlist(subjectlistItems);
                                try {
                                    reportdataItems = DataHelper.getInstance(context).getDataFromArray(((JSONObject) responseObject).getJSONArray("reportdata"), ReportdataItem.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                subjectTopicsResponse.setReportdata(reportdataItems);
                                lmsCallback.onSuccess(subjectTopicsResponse);


                                break;
                            case PublishedQuestionsResponse:
                                // The raw body and the callback go to
                                // DataHelper.getUserResponseData, which delivers the result. Here
                                // responseObject was used only for the ErrorData check above.
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), lmsCallback, PublishedQuestions.class);
                                break;
                            case GenreResponse:
                                try {
                                    // The cast assumes getResponseObject returned a JSONObject. A
                                    // missing "genre" array reports code 200 with the reason
                                    // phrase.
                                    lmsCallback.onSuccess(((JSONObject) responseObject).getJSONArray("genre"));
                                } catch (JSONException e) {
                                    lmsCallback.onFailure(new ErrorData(response.code(), response.message()));
                                }
                                break;
                            case GenreContentResponse:
                                try {
                                    lmsCallback.onSuccess(((JSONObject) responseObject).getJSONArray("contentName"));
                                } catch (JSONException e) {
                                    lmsCallback.onFailure(new ErrorData(response.code(), response.message()));
                                }
                                break;
                            // Types without a case here, such as GETMOCKTESTGRAPHDETAILS and the
                            // other three upper-case performance types, deliver nothing to the
                            // callback.
                            default:
                                break;
                        }
                    }

                } else {
                    // Any status other than 200 becomes an ErrorData carrying that code and the
                    // reason phrase, without the body being read.
                    lmsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The Throwable's message is only logged; the caller receives the generic
                // request-failed code and the timeout text.
                OttLog.error("=++++++++++++", "on failure : " + t.getMessage());
                lmsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        };
    }


}
