/*
 * Keeps a cache of pre-created TCICWebView instances keyed by "env-version", each already loading
 * the classroom page, so a later request can take a warm view instead of building one.
 * preloadWebview also points the TIW resource cache at a config URL derived from env and version,
 * and creates and stores a view only when none exists for that key. getWebView hands out the
 * cached view, or a newly built one, removes it from the map, and three seconds later preloads a
 * replacement for CORE_VERSION. The language comes from the "App_Config" shared preferences;
 * changing it rebuilds the cached CORE_VERSION view. All state sits in one lazily created instance
 * with no locking, so callers stay on one thread.
 */
package com.tencent.tcic.widgets;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.tcic.TCICConstants;
import com.tencent.tcic.TCICInitProvider;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tiw.cache.TIWCacheConfig;
import com.tencent.tiw.cache.TIWCacheManager;

import java.util.HashMap;

/**
 * ClassName:TCICWebViewManager
 * Description: webview提前加载 及 页面前切换cache
 */
public class TCICWebViewManager {
    public static final String TAG = "TCICWebViewManager";
    public static TCICWebViewManager _instance;
    /**
     * When this is empty, page URLs are built from env and RELEASE_DOMAIN; setHtmlUrl replaces
     * that host part.
     */
    public String mHtmlUrl = "";
    /**
     * An entry lives here only between preload and getWebView, which removes it, so each cached
     * view is handed out at most once.
     */
    public HashMap<String, TCICWebView> webviewMap = new HashMap<>();
    public String language = "zh";

    public static TCICWebViewManager getInstance() {
        if (_instance == null) {
            _instance = new TCICWebViewManager();
        }
        return _instance;
    }

    /**
     * For example, env "test" and version "1.2" give "test-1.2"; a null env becomes "null-1.2"
     * through string concatenation.
     */
    private String getWebViewKey(String env, String version) {
        return env + "-" + version;
    }

