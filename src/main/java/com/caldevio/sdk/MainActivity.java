/*
 * Drives the CaldeVioSDK from a single activity through a chain of callbacks: onCreate sets the
 * layout and calls initSDK, the init success callback calls signIn, and the login success callback
 * logs the stored user id and name and then calls getUserAttemptsResponse. A login failure with
 * code -17 asks the SDK for a new session and hands that outcome to a new ReLoginImp. Any other
 * failure code ends the chain. Every other private method sends one or more requests through a
 * manager taken from CaldeVioSDK.getInstance() and usually logs what its callback delivers. These
 * methods share no fields with each other. The only init call in the class is the one in initSDK.
 */
package com.caldevio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.enums.TenantBuildType;
import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.Package.PackageManager;
import com.caldevio.sdk.managers.Payment.PaymentManager;
import com.caldevio.sdk.managers.PreLogin.PreLoginManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.lms.LmsManager;
import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.DownloadLink;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.TimeZone;
import com.caldevio.sdk.model.UpdatePreferenceInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.bookmarkContent.BookmarkContent;
import com.caldevio.sdk.model.chapterContents.ChapterContents;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails;
import com.caldevio.sdk.model.documentPages.GetDocumentPages;
import com.caldevio.sdk.model.getFAQList.GetFAQList;
import com.caldevio.sdk.model.insertlecture.InsertLecture;
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails;
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails;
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
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse;
import com.caldevio.sdk.model.lms.testReports.TopRankerData;
import com.caldevio.sdk.model.lms.testReports.UserAttemptsResponse;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.packageInfos.PackageInfos;
import com.caldevio.sdk.model.packageLists.GetPackageLists;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses;
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials;
import com.caldevio.sdk.model.sendDownloadLink.SendDownloadLink;
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters;
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.userSubjectsByCategory.GetUserSubjectsByCategory;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.utils.OttLog;

import java.util.List;

/**
 * Extends the framework Activity directly. initSDK passes MainActivity.this to the SDK as its
 * context, so the SDK receives this activity instance rather than the application context.
 */
public class MainActivity extends Activity {


    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initSDK runs, so the content view is already in place when any
        // SDK callback fires.
        setContentView(R.layout.activity_main);

