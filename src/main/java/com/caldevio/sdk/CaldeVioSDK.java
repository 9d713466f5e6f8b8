/*
 * Builds and holds the one shared SDK object that hands out every feature manager, all of them
 * backed by a single PreferenceManager. An instance comes from init (all values passed in,
 * progress reported to an OttSDKCallback) or from getNewInstance (values read from the app
 * manifest's meta-data, no callback). After the managers are built, a startup chain runs: fetch
 * initial data from a URL chosen by tenant build type, then location info and cipher setup, then
 * create a session if none is stored, then fetch system config. The static fields hold
 * process-wide state, so only the first successful init or getNewInstance builds anything until
 * releaseInstance clears it.
 */
package com.caldevio.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;

import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.enums.TenantBuildType;
import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Application.AppManagerImp;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.Course.CourseManagerImpl;
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManager;
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManagerImpl;
import com.caldevio.sdk.managers.Package.PackageManager;
import com.caldevio.sdk.managers.Package.PackageManagerImpl;
import com.caldevio.sdk.managers.Payment.PaymentManager;
import com.caldevio.sdk.managers.Payment.PaymentManagerImpl;
import com.caldevio.sdk.managers.PreLogin.PreLoginManager;
import com.caldevio.sdk.managers.PreLogin.PreLoginManagerImpl;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManagerImp;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.managers.Status.StatusManagerImp;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.User.UserManagerImpl;
import com.caldevio.sdk.managers.cap.CAPManager;
import com.caldevio.sdk.managers.cap.CAPManagerImp;
import com.caldevio.sdk.managers.feedback.ClassFeedbackManager;
import com.caldevio.sdk.managers.feedback.ClassFeedbackMangerImpl;
import com.caldevio.sdk.managers.groupchat.GroupChatManager;
import com.caldevio.sdk.managers.groupchat.GroupChatMangerImp;
import com.caldevio.sdk.managers.lms.LmsManager;
import com.caldevio.sdk.managers.lms.LmsManagerImpl;
import com.caldevio.sdk.managers.parent.ParentManager;
import com.caldevio.sdk.managers.parent.ParentManagerImpl;
import com.caldevio.sdk.managers.reports.ReportsManager;
import com.caldevio.sdk.managers.reports.ReportsManagerImpl;
import com.caldevio.sdk.managers.test.QuizManager;
import com.caldevio.sdk.managers.test.QuizManagerImpl;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.CipherUtils;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.TimeZone;

public class CaldeVioSDK {
    private static final String TAG = "CALDEVIO SDK";
    /**
     * Stays "" unless the manifest constructor finds APP_DEVICEID; that value is handed to
     * PreferenceManagerImp and CipherUtils.
     */
    String deviceID = "";
    private Context mContext;
    /**
     * Static, so it is shared by every instance and outlives releaseInstance; the startup
     * callbacks read appType.getAppType() and rely on it having been set first.
     */
    private static AppType appType;
    /**
     * Set to true alongside each first construction and cleared by releaseInstance; nothing in
     * this class reads it.
     */
    private static boolean initialized;
    /**
     * Gates only the static log method; OttLog.error calls made elsewhere in this class always
     * log.
     */
    public static boolean debugEnabled;
    public static boolean devEnvironment;
    /**
     * Each constructor assigns itself here before its async work starts, so getInstance can return
     * an object whose startup chain has not finished yet.
     */
    public static CaldeVioSDK sInstance;
    private MediaCatalogManager mediaCatalogManager;
    private UserManager userManager;
    private StatusManager statusManager;
    private PreferenceManager preferenceManager;
    private PaymentManager paymentManager;
    private PackageManager packageManager;
    private PreLoginManager preLoginManager;
    private CourseManager courseManager;
    private AppManager appManager;
    private LmsManager lmsManager;
    private ParentManager parentManager;
    private QuizManager quizManager;
    private GroupChatManager groupChatManager;
    private ClassFeedbackManager classFeedbackManager;
    private CAPManager capManager;
    private ReportsManager reportsManager;
    /**
     * Only the manifest constructor and the four-argument constructor set this; it stays null when
     * neither the manifest nor the caller supplies a type.
     */
    private TenantBuildType tenantBuildType;