    private TCICWebView initWebView(Context context, final String env, final String version) {
        String webViewKey = getWebViewKey(env, version);
        Logger.i(TAG, "initWebView", "env: " + env + ", version: " + version + "/" + webViewKey);
        // The view is built on the application context, wrapped so that its base context can be
        // swapped later without rebuilding the view.
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context.getApplicationContext());
        final TCICWebView webView = new TCICWebView(mutableContextWrapper);
        // The language is re-read from preferences on every build, defaulting to "zh", so a value
        // saved by setClassLanuage takes effect here.
        this.language = context.getSharedPreferences("App_Config", 0).getString("lng", "zh");
        String url;
        if (!TextUtils.isEmpty(this.mHtmlUrl)) {
            url = this.mHtmlUrl + "/class.html?delay=true&platform=android&device=" + TCICInitProvider.deviceType + "&lng=" + this.language;
        } else if (!TextUtils.isEmpty(env) && !env.equalsIgnoreCase("prod") && !env.equalsIgnoreCase("release")) {
            url = "https://" + env + "-" + TCICConstants.RELEASE_DOMAIN + version + "/class.html?env=" + env + "&delay=true&platform=android&device=" + TCICInitProvider.deviceType + "&lng=" + this.language;
        } else {
            url = "https://" + TCICConstants.RELEASE_DOMAIN + version + "/class.html?delay=true&platform=android&device=" + TCICInitProvider.deviceType + "&lng=" + this.language;
        }
        webView.loadUrl(url);
        final Context appContext = context.getApplicationContext();
        webView.setOnWebViewEventListener(new OnWebViewEventListener() {
            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void onWebViewPageFinished() {
            }

            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void onCustomMessageReceived(String message) {
                Logger.d(TCICWebViewManager.TAG, "onCustomMessageReceived", message + "");
            }

            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void onPageStarted() {
                Logger.i(TCICWebViewManager.TAG, "onPageStarted", "preload page: " + webView.getUrl() + "");
            }

            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void onPageFinished() {
                Logger.i(TCICWebViewManager.TAG, "onPageFinished", "url: " + webView.getUrl() + "");
                // After the page finishes loading, the same view is passed to
                // TCICManager.preloadClass with the env and version it was built for.
                TCICManager.getInstance().preloadClass(appContext, env, version, webView);
            }

            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void onReceivedError(int errCode, String errMsg, long time) {
                Logger.e(TCICWebViewManager.TAG, "onReceivedError", "preload errCode: " + errCode + "/" + errMsg + "");
            }

            @Override // com.tencent.tcic.widgets.OnWebViewEventListener
            public void closeSplashView() {
                Logger.i(TCICWebViewManager.TAG, "closeSplashView", "");
            }
        });
        return webView;
    }

    final void preloadWebview(Context context, String env, String version) {
        // As in initWebView, prod and release use the release host; any other non-empty env
        // gives an env-prefixed host for the cache config.
        String baseUrl = TCICConstants.RELEASE_URL;
        if (!TextUtils.isEmpty(env) && !env.equalsIgnoreCase("prod") && !env.equalsIgnoreCase("release")) {
            baseUrl = "https://" + env + "-" + TCICConstants.RELEASE_DOMAIN;
        }
        String configUrl = baseUrl + version + "/cache/tiwcache.json";
        TIWCacheConfig tiwCacheConfig = new TIWCacheConfig();
        // The TCICManager class config must already be set, because the user id is read from it
        // here.
        tiwCacheConfig.userId = TCICManager.getInstance().getConfig().getClassConfig().getUserId();
        tiwCacheConfig.resourceDir = context.getFilesDir().toString();
        tiwCacheConfig.configUrl = configUrl;
        tiwCacheConfig.configPath = TCICConstants.CACHE_CONFIG_PATH;
        tiwCacheConfig.resourcePath = TCICConstants.CACHE_RESOURCE_PATH;
        // The cache config is applied and enabled on every call, even when the view for this key
        // already exists.
        TIWCacheManager.getInstance(context).setConfig(tiwCacheConfig);
        TIWCacheManager.getInstance(context).enableCache(true);
        String webViewKey = getWebViewKey(env, version);
        // A duplicate preload keeps the existing view and only logs.
        if (this.webviewMap.get(webViewKey) == null) {
            TCICWebView initWebView = initWebView(context, env, version);
            this.webviewMap.put(webViewKey, initWebView);
            return;
        }
        Logger.i(TAG, "preloadWebview", "exist: " + webViewKey);
    }

    public TCICWebView getWebView(final Context context, final String env, String version) {
        String webViewKey = getWebViewKey(env, version);
        // On a cache miss, the view is built synchronously. Either way the entry is removed, so
        // the caller owns the returned view and the map is left empty for that key.
        TCICWebView initWebView = this.webviewMap.get(webViewKey) == null ? initWebView(context, env, version) : this.webviewMap.get(webViewKey);
        this.webviewMap.remove(webViewKey);
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
        // The delayed preload always targets CORE_VERSION, whatever version was requested.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                TCICWebViewManager.this.preloadClass(context, env);
            }
        }, 3000L);
        return initWebView;
    }

    public void preloadClass(Context context, String env) {
        preloadWebview(context, env, TCICConstants.CORE_VERSION);
    }

    public void reloadPrepareView(Context context, String env, String version) {
        // Only the CORE_VERSION entry is rebuilt, and only when one is currently cached.
        String webViewKey = getWebViewKey(env, TCICConstants.CORE_VERSION);
        if (this.webviewMap.get(webViewKey) != null) {
            // The old view is destroyed before the rebuilt one takes its map slot, so no cached
            // view is left alive.
            this.webviewMap.get(webViewKey).destroy();
            TCICWebView initWebView = initWebView(context, env, TCICConstants.CORE_VERSION);
            this.webviewMap.put(webViewKey, initWebView);
            Logger.i(TAG, "reloadPrepareView", "reload: " + webViewKey);
        }
    }

    public void setClassLanuage(Context context, String env, String language) {
        if (!TextUtils.isEmpty(language)) {
            // The value is saved before the reload below because initWebView reads the language
            // back from these preferences.
            SharedPreferences.Editor edit = context.getSharedPreferences("App_Config", 0).edit();
            edit.putString("lng", language);
            edit.commit();
        }
        // The cached view is rebuilt only when the language actually changes.
        if (!this.language.equals(language)) {
            this.language = language;
            reloadPrepareView(context, env, TCICConstants.CORE_VERSION);
        }
    }

    public void setHtmlUrl(String htmlUrl) {
        this.mHtmlUrl = htmlUrl;
    }
}