        // Runs on every onCreate, including when the activity is recreated. The guard inside
        // initSDK decides whether anything happens.
        initSDK();
    }

    /**
     * Starts SDK setup, and through its success callback starts the whole login chain. Nothing
     * else in the class calls signIn, so no sign-in begins unless init reports success.
     */
    private void initSDK() {
        // sInstance is a static field, so the check spans every activity instance in the process.
        // When it is already non-null, this method does nothing, and so signIn is not started from
        // this activity instance either.
        if (CaldeVioSDK.sInstance == null) {
            CaldeVioSDK.setLogEnabled(true);//Enable logs in logcat.
            // Assigned before init is called, so any read of this static field during init sees
            // false.
            CaldeVioSDK.devEnvironment = false;
            // OttSDKCallback has three methods, unlike the two-method manager callbacks used
            // below. init takes the context, the device kind and the tenant build type, in that
            // order.
            CaldeVioSDK.init(MainActivity.this, Device.MOBILE, TenantBuildType.PELNOVIA_TEST, new CaldeVioSDK.OttSDKCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // signIn is called only here, which makes a successful init a precondition for
                    // login in this class.
                    signIn();
                }

                @Override
                public void onFailure(ErrorData errorData) {
                    // On init failure the chain stops. No sign-in is attempted and the ErrorData
                    // is not logged, only a fixed message.
                    OttLog.error("On failure", "on failure");
                }

                @Override
                public void onProgressChanged(double progress) {

                }
            });
            // This line runs as soon as init returns, not when its callback fires.
            CaldeVioSDK.setLogEnabled(true);//Enable logs in logcat.
        }
    }

    /**
     * Logs in with an identifier string, a password string, an int and a boolean. On success it
     * continues the chain to getUserAttemptsResponse. On failure it tries to recover a session
     * only for error code -17.
     */
    private void signIn() {
        CaldeVioSDK.getInstance().getUserManager().login("910000000001", "YOUR_PASSWORD",
                1, false, new UserManager.UserCallback<com.caldevio.sdk.model.User>() {
                    @Override
                    public void onSuccess(com.caldevio.sdk.model.User user) {
                        // The preference manager is fetched from the SDK again rather than taken
                        // from the callback's User. The null check guards against
                        // getPreferenceManager returning null.
                        PreferenceManager preferenceManager = CaldeVioSDK.getInstance().getPreferenceManager();
                        if (preferenceManager != null) {
                            // Both values are concatenated with an empty string, so a null id or
                            // name is logged as the text "null" instead of throwing.
                            Log.e("TAG", "" + preferenceManager.getUserId());
                            Log.e("TAG", "" + preferenceManager.getUserName());
                        }
                        // Runs only after a successful login, so the attempts request is made with
                        // the signed-in account.
                        getUserAttemptsResponse();
                    }

                    @Override
                    public void onFailure(ErrorData errorData) {
                        // code is compared with null, so it is a boxed Integer. Comparing a null
                        // Integer with -17 would unbox it and throw a NullPointerException, which
                        // is why this check must come first. errorData itself is not checked.
                        if (errorData.code != null) {
                            // With Integer and an int literal, == unboxes the Integer and compares
                            // numbers, not references. A code of -17 enters the branch. A code of
                            // -1, or any other value, falls through, and nothing further happens
                            // for that failure.
                            if (errorData.code == -17) {
                                // Error code -17: a new session has to be generated.
                                CaldeVioSDK.getInstance().generateNewSession(new CaldeVioSDK.OttSDKCallback<String>() {
                                    // When session generation succeeds, the preference manager is
                                    // fetched again (with a null check) and getLoggedUser is
                                    // called. Then the session string is passed to
                                    // ReLoginImp.onSuccess.
                                    @Override
                                    public void onSuccess(String data) {
                                        PreferenceManager preferenceManager = CaldeVioSDK.getInstance().getPreferenceManager();
                                        if (preferenceManager != null) {
                                            preferenceManager.getLoggedUser();
                                        }
                                        // A new ReLoginImp is created on each call. The class has
                                        // no fields, so nothing carries over between the success
                                        // path and the failure path.
                                        new ReLoginImp().onSuccess(data);
                                    }

                                    @Override
                                    public void onFailure(ErrorData data) {
                                        // The failure message is logged here, and
                                        // ReLoginImp.onFailure logs it again under its own text.
                                        OttLog.error("TAG", "on success user:  resign fail: " + data.message);
                                        new ReLoginImp().onFailure(data);
                                    }

                                    @Override
                                    public void onProgressChanged(double progress) {

                                    }
                                });
                            }
                        }

                    }
                });
    }

    /**
     * Registers an account through UserManager.signUp with four strings and a boolean. Only the
     * third string is non-empty. The result is logged as a User, or the error message is logged.
     */
    private void signUp() {
        CaldeVioSDK.getInstance().getUserManager().signUp("", "", "910000000002", "", false, new UserManager.UserCallback<com.caldevio.sdk.model.User>() {
            @Override
            public void onSuccess(com.caldevio.sdk.model.User user) {
                OttLog.error("TAG", "on success:signUp:  " + user);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success signUp:  fail: " + data.message);
            }
        });

    }

    /**
     * Completes sign-up with an identifier, a code string, a long, an int and an empty string. The
     * callback returns a plain String. requestOtp passes the same long 2920L, and updatePassword
     * passes the same int 6118.
     */
    private void signUpComplete() {
        CaldeVioSDK.getInstance().getUserManager().signupComplete("910000000002", "123456", 2920L, 6118, "", new UserManager.UserCallback<String>() {
            @Override
            public void onSuccess(String s) {
                OttLog.error("TAG", "on success signUpComplete:  " + s);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success signUpComplete:  fail: " + data.message);
            }
        });
    }

    /**
     * The final step of the login chain. It asks LmsManager for attempt data for the id string
     * "873". Unlike the other methods, it logs through android.util.Log rather than OttLog.
     */
    private void getUserAttemptsResponse() {
        CaldeVioSDK.getInstance().getLmsManager().getMoodleUserAttemptsResponse("873", new LmsManager.LmsManagerCallback<UserAttemptsResponse>() {
            @Override
            public void onSuccess(UserAttemptsResponse data) {
                // data.toString() is called directly, so a null result would throw here instead of
                // being logged.
                Log.e("examinfo", "success : " + data.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
                Log.e("examinfo", "error : " + error.toString());
            }
        });
    }

    /**
     * Sends six LMS report requests one after another without waiting for any of them. Each
     * callback handles only its own result, and nothing in this method orders their completion.
     */
    private void getExamInfo(){
        CaldeVioSDK.getInstance().getLmsManager().getMoodleExamInfo("1390", new LmsManager.LmsManagerCallback<ExamInfo>() {
            @Override
            public void onSuccess(ExamInfo data) {
                OttLog.error("examinfo", "success : " + data.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("examinfo", "error : " + error.toString());
            }
        });

        // The leaderboard call takes an int id, 29, while the other report calls in this method
        // take their ids as strings.
        CaldeVioSDK.getInstance().getLmsManager().getMoodleLeaderBoard(29, new LmsManager.LmsManagerCallback<TopRankerData>() {
            @Override
            public void onSuccess(TopRankerData data) {
                OttLog.error("getMoodleLeaderBoard", "success : " + data.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("getMoodleLeaderBoard", "error : " +error.toString());
            }
        });

        // The two booleans are passed in the order the manager's signature defines. Both are true
        // here.
        CaldeVioSDK.getInstance().getLmsManager().getMoodleSubjectsTopics("26", true,  true, new LmsManager.LmsManagerCallback<SubjectTopicsResponse>() {
            @Override
            public void onSuccess(SubjectTopicsResponse response) {
                OttLog.error("getMoodleSubjectsTopics", "success : " + response.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("getMoodleSubjectsTopics", "error : " +error.toString());
            }
        });

        // Only the success path logs for the user report. A failure is delivered to an empty
        // onFailure.
        CaldeVioSDK.getInstance().getLmsManager().getMoodleUserReport("26", new LmsManager.LmsManagerCallback<UserTestReportResponse>() {
            @Override
            public void onSuccess(UserTestReportResponse data) {
                OttLog.error("getMoodleUserReport", "success : " + data.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
            }
        });

        CaldeVioSDK.getInstance().getLmsManager().getMoodleSubjectsTopics("26", true,  true, new LmsManager.LmsManagerCallback<SubjectTopicsResponse>() {
            @Override
            public void onSuccess(SubjectTopicsResponse response) {
            }

            @Override
            public void onFailure(ErrorData error) {
            }
        });

        // The attempts callback is typed as a List of AttemptsItem, so the list's own toString
        // produces the logged text.
        CaldeVioSDK.getInstance().getLmsManager().getMoodleUserAttempts("5720", new LmsManager.LmsManagerCallback<List<AttemptsItem>>() {
            @Override
            public void onSuccess(List<AttemptsItem> data) {
                OttLog.error("getMoodleUserAttempts", "success : " + data.toString());
            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("getMoodleUserAttempts", "error : " +error.toString());
            }
        });

    }
    private void updatePreference() {
        // Eleven string parameters in a fixed order. The last two carry flags as the strings "false"
        // and "true", so a Java boolean cannot be passed in those places.
        CaldeVioSDK.getInstance().getUserManager().updatePreference("test", "",
                "","12th", "CBSE", "West Bengal", "IIT JEE", "", "",
                "false", "true", new UserManager.UserCallback<UpdatePreferenceInfo>() {
                    // The SDK returns an UpdatePreferenceInfo. It is logged through string
                    // concatenation, so a null value is printed as "null".
                    @Override
                    public void onSuccess(UpdatePreferenceInfo info) {
                        OttLog.error("TAG", "on success: preferences:  " + info);
                    }

                    // Only data.message is logged, so any error code in the ErrorData is left out
                    // of the log.
                    @Override
                    public void onFailure(ErrorData data) {
                        OttLog.error("TAG", "on fail preferences:  " + data.message);
                    }
                });
    }

    /**
     * Looks up sign-in details for one identifier string and logs the SigninIdentifier that comes
     * back.
     */
    private void signinIdentifier() {
        CaldeVioSDK.getInstance().getUserManager().signinIdentifier("91-0000091100", new UserManager.UserCallback<SigninIdentifier>() {
            @Override
            public void onSuccess(SigninIdentifier data) {
                OttLog.error("TAG", "on success: signinIdentifier:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail signinIdentifier: " + data.message);
            }
        });

    }

    /**
     * Requests the country list from the application manager and logs the list or the error
     * message.
     */
    private void getCountriesList() {
        // The try block covers only the call chain as it runs on this thread. Exceptions thrown
        // inside the callbacks after the request call has returned do not reach this catch.
        try {
            CaldeVioSDK.getInstance().getApplicationManager().getCountriesList(new AppManager.AppManagerCallback<List<Country>>() {
                @Override
                public void onSuccess(List<Country> countryList) {
                    OttLog.error("TAG", "countries:  " + countryList);
                }

                @Override
                public void onFailure(ErrorData data) {
                    OttLog.error("TAG", "on success countries:  fail: " + data.message);
                }
            });
        } catch (NullPointerException e) {

        }

    }

    /**
     * Sends a location lookup keyed by the tenant code and product code held in the preference
     * manager, plus the platform string "android".
     */
    private void getLocationInfo() {
        try {
            // Each argument calls getInstance() and getPreferenceManager() again. If either
            // returns null, the NullPointerException is thrown before the request is made.
            CaldeVioSDK.getInstance().getApplicationManager().getLocationInfo(CaldeVioSDK.getInstance().getPreferenceManager().getTenantCode(), CaldeVioSDK.getInstance().getPreferenceManager().getProductCode(),
                    "android", new AppManager.AppManagerCallback<LocationInfo>() {
                        @Override
                        public void onSuccess(LocationInfo loc) {
                            OttLog.error("TAG", "on success locInfo:  " + loc);
                        }

                        @Override
                        public void onFailure(ErrorData error) {
                            OttLog.error("TAG", "on fail locInfo:  : " + error.message);
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Requests an OTP for an email string with the purpose string "update_password", and logs the
     * OTP object or the error message.
     */
    private void generateOtp() {
        CaldeVioSDK.getInstance().getUserManager().generateOTP("user@mail.example", "update_password", new UserManager.UserCallback<OTP>() {
            @Override
            public void onSuccess(OTP otp) {
                OttLog.error("TAG", "on success otp:  " + otp);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail otp:  : " + data.message);
            }
        });
    }

    /**
     * resendOTP takes only the long value, with no identifier string. The result arrives as a
     * plain String.
     */
    private void requestOtp() {
        CaldeVioSDK.getInstance().getUserManager().resendOTP(2920L, new UserManager.UserCallback<String>() {
            @Override
            public void onSuccess(String s) {
                OttLog.error("TAG", "on success requestOtp:  " + s);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail requestOtp:  : " + data.message);
            }
        });
    }

    /**
     * Checks a code for an identifier. The boolean is the third argument, and the result is a
     * String.
     */
    private void verifyOTP() {
        CaldeVioSDK.getInstance().getUserManager().verifyOTP("910000000002", "394914", false, new UserManager.UserCallback<String>() {
            @Override
            public void onSuccess(String s) {
                OttLog.error("TAG", "on success verifyOTP:  " + s);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail verifyOTP:  : " + data.message);
            }
        });
    }

    /**
     * Sets a password for an identifier. The int 6118 also appears in signUpComplete's call. The
     * result is a String.
     */
    private void updatePassword() {
        CaldeVioSDK.getInstance().getUserManager().updatePassword("910000000003", "123456", 6118, false, new UserManager.UserCallback<String>() {
            @Override
            public void onSuccess(String s) {
                OttLog.error("TAG", "on success updatePassword:  " + s);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail updatePassword:  : " + data.message);
            }
        });
    }

    /**
     * PreLoginManager calls such as this one take no user data. This one fetches the stream list
     * with only a callback.
     */
    private void getStreamList() {
        CaldeVioSDK.getInstance().getPreLoginManager().getStreamList(new PreLoginManager.PreLoginCallback<StreamInfo>() {
            @Override
            public void onSuccess(StreamInfo streamInfo) {
                OttLog.error("TAG", "on success getStreamList:  " + streamInfo);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getStreamList:  : " + data.message);
            }
        });
    }

    /**
     * The package list is keyed by a slug string. The callback type is PackageInfos, not the
     * GetPackageLists type used by getPackageLists.
     */
    private void getPackageList() {
        CaldeVioSDK.getInstance().getPreLoginManager().getPackageList("12th-grade-iit-jee-english", new PreLoginManager.PreLoginCallback<PackageInfos>() {
            @Override
            public void onSuccess(PackageInfos packageInfo) {
                OttLog.error("TAG", "on success packageInfo:  " + packageInfo);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail packageInfo:  : " + data.message);
            }
        });
    }

    /**
     * Board lookup is keyed by the two-letter string "IN".
     */
    private void getBoardList() {
        CaldeVioSDK.getInstance().getPreLoginManager().getBoardList("IN", new PreLoginManager.PreLoginCallback<BoardListInfo>() {
            @Override
            public void onSuccess(BoardListInfo boardListInfo) {
                OttLog.error("TAG", "on success getBoardList:  " + boardListInfo);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getBoardList:  : " + data.message);
            }
        });
    }

    /**
     * Grade list lookup takes no arguments besides the callback.
     */
    private void getGradeList() {
        CaldeVioSDK.getInstance().getPreLoginManager().getGradeList(new PreLoginManager.PreLoginCallback<GradeListInfo>() {
            @Override
            public void onSuccess(GradeListInfo gradeListInfo) {
                OttLog.error("TAG", "on success gradeListInfo:  " + gradeListInfo);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail gradeListInfo:  : " + data.message);
            }
        });
    }

    /**
     * Fetches the system configuration from the application manager and logs the SystemConfig
     * object.
     */
    private void getSystemConfig() {
        CaldeVioSDK.getInstance().getApplicationManager().getSystemConfig(new AppManager.AppManagerCallback<SystemConfig>() {
            @Override
            public void onSuccess(SystemConfig systemConfig) {
                OttLog.error("TAG", "on success getSystemConfig:  " + systemConfig);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getSystemConfig:  : " + data.message);
            }
        });
    }

    private void getTimeZones() {
        // TimeZone here is the imported com.caldevio.sdk.model.TimeZone, not java.util.TimeZone.
        // Adding the java.util import would cause a name clash.
        CaldeVioSDK.getInstance().getApplicationManager().getTimeZones(new AppManager.AppManagerCallback<TimeZone>() {
            @Override
            public void onSuccess(TimeZone timeZone) {
                OttLog.error("TAG", "on success getTimeZones:  " + timeZone);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getTimeZones:  : " + data.message);
            }
        });
    }

    /**
     * The related-package lookup takes an underscore slug, while getPackageList takes a hyphenated
     * one. Each string is passed exactly as written.
     */
    private void getRelatedMasterPackage() {
        CaldeVioSDK.getInstance().getPreLoginManager().getRelatedMasterPackage("12th_grade_iit_jee__hindi",
                new PreLoginManager.PreLoginCallback<RelatedMasterPackageInfo>() {
                    @Override
                    public void onSuccess(RelatedMasterPackageInfo relatedMasterPackage) {
                        OttLog.error("TAG", "on success getRelatedMasterPackage:  " + relatedMasterPackage);
                    }

                    @Override
                    public void onFailure(ErrorData data) {
                        OttLog.error("TAG", "on fail getRelatedMasterPackage:  : " + data.message);
                    }
                });

    }

    /**
     * Asks the application manager for a download link for an identifier string.
     * getSendDownloadLink passes a similar identifier to UserManager instead.
     */
    private void getDownloadLink() {
        CaldeVioSDK.getInstance().getApplicationManager().getDownloadLink("910000000002",
                new AppManager.AppManagerCallback<DownloadLink>() {
                    @Override
                    public void onSuccess(DownloadLink downloadLink) {
                        OttLog.error("TAG", "on success getDownloadLink:  " + downloadLink);
                    }

                    @Override
                    public void onFailure(ErrorData data) {
                        OttLog.error("TAG", "on fail getDownloadLink:  : " + data.message);
                    }
                });
    }

    /**
     * Fetches the current user's info with no arguments. The callback's User is the same model
     * type that login returns.
     */
    private void getUserInfo() {
        CaldeVioSDK.getInstance().getUserManager().getUserInfo(new UserManager.UserCallback<User>() {
            @Override
            public void onSuccess(User data) {
                OttLog.error("TAG", "on success:user:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  fail: " + data.message);

            }
        });

    }

    /**
     * Takes a course id string, two numeric strings, then the ints 0 and 10. The same 0 and 10
     * pair appears in getChapterContents and in the resumable-content calls.
     */
    private void getCourseCalendar() {
        CaldeVioSDK.getInstance().getCourseManager().getCourseCalendar("1", "1580448853000", "1596265200000", 0, 10, new CourseManager.CourseManagerCallback<GetCourseCalendar>() {
            @Override
            public void onSuccess(GetCourseCalendar data) {
                OttLog.error("TAG", "on success:getCourseCalendar:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user: getCourseCalendar fail: " + data.message);
            }
        });

    }


    /**
     * Fetches the subjects of course "1" through CourseManager and logs the GetCourseSubjects
     * result.
     */
    private void getCourseSubjects() {
        CaldeVioSDK.getInstance().getCourseManager().getCourseSubjects("1", new CourseManager.CourseManagerCallback<GetCourseSubjects>() {
            @Override
            public void onSuccess(GetCourseSubjects data) {
                OttLog.error("TAG", "on success:GetCourseSubjects:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user: GetCourseSubjects fail: " + data.message);
            }
        });

    }


    /**
     * Fetches the chapters for subject id "10" and logs the GetSubjectChapters result or the
     * failure message.
     */
    private void getSubjectChapters() {
        CaldeVioSDK.getInstance().getCourseManager().getSubjectChapters("10", new CourseManager.CourseManagerCallback<GetSubjectChapters>() {
            @Override
            public void onSuccess(GetSubjectChapters data) {
                OttLog.error("TAG", "on success:GetSubjectChapters:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetSubjectChapters fail: " + data.message);
            }
        });

    }


    /**
     * Fetches contents for chapter "9" with the same trailing 0 and 10 ints as the calendar and
     * resumable calls.
     */
    private void getChapterContents() {
        CaldeVioSDK.getInstance().getCourseManager().getChapterContents("9", 0, 10 ,new CourseManager.CourseManagerCallback<ChapterContents>() {
            @Override
            public void onSuccess(ChapterContents data) {
                OttLog.error("TAG", "on success:ChapterContents:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  ChapterContents fail: " + data.message);
            }
        });

    }

    /**
     * Fetches the tests of course "1" and logs the CourseTests object.
     */
    private void getCourseTests() {
        CaldeVioSDK.getInstance().getCourseManager().getCourseTests("1", new CourseManager.CourseManagerCallback<CourseTests>() {
            @Override
            public void onSuccess(CourseTests data) {
                OttLog.error("TAG", "on success:CourseTests:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  CourseTests fail: " + data.message);
            }
        });

    }


    /**
     * This four-argument getResumableClasses overload takes a leading id string before the content
     * type "video". getResumableClassesWithoutUserId calls the three-argument overload without it.
     */
    private void getResumableClasses() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableClasses("27201", "video", 0, 10 , new CourseManager.CourseManagerCallback<GetResumableClasses>() {
            @Override
            public void onSuccess(GetResumableClasses data) {
                OttLog.error("TAG", "on success:GetResumableClasses:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetResumableClasses fail: " + data.message);
            }
        });

    }

    /**
     * Uses the four-argument getResumableMaterials overload, with the same leading id string and
     * type as getResumableClasses above.
     */
    private void getResumableMaterials() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableMaterials("27201", "video", 0, 10, new CourseManager.CourseManagerCallback<ResumableMaterials>() {
            @Override
            public void onSuccess(ResumableMaterials data) {
                OttLog.error("TAG", "on success:ResumableMaterials:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  ResumableMaterials fail: " + data.message);
            }
        });

    }

    /**
     * A separate manager method keyed by course id "12" rather than by the leading id string. It
     * returns the same ResumableMaterials type.
     */
    private void getResumableMaterialsWithCourseId() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableMaterialsWithCourseId("12", "video", 0, 10, new CourseManager.CourseManagerCallback<ResumableMaterials>() {
            @Override
            public void onSuccess(ResumableMaterials data) {
                OttLog.error("TAG", "on success:ResumableMaterials:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  ResumableMaterials fail: " + data.message);
            }
        });

    }

    /**
     * The course-id variant for classes. Its arguments match getResumableMaterialsWithCourseId,
     * but it returns GetResumableClasses.
     */
    private void getResumableClassesWithCourseId() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableClassesWithCourseId("12", "video", 0, 10, new CourseManager.CourseManagerCallback<GetResumableClasses>() {
            @Override
            public void onSuccess(GetResumableClasses data) {
                OttLog.error("TAG", "on success:GetResumableClasses:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetResumableClasses fail: " + data.message);
            }
        });

    }

    /**
     * Calls the three-argument getResumableClasses overload, so no leading id string is sent.
     */
    private void getResumableClassesWithoutUserId() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableClasses("video", 0, 10, new CourseManager.CourseManagerCallback<GetResumableClasses>() {
            @Override
            public void onSuccess(GetResumableClasses data) {
                OttLog.error("TAG", "on success:GetResumableClasses:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetResumableClasses fail: " + data.message);
            }
        });

    }

    /**
     * Despite the UserId in its name, this calls the three-argument getResumableMaterials
     * overload, which sends no leading id string, the same as getResumableClassesWithoutUserId.
     */
    private void getResumableMaterialsUserId() {
        CaldeVioSDK.getInstance().getCourseManager().getResumableMaterials(  "video", 0, 10, new CourseManager.CourseManagerCallback<ResumableMaterials>() {
            @Override
            public void onSuccess(ResumableMaterials data) {
                OttLog.error("TAG", "on success:ResumableMaterials:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  ResumableMaterials fail: " + data.message);
            }
        });

    }

    /**
     * Video details take a content id and a second string, "test". The other content-detail calls
     * below take only the id.
     */
    private void getVideoContentDetails() {
        CaldeVioSDK.getInstance().getCourseManager().getVideoContentDetails("80", "test", new CourseManager.CourseManagerCallback<VideoContentDetails>() {
            @Override
            public void onSuccess(VideoContentDetails data) {
                OttLog.error("TAG", "on success:VideoContentDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  VideoContentDetails fail: " + data.message);
            }
        });
    }

    /**
     * Fetches interactive session details for content id "112" and logs the result.
     */
    private void getInteractiveSessionContentDetails() {
        CaldeVioSDK.getInstance().getCourseManager().getInteractiveSessionContentDetails("112", new CourseManager.CourseManagerCallback<InteractiveSessionContentDetails>() {
            @Override
            public void onSuccess(InteractiveSessionContentDetails data) {
                OttLog.error("TAG", "on success:InteractiveSessionContentDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  InteractiveSessionContentDetails fail: " + data.message);
            }
        });

    }

    /**
     * Fetches document details for content id "117". getDocumentPages then works with a document
     * id and a page number.
     */
    private void getDocumentContentDetails() {
        CaldeVioSDK.getInstance().getCourseManager().getDocumentContentDetails("117", new CourseManager.CourseManagerCallback<DocumentContentDetails>() {
            @Override
            public void onSuccess(DocumentContentDetails data) {
                OttLog.error("TAG", "on success:DocumentContentDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  DocumentContentDetails fail: " + data.message);
            }
        });
    }

    /**
     * Fetches lecture content details for id "124" and logs the LectureContentDetails object.
     */
    private void getLectureContentDetails() {
        CaldeVioSDK.getInstance().getCourseManager().getLectureContentDetails("124", new CourseManager.CourseManagerCallback<LectureContentDetails>() {
            @Override
            public void onSuccess(LectureContentDetails data) {
                OttLog.error("TAG", "on success:LectureContentDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  LectureContentDetails fail: " + data.message);
            }
        });
    }

    /**
     * Takes a document id string and an int, 1, as its second argument.
     */
    private void getDocumentPages() {
        CaldeVioSDK.getInstance().getCourseManager().getDocumentPages("51", 1, new CourseManager.CourseManagerCallback<GetDocumentPages>() {
            @Override
            public void onSuccess(GetDocumentPages data) {
                OttLog.error("TAG", "on success:GetDocumentPages:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetDocumentPages fail: " + data.message);
            }
        });
    }

    /**
     * Fetches test content details for id "120" and logs them or the failure message.
     */
    private void getTestContentDetails() {
        CaldeVioSDK.getInstance().getCourseManager().getTestContentDetails("120", new CourseManager.CourseManagerCallback<TestContentDetails>() {
            @Override
            public void onSuccess(TestContentDetails data) {
                OttLog.error("TAG", "on success:TestContentDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  TestContentDetails fail: " + data.message);
            }
        });
    }

    /**
     * Takes four id strings and a content type string. getUnBookmarkContent passes the same five
     * values, so the two calls act on the same item.
     */
    private void getBookmarkContent() {
        CaldeVioSDK.getInstance().getCourseManager().getBookmarkContent("1", "7", "9", "48", "video", new CourseManager.CourseManagerCallback<BookmarkContent>() {
            @Override
            public void onSuccess(BookmarkContent data) {
                OttLog.error("TAG", "on success:BookmarkContent:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  BookmarkContent fail: " + data.message);
            }
        });
    }

    /**
     * The counterpart of getBookmarkContent. It uses the same five arguments and returns
     * UnBookmarkContent.
     */
    private void getUnBookmarkContent() {
        CaldeVioSDK.getInstance().getCourseManager().getUnBookmarkContent("1", "7", "9", "48", "video", new CourseManager.CourseManagerCallback<UnBookmarkContent>() {
            @Override
            public void onSuccess(UnBookmarkContent data) {
                OttLog.error("TAG", "on success:UnBookmarkContent:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  UnBookmarkContent fail: " + data.message);
            }
        });
    }

    /**
     * The testimonial list is keyed by the same "iit-jee" string as the FAQ list and the master
     * package list.
     */
    private void getTestimonialList() {
        CaldeVioSDK.getInstance().getApplicationManager().getTestimonialList("iit-jee", new AppManager.AppManagerCallback<GetTestimonialList>() {
            @Override
            public void onSuccess(GetTestimonialList data) {
                OttLog.error("TAG", "on success:GetTestimonialList:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetTestimonialList fail: " + data.message);
            }
        });
    }

    /**
     * Fetches the FAQ list through the application manager, keyed by "iit-jee".
     */
    private void getFAQList() {
        CaldeVioSDK.getInstance().getApplicationManager().getFAQList("iit-jee", new AppManager.AppManagerCallback<GetFAQList>() {
            @Override
            public void onSuccess(GetFAQList data) {
                OttLog.error("TAG", "on success:GetFAQList:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on success user:  GetFAQList fail: " + data.message);
            }
        });
    }

    /**
     * Passes the int 0 with the request. Only the size of the returned list is logged, so a null
     * list would throw at data.size().
     */
    private void getTransactionHistory() {
        CaldeVioSDK.getInstance().getUserManager().getTransactionHistory(0, new UserManager.UserCallback<List<Transaction>>() {
            @Override
            public void onSuccess(List<Transaction> data) {
                OttLog.error("TAG", "on success: GetTransactionHistory:  " + data.size());
            }

            @Override
            public void onFailure(ErrorData data) {

                OttLog.error("TAG", "on fail GetTransactionHistory:  " + data.message);
            }
        });
    }

    /**
     * Sends a download link to an identifier through UserManager and logs the SendDownloadLink
     * result.
     */
    private void getSendDownloadLink() {
        CaldeVioSDK.getInstance().getUserManager().getSendDownloadLink("910000000004", new UserManager.UserCallback<SendDownloadLink>() {
            @Override
            public void onSuccess(SendDownloadLink data) {
                OttLog.error("TAG", "on success: SendDownloadLink:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {

                OttLog.error("TAG", "on fail SendDownloadLink:  " + data.message);
            }
        });
    }

    private void getMasterPackageList() {
        // PackageManager here is the imported com.caldevio.sdk.managers.Package.PackageManager,
        // not Android's android.content.pm.PackageManager. Importing the Android class as well
        // would cause a clash.
        CaldeVioSDK.getInstance().getPackageManager().getMasterPackageList("iit-jee", new PackageManager.PackageCallback<GetMasterPackageList>() {
            @Override
            public void onSuccess(GetMasterPackageList data) {
                OttLog.error("TAG", "on success: GetMasterPackageList:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail GetMasterPackageList:  " + data.message);
            }
        });
    }

    private void getMasterPackageDetails() {
        // Fetches master package details by slug. getPackageLists passes the same slug string.
        CaldeVioSDK.getInstance().getPackageManager().getMasterPackageDetails("12th_standared_pack", new PackageManager.PackageCallback<MasterPackageDetails>() {
            @Override
            public void onSuccess(MasterPackageDetails data) {
                OttLog.error("TAG", "on success: MasterPackageDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail MasterPackageDetails:  " + data.message);
            }
        });
    }

    private void getPackageLists() {
        // Lists the packages under the master package slug used in getMasterPackageDetails.
        CaldeVioSDK.getInstance().getPackageManager().getPackageLists("12th_standared_pack", new PackageManager.PackageCallback<GetPackageLists>() {
            @Override
            public void onSuccess(GetPackageLists data) {
                OttLog.error("TAG", "on success: GetPackageLists:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail GetPackageLists:  " + data.message);
            }
        });
    }

    private void getPackageDetails() {
        // Package details come from PaymentManager, not PackageManager, and are keyed by the id
        // string "57".
        CaldeVioSDK.getInstance().getPaymentManager().getPackageDetails("57", new PaymentManager.PaymentCallback<GetPackageDetails>() {
            @Override
            public void onSuccess(GetPackageDetails data) {
                OttLog.error("TAG", "on success: GetPackageDetails:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail GetPackageDetails:  " + data.message);
            }
        });
    }

    private void getPaymentPackageList() {
        // Fetches the payment package list with no arguments besides the callback.
        CaldeVioSDK.getInstance().getPaymentManager().getPaymentPackageList(new PaymentManager.PaymentCallback<GetPaymentPackageList>() {
            @Override
            public void onSuccess(GetPaymentPackageList data) {
                OttLog.error("TAG", "on success: GetPaymentPackageList:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail GetPaymentPackageList:  " + data.message);
            }
        });
    }

    private void getActivePackages() {
        // Fetches the account's active packages through PackageManager, with only a callback.
        CaldeVioSDK.getInstance().getPackageManager().getActivePackages(new PackageManager.PackageCallback<ActivePackages>() {
            @Override
            public void onSuccess(ActivePackages data) {
                OttLog.error("TAG", "on success: ActivePackages:  " + data);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail ActivePackages:  " + data.message);
            }
        });
    }

    private void getUserSubjectsByCategory() {
        // Fetches the user's subjects for category "245" through LmsManager.
        CaldeVioSDK.getInstance().getLmsManager().getUserSubjectsByCategory("245", new LmsManager.LmsManagerCallback<GetUserSubjectsByCategory>() {
            @Override
            public void onSuccess(GetUserSubjectsByCategory userSubjectsByCategory) {
                OttLog.error("TAG", "on success: userSubjectsByCategory:  " + userSubjectsByCategory);
            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("TAG", "on fail userSubjectsByCategory:  " + error.message);
            }
        });
    }

    private void getUserForumDiscussionsByCourseIds() {
        // The plural variant returns a List of discussions. getUserForumDiscussionsByCourseId
        // sends the same two strings but returns a single object.
        CaldeVioSDK.getInstance().getLmsManager().getUserForumDiscussionsByCourseIds(
                "28", "583", new LmsManager.LmsManagerCallback<List<GetUserForumDiscussionsByCourseIds>>() {
                    @Override
                    public void onSuccess(List<GetUserForumDiscussionsByCourseIds> userForumDiscussionsByCourseIds) {
                        OttLog.error("TAG", "on fail userForumDiscussionsByCourseIds:  " + userForumDiscussionsByCourseIds);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail userSubjectsByCategory:  " + error.message);
                    }
                });
    }

    private void getUserForumDiscussionsByCourseId() {
        // The same two string arguments as the plural method. The result type is one
        // GetUserForumDiscussionsByCourseId instead of a list.
        CaldeVioSDK.getInstance().getLmsManager().getUserForumDiscussionsByCourseId(
                "28", "583", new LmsManager.LmsManagerCallback<GetUserForumDiscussionsByCourseId>() {
                    @Override
                    public void onSuccess(GetUserForumDiscussionsByCourseId getUserForumDiscussionsByCourseId) {
                        OttLog.error("TAG", "on fail userForumDiscussionsByCourseId:  " + getUserForumDiscussionsByCourseId);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail userForumDiscussionsByCourseId:  " + error.message);

                    }
                });
    }

    private void getPostsByDiscussion() {
        // Fetches the posts of discussion "12" and logs the GetPostsByDiscussion result.
        CaldeVioSDK.getInstance().getLmsManager().getPostsByDiscussion(
                "12", new LmsManager.LmsManagerCallback<GetPostsByDiscussion>() {
                    @Override
                    public void onSuccess(GetPostsByDiscussion getPostsByDiscussion) {
                        OttLog.error("TAG", "on fail postsByDiscussion:  " + getPostsByDiscussion);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail postsByDiscussion:  " + error.message);

                    }
                });
    }

    private void getForumsByForum() {
        // Looks up forums by forum id "39". getForumsByCourse and getCourseContents send the same
        // string, but it is read as a course id there.
        CaldeVioSDK.getInstance().getLmsManager().getForumsByForum(
                "39", new LmsManager.LmsManagerCallback<GetForumsByForum>() {
                    @Override
                    public void onSuccess(GetForumsByForum data) {
                        OttLog.error("TAG", "on fail GetForumsByForum:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail GetForumsByForum:  " + error.message);

                    }
                });
    }

    private void getForumsByCourse() {
        // Returns a List of forums for course "39", unlike getForumsByForum, which returns one
        // object.
        CaldeVioSDK.getInstance().getLmsManager().getForumsByCourse(
                "39", new LmsManager.LmsManagerCallback<List<GetForumsByCourse>>() {
                    @Override
                    public void onSuccess(List<GetForumsByCourse> data) {
                        OttLog.error("TAG", "on fail GetForumsByCourse:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail GetForumsByCourse:  " + error.message);

                    }
                });
    }

    private void getCourseContents() {
        // Fetches the course contents for "39" as a list of GetCourseContent.
        CaldeVioSDK.getInstance().getLmsManager().getCourseContents(
                "39", new LmsManager.LmsManagerCallback<List<GetCourseContent>>() {
                    @Override
                    public void onSuccess(List<GetCourseContent> data) {
                        OttLog.error("TAG", "on fail GetCourseContent:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail GetCourseContent:  " + error.message);

                    }
                });
    }

    private void getCourses() {
        // Lists all courses. No id is sent, only the callback.
        CaldeVioSDK.getInstance().getLmsManager().getCourses(
                new LmsManager.LmsManagerCallback<List<GetCourse>>() {
                    @Override
                    public void onSuccess(List<GetCourse> data) {
                        OttLog.error("TAG", "on fail GetCourse:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail GetCourse:  " + error.message);

                    }
                });
    }

    private void getUserDetails() {
        // The user id "254" is also sent by getUserCourses. Both results arrive as lists.
        CaldeVioSDK.getInstance().getLmsManager().getUserDetails(
                "254", new LmsManager.LmsManagerCallback<List<UserDetails>>() {
                    @Override
                    public void onSuccess(List<UserDetails> data) {
                        OttLog.error("TAG", "on fail UserDetails:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail UserDetails:  " + error.message);

                    }
                });
    }

    private void getUserCourses() {
        // Lists the courses of user "254" as GetUserCourse items.
        CaldeVioSDK.getInstance().getLmsManager().getUserCourses(
                "254", new LmsManager.LmsManagerCallback<List<GetUserCourse>>() {
                    @Override
                    public void onSuccess(List<GetUserCourse> data) {
                        OttLog.error("TAG", "on fail GetUserCourse:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail GetUserCourse:  " + error.message);

                    }
                });
    }

    private void getMyQuestions() {
        // Calls getMyQuestions with three empty strings in place of its string arguments.
        CaldeVioSDK.getInstance().getLmsManager().getMyQuestions(
                "", "", "", new LmsManager.LmsManagerCallback<PublishedQuestions>() {
                    @Override
                    public void onSuccess(PublishedQuestions data) {
                        OttLog.error("TAG", "on fail PublishedQuestions:  " + data);
                    }

                    @Override
                    public void onFailure(ErrorData error) {
                        OttLog.error("TAG", "on fail PublishedQuestions:  " + error.message);

                    }
                });
    }
    private void getInsertnswerqueue() {
        // The manager method is spelled getInsertanswerqueue and this wrapper getInsertnswerqueue.
        // It takes three ints and then two strings, in that order.
        CaldeVioSDK.getInstance().getLmsManager().getInsertanswerqueue(31, 299, 1074, "3028", "Stu 2", new LmsManager.LmsManagerCallback<Insertanswerqueue>() {
            @Override
            public void onSuccess(Insertanswerqueue data) {
                OttLog.error("TAG", "on onSuccess getInsertnswerqueue:  " + data);

            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("TAG", "on fail getInsertnswerqueue:  " + error.message);

            }
        });
    }
    private void getSessionDetails() {
        // The session is identified by one long digit string, passed as text rather than as a
        // number.
        CaldeVioSDK.getInstance().getLmsManager().getSessionDetails("20200603104819560", new LmsManager.LmsManagerCallback<GetSessionDetails>() {
            @Override
            public void onSuccess(GetSessionDetails data) {
                OttLog.error("TAG", "on onSuccess GetSessionDetails:  " + data);

            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("TAG", "on fail GetSessionDetails:  " + error.message);

            }
        });
    }

    private void insertlecture() {
        // Takes a string id and a slug. getlecture passes the same slug, with the id as the int 1
        // instead of the string "1".
        CaldeVioSDK.getInstance().getLmsManager().insertlecture("1", "iit-jee-crash-course-mathematics", new LmsManager.LmsManagerCallback<InsertLecture>() {
            @Override
            public void onSuccess(InsertLecture data) {
                OttLog.error("TAG", "on onSuccess InsertLecture:  " + data);

            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("TAG", "on fail InsertLecture:  " + error.message);

            }
        });
    }

    private void getlecture() {
        // Takes an int, a string id and the slug that insertlecture also uses. The result arrives
        // as a Getlecture object.
        CaldeVioSDK.getInstance().getLmsManager().getlecture(1, "28", "iit-jee-crash-course-mathematics", new LmsManager.LmsManagerCallback<Getlecture>() {
            @Override
            public void onSuccess(Getlecture data) {
                OttLog.error("TAG", "on onSuccess getlecture:  " + data);

            }

            @Override
            public void onFailure(ErrorData error) {
                OttLog.error("TAG", "on fail getlecture:  " + error.message);

            }
        });
    }

    /**
     * A nested two-method callback used only for the session-recovery path in signIn. Being
     * package-private, it is visible only inside com.caldevio.sdk.
     */
    interface ReLoginCallback<T> {
        void onSuccess(T data);

        void onFailure(ErrorData error);
    }


    /**
     * Implements ReLoginCallback as a raw type, so T erases to Object and onSuccess accepts any
     * value, including the session String from generateNewSession. Being a non-static inner class,
     * each instance holds a reference to the enclosing MainActivity.
     */
    private class ReLoginImp implements ReLoginCallback {

        /**
         * The session data passed in is not read or stored.
         */
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onFailure(ErrorData errorData) {
            // errorData.message is read without a null check on errorData. This log is the last
            // step of a failed session recovery.
            OttLog.error("TAG", "on re login :: fail :  " + errorData.message);
        }
    }




}
