/*
 * PreferenceManager over one SharedPreferences file (PreferencesUtils.SDK_PREFERENCE_NAME), so
 * every instance, whichever constructor built it, reads the same values. Strings are stored as
 * given; the model getters parse the stored JSON with Gson and give null when nothing (or "") is
 * stored. Values without a setter come from what is stored: tenant and product code from the
 * initial data, IP details from the location info, resource profiles from the system config.
 */
package com.caldevio.sdk.managers.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.model.AnalyticsInfo;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Attributes;
import com.caldevio.sdk.model.ClientInfo;
import com.caldevio.sdk.model.Configs;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.IpInfo;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.Packages;
import com.caldevio.sdk.model.ProductInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.Session;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.SystemConfigResponse;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.parent.ParentLoginResponse;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PreferenceManagerImp implements PreferenceManager {
    /**
     * This key holds the device id as text. The constructor that takes a device id writes it, and
     * getYuppDeviceId parses it.
     */
    private static final String DEVICE_ID = "device_id";
    /**
     * This key holds the box id that getDeviceUniqueId generates on first use and reuses
     * afterwards.
     */
    private static final String DEVICE_UNIQUE_ID = "device_unique_id";
    /**
     * User attributes and user packages are kept as raw JSON under these two keys. setUserClear
     * removes both.
     */
    private static final String USER_ATTRIBUTES = "user_attributes";
    private static final String USER_PACKAGES = "user_packages";

    /**
     * All reads and writes go through this one handle. Android caches a SharedPreferences object
     * per name within a process, so instances built from either constructor see each other's
     * writes.
     */
    private final SharedPreferences preferences;
    /**
     * A single Gson instance serves every conversion here. Gson holds no per-call state, so
     * sharing it between calls is fine.
     */
    private final Gson gson = new Gson();

    /**
     * Used by DataHelper: reads the device id stored by the SDK's own instance.
     */
    public PreferenceManagerImp(Context context) {
        // The file is opened with MODE_PRIVATE, so only this app can read it. Every key used in
        // this class lives in that one file.
        preferences = context.getSharedPreferences(PreferencesUtils.SDK_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Used by CaldeVioSDK: stores the device id it is given (an empty one keeps the stored id) and
     * hands itself to the RestAdapter, whose clients read the session, tenant and box id headers
     * and the base URLs from here.
     */
    public PreferenceManagerImp(Context context, String deviceId) {
        this(context);
        // Only a non-empty id overwrites the stored one. Building with "11" stores "11", which
        // getYuppDeviceId later reads as 11. Building with "" leaves the earlier value in place.
        if (deviceId != null && !deviceId.isEmpty())
            putString(DEVICE_ID, deviceId);
        // The RestAdapter is given this instance. Its clients then read headers and base URLs from
        // the same file that this class writes.
        RestAdapter.getInstance(context).setPreferenceManager(this);
    }

    private String getString(String key) {
        // The null default tells a missing key apart from a stored empty string. fromJson and
        // userValue both depend on that difference.
        return preferences.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk later. A getter called
        // right after a setter already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = getString(key);
        // A missing key or an empty string both give null. So does a setter called with "", which
        // is how the user and config entries are emptied.
        if (json == null || json.isEmpty())
            return null;
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value stored under key, or, when none is, the one the logged user carries.
     */
    private String userValue(String key, String fromUser) {
        String value = getString(key);
        // The user's value is used only when the key is absent. If setEmail was never called and
        // the user JSON has an email, that email is returned. After setEmail(""), the result is ""
        // and the user's email is no longer used.
        return value != null ? value : fromUser;
    }

    @Override
    public void setOtpMaxLength(String otpMaxLength) {
        putString(Constants.OTP_MAX_LENGTH, otpMaxLength);
    }

    @Override
    public String getOtpMaxLength() {
        return getString(Constants.OTP_MAX_LENGTH);
    }

    @Override
    public void setCountriesList(List<Country> countriesList) {
        // Gson writes a null list as the text "null". The getter then parses that back to null, so
        // a cleared list and a missing one look the same.
        putString(Constants.COUNTRY_LIST, gson.toJson(countriesList));
    }

    @Override
    public List<Country> getCountriesList() {
        String json = getString(Constants.COUNTRY_LIST);
        if (json == null || json.isEmpty())
            return null;
        // This parse has no catch, unlike fromJson. A malformed stored list throws a Gson
        // exception to the caller instead of returning null.
        return gson.fromJson(json, new TypeToken<ArrayList<Country>>() {
        }.getType());
    }

    @Override
    public void setConfig(String configResponseString) {
        // The config is stored as raw text and parsed only in getConfig. An unparsable string is
        // accepted here and read back as null.
        putString(Constants.CONFIG, configResponseString);
    }

    @Override
    public Configs getConfig() {
        return fromJson(Constants.CONFIG, Configs.class);
    }

    @Override
    public void setAppInitialData(String data) {
        putString(Constants.INITIAL_INFO, data);
    }

    @Override
    public AppInitialData getAppInitialData() {
        // The initial data is parsed again on each call. getTenantCode and getProductCode both go
        // through this method, so each of them reparses the stored JSON.
        return fromJson(Constants.INITIAL_INFO, AppInitialData.class);
    }

    @Override
    public String getAppInitialDataString() {
        return getString(Constants.INITIAL_INFO);
    }

    @Override
    public String getConfigurationDataString() {
        return getString(Constants.CONFIG);
    }

    @Override
    public String getSessionId() {
        return getString(Constants.SESSION_Id);
    }

    @Override
    public void setSessionId(String sessionId) {
        putString(Constants.SESSION_Id, sessionId);
    }

    @Override
    public String getParentSessionId() {
        return getString(Constants.PARENT_SESSION_Id);
    }

    @Override
    public void setParentSessionId(String sessionId) {
        putString(Constants.PARENT_SESSION_Id, sessionId);
    }

    @Override
    public void setParentLoginResponse(String value) {
        putString(Constants.PARENT_LOGGEDIN, value);
    }

    @Override
    public ParentLoginResponse getLoggedInParentResponse() {
        return fromJson(Constants.PARENT_LOGGEDIN, ParentLoginResponse.class);
    }

    @Override
    public void setEmail(String email) {
        putString(Constants.USER_EMAIL, email);
    }

    @Override
    public String getEmail() {
        // The logged user is parsed before the stored key is checked. Each getter of this kind
        // therefore reads the user JSON even when an override is stored.
        User user = getLoggedUser();
        return userValue(Constants.USER_EMAIL, user != null ? user.getEmail() : null);
    }

    @Override
    public void setFirstName(String fName) {
        putString(Constants.USER_FIRST_NAME, fName);
    }

    @Override
    public String getFirstName() {
        User user = getLoggedUser();
        return userValue(Constants.USER_FIRST_NAME, user != null ? user.getFirstName() : null);
    }

    @Override
    public String getLastName() {
        User user = getLoggedUser();
        return userValue(Constants.USER_LAST_NAME, user != null ? user.getLastName() : null);
    }

    @Override
    public void setLastName(String lName) {
        putString(Constants.USER_LAST_NAME, lName);
    }

    @Override
    public String getUserId() {
        User user = getLoggedUser();
        // The null check matters because String.valueOf on a null object gives the text "null".
        // With it, a user without an id falls back to nothing. For example, an id of 42 becomes
        // "42".
        return userValue(Constants.USER_ID, user != null && user.getUserId() != null ? String.valueOf(user.getUserId()) : null);
    }

    @Override
    public void setUserId(String userId) {
        putString(Constants.USER_ID, userId);
    }

    @Override
    public String getUserName() {
        User user = getLoggedUser();
        return userValue(Constants.USER_NAME, user != null ? user.getName() : null);
    }

    @Override
    public void setUserName(String username) {
        putString(Constants.USER_NAME, username);
    }

    @Override
    public String getPhoneNumber() {
        User user = getLoggedUser();
        return userValue(Constants.USER_PHONE_NUMBER, user != null ? user.getPhoneNumber() : null);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        putString(Constants.USER_PHONE_NUMBER, phoneNumber);
    }

    @Override
    public String getCountryIsdCode() {
        return getString(Constants.COUNTRY_ISD_CODE);
    }

    @Override
    public void setCountryIsdCode(String countryIsdCode) {
        putString(Constants.COUNTRY_ISD_CODE, countryIsdCode);
    }

    @Override
    public String getCountryName() {
        return getString(Constants.COUNTRY_NAME);
    }

    @Override
    public void setCountryName(String countryName) {
        putString(Constants.COUNTRY_NAME, countryName);
    }

    /**
     * Takes the logged user's JSON; "" signs the user out.
     */
    @Override
    public void setLoggedInUser(String sessionId) {
        // fromJson treats "" as absent, so getLoggedUser returns null after "". From then on, the
        // user-backed getters return only what their own keys hold.
        putString(Constants.USER_INFO, sessionId);
    }

    @Override
    public User getLoggedUser() {
        return fromJson(Constants.USER_INFO, User.class);
    }

    @Override
    public void setLoggedInUserAdditionDetails(String sessionId) {
        putString(Constants.USER_ADDITIONAL_DETAILS, sessionId);
    }

    @Override
    public String getTenantCode() {
        // The result is null until setAppInitialData has stored initial data that parses.
        AppInitialData data = getAppInitialData();
        return data != null ? data.getTenantCode() : null;
    }

    @Override
    public String getLmsEntryUrl() {
        return getString(Constants.LMS_ENTRY_URL);
    }

    @Override
    public void setLmsEntryUrl(String lmsEntryUrl) {
        putString(Constants.LMS_ENTRY_URL, lmsEntryUrl);
    }

    @Override
    public String getSupportCleverTap() {
        return getString(Constants.SUPPORT_CLEVER_TAP);
    }

    @Override
    public void setSupportCleverTap(String value) {
        putString(Constants.SUPPORT_CLEVER_TAP, value);
    }

    @Override
    public String getSupportFirebase() {
        return getString(Constants.SUPPORT_FIRE_BASE);
    }

    @Override
    public void setSupportFirebase(String value) {
        putString(Constants.SUPPORT_FIRE_BASE, value);
    }

    @Override
    public String getInteractiveServiceUrl() {
        return getString(Constants.INTERACTIVE_SERVICE_URL);
    }

    @Override
    public void setInteractiveServiceUrl(String value) {
        putString(Constants.INTERACTIVE_SERVICE_URL, value);
    }

    @Override
    public String getInteractiveContentId() {
        return getString(Constants.INTERACTIVE_CONTENT_ID);
    }

    @Override
    public void setInteractiveContentId(String value) {
        putString(Constants.INTERACTIVE_CONTENT_ID, value);
    }

    @Override
    public String getCountryIcon() {
        return getString(Constants.COUNTRY_ICON);
    }

    @Override
    public void setCountryIcon(String value) {
        putString(Constants.COUNTRY_ICON, value);
    }

    @Override
    public String getCourseId() {
        return getString(Constants.COURSE_ID);
    }

    @Override
    public void setCourseId(String value) {
        putString(Constants.COURSE_ID, value);
    }

    /**
     * The device model, sent as device_sub_type with the session request.
     */
    @Override
    public String getDeviceSubType() {
        // The value is never stored. It is read from the OS on each call and stays the same for
        // the same device.
        return Build.MODEL;
    }

    @Override
    public String getProductCode() {
        AppInitialData data = getAppInitialData();
        return data != null ? data.getProduct() : null;
    }

    @Override
    public String getProviderId() {
        return getString(Constants.PROVIDER_ID);
    }

    @Override
    public void setProviderId(String value) {
        putString(Constants.PROVIDER_ID, value);
    }

    @Override
    public String getCourseName() {
        return getString(Constants.COURSE_NAME);
    }

    @Override
    public void setCourseName(String value) {
        putString(Constants.COURSE_NAME, value);
    }

    @Override
    public String getLms_user_id() {
        User user = getLoggedUser();
        // Unless the LMS_USER_ID key exists, the id comes from the attributes nested inside the
        // logged user. Either level being null gives null.
        return userValue(Constants.LMS_USER_ID, user != null && user.getAttributes() != null ? user.getAttributes().getLmsUserId() : null);
    }

    @Override
    public void setLms_user_id(String value) {
        putString(Constants.LMS_USER_ID, value);
    }

    @Override
    public String getLms_user_name() {
        return getString(Constants.LMS_USER_NAME);
    }

    @Override
    public void setLms_user_name(String value) {
        putString(Constants.LMS_USER_NAME, value);
    }

    @Override
    public String getLms_password() {
        return getString(Constants.LMS_PWD);
    }

    @Override
    public void setLms_password(String value) {
        putString(Constants.LMS_PWD, value);
    }

    /**
     * Drops everything stored about the signed-in user; session, device and app data stay.
     */
    @Override
    public void setUserClear() {
        // All removals sit in one editor and are applied together. Because TMS_USER_ID is removed,
        // getTMSUserID returns 0 afterwards.
        preferences.edit()
                .remove(Constants.USER_INFO)
                .remove(Constants.USER_ADDITIONAL_DETAILS)
                .remove(Constants.USER_ID)
                .remove(Constants.USER_NAME)
                .remove(Constants.USER_EMAIL)
                .remove(Constants.USER_PHONE_NUMBER)
                .remove(Constants.USER_FIRST_NAME)
                .remove(Constants.USER_LAST_NAME)
                .remove(Constants.TMS_USER_ID)
                .remove(Constants.LMS_USER_ID)
                .remove(Constants.LMS_USER_NAME)
                .remove(Constants.LMS_PWD)
                .remove(USER_ATTRIBUTES)
                .remove(USER_PACKAGES)
                .apply();
    }

    @Override
    public String getHomeTestButtonText() {
        return getString(Constants.HOME_TEST_BUTTON_TEXT);
    }

    @Override
    public void setHomeTestButtonText(String value) {
        putString(Constants.HOME_TEST_BUTTON_TEXT, value);
    }

    @Override
    public void setUserAttributes(String value) {
        putString(USER_ATTRIBUTES, value);
    }

    @Override
    public Attributes getUserAttributes() {
        return fromJson(USER_ATTRIBUTES, Attributes.class);
    }

    /**
     * The device id CaldeVioSDK was built with; without one, Constants.ANDROID_DEVICE_ID.
     */
    @Override
    public int getYuppDeviceId() {
        try {
            // Integer.parseInt throws NumberFormatException on null as well as on bad text. A
            // missing id and "abc" both fall back to ANDROID_DEVICE_ID, while "11" gives 11.
            return Integer.parseInt(getString(DEVICE_ID));
        } catch (NumberFormatException e) {
            return Constants.ANDROID_DEVICE_ID;
        }
    }

    @Override
    public void setUserPackages(String packages) {
        putString(USER_PACKAGES, packages);
    }

    @Override
    public Packages getUserPackages() {
        return fromJson(USER_PACKAGES, Packages.class);
    }

    @Override
    public void setPackagesName(String value) {
        putString(Constants.PACKAGES_NAME, value);
    }

    @Override
    public String getPackagesName() {
        return getString(Constants.PACKAGES_NAME);
    }

    /**
     * Takes the whole get/token reply (SessionInfo) as JSON; getSessionInfo gives its session.
     */
    @Override
    public void setSessionInfo(String sessionInfo) {
        putString(Constants.SESSION_INFO, sessionInfo);
    }

    @Override
    public Session getSessionInfo() {
        SessionInfo info = fromJson(Constants.SESSION_INFO, SessionInfo.class);
        // Only the response part of the stored token reply is returned. The getter gives null when
        // no reply is stored, when the stored text is empty, or when it does not parse.
        return info != null ? info.getResponse() : null;
    }

    @Override
    public ProductInfo getProductInfo() {
        LocationInfo info = getLocationInfo();
        return info != null ? info.getProductInfo() : null;
    }

    @Override
    public ClientInfo getClientInfo() {
        LocationInfo info = getLocationInfo();
        return info != null ? info.getClientInfo() : null;
    }

    /**
     * Keeps the system config's response JSON and copies the configs the other getters serve
     * (LMS and interactive-service URLs, OTP length, analytics switches, home test button text).
     */
    @Override
    public void setSystemConfig(String code, SystemConfig data) {
        // The string is stored even when data is null. Resource profiles, which come from this
        // string, can therefore update while the copied configs below stay as they were.
        putString(Constants.SYSTEM_CONFIG, code);
        Configs configs = data != null && data.getResponse() != null ? data.getResponse().getConfigs() : null;
        // When the parsed config has no configs, the values copied by an earlier call are kept.
        if (configs == null)
            return;
        // In SharedPreferences, putString with null removes the key. A config without an LMS entry
        // URL therefore clears the one copied earlier, and getLmsEntryUrl then returns null.
        preferences.edit()
                .putString(Constants.LMS_ENTRY_URL, configs.getLmsEntryUrl())
                .putString(Constants.LMS_API_URL, configs.getLmsApiUrl())
                .putString(Constants.INTERACTIVE_SERVICE_URL, configs.getInteractiveServiceUrl())
                .putString(Constants.OTP_MAX_LENGTH, configs.getOtpMaxLength())
                .putString(Constants.SUPPORT_CLEVER_TAP, configs.getSupportCleverTap())
                .putString(Constants.SUPPORT_FIRE_BASE, configs.getSupportFirebase())
                .putString(Constants.HOME_TEST_BUTTON_TEXT, configs.getHomeTestButtonText())
                .apply();
    }

    @Override
    public SystemConfigResponse getSystemConfigResponse() {
        return fromJson(Constants.SYSTEM_CONFIG, SystemConfigResponse.class);
    }

    @Override
    public void setSystemConfigClear() {
        // Only the stored response is removed. getResourceProfilesItem then returns null, so
        // MediaCatalogManagerImpl returns paths as given. The values copied by setSystemConfig
        // stay.
        preferences.edit().remove(Constants.SYSTEM_CONFIG).apply();
    }

    /**
     * The box id: made once per installation and kept.
     */
    @Override
    public String getDeviceUniqueId() {
        String id = getString(DEVICE_UNIQUE_ID);
        // The id is generated on the first read and stored. Every later call returns the same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            putString(DEVICE_UNIQUE_ID, id);
        }
        return id;
    }

    @Override
    public int getTMSUserID() {
        // Returns 0 when the key was never set or was removed by setUserClear.
        return preferences.getInt(Constants.TMS_USER_ID, 0);
    }

    @Override
    public void setTMSUserID(int value) {
        preferences.edit().putInt(Constants.TMS_USER_ID, value).apply();
    }

    @Override
    public Long getConigRequestTimeinMillis() {
        // The contains check keeps an unset time as null rather than 0. If it was never set, the
        // result is null; if it was set to 0, the result is 0.
        return preferences.contains(Constants.CONFIG_REQUEST_TIME) ? preferences.getLong(Constants.CONFIG_REQUEST_TIME, 0) : null;
    }

    @Override
    public void setConfigRequestTimeinMillis(Long value) {
        // Passing null removes the key, so the getter's null keeps meaning "not set".
        if (value == null)
            preferences.edit().remove(Constants.CONFIG_REQUEST_TIME).apply();
        else
            preferences.edit().putLong(Constants.CONFIG_REQUEST_TIME, value).apply();
    }

    @Override
    public List<ResourceProfilesItem> getResourceProfilesItem() {
        SystemConfigResponse response = getSystemConfigResponse();
        if (response == null || response.getResourceProfiles() == null)
            return null;
        // Each call returns a new list built from a fresh parse. The list may include null
        // entries, which MediaCatalogManagerImpl skips.
        return new ArrayList<>(response.getResourceProfiles());
    }

    @Override
    public void setLmsApiUrl(String value) {
        putString(Constants.LMS_API_URL, value);
    }

    @Override
    public String getLmsApiUrl() {
        return getString(Constants.LMS_API_URL);
    }

    @Override
    public AnalyticsInfo getAnalyticsInfo() {
        LocationInfo info = getLocationInfo();
        return info != null ? info.getAnalyticsInfo() : null;
    }

    @Override
    public void setLocationInfo(String locationInfo) {
        putString(Constants.LOCATION_INFO, locationInfo);
    }

    @Override
    public LocationInfo getLocationInfo() {
        // The location info is stored as raw text. The product, client, analytics and IP getters
        // each parse it again and give null when it is missing or unparsable.
        return fromJson(Constants.LOCATION_INFO, LocationInfo.class);
    }

    @Override
    public IpInfo getIpInfo() {
        LocationInfo info = getLocationInfo();
        return info != null ? info.getIpInfo() : null;
    }
}