    /**
     * Builds the base set of managers from a device id it is given; it sets neither
     * tenantBuildType nor the quiz, group chat, feedback, CAP, reports or parent managers, and
     * starts no network work.
     */
    private CaldeVioSDK(final Context mContext, final String deviceId) {
        this.mContext = mContext;
        preferenceManager = new PreferenceManagerImp(mContext, deviceId);
        mediaCatalogManager = new MediaCatalogManagerImpl(this.mContext, preferenceManager);
        userManager = new UserManagerImpl(this.mContext, preferenceManager);
        statusManager = new StatusManagerImp(this.mContext, preferenceManager);
        paymentManager = new PaymentManagerImpl(this.mContext, preferenceManager);
        packageManager = new PackageManagerImpl(this.mContext, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(this.mContext, preferenceManager);
        courseManager = new CourseManagerImpl(this.mContext, preferenceManager);
        appManager = new AppManagerImp(this.mContext, preferenceManager);
        lmsManager = new LmsManagerImpl(this.mContext, preferenceManager);
        sInstance = this;
    }

    public AppType getAppType() {
        return appType;
    }
    /**
     * Static setter, so it changes the type for the current instance and any later one; to take
     * effect for startup it must run before the initial-data callback fires.
     */
    public static void setAppType(AppType appType) {
        CaldeVioSDK.appType = appType;
    }

    /**
     * Maps the five tenant build types to the JSON document that the initial-data request fetches;
     * EDUCATIONAL_BETA and PELNOVIA_TEST share one document.
     */
    private String getInitBaseUrl(TenantBuildType tenantBuildType) {
        // The JVM system property caldevio.init.url, when set, replaces the document for every
        // tenant build type (README, "Settings").
        String initUrl = System.getProperty("caldevio.init.url");
        if (initUrl != null && !initUrl.isEmpty())
            return initUrl;
        // Change here to decide from which domain app should communicate
        // No of environments =5
        String url = "";
        if (tenantBuildType == null)
            return url;
        switch (tenantBuildType) {
            case EDUCATIONAL_BETA:
                url = "https://init.platform.example/clients/edu/init/test/edu-test.json";
                break;
            case EDUCATIONAL_LIVE:
                url = "https://init.platform.example/clients/edu/init/live/edu.json";
                break;
            case PELNOVIA_LIVE:
                url = "https://init.platform.example/clients/edu/init/live/eduv2.json";
                break;
            case PELNOVIA_TEST:
                url = "https://init.platform.example/clients/edu/init/test/edu-test.json";
                break;
            case PELNOVIA_BETA:
                url = "https://init.platform.example/clients/edu/init/test/eduv2.json";
                break;
        }
        // A type without a case here returns "", which is then passed unchanged to getInitialInfo.
        return url;
    }

    /**
     * Only logs when no instance exists and still returns null, so callers must null-check or make
     * sure init has run first.
     */
    public static CaldeVioSDK getInstance() {
        if (sInstance == null) {
            OttLog.error(TAG, "No OttSDK instance was found, did you forget to initialize it?");
        }
        return sInstance;
    }

    /**
     * First-call-wins: the manifest constructor runs only when no instance exists, otherwise the
     * existing object is returned whichever way it was built.
     */
    public static CaldeVioSDK getNewInstance(Context mContext) {
        if (sInstance == null) {
            sInstance = new CaldeVioSDK(mContext);
            initialized = true;
        }
        return sInstance;
    }

    /**
     * Ignores every argument once an instance exists, so a second call with a different device or
     * tenant type has no effect and its callback never fires.
     */
    public static void init(Context mContext, Device device, TenantBuildType tenantBuildType , final
    OttSDKCallback<String> mOttSDKCallback) {
        if (sInstance == null) {
            // Without an earlier setAppType the startup reads the student type, the one the app names.
            if (appType == null) appType = AppType.STUDENT_APP;
            sInstance = new CaldeVioSDK(mContext, device.getValue(), tenantBuildType,mOttSDKCallback);
            initialized = true;
        }
    }

    public static void init(Context mContext, Device device, TenantBuildType tenantBuildType , AppType appType , final
    OttSDKCallback<String> mOttSDKCallback) {
        if (sInstance == null) {
            // Set before construction because the posted startup work calls appType.getAppType()
            // inside the initial-data success path.
            CaldeVioSDK.appType=appType;
            sInstance = new CaldeVioSDK(mContext, device.getValue(), tenantBuildType,mOttSDKCallback);
            initialized = true;
        }
    }


    /**
     * Reads configuration from the app's manifest meta-data instead of from parameters, then
     * starts the startup chain with no callback to report to.
     */
    private CaldeVioSDK(final Context mContext) {
        this.mContext = mContext;

        // Local PackageManager is the Android framework type, not the SDK's own PackageManager
        // field, which the constructor assigns later through this.packageManager.
        android.content.pm.PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo app = null;
        try {
            app = packageManager.getApplicationInfo(this.mContext.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (app != null && app.metaData != null) {
            Bundle bundle = app.metaData;
            // APP_ENVIRONMENT is matched ignoring case: "BETA" or "beta" gives PELNOVIA_BETA, "qa"
            // gives PELNOVIA_TEST, any other non-null value such as "prod" gives PELNOVIA_LIVE; if the
            // key is absent the type stays null.
            if (bundle.containsKey("APP_ENVIRONMENT")) {
                String environment = bundle.getString("APP_ENVIRONMENT");
                if (environment != null)
                    if (environment.equalsIgnoreCase("beta")) {
                        tenantBuildType = TenantBuildType.PELNOVIA_BETA;
                    } else if (environment.equalsIgnoreCase("qa")) {
                        tenantBuildType = TenantBuildType.PELNOVIA_TEST;
                    } else  {
                        tenantBuildType = TenantBuildType.PELNOVIA_LIVE;
                    }

            }
            // Read as an int and turned into text, so a meta-data value of 40 becomes "40".
            if (bundle.containsKey("APP_DEVICEID")) {
                deviceID = bundle.getInt("APP_DEVICEID") + "";
            }
            // APP_TYPE is matched exactly and case-sensitively; "Student" or an unknown value
            // leaves the static appType as it was (the student type when none was set).
            if (bundle.containsKey("APP_TYPE")) {
                String appTypeName = bundle.getString("APP_TYPE");
                if(appTypeName!=null){
                    if(appTypeName.equals("student")){
                        appType=AppType.STUDENT_APP;
                    }else if(appTypeName.equals("teacher")){
                        appType =AppType.TEACHER_APP;
                    }else if(appTypeName.equals("parent")){
                        appType =AppType.PARENT_APP;
                    }
                    OttLog.error("accessed appType","++++++++++"+appTypeName);
                }
            }

        }
        // Without APP_TYPE or an earlier setAppType the startup reads the student type, the one the app names.
        if (appType == null) appType = AppType.STUDENT_APP;
        OttLog.error("appType","++++++++++"+appType);
        OttLog.error("tenantBuildType","++++++++++"+tenantBuildType);
        // Built only after the meta-data pass because the preference manager takes the deviceID
        // found there.
        preferenceManager = new PreferenceManagerImp(this.mContext, deviceID);
        mediaCatalogManager = new MediaCatalogManagerImpl(this.mContext, preferenceManager);
        userManager = new UserManagerImpl(this.mContext, preferenceManager);
        statusManager = new StatusManagerImp(this.mContext, preferenceManager);
        paymentManager = new PaymentManagerImpl(this.mContext, preferenceManager);
        this.packageManager = new PackageManagerImpl(this.mContext, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(this.mContext, preferenceManager);
        courseManager = new CourseManagerImpl(this.mContext, preferenceManager);
        appManager = new AppManagerImp(this.mContext, preferenceManager);
        lmsManager = new LmsManagerImpl(this.mContext, preferenceManager);
        // Published before getInitialInfo is called, so getInstance returns this object while
        // startup is still in progress.
        sInstance = this;
        // Starts startup immediately with no connectivity check or delay; failure of the
        // initial-data request is ignored, so nothing signals that setup stopped.
        appManager.getInitialInfo(getInitBaseUrl(tenantBuildType), new AppManager.AppManagerCallback<AppInitialData>() {


            @Override
            public void onSuccess(AppInitialData data) {
                OttLog.error("AppInitialData","++++++++++++"+data.toString());
                // Same order as the callback-driven path: location request first, then cipher
                // values, then IV, then system config.
                getLocationInfo();
                CipherUtils.setValues(tenantBuildType, deviceID, appType.getAppType().toString());
                CipherUtils.getIV(mContext);
                OttLog.error("Recreating the instance","sessionId available : "+(getPreferenceManager().getSessionId() != null));
                String sId = getPreferenceManager().getSessionId();
                if ((sId == null) || sId.isEmpty()) {
                    generateSession();
                } else {
                    // Calls the callback-free getSystemConfig, which only logs the outcome.
                    getSystemConfig();
                }
            }

            @Override
            public void onFailure(ErrorData data) {

            }
        });

    }


    /**
     * Full construction used by both init overloads: builds every manager, keeps the tenant type,
     * then defers startup so the progress and result callbacks fire after init has returned.
     */
    private CaldeVioSDK(final Context mContext, final String deviceId,
                          final TenantBuildType tenantBuildType, final OttSDKCallback mOttSDKCallback) {
        this.mContext = mContext;
        preferenceManager = new PreferenceManagerImp(mContext, deviceId);
        mediaCatalogManager = new MediaCatalogManagerImpl(this.mContext, preferenceManager);
        userManager = new UserManagerImpl(this.mContext, preferenceManager);
        statusManager = new StatusManagerImp(this.mContext, preferenceManager);
        paymentManager = new PaymentManagerImpl(this.mContext, preferenceManager);
        packageManager = new PackageManagerImpl(this.mContext, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(this.mContext, preferenceManager);
        courseManager = new CourseManagerImpl(this.mContext, preferenceManager);
        // The parent, quiz, group chat, feedback, CAP and reports managers are created only in
        // this constructor; the last five take just the Context, not the preference manager.
        parentManager  = new ParentManagerImpl(this.mContext, preferenceManager);
        appManager = new AppManagerImp(this.mContext, preferenceManager);
        lmsManager = new LmsManagerImpl(this.mContext, preferenceManager);
        quizManager = new QuizManagerImpl(this.mContext);
        groupChatManager = new GroupChatMangerImp(this.mContext);
        classFeedbackManager = new ClassFeedbackMangerImpl(this.mContext);
        capManager = new CAPManagerImp(this.mContext);
        reportsManager = new ReportsManagerImpl(this.mContext);
        this.tenantBuildType = tenantBuildType;
        // Posts the startup work 10 ms later through a Handler, so the constructor and init return
        // before any callback runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Progress goes 10 here, 40 once a session is known or being created, and 100 only
                // in getSystemConfig(callback) on success.
                mOttSDKCallback.onProgressChanged(10);
                // When the device has no internet the chain stops with error code 1 and the
                // initial-data request is not made; a null Context skips this check and goes
                // straight to the request.
                if(mContext != null &&!(ValidatorUtils.hasInternet(mContext))){
                    ErrorData errorData = new ErrorData();
                    errorData.code= 1;
                    errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
                    mOttSDKCallback.onFailure(errorData);
                }else {
                    appManager.getInitialInfo(getInitBaseUrl(tenantBuildType), new AppManager.AppManagerCallback<AppInitialData>() {
                        @Override
                        public void onSuccess(AppInitialData data) {
                            OttLog.error("AppInitialData", "++++++++++++" + data.toString());
                            // An unsupported or null response ends startup with error code 0 and
                            // the error_notsupported string.
                            if (data != null && data.isSupported()) {
                                getLocationInfo();
                                CipherUtils.setValues(tenantBuildType, deviceId, appType.getAppType().toString());
                                CipherUtils.getIV(mContext);
                                // A stored, non-empty session id skips session creation; null or
                                // "" leads to generateSession whatever the tenant type, and both
                                // branches below do the same thing apart from the log text.
                                String sId = getPreferenceManager().getSessionId();
                                if ((sId == null) || sId.isEmpty()) {
                                    if (tenantBuildType != null){
                                        OttLog.error(TAG, "session empty (Non Teleup Client) ");
                                        mOttSDKCallback.onProgressChanged(40);
                                        generateSession(mOttSDKCallback);
                                    }else {
                                        OttLog.error(TAG, "session empty (Tenant Buildtype is Null) ");
                                        mOttSDKCallback.onProgressChanged(40);
                                        generateSession(mOttSDKCallback);
                                    }
                                }else {
                                    // Re-points the shared instance at this object before config
                                    // is fetched, in case it was cleared or replaced while the
                                    // request was pending.
                                    sInstance = CaldeVioSDK.this;
                                    OttLog.error(TAG, "session available");
                                    OttLog.error(TAG, "TenantCode : "+preferenceManager.getTenantCode());
                                    OttLog.error(TAG, "box id : "+preferenceManager.getDeviceUniqueId());
                                    mOttSDKCallback.onProgressChanged(40);
                                    getSystemConfig(mOttSDKCallback);
                                }
                            }else{
                                mOttSDKCallback.onFailure(new ErrorData(0,
                                        mContext != null ? mContext.getResources().getString(R.string.error_notsupported) :
                                                ""));
                            }
                        }

                        @Override
                        public void onFailure(ErrorData data) {
                            // Reports code 0; with a Context the message is the
                            // error_initial_data_failed string.
                            mOttSDKCallback.onFailure(new ErrorData(0,
                                    mContext != null ? mContext.getResources().getString(R.string.error_initial_data_failed)
                                            : "" + data.message));
                        }
                    });
                }
            }
        }, 10);
    }

    /**
     * Second step of startup when no session is stored: asks StatusManager for a new session
     * tagged with this device's time zone, then continues to system config on success.
     */
    private void generateSession(final OttSDKCallback mOttSDKCallback) {
        statusManager.generateSessionWithTimeZone(getTimeZone(), new StatusManager.StatusCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo response) {
                // Each success callback re-publishes this object so later getInstance calls reach
                // the instance that owns the new session.
                sInstance = CaldeVioSDK.this;
                OttLog.error("Generate session  ", "init session Id received");
                getSystemConfig(mOttSDKCallback);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("failure", "generate session " + data.toString());
                // Stops the chain with code 0; with a Context the message is the
                // error_generate_session_failed string.
                mOttSDKCallback.onFailure(new ErrorData(0, mContext != null ?
                        mContext.getResources().getString(R.string.error_generate_session_failed) : "" + data.message));
            }
        });
    }

