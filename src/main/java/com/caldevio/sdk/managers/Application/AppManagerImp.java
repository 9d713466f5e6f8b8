/*
 * Implements AppManager by turning Retrofit calls into AppManagerCallback results. Each public
 * method builds or reuses an ApplicationAPI service from RestAdapter, enqueues the request, and
 * reports either a mapped model object through onSuccess or an ErrorData through onFailure. Some
 * results are also written to PreferenceManager (initial data, countries with a request timestamp,
 * location, system config, session info), and later calls read them back. For the country list and
 * system config, an ErrorData carrying 401 inside a 200 body triggers generateSession and then
 * re-runs the same method once. The expert-session calls share one lazily built service and hand
 * all response handling to HttpCallUtil through call().
 */
package com.caldevio.sdk.managers.Application;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.DownloadLink;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.TimeZone;
import com.caldevio.sdk.model.asktutor.ActiveSubscriptions;
import com.caldevio.sdk.model.asktutor.CancelSessionReq;
import com.caldevio.sdk.model.asktutor.CreateExpertSessionRes;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelReq;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelRes;
import com.caldevio.sdk.model.asktutor.ExpertFeedbackRequest;
import com.caldevio.sdk.model.asktutor.FeedbackReq;
import com.caldevio.sdk.model.asktutor.ReportSessionReq;
import com.caldevio.sdk.model.asktutor.ReportStatusesRes;
import com.caldevio.sdk.model.asktutor.StatusesRes;
import com.caldevio.sdk.model.asktutor.Stream;
import com.caldevio.sdk.model.asktutor.Subject;
import com.caldevio.sdk.model.asktutor.sessions.SessionsRes;
import com.caldevio.sdk.model.faq.FaqRes;
import com.caldevio.sdk.model.getFAQList.GetFAQList;
import com.caldevio.sdk.model.referal.MemberAccessResponse;
import com.caldevio.sdk.model.referal.MemberResponse;
import com.caldevio.sdk.model.referal.MemberSuccessResponse;
import com.caldevio.sdk.model.referal.ReferralMemberUpdateRequest;
import com.caldevio.sdk.model.referal.ReferralMemberUpdateResponse;
import com.caldevio.sdk.model.referal.ReferralUrl;
import com.caldevio.sdk.model.test.MasterResponse;
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.ApplicationAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.HttpCallUtil;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application manager impl class.
 * <p>This class will provides implementation for getting application initial info, country details,
 * session info and system configuration</p>
 *
 * @see AppManager.AppManagerCallback
 */
public class AppManagerImp implements AppManager {

    /**
     * Tag for logger
     */
    private static final String TAG = "AppManagerImp";

    /**
     * Application context
     */
    private Context mContext;

    /**
     * Preferences manager which is used to store data in shared preference
     */
    private PreferenceManager preferenceManager;

    /**
     * Map for Calls which are queued.
     */
    private Map<String, Object> callMap;

    /**
     * Built on first use by getAppApi and then kept for the life of this object. Only the
     * expert-session methods go through it; every other method creates a fresh ApplicationAPI
     * service for each request.
     */
    private ApplicationAPI appApi = null;

    /**
     * Constructor
     *
     * @param context           Application context
     * @param preferenceManager Preference manager
     */
    public AppManagerImp(Context context, PreferenceManager preferenceManager) {
        // The context is needed for connectivity checks, for the string resources used in error
        // messages, and to obtain the RestAdapter and DataHelper instances.
        mContext = context;
        this.preferenceManager = preferenceManager;
        // Starts empty. Some calls are added when enqueued and removed in both callback paths. The
        // key is an endpoint prefix plus the call's toString(), so the callback must rebuild
        // exactly the same string to remove its entry.
        callMap = new HashMap<>();
    }

    /**
     * This method will be used to call the API to get initial app data.
     * This method will check for internet connectivity before making call.
     * Once data received from the server it will be stored to preference.
     *
     * @param initUrl    URL of the initial-data document to request
     * @param callback   To get the API call.
     * @see ApplicationAPI
     */
    @Override
    public void getInitialInfo(String initUrl, final AppManagerCallback<AppInitialData>
            callback) {
        // The connectivity check runs before the URL is validated. An offline device with
        // an empty URL therefore gets code 1 and the check-internet message, not the missing-URL
        // error.
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return;
        }
        // Both null and empty are rejected. Any URL of length one or more is passed to the
        // request unchanged.
        if (initUrl == null || initUrl.length() < 1) {
            callback.onFailure(new ErrorData(100000, mContext.getResources().getString(R.string
                    .error_no_init_url)));
            return;
        }

