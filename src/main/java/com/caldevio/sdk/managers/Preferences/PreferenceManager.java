/*
 * Declares the persisted app and user properties the SDK reads and writes, mostly as string getter
 * and setter pairs. Several setters accept a raw string while the matching getter returns a model
 * type, such as config, app initial data, parent login response, user, attributes, packages and
 * session. Some values have getters only, among them tenant code, device ids and product code, so
 * this interface offers no way to set them. StatusManagerImp reads the device and tenant values to
 * request a session and writes the session back here.
 */
package com.caldevio.sdk.managers.Preferences;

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
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.SystemConfigResponse;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.parent.ParentLoginResponse;

import java.util.List;

/*
 * Preference manager is used to define the abstract methods which describes the access of the
 * app properties
 */


public interface PreferenceManager {

    //OTP length management
    void setOtpMaxLength(String otpMaxLength);

    String getOtpMaxLength();

    //Countries list
    void setCountriesList(List<Country> countriesList);

    List<Country> getCountriesList();


    //Config management
    void setConfig(String configResponseString);

    Configs getConfig();

    void setAppInitialData(String data);

    AppInitialData getAppInitialData();

    //appinitial data
    String getAppInitialDataString();

    String getConfigurationDataString();

    //Session ID management
    String getSessionId();

    /**
     * On every successful session request StatusManagerImp writes the same new id here and through
     * setParentSessionId, so both hold that value until one of them is changed.
     */
    void setSessionId(String sessionId);

    String getParentSessionId();

    void setParentSessionId(String sessionId);

    void setParentLoginResponse(String value);

    ParentLoginResponse getLoggedInParentResponse();

    //--User necessary fields
    void setEmail(String email);

    String getEmail();

    void setFirstName(String fName);

    String getFirstName();

    String getLastName();

    void setLastName(String lName);

    String getUserId();

    void setUserId(String userId);

    String getUserName();

    void setUserName(String username);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    String getCountryIsdCode();

    void setCountryIsdCode(String countryIsdCode);

    String getCountryName();

    void setCountryName(String countryName);

    void setLoggedInUser(String sessionId);

    User getLoggedUser();

    void setLoggedInUserAdditionDetails(String sessionId);

    String getTenantCode();

    String getLmsEntryUrl();

    void setLmsEntryUrl(String lmsEntryUrl);

    String getSupportCleverTap();

    void setSupportCleverTap(String value);

    String getSupportFirebase();

    void setSupportFirebase(String value);

    String getInteractiveServiceUrl();

    void setInteractiveServiceUrl(String value);

    String getInteractiveContentId();

    void setInteractiveContentId(String value);

    String getCountryIcon();

    void setCountryIcon(String value);

    String getCourseId();

    void setCourseId(String value);

    String getDeviceSubType();

    String getProductCode();

    String getProviderId();

    void setProviderId(String value);

    String getCourseName();

    void setCourseName(String value);

    String getLms_user_id();

    void setLms_user_id(String value);

    String getLms_user_name();

    void setLms_user_name(String value);

    String getLms_password();

    void setLms_password(String value);

    void setUserClear();

    String getHomeTestButtonText();

    void setHomeTestButtonText(String value);

    void setUserAttributes(String value);

    Attributes getUserAttributes();

    /**
     * Returned as an int; StatusManagerImp converts it with Integer.toString to send as the device
     * type in the session request and in its log line.
     */
    int getYuppDeviceId();

    void setUserPackages(String packages);

    Packages getUserPackages();

    void setPackagesName(String value);

    String getPackagesName();

    /**
     * StatusManagerImp passes the whole SessionInfo serialised to JSON by Gson, while
     * getSessionInfo returns a Session, a different model type.
     */
    void setSessionInfo(String sessionInfo);

    Session getSessionInfo();

    ProductInfo getProductInfo();

    ClientInfo getClientInfo();

    /**
     * Unlike most setters here, this one takes an already typed SystemConfig together with a code,
     * and the getter returns a SystemConfigResponse rather than a single SystemConfig.
     */
    void setSystemConfig(String code, SystemConfig data);

    SystemConfigResponse getSystemConfigResponse();

    void setSystemConfigClear();

    /**
     * Sent as the first argument of the session request and logged as box_id after a successful
     * one.
     */
    String getDeviceUniqueId();

    int getTMSUserID();

    void setTMSUserID(int value);

    /**
     * The boxed Long type allows null here, unlike the int getters.
     */
    Long getConigRequestTimeinMillis();

    void setConfigRequestTimeinMillis(Long value);

    List<ResourceProfilesItem> getResourceProfilesItem();

    void setLmsApiUrl(String value);

    String getLmsApiUrl();

    AnalyticsInfo getAnalyticsInfo();

    //--Location Info
    void setLocationInfo(String locationInfo);

    LocationInfo getLocationInfo();

    //IP info
    IpInfo getIpInfo();
}
