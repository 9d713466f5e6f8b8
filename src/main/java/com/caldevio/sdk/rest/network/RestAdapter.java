/*
 * Builds and caches the Retrofit instances the SDK uses for its different backends, each wired to
 * an OkHttp client that adds session, tenant and device headers read from the PreferenceManager. A
 * caller first gets the singleton through getInstance(Context), which also keeps the Context for
 * the disk cache, then hands it a PreferenceManager with setPreferenceManager. After that, the get
 * methods resolve each base URL from stored app data, stored URLs or fixed fallbacks and build
 * each Retrofit once. The cached Retrofit fields are static, so they outlive getNewInstance and
 * are shared until resetClient clears them. Header values are copied when a client is built, so
 * after a session change resetClient must run before the next get call for the new values to be
 * sent.
 */
package com.caldevio.sdk.rest.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.utils.OttLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    private static final String ott_base_url = "http://203.0.113.10:8080";
    private static final String _203_0_113_20_8082 = "http://203.0.113.20:8082";
    private static final String digitalBoardLiveAPIs = "https://interactive-api.edu-platform.example";
    private static final String digitalBoardBetaAPIs = "http://betalms.edu-platform.example:8090";
    private static final String quizBetaAPIs = "https://betalms-api2.edu-platform.example";
    /**
     * Read only when a client is built, so toggling it affects clients created afterwards and not
     * the cached Retrofit instances.
     */
    private static boolean enableCache = false;
    private static TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;
    /**
     * Applied to connecting and to each read and write separately, each limited to 60 seconds.
     */
    private static final long TIMEOUT_DURATION = 60;
    /**
     * Built at class load against ott_base_url with Retrofit's default client, so requests through
     * getRetrofit carry none of the headers that getInterceptor adds.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ott_base_url)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private static Retrofit ottRetrofit;
    private static Retrofit ottLocationRetrofit;
    private static Retrofit parentRetrofit;
    private static Retrofit lmsRetrofit;
    private static Retrofit lmsBoardRetrofit;
    private static Retrofit quizRetrofit;
    private static Retrofit referalRetrofit;
    private static Retrofit ottHeaderRetrofit;

    /**
     * Holds only the client built most recently by getHttpClient, getParentHttpClient or
     * getHttpClientWithout, because each of those calls replaces it.
     */
    private OkHttpClient okClient;

    /**
     * Must be set through setPreferenceManager before getHttpClient, getHttpClientForKOffer or
     * getParentHttpClient run, since they read it without a null check.
     */
    private PreferenceManager pf;
    /**
     * Static and overwritten on every getInstance call; provideCache reads it, so the cache
     * directory comes from the last Context passed in.
     */
    private static Context mContext;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile RestAdapter instance = null;

    private static final String needToSetBaseHardCodedUrlBETA = "http://203.0.113.10:8080";
    private static final String needToSetBaseHardCodedUrlLMSBETA = "http://203.0.113.30:8080";
    private static final String needToSetBaseHardCodedUrlLMSLIVE = "https://api-lmswrap.edu-platform.example";
    private static boolean needToUseLMSBeta_2 = false;


    private RestAdapter() {
    }

    /**
     * Clears the cached Retrofit instances so the next get call rebuilds them with the current
     * base URLs, headers and cache setting; calls already running on the old clients carry on.
     */
    public void resetClient() {
        ottRetrofit = null;
        lmsRetrofit = null;
        ottLocationRetrofit = null;
        lmsBoardRetrofit = null;
        quizRetrofit = null;
        parentRetrofit = null;
        referalRetrofit = null;
    }

    public static void enableCache(boolean enableCache) {
        RestAdapter.enableCache = enableCache;
    }

    public static void needToUseLMSBeta_2(boolean needToUse) {
        needToUseLMSBeta_2 = needToUse;
    }

    /**
     * Read by each header interceptor when a request is sent rather than when the client is built,
     * so a new value applies to clients that already exist.
     */
    private String mTrueClientIP = "";

    public void setTrueClientIP(String clientIP) {
        this.mTrueClientIP = clientIP;
    }

    /**
     * The lock is taken only while instance is still null, so after the first call this is a plain
     * volatile read.
     */
    public static RestAdapter getInstance(Context mContextValue) {
        mContext = mContextValue;
        if (instance == null) {
            synchronized (RestAdapter.class) {
                if (instance == null) {
                    instance = new RestAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the singleton with one whose PreferenceManager is unset and whose client IP is
     * empty; the static Retrofit caches are kept, so resetClient is needed if they should be
     * rebuilt for the new instance.
     */
    public static RestAdapter getNewInstance() {
        synchronized (RestAdapter.class) {
            instance = new RestAdapter();
        }
        return instance;
    }


    /**
     * Added as a network interceptor, it rewrites the header named by Constants.CACHE_CONTROL on
     * every response to a max age of 120 seconds, so a response may be served from the cache for
     * two minutes whatever the server sent.
     */
    public static Interceptor provideCacheInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(2, TimeUnit.MINUTES)
                    .build();
            return response.newBuilder()
                    .header(Constants.CACHE_CONTROL, cacheControl.toString())
                    .build();
        };
    }

    private static Cache httpCache;

    /**
     * Creates the shared cache of 10 * 1024 * 1024 = 10,485,760 bytes under the http-cache folder
     * of the Context's cache directory on first use; if creation throws, httpCache stays null, the
     * client is built without a disk cache, and the next call tries again.
     */
    private static synchronized Cache provideCache() {
        if (httpCache == null) {
            try {
                httpCache = new Cache(new File(mContext.getCacheDir(), "http-cache"),
                        10 * 1024 * 1024);
            } catch (Exception e) {
            }
        }
        return httpCache;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }



    /**
     * Builds a fresh client on each call and stores it in okClient. The header map is filled now,
     * so session-id, tenant-code and box-id keep the values from this moment, and session-id and
     * tenant-code are left out when null. The header interceptor runs as a network interceptor and
     * the logger as an application interceptor, so the log shows each request before those headers
     * are added.
     */
    public OkHttpClient getHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        HashMap<String, String> map = new HashMap<>();
        if (pf.getSessionId() != null) {
            map.put("session-id", pf.getSessionId());
        } else {
            OttLog.error("TAG", "Request header session id empty : ");
        }
        if (pf.getTenantCode() != null) {
            map.put("tenant-code", pf.getTenantCode());
        }
        map.put("box-id", pf.getDeviceUniqueId());
        if (CaldeVioSDK.debugEnabled) {
            Log.e("map", "++++++++" + map.toString());
        }
        // With caching on, the cache interceptor and the disk cache are added; the two branches
        // otherwise build the same client.
        if (enableCache) {
            okClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(interceptor)
                    .cache(provideCache())
                    .build();
        } else {
            okClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addInterceptor(interceptor)
                    .build();
        }
        return okClient;
    }

    /**
     * Sends the same headers as getHttpClient plus three fixed credential headers, which are put
     * into the map after the debug log so they are not printed.
     */
    public OkHttpClient getHttpClientForKOffer() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        HashMap<String, String> map = new HashMap<>();
        if (pf.getSessionId() != null) {
            map.put("session-id", pf.getSessionId());
        } else {
            OttLog.error("TAG", "Request header session id empty : ");
        }
        if (pf.getTenantCode() != null) {
            map.put("tenant-code", pf.getTenantCode());
        }
        map.put("box-id", pf.getDeviceUniqueId());
        if (CaldeVioSDK.debugEnabled) {
            Log.e("map", "++++++++" + map.toString());
        }
        map.put("api-key", "YOUR_API_KEY");
        map.put("api-secret", "YOUR_API_SECRET");
        map.put("partner-code", "YOUR_PARTNER_CODE");

        // This client is not kept in okClient, so cancelAll() does not reach it
        if (enableCache) {
            return new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(interceptor)
                    .cache(provideCache())
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addInterceptor(interceptor)
                    .build();
        }
    }

    /**
     * Adds parent-session-id to the headers that getHttpClient sends; the resulting client
     * replaces okClient like the others.
     */
    public OkHttpClient getParentHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        HashMap<String, String> map = new HashMap<>();
        if (pf.getSessionId() != null) {
            map.put("session-id", pf.getSessionId());
        } else {
            OttLog.error("TAG", "Request header session id empty : ");
        }

        map.put("parent-session-id", pf.getParentSessionId());
        if (pf.getTenantCode() != null) {
            map.put("tenant-code", pf.getTenantCode());
        }
        map.put("box-id", pf.getDeviceUniqueId());
        if (CaldeVioSDK.debugEnabled) {
            Log.e("map", "++++++++" + map.toString());
        }
        if (enableCache) {
            okClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(interceptor)
                    .cache(provideCache())
                    .build();
        } else {
            okClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addInterceptor(interceptor)
                    .build();
        }
        return okClient;
    }

    /**
     * Has no header interceptor, so its requests get no session, tenant, device or True-Client-IP
     * header and their URLs are not rewritten.
     */
    public OkHttpClient getHttpClientWithout() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        if (enableCache) {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(interceptor)
                    .cache(provideCache())
                    .build();
        } else {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT_DURATION, TIMEOUT_UNIT)
                    .addInterceptor(interceptor)
                    .build();
        }
        return okClient;
    }

    /**
     * The map is captured when the client is built, while mTrueClientIP is read through this
     * instance on every request.
     */
    private Interceptor getInterceptor(final HashMap<String, String> map) {
        return chain -> {
            Request request = chain.request();
            String url = request.url().toString();

            OttLog.error("TAG", "url: " + url);

            Request.Builder newRequest = request.newBuilder();

            Request requestData;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // addHeader appends, so a header the request already carries under the same name
                // is sent twice with both values.
                newRequest.addHeader(entry.getKey(), entry.getValue());
            }

            if (mTrueClientIP != null && mTrueClientIP.length() > 0) {
                // header() replaces any existing True-Client-IP value instead of appending a
                // second one.
                newRequest.header("True-Client-IP", mTrueClientIP);
            }

            // Restore encoded '&' and '=' characters in the request URL
            if (url.contains("%26") || url.contains("%3D")) {
                // Every occurrence is decoded across the whole URL, path included, and only the
                // upper-case forms are matched: a query built as ?q=a%26b%3D1 goes out as
                // ?q=a&b=1, which the server reads as two parameters, q=a and b=1.
                if (url.contains("%26")) {
                    url = url.replace("%26", "&");
                }
                if (url.contains("%3D")) {
                    url = url.replace("%3D", "=");
                }
                // url(String) parses the edited text again, so the rewritten URL goes out with the
                // headers already added.
                requestData = newRequest.url(url).build();
            } else {
                requestData = newRequest.build();
            }
            return chain.proceed(requestData);
        };
    }

    /**
     * Built once and reused until resetClient, with the api value of the stored app data as its
     * base URL. If pf or that value is missing the URL stays empty, and Retrofit's baseUrl rejects
     * it with an exception, so the app data must be stored first.
     */
    public Retrofit getApiClient() {
        if (ottRetrofit == null) {
            String ottUrl = "";
            if (pf != null) {
                AppInitialData data = pf.getAppInitialData();
                if (data != null && data.getApi() != null) {
                    ottUrl = data.getApi();
                }
            }
            ottRetrofit = new Retrofit.Builder()
                    .baseUrl(ottUrl)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


        }
        return ottRetrofit;
    }

    /**
     * Built anew on every call and never cached, with a lenient Gson so loosely formed JSON in
     * responses can still be parsed.
     */
    public Retrofit getApiClientKOffer() {
        String ottUrl = "";
        if (pf != null) {
            AppInitialData data = pf.getAppInitialData();
            if (data != null && data.getApi() != null) {
                ottUrl = data.getApi();
            }
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        return new Retrofit.Builder()
                .baseUrl(ottUrl)
                .client(getHttpClientForKOffer())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    /**
     * Also built anew on every call, and its getHttpClient call replaces okClient.
     */
    public Retrofit getRescheduleClient() {
        return new Retrofit.Builder()
                .baseUrl("https://203.0.113.40:8080")
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Cached apart from ottRetrofit with the same base URL, so parent calls carry
     * parent-session-id while calls through getApiClient do not.
     */
    public Retrofit getParentAPIClient() {
        if (parentRetrofit == null) {
            String ottUrl = "";
            if (pf != null) {
                AppInitialData data = pf.getAppInitialData();
                if (data != null && data.getApi() != null) {
                    ottUrl = data.getApi();
                }
            }

            parentRetrofit = new Retrofit.Builder()
                    .baseUrl(ottUrl)
                    .client(getParentHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return parentRetrofit;
    }

    /**
     * Returns the cached instance without building it, so it is null before getApiClient has run
     * and after resetClient.
     */
    public Retrofit getOttClient() {
        return ottRetrofit;
    }

    /**
     * Base URL precedence is the proxy in the stored app data, then the trimmed LMS URL from
     * preferences, then needToSetBaseHardCodedUrlLMSLIVE. A proxy that is present but empty is
     * still taken here, whereas getReferalApiRetrofit moves on to the next source in that case.
     */
    public Retrofit getLmsApiClient() {
        if (lmsRetrofit == null) {
            String proxy = "";
            if (pf != null && pf.getAppInitialData() != null && pf.getAppInitialData().getProxy() != null) {
                proxy = pf.getAppInitialData().getProxy();
            } else {
                if (pf != null && pf.getLmsApiUrl() != null && !pf.getLmsApiUrl().equals("")) {
                    proxy = pf.getLmsApiUrl().trim();
                } else {
                    proxy = needToSetBaseHardCodedUrlLMSLIVE;
                }
            }
            if (CaldeVioSDK.debugEnabled) {
                Log.e("Lms url", "+++++++" + proxy);
            }

            lmsRetrofit = new Retrofit.Builder()
                    .baseUrl(proxy)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return lmsRetrofit;
    }

    /**
     * Uses the trimmed interactive service URL, or digitalBoardLiveAPIs when that is unset or
     * empty, together with the header-less client from getHttpClientWithout.
     */
    public Retrofit getLmsBoardApiClient() {
        if (lmsBoardRetrofit == null) {
            String newInteractiveUrl = "";
            if (pf != null && pf.getInteractiveServiceUrl() != null && !pf.getInteractiveServiceUrl().equals("")) {
                newInteractiveUrl = pf.getInteractiveServiceUrl().trim();
            } else {
                newInteractiveUrl = digitalBoardLiveAPIs;
            }
            lmsBoardRetrofit = new Retrofit.Builder()
                    .baseUrl(newInteractiveUrl)
                    .client(getHttpClientWithout())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return lmsBoardRetrofit;
    }

    /**
     * Resolves the same base URL as getLmsBoardApiClient but caches a separate instance with its
     * own OkHttp client.
     */
    public Retrofit getQuizApiClient() {
        if (quizRetrofit == null) {
            String newInteractiveUrl = "";
            if (pf != null && pf.getInteractiveServiceUrl() != null && !pf.getInteractiveServiceUrl().equals("")) {
                newInteractiveUrl = pf.getInteractiveServiceUrl().trim();
            } else {
                newInteractiveUrl = digitalBoardLiveAPIs;
            }
            quizRetrofit = new Retrofit.Builder()
                    .baseUrl(newInteractiveUrl)
                    .client(getHttpClientWithout())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return quizRetrofit;
    }

    /**
     * Falls back in the same order as getLmsApiClient but treats an empty proxy like a missing
     * one: a null or empty proxy moves on to the LMS URL and then to
     * needToSetBaseHardCodedUrlLMSLIVE.
     */
    public Retrofit getReferalApiRetrofit() {
        if (referalRetrofit == null) {
            String ottUrl = "";
            if (pf != null) {
                AppInitialData data = pf.getAppInitialData();
                if (data != null && data.getProxy() != null) {
                    ottUrl = data.getProxy();
                }
            }
            if (ottUrl.isEmpty()) {
                if (pf != null && pf.getLmsApiUrl() != null && !pf.getLmsApiUrl().equals("")) {
                    ottUrl = pf.getLmsApiUrl().trim();
                } else {
                    ottUrl = needToSetBaseHardCodedUrlLMSLIVE;
                }
            }
            referalRetrofit = new Retrofit.Builder()
                    .baseUrl(ottUrl)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return referalRetrofit;
    }


    /**
     * Same base URL source and client setup as getApiClient, cached in its own field.
     */
    public Retrofit getLocationClient() {
        if (ottLocationRetrofit == null) {
            String ottUrl = "";
            if (pf != null) {
                AppInitialData data = pf.getAppInitialData();
                if (data != null && data.getApi() != null) {
                    ottUrl = data.getApi();
                }
            }
            ottLocationRetrofit = new Retrofit.Builder()
                    .baseUrl(ottUrl)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return ottLocationRetrofit;
    }

    /**
     * Returns the cached LMS instance without building it, so it is null until getLmsApiClient has
     * run.
     */
    public Retrofit getLmsClient() {
        return lmsRetrofit;
    }


    /**
     * Converts jsonObject to JSON text and parses that with Gson; any failure, a null jsonObject
     * included, is logged and yields null, and the caller must cast the Object result.
     */
    public <T> Object getDataFromJSONObject(JSONObject jsonObject, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "getDataFromJSONObject:: " + e.getMessage());
        }
        return null;
    }

    public PreferenceManager getPreferenceManager() {
        return pf;
    }

    public void setPreferenceManager(PreferenceManager pf) {
        this.pf = pf;
    }

    /**
     * Cancels queued and running calls on okClient and on the OkHttpClient behind each cached
     * Retrofit; cancelled calls fail with an IOException in their callbacks, and the clients stay
     * usable for new calls.
     */
    public void cancelAll() {
        if (okClient != null) {
            okClient.dispatcher().cancelAll();
        }
        for (Retrofit r : new Retrofit[]{ottRetrofit, ottLocationRetrofit, parentRetrofit, lmsRetrofit,
                lmsBoardRetrofit, quizRetrofit, referalRetrofit}) {
            if (r != null && r.callFactory() instanceof OkHttpClient) {
                ((OkHttpClient) r.callFactory()).dispatcher().cancelAll();
            }
        }
    }


}