    private void generateSession() {
        statusManager.generateSessionWithTimeZone(getTimeZone(), new StatusManager.StatusCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo response) {
                sInstance = CaldeVioSDK.this;
                OttLog.error("Generate session  ", "init session Id received");
                getSystemConfig();
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("failure", "generate session " + data.toString());
            }
        });
    }

    /**
     * Final step of the callback-driven chain and the only place that reports success: progress
     * 100 followed by a fixed success message.
     */
    private void getSystemConfig(final OttSDKCallback mOttSDKCallback) {
        OttLog.error("CaldeVioSDK#getSystemConfig  session", "available++++++++" + (preferenceManager.getSessionId() != null));
        appManager.getSystemConfig(new AppManager.AppManagerCallback<SystemConfig>() {
            @Override
            public void onSuccess(SystemConfig response) {
                sInstance = CaldeVioSDK.this;
                // Sent before onSuccess, so a listener sees progress 100 and then the result.
                mOttSDKCallback.onProgressChanged(100);
                mOttSDKCallback.onSuccess("OttSDK is initialised successfully");
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getSystemConfig:  : " + data.message);
                mOttSDKCallback.onFailure(new ErrorData(0, mContext != null ? mContext.getResources()
                        .getString(R.string.error_config_fetch_failed) : ""));
            }
        });
    }

    /**
     * Callback-free variant used by the manifest constructor; both outcomes are only logged, so
     * config failure is invisible to callers.
     */
    private void getSystemConfig() {
        OttLog.error("CaldeVioSDK#getSystemConfig  session", "available++++++++" + (preferenceManager.getSessionId() != null));
        appManager.getSystemConfig(new AppManager.AppManagerCallback<SystemConfig>() {
            @Override
            public void onSuccess(SystemConfig response) {
                sInstance = CaldeVioSDK.this;
                OttLog.error("TAG", "on success getSystemConfig:  " + response);
            }

            @Override
            public void onFailure(ErrorData data) {
                OttLog.error("TAG", "on fail getSystemConfig:  : " + data.message);
            }
        });
    }

    /**
     * Fires a location request and returns at once; its result only stores the country name, and a
     * failure is ignored.
     */
    private void getLocationInfo() {

        // Clears the stored location info before the request, so until it succeeds the preferences
        // hold "" rather than an older value.
        preferenceManager.setLocationInfo("");
        // Turns RestAdapter caching off for the location request and later requests; it is not
        // turned back on in this class.
        RestAdapter.enableCache(false);
        appManager.getLocationInfo(preferenceManager.getTenantCode(), preferenceManager.getProductCode(), getClientType(), new AppManager.AppManagerCallback<LocationInfo>() {


            @Override
            public void onSuccess(LocationInfo response) {

                String sId = getPreferenceManager().getSessionId();
                // Reads getIpInfo().getCountry() on the response; the session check after it only
                // writes log lines.
                preferenceManager.setCountryName(response.getIpInfo().getCountry());
                if (sId == null || sId.isEmpty()) {
                    if (tenantBuildType != null){
                        OttLog.error(TAG, "get session after Location Info (Non TeleUP client) ");
                    }else {
                        OttLog.error(TAG, "Tenant build type null after Location Info ");
                    }
                }

            }

            @Override
            public void onFailure(ErrorData data) {

            }
        });
    }

    /**
     * Clears the shared instance and the initialized and debug flags, so the next init or
     * getNewInstance builds a new object; appType and devEnvironment keep their values.
     */
    public static void releaseInstance() {
        if (sInstance != null) {
            sInstance = null;
            initialized = false;
            debugEnabled = false;
        }
    }

    /**
     * Public way to refresh the session without rebuilding the SDK; it uses generateSession
     * without a time zone, unlike startup, and on success also fetches system config so the
     * callback ends with progress 100.
     */
    public void generateNewSession(final OttSDKCallback mOttSDKCallback) {
        statusManager.generateSession(new StatusManager.StatusCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo response) {
                sInstance = CaldeVioSDK.this;
                // A success whose getResponse() is null is still treated as success; only the log
                // line differs.
                if (response.getResponse() != null)
                    OttLog.error("Generate New session  ", "init session Id received");
                else
                    OttLog.error("Generate New session  ", "init session Id : null");
                getSystemConfig(mOttSDKCallback);
            }

            @Override
            public void onFailure(ErrorData data) {

                OttLog.error("failure", "generate session " + data.toString());
                mOttSDKCallback.onFailure(new ErrorData(0, mContext != null ?
                        mContext.getResources().getString(R.string.error_generate_session_failed) : "" + data.message));

            }
        });
    }

    /**
     * Affects only log(); existing OttLog.error calls in this class are unaffected.
     */
    public static void setLogEnabled(boolean logEnabled) {
        debugEnabled = logEnabled;
    }

    public static void log(String TAG, String message) {
        if (debugEnabled)
            OttLog.error(TAG, message);
    }

    public MediaCatalogManager getMediaManager() {
        return mediaCatalogManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public StatusManager getStatusManager() {
        return statusManager;
    }

    public CAPManager getCAPManager() { return capManager; }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }


    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    public PackageManager getPackageManager() {
        return packageManager;
    }

    public PreLoginManager getPreLoginManager() {
        return preLoginManager;
    }

    public CourseManager getCourseManager() {
        return courseManager;
    }

    /**
     * Null on an instance built by getNewInstance or the device-id constructor, because only the
     * init constructor creates it; the same holds for the quiz, group chat, feedback, CAP and
     * reports getters.
     */
    public  ParentManager getParentManager(){return parentManager; }

    public AppManager getApplicationManager() {
        return appManager;
    }

    public LmsManager getLmsManager() {
        return lmsManager;
    }

    public QuizManager getQuizManager() {
        return quizManager;
    }

    public GroupChatManager getGroupChatManager() {
        return groupChatManager;
    }

    public ClassFeedbackManager getClassFeedbackManager() {
        return classFeedbackManager;
    }

    public ReportsManager getReportsManager() {
        return reportsManager;
    }

    /**
     * Lets a caller swap in its own payment manager; later getPaymentManager calls return the
     * replacement, while other managers keep the preference manager they were built with.
     */
    public void setPaymentManager(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    public void setPackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Does nothing when there is no Context or RestAdapter has no instance; otherwise cancels
     * every request pending in that adapter, including any startup request still in flight.
     */
    public void cancelAllRequests() {
        if (mContext != null && RestAdapter.getInstance(mContext) != null)
            RestAdapter.getInstance(mContext).cancelAll();
    }

    /**
     * Resolves the time zone id that generateSession sends: the JVM default wins, for example
     * "Europe/London"; the stored IP info's time zone is used only when no default exists, and
     * null is returned when neither is available.
     */
    public String getTimeZone() {
        if ((TimeZone.getDefault() != null)) {
            TimeZone timeZone = TimeZone.getDefault();
            OttLog.error(TAG, "TimeZone from default : " + timeZone.getID());
            return timeZone.getID();
        } else if (preferenceManager != null && preferenceManager.getIpInfo() != null &&
                preferenceManager.getIpInfo().getTimezone() != null) {
            OttLog.error(TAG, "TimeZone from Location : " + preferenceManager.getIpInfo().getTimezone());
            return preferenceManager.getIpInfo().getTimezone();
        }
        return null;
    }

    public TenantBuildType getTenantBuildType() {
        return tenantBuildType;
    }

    /**
     * Client type sent with the location request; it falls back to "android" when the preference
     * manager is null or the stored device id is any value other than the two listed.
     */
    private String getClientType() {
        String clientType = "android";
        if (preferenceManager != null) {
            int deviceID = preferenceManager.getYuppDeviceId();
            // 40 and 43 are the Fire TV and Android TV device ids
            if (deviceID == 40)
                clientType = "FireTV";
            else if (deviceID == 43)
                clientType = "AndroidTV";
        }
        return clientType;
    }

    /**
     * Instance method that writes a static flag, so the value is shared by all instances and
     * survives releaseInstance.
     */
    public void setDevEnvironment(boolean devEnvironment) {
        CaldeVioSDK.devEnvironment = devEnvironment;
    }

    /**
     * Result channel for init and generateNewSession: progress arrives as 10, 40 and 100, then
     * exactly one of onSuccess or onFailure ends the chain on each shown path.
     */
    public interface OttSDKCallback<T> {
        void onProgressChanged(double progress);

        void onSuccess(T response);

        void onFailure(ErrorData errorData);
    }
}