        // Unlike the other calls in this class, this one is built from getRetrofit() rather than
        // getApiClient(), so it goes through whichever client RestAdapter exposes there.
        Call<AppInitialData> appInitialDataCall = RestAdapter.getInstance(mContext).getRetrofit()
                .create(ApplicationAPI.class).getInitialInfo(initUrl);
        // The key is "initialinfo" plus the call's toString(). Both callbacks rebuild the same key
        // from the call they receive and remove the entry.
        callMap.put("initialinfo" + appInitialDataCall.toString(), appInitialDataCall);
        // The request URL and, below, the response status and description go to OttLog's error
        // level whatever the outcome.
        OttLog.error(TAG, "Reqeust url : " + appInitialDataCall.request().url());
        appInitialDataCall.enqueue(new Callback<AppInitialData>() {
            @Override
            public void onResponse(Call<AppInitialData> call, Response<AppInitialData> response) {
                // The entry is removed before the caller's callback runs, so the map no longer
                // holds this call when the caller hears back.
                callMap.remove("initialinfo" + call.toString());
                OttLog.error(TAG, "Initial data : " + response.code());
                OttLog.error(TAG, "Initial data string : " + response.toString());
                // Only status 200 counts as success, so other 2xx codes are reported as failures
                // with the HTTP code and reason phrase. On success the body is serialized back to
                // JSON with Gson and stored before onSuccess runs, so the stored copy is already
                // in place when the caller is notified.
                if (response.code() == 200) {
                    preferenceManager.setAppInitialData(new Gson().toJson(response.body()));
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<AppInitialData> call, Throwable t) {
                // Any transport failure, whatever the Throwable, is reported with the fixed code
                // 100000 and the timeout message. Every enqueued call in this class that reports
                // failures uses the same mapping.
                callMap.remove("initialinfo" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to generate session id.
     * If session id is generated successfully then store in local preference.
     *
     * @param callback To get generate session call response callback.
     * @see StatusClientAPI
     */
    private void generateSession(final StatusManager.StatusCallback<SessionInfo> callback) {
        // Called only from the 401 branches of getCountriesList and getSystemConfig. Before asking
        // for a new session it clears the logged-in user and user data, turns off the RestAdapter
        // cache and resets the client. This keeps the session request and the retry that follows
        // from using the previous user's state.
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return;
        }
        // These resets run before the request is enqueued, so they take effect even if the session
        // request then fails.
        preferenceManager.setLoggedInUser("");
        preferenceManager.setUserClear();
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(mContext).resetClient();

        // The time zone stays null unless the SDK instance exists and reports one. A null value is
        // passed to getSessionWithTimeZone as is.
        String TimeZone = null;
        if (CaldeVioSDK.getInstance() != null)
            if (CaldeVioSDK.getInstance().getTimeZone() != null)
                TimeZone = CaldeVioSDK.getInstance().getTimeZone();

        // Device id, device type as a decimal string, tenant code, device subtype and product code
        // are all read from preferences at call time, so they must have been stored before a
        // session can be generated.
        Call<SessionInfo> sessionInfoCall = RestAdapter.getInstance(mContext).getApiClient()
                .create(StatusClientAPI.class).getSessionWithTimeZone(
                        preferenceManager.getDeviceUniqueId(),
                        Integer.toString(preferenceManager.getYuppDeviceId()),
                        preferenceManager.getTenantCode(),
                        preferenceManager.getDeviceSubType(),
                        preferenceManager.getProductCode(), TimeZone
                );
        sessionInfoCall.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Success needs both status 200 and a non-null body. A 200 with an empty body
                // falls through to the failure below and is reported with code 200.
                if (response != null && response.code() == 200) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // The whole SessionInfo is stored as JSON, and the same session id is
                        // written as both the session id and the parent session id.
                        preferenceManager.setSessionInfo(new Gson().toJson(sessionInfo));
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setParentSessionId(sessionInfo.getResponse()
                                .getSessionId());

                        // Returning here means the shared failure line below runs only for non-200
                        // responses or a null body.
                        callback.onSuccess(response.body());
                        return;
                    }
                }
                callback.onFailure(new
                        ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This API will be used to get country list.
     *
     * @param callback To get country list response.
     * @see ApplicationAPI
     */
    @Override
    public void getCountriesList(final AppManagerCallback<List<Country>> callback) {
        getCountriesList(callback, false);
    }

    private void getCountriesList(final AppManagerCallback<List<Country>> callback,
                                  final boolean sessionRenewed) {
        // While the config request cache is still valid, the stored list is returned without any
        // network call. The timestamp that validity is measured from is written at the end of a
        // successful fetch below.
        if (!ValidatorUtils.isConfigRequestCacheExpired(mContext, preferenceManager)) {
            OttLog.error(TAG, "country list validity not expired ");
            callback.onSuccess(preferenceManager.getCountriesList());
            return;
        }
        // Even after expiry, a non-empty stored list is returned as is. A request is made only
        // when nothing, or an empty list, is stored. For example, an expired cache holding 5
        // countries still answers with those 5.
        if (preferenceManager.getCountriesList() != null && preferenceManager.getCountriesList
                ().size() > 0) {
            callback.onSuccess(preferenceManager.getCountriesList());
            return;
        }
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return;
        }
        Call<JsonObject> countriesListCall = RestAdapter.getInstance(mContext).getApiClient()
                .create(ApplicationAPI.class).getCountriesList();
        // Tracked under the "countries" prefix for the life of the request; both callbacks remove
        // it.
        callMap.put("countries" + countriesListCall.toString(), countriesListCall);
        countriesListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callMap.remove("countries" + call.toString());
                // A 200 can still carry an error. DataHelper turns the body into either an
                // ErrorData or, in the other branch, a JSONArray, which is cast directly.
                if (response.code() == 200) {
                    Object object = DataHelper.getInstance(mContext).getResponseArrayObject
                            (response.body().toString());
                    if (object instanceof ErrorData) {
                        ErrorData errorData = (ErrorData) object;
                        // For a 401 the session is regenerated and this whole method re-runs once
                        // with the same callback; a 401 on that re-run reaches the caller. Since
                        // the stored list is still empty, the retry goes to the network. If
                        // session generation fails, its ErrorData reaches the caller unchanged.
                        if (errorData.code.intValue() == 401 && !sessionRenewed) {
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo res) {
                                    // The client is reset once more after the new session is
                                    // stored, before the method re-runs.
                                    RestAdapter.getInstance(mContext).resetClient();
                                    getCountriesList(callback, true);
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    callback.onFailure(error);
                                }
                            });
                        } else {
                            callback.onFailure((ErrorData) object);
                        }
                    } else {
                        ArrayList<Country> countries = DataHelper.getInstance(mContext)
                                .getDataFromArray((JSONArray) object, Country.class);
                        // The list and the current time are saved before onSuccess, so the next
                        // call inside the cache validity window is answered from preferences.
                        preferenceManager.setCountriesList(countries);
                        Calendar calendar = Calendar.getInstance();
                        preferenceManager.setConfigRequestTimeinMillis(calendar.getTimeInMillis());
                        callback.onSuccess(countries);
                    }
                } else {
                    // A non-200 HTTP status is reported directly and never triggers the session
                    // refresh. Only a 401 found inside a 200 body does.
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callMap.remove("countries" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This API will be used to get location info
     *
     * @param tenantCode  Tenant code, sent as tenant_code
     * @param productCode Product code, sent as product
     * @param clientType  Client type, sent as client
     * @param callback To get location info response
     * @see ApplicationAPI
     */
    @Override
    public void getLocationInfo(String tenantCode, String productCode, String clientType, final
    AppManagerCallback<LocationInfo> callback) {
        // No connectivity check is made here, so an offline device ends up in onFailure with the
        // timeout message. The request goes through RestAdapter's location client rather than the
        // API client.
        Call<JsonObject> locationInfoCall = RestAdapter.getInstance(mContext).getLocationClient()
                .create(ApplicationAPI.class).getLocationInfo(tenantCode, productCode, clientType);
        callMap.put("location" + locationInfoCall.toString(), locationInfoCall);
        locationInfoCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callMap.remove("location" + call.toString());
                if (response.code() == 200) {
                    try {
                        // The raw JSON is stored in preferences before mapping, so it is kept
                        // whatever the caller does with the result. A body that cannot be
                        // re-parsed as a JSONObject is reported with the response's code and
                        // message, which here is 200.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        preferenceManager.setLocationInfo(jsonObject.toString());
                        LocationInfo locationInfo = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, LocationInfo.class);
                        callback.onSuccess(locationInfo);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }

                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callMap.remove("location" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This API will be used to get system configuration
     *
     * @param callback To get system configuration response
     * @see ApplicationAPI
     */
    @Override
    public void getSystemConfig(final AppManagerCallback<SystemConfig> callback) {
        getSystemConfig(callback, false);
    }

    private void getSystemConfig(final AppManagerCallback<SystemConfig> callback,
                                 final boolean sessionRenewed) {
        // Enqueued directly, with no connectivity check and no entry in callMap.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .getSystemConfig().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    OttLog.error("TAG", "set the data*********** " + response);
                    // DataHelper returns either an ErrorData or another object. That object's
                    // toString() is what gets stored below, while the typed SystemConfig is mapped
                    // separately from the re-parsed body.
                    Object object = DataHelper.getInstance(mContext).getResponseObject(response
                            .body().toString());
                    if (object instanceof ErrorData) {
                        ErrorData errorData = (ErrorData) object;
                        // As in getCountriesList, a 401 regenerates the session and re-runs this
                        // method once with the same callback. Any other embedded error code, and a
                        // 401 on the re-run, is passed to the caller as DataHelper returned it.
                        if (errorData.code.intValue() == 401 && !sessionRenewed) {
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo res) {
                                    RestAdapter.getInstance(mContext).resetClient();
                                    getSystemConfig(callback, true);
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    callback.onFailure(error);
                                }
                            });
                        } else {
                            callback.onFailure((ErrorData) object);
                        }
                    } else {
                        try {
                            // The body is parsed again from the response rather than taken from
                            // DataHelper's result, because the mapper below takes an org.json
                            // JSONObject.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            SystemConfig systemConfig = DataHelper.getInstance(mContext)
                                    .getDataFromJSONObject(jsonObject, SystemConfig.class);
                            // Both the string form of DataHelper's object and the mapped
                            // SystemConfig are handed to preferences before the caller sees the
                            // result.
                            preferenceManager.setSystemConfig(object.toString(), systemConfig);
                            callback.onSuccess(systemConfig);
                        } catch (JSONException e) {
                            callback.onFailure(new ErrorData(response.code(), response.message
                                    ()));
                        }
                    }


                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get time zone info.
     *
     * @param callback To get time zone info response.
     * @see ApplicationAPI
     */
    @Override
    public void getTimeZones(final AppManagerCallback<TimeZone> callback) {
        // Fetches and maps the time zone data without caching it. Success needs status 200 and a
        // body that re-parses as a JSONObject; otherwise the HTTP code and message are reported.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .getTimeZones().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject is turned into a string and re-parsed into an
                        // org.json JSONObject, because DataHelper's mapper takes the latter. The
                        // other single-object fetches in this class use the same round trip.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        TimeZone timeZone = DataHelper.getInstance(mContext).getDataFromJSONObject
                                (jsonObject, TimeZone.class);
                        callback.onSuccess(timeZone);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get download link info.
     *
     * @param slotCode Slot code for which download link info needed
     * @param callback To get download link info response.
     * @see ApplicationAPI
     */
    @Override
    public void getDownloadLink(String slotCode, final AppManagerCallback<DownloadLink> callback) {
        // Same request-and-map pattern as getTimeZones. The slot code goes to the API unchanged
        // and the result is not stored.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .getDownloadLink(slotCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        DownloadLink downloadLink = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, DownloadLink.class);
                        callback.onSuccess(downloadLink);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get testimonial list.
     *
     * @param callback To get testimonial list response.
     * @see ApplicationAPI
     */
    @Override
    public void getTestimonialList(final String servicePlanId, final
    AppManagerCallback<GetTestimonialList> callback) {
        // The service plan id is passed to the API as given. As with the other plain fetches,
        // nothing is cached and only status 200 is treated as success.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .getTestimonialList(servicePlanId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetTestimonialList getTestimonialList = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, GetTestimonialList.class);
                        callback.onSuccess(getTestimonialList);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get faq list.
     *
     * @param callback To get faq list response.
     * @see ApplicationAPI
     */
    @Override
    public void getFAQList(final String tenantSubDomain, final AppManagerCallback<GetFAQList>
            callback) {
        // The tenant subdomain is forwarded unchanged. The parsed list is returned to the caller
        // and not saved.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .getFAQList(tenantSubDomain).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetFAQList getfaqList = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, GetFAQList.class);
                        callback.onSuccess(getfaqList);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get members returned from query.
     *
     * @param query    Member query string
     * @param callback To get member list response
     * @see ApplicationAPI
     */
    @Override
    public void getMemberQuery(String query, final AppManagerCallback<MemberResponse> callback) {
        // Member queries go through the referral Retrofit instance rather than the general API
        // client, as do getMemberAccess, updateReferralMember and registerMember.
        RestAdapter.getInstance(mContext).getReferalApiRetrofit().create(ApplicationAPI.class)
                .getMembers(query).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        MemberResponse memberResponse = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, MemberResponse.class);
                        callback.onSuccess(memberResponse);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get member access info.
     *
     * @param query    Member query string, sent as "memberQuery"
     * @param expire   Number of minutes for which you want to get access.
     * @param callback To get member access response.
     * @see ApplicationAPI
     */
    @Override
    public void getMemberAccess(String query, int expire, final AppManagerCallback<MemberAccessResponse>
            callback) {
        // Builds the request body by hand as a JSON object with memberQuery and expireInMinutes.
        // For example, query "q" with expire 30 is sent as
        // {"memberQuery":"q","expireInMinutes":30}. A JSONException from put is swallowed, leaving
        // whatever fields were already added.
        JSONObject json = new JSONObject();
        try {
            json.put("memberQuery", query);
            json.put("expireInMinutes", expire);
        } catch (JSONException e) {

        }
        // Sent as a raw RequestBody with an explicit UTF-8 JSON content type, so Retrofit passes
        // the bytes through without running its converter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        RestAdapter.getInstance(mContext).getReferalApiRetrofit().create(ApplicationAPI.class)
                .getMemberAccess(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        MemberAccessResponse membrAccesRsponse = DataHelper.getInstance(mContext)
                                .getDataFromJSONObject(jsonObject, MemberAccessResponse.class);
                        callback.onSuccess(membrAccesRsponse);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to get referral url.
     *
     * @param referralCode Any String which is used to identify referral code
     * @param callback     To get referral url
     * @see ApplicationAPI
     */
    @Override
    public void updateReferralUrl(String referralCode, final AppManagerCallback<ReferralUrl>
            callback) {

        // The referral code is wrapped in a ReferralUrl, which the API's converter serializes as
        // the request body. Unlike the other referral methods, this call uses the general API
        // client.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class)
                .updateReferralUrl(new ReferralUrl(referralCode)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Status code and body are read once here and reused across the branches below.
                int resposeCode = response.code();
                JsonObject body = response.body();
                if (CaldeVioSDK.debugEnabled)
                    Log.d("ReferralUrl Response", resposeCode + " " + response.isSuccessful() + " " + response + " " + body);
                // Status 400 and 404 get a fixed message whatever the body says. Status 200 and
                // 201 both count as success, and the body is mapped even when it is absent or
                // fails to parse; in that case a null JSONObject is handed to DataHelper.
                if (resposeCode == 400 || resposeCode == 404) {
                    callback.onFailure(new ErrorData(resposeCode, "Bad Request, try again later"));
                } else if (resposeCode == 201 || resposeCode == 200) {

                    JSONObject jsonObject = null;
                    if (body != null) {
                        try {
                            jsonObject = new JSONObject(body.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ReferralUrl referralUrlResp = DataHelper.getInstance(mContext)
                            .getDataFromJSONObject(jsonObject, ReferralUrl.class);
                    callback.onSuccess(referralUrlResp);
                } else {
                    // For any other status the failure text is chosen in this order: the body's
                    // "message" field if present, else the whole body as a string, else the HTTP
                    // reason phrase when there is no body. For example, status 409 with body
                    // {"message":"exists"} reports code 409 with "exists".
                    JSONObject jsonObject = null;
                    if (body != null) {
                        try {
                            jsonObject = new JSONObject(body.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (jsonObject != null) {
                        try {
                            if (jsonObject.has("message")){
                                callback.onFailure(new ErrorData(resposeCode,jsonObject.getString("message")));
                            }else {
                                callback.onFailure(new ErrorData(resposeCode, body.toString()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Error responses usually carry no body, still report the failure
                        callback.onFailure(new ErrorData(resposeCode, response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The full Throwable is logged only when debug logging is on, while its message
                // always goes to OttLog. The caller always gets code 100000 with the timeout
                // message.
                if (CaldeVioSDK.debugEnabled)
                    Log.d("ReferralUrl Failure", String.valueOf(t.toString()));
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * This method will be used to update referral member
     *
     * @param memberUpdateRequest Member update request
     * @param callback            To get ReferralMemberUpdateResponse Object
     * @see ApplicationAPI
     */
    @Override
    public void updateReferralMember(ReferralMemberUpdateRequest memberUpdateRequest, final
    AppManagerCallback<ReferralMemberUpdateResponse> callback) {
        // The response is typed as ReferralMemberUpdateResponse, so for 200 and 201 the converted
        // body goes straight to the caller without DataHelper mapping.
        RestAdapter.getInstance(mContext).getReferalApiRetrofit().create(ApplicationAPI.class)
                .updateReferralMember(memberUpdateRequest).enqueue(new
                        Callback<ReferralMemberUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ReferralMemberUpdateResponse> call, Response<ReferralMemberUpdateResponse> response) {
                        int resposeCode = response.code();
                        ReferralMemberUpdateResponse body = response.body();
                        if (CaldeVioSDK.debugEnabled)
                            Log.d("ReferralUrl Response", resposeCode + " " + response.isSuccessful() + " " + body + " " + body);
                        // Same status mapping as updateReferralUrl: 400 and 404 produce the fixed
                        // message, and every other non-success status goes to the message
                        // extraction below.
                        if (resposeCode == 400 || resposeCode == 404) {
                            callback.onFailure(new ErrorData(resposeCode, "Bad Request, try again later"));
                        } else if (resposeCode == 201 || resposeCode == 200) {
                            callback.onSuccess(body);
                        } else {
                            JSONObject jsonObject = null;
                            if (body != null) {
                                try {
                                    // Because the body is a model object here, its toString() is
                                    // what gets parsed. That yields a JSONObject only if the
                                    // string is JSON; otherwise the exception is printed and the
                                    // failure falls back to the reason phrase.
                                    jsonObject = new JSONObject(body.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject != null) {
                                try {
                                    if (jsonObject.has("message")) {
                                        callback.onFailure(new ErrorData(resposeCode, jsonObject.getString("message")));
                                    } else {
                                        callback.onFailure(new ErrorData(resposeCode, body.toString()));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Error responses usually carry no body, still report the failure
                                callback.onFailure(new ErrorData(resposeCode, response.message()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferralMemberUpdateResponse> call, Throwable t) {
                        if (CaldeVioSDK.debugEnabled)
                            Log.d("ReferralUrl Failure", String.valueOf(t.toString()));
                        OttLog.error(TAG, "on failure : " + t.getMessage());
                        callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                                .string.error_timeout)));
                    }
                });
    }

    /**
     * This method will be used to register a member.
     *
     * @param memberAttributes Member attributes in JSONObject format, sent as the request body.
     * @param callback         To get Member registration response
     * @see ApplicationAPI
     */
    @Override
    public void registerMember(JSONObject memberAttributes, final AppManagerCallback<MemberSuccessResponse> callback) {
        // The attributes object is sent exactly as given, so the caller decides every field name.
        // A null argument throws here before any request is made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), memberAttributes.toString());
        RestAdapter.getInstance(mContext).getReferalApiRetrofit().create(ApplicationAPI.class)
                .registerMember(body).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                OttLog.error("response", "check : " + response.code());
                // Only 400 gets the fixed message and only 201 counts as success. A 200 or a 404
                // is handled by the error branch below.
                if (response.code() == 400) {
                    callback.onFailure(new ErrorData(response.code(), "Bad Request, try again later"));
                } else if (response.code() == 201) {

                    // A body that fails to parse leaves jsonObject null, and that null is still
                    // passed to DataHelper for mapping.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MemberSuccessResponse referralUrlResp = DataHelper.getInstance(mContext)
                            .getDataFromJSONObject(jsonObject, MemberSuccessResponse.class);
                    callback.onSuccess(referralUrlResp);
                } else {
                    // For other statuses the failure text is taken only from the body's "message"
                    // field. Unlike updateReferralUrl, there is no fallback to the whole body
                    // string.
                    JSONObject jsonObject = null;
                    if (response.body() != null) {
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (jsonObject == null) {
                        // Error responses usually carry no body
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                        return;
                    }
                    try {
                        callback.onFailure(new ErrorData(response.code(), jsonObject.getString("message")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R
                        .string.error_timeout)));
            }
        });
    }

    /**
     * Lazy initializing for application api
     *
     * @return Application API
     */
    ApplicationAPI getAppApi() {
        // The service is created once from the API client and reused by every expert-session
        // method after that.
        if (appApi == null)
            appApi = RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class);
        return appApi;
    }

    /**
     * Api call method which is reachable internally in package.
     * @param call defines api to call
     * @param cb callback interface
     * @param <T> response class type
     *
     */
    <T>void call(Call<MasterResponse<T>> call, final AppManagerCallback<T> cb) {
       // The request produces MasterResponse<T> while the callback takes T, so
       // HttpCallUtil.apiCall is what runs the call and delivers either the T or an error to cb.
       HttpCallUtil.apiCall(mContext,call,cb);
    }

    /**
     * method to get list of streams
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertStreams(final AppManagerCallback<List<Stream>> cb) {
        // Pattern shared by the methods below: each asks the lazily built service for the matching
        // call and hands it to call(), which owns all response handling.
        call(getAppApi().getExpertStreams(), cb);
    }

    /**
     * method to get Subjects
     * @param streamId defines stream Id Primary key
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertSubjects(String streamId,AppManagerCallback<List<Subject>> cb) {
        // The stream id is forwarded unchanged as the request parameter.
        call(getAppApi().getExpertSubjects(streamId), cb);
    }

    /**
     * method to get Expert Statuses
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertStatuses(final AppManagerCallback<StatusesRes> cb) {
        call(getAppApi().getExpertStatuses(), cb);
    }

    /**
     * method to get Report Statuses
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertReportStatuses(final AppManagerCallback<ReportStatusesRes> cb) {
        call(getAppApi().getExpertReportStatuses(), cb);
    }

    /**
     * method to get Expert Active Subscriptions
     * @param cb callback interface
     *
     */
    @Override
    public void getActiveSubscriptions(AppManagerCallback<ActiveSubscriptions> cb) {
        // Takes no request parameters; the result is delivered as ActiveSubscriptions.
        call(getAppApi().getActiveSubscriptions(), cb);
    }

    /**
     * method to activate Free Trial Expert Session
     * @param cb callback interface
     *
     */
    @Override
    public void activateFreeTrialExpertSession(AppManagerCallback<String> cb) {
        // The callback receives the response payload typed as a String.
        call(getAppApi().activateFreeTrialExpertSession(), cb);
    }

    /**
     * method to create Expert Session
     * @param cb callback interface
     *
     */
    @Override
    public void createExpertSession(AppManagerCallback<CreateExpertSessionRes> cb) {
        call(getAppApi().createExpertSession(), cb);
    }

    /**
     * method to create Expert Session Channel
     * @param req payload / body
     * @param cb callback interface
     *
     */
    @Override
    public void createExpertSessionChannel(
            CreateSessionChannelReq req, AppManagerCallback<CreateSessionChannelRes> cb) {
        // The request object is passed to the API as the body, to be serialized by the converter.
        call(getAppApi().createExpertSessionChannel(req), cb);
    }

    /**
     * method to get Subscription Sessions
     * @param pageSize number of results expected in response
     * @param pageNum page number
     * @param serviceId primary key of the service
     * @param sortAttr sort column name
     * @param sortOrder sort order
     * @param cb callback interface
     *
     */
    @Override
    public void getSubscriptionSessions(int pageSize, int pageNum, String serviceId, String sortAttr,
                                        String sortOrder, AppManagerCallback<SessionsRes> cb) {
        // Paging and sort values are forwarded unchanged with no range checks, so for example page
        // 0 or a negative page size reaches the server as given.
        call(getAppApi().getSubscriptionSessions(pageSize,
                pageNum, serviceId, sortAttr, sortOrder), cb);
    }

    /**
     * method to Report Expert Session
     * @param req  Report params
     * @param cb callback interface
     *
     */
    @Override
    public void reportExpertSession(ReportSessionReq req, AppManagerCallback<String> cb) {
        // The report request is forwarded as the body; the result arrives as a String payload.
        call(getAppApi().reportExpertSession(req), cb);
    }

    /**
     * method to cancel Expert Session
     * @param req  params
     * @param cb callback interface
     *
     */
    @Override
    public void cancelExpertSession(CancelSessionReq req, AppManagerCallback<String> cb) {
        // The cancel request is forwarded as the body; the result arrives as a String payload.
        call(getAppApi().cancelExpertSession(req), cb);
    }

    /**
     * method to feedback expert session
     * @param req params
     * @param cb callback interface
     *
     */
    @Override
    public void feedbackExpertSession(FeedbackReq req, AppManagerCallback<String> cb) {
        // The feedback request is forwarded as the body; the result arrives as a String payload.
        call(getAppApi().feedbackExpertSession(req), cb);
    }

    /**
     * method to Send Admin Message Property to a channel; the response is ignored
     * @param channelUrl session channel Url
     * @param messageType message type
     *
     */
    @Override
    public void sendAdminMessageProperty(String channelUrl, String messageType) {
        // Builds the body by hand with channelUrl and messageType. A JSONException from put is
        // ignored.
        JSONObject json = new JSONObject();
        try {
            json.put("channelUrl", channelUrl);
            json.put("messageType", messageType);
        } catch (JSONException e) {

        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Fire-and-forget: both callbacks are empty, so neither the result nor a transport failure
        // is reported, and the method returns before the request completes.
        getAppApi().expertAdminMessage(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * method to get Expert Sessions with multiple filters
     * @param statusId Id of status
     * @param pageNum page number
     * @param pageSize size of the page
     * @param serviceId primary key of the service
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertSessions(int statusId, int pageNum, int pageSize,
                                  String serviceId, AppManagerCallback<SessionsRes>cb) {
        // Status id, page number, page size and service id are passed in that order.
        call(getAppApi().getExpertSessions(statusId, pageNum, pageSize, serviceId), cb);
    }

    /**
     * method to get Open Expert Sessions
     * @param statusId Id of status
     * @param pageNum page number
     * @param pageSize size of the page
     * @param serviceId primary key of the service
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertOpenSessions(int statusId, int pageNum, int pageSize,
                                      String serviceId, AppManagerCallback<SessionsRes>cb) {
        // Same parameters and order as getExpertSessions, sent to the open-sessions endpoint
        // instead.
        call(getAppApi().getExpertOpenSessions(statusId, pageNum, pageSize, serviceId), cb);
    }

    /**
     * method to get Expert Search Results
     * @param pageNum page number
     * @param pageSize size of the page
     * @param cb callback interface
     *
     */
    @Override
    public void getExpertSearchResults(int pageNum, int pageSize,
                                       AppManagerCallback<SessionsRes> cb) {
        // The third argument is always the fixed string "expert"; only the paging values come from
        // the caller.
        call(getAppApi().getSearchExpertResults(pageNum, pageSize,
                "expert"), cb);
    }

    /**
     * method to get FAQ questions
     * @param string Service Primary key
     * @param cb callback interface
     *
     */
    @Override
    public void getFaqQuestions(String string, AppManagerCallback<FaqRes> cb) {
        // The parameter named string is passed to the API as the service key.
        call(getAppApi().getFaqQuestions(string), cb);
    }

    /**
     * method to Add Expert Feedback
     * @param rating Rating
     * @param feedback feedback details
     * @param cb callback interface
     *
     */
    @Override
    public void addExpertFeedback(int rating, String feedback, AppManagerCallback<String> cb) {
        // The request is built with its first argument always true, followed by the feedback text
        // and then the rating.
        ExpertFeedbackRequest request = new ExpertFeedbackRequest(true, feedback, rating);
        call(getAppApi().addExpertFeedback(request), cb);
    }

    /**
     * method to start Session By Tutor
     * @param sessionId session Id
     * @param id id of the tutor
     * @param isTmsUser boolean that indicate primary key is of tms user or expert user
     * @param cb callback interface
     *
     */
    @Override
    public void startSessionByTutor(int sessionId, int id, boolean isTmsUser,
                                    AppManagerCallback<String> cb) {
        // The body always holds sessionId and exactly one of tmsUserId or expertId, chosen by
        // isTmsUser. For example, sessionId 42, id 7 and isTmsUser false give
        // {"sessionId":42,"expertId":7}.
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Adds tmsUserId when isTmsUser is true and expertId otherwise, never both.
        if (isTmsUser) {
            try {
                json.put("tmsUserId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json.put("expertId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent as raw UTF-8 JSON, so the converter does not serialize it again. The response is
        // handled by call() like the other expert-session calls.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        call(getAppApi().startSessionByTutor(body), cb);
    }

    /**
     * method to assign Expert To Session
     * @param sessionId session Id
     * @param id id of the tutor
     * @param isTmsUser boolean that indicate primary key is of tms user or expert user
     * @param cb callback interface
     *
     */
    @Override
    public void assignExpertToSession(int sessionId, int id, boolean isTmsUser,
                                      AppManagerCallback<String> cb) {
        // Builds the same body shape as startSessionByTutor; only the endpoint differs.
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isTmsUser){
            try {
                json.put("tmsUserId", id);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else {
            try {
                json.put("expertId", id);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        // Delegates to call() with the assign endpoint; the result arrives as a String payload.
        call(getAppApi().assignExpertToSession(body), cb);
    }

    /**
     * method to get the ResourceProfiles items saved in Preferences
     *
     */
    @Override
    public List<ResourceProfilesItem> getResourceProfiles(){
        // Reads from preferences only, with no network request. When nothing is stored the method
        // returns null, so callers must handle that case.
        if (preferenceManager.getResourceProfilesItem() != null) {
            return preferenceManager.getResourceProfilesItem();
        }
        return null;
    }
}
