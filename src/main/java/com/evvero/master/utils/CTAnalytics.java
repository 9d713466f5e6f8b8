/*
 * Sends analytics events and user profile attributes to both CleverTap and Amplitude through one
 * lazily created singleton. init must run first, because it obtains the CleverTap instance that
 * the event methods use directly. The profile methods fetch that instance themselves when it is
 * still null. The event methods reuse one shared map, which each call clears and refills.
 * getUserMap builds the profile from the logged user, the stored course list, the IP info and the
 * saved course_id. pushProfile and updateProfileToCleverTap send that profile to both services,
 * while updateProfileToLogOut clears the Amplitude user id.
 */
package com.evvero.master.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import com.amplitude.api.Amplitude;
import com.clevertap.android.sdk.CleverTapAPI;
import com.evvero.master.CaldeVioApplication;
import com.evvero.master.data.local.prefs.PreferencesUtils;
import com.evvero.master.utils.others.CommonUtils;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.Attributes;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.IpInfo;
import com.caldevio.sdk.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class CTAnalytics {

    /**
     * Null until init or a profile method fetches it; pushEvent, pushTabData, trackEvents and
     * trackSessionStart call it without a null check, so init must run before them.
     */
    private CleverTapAPI cleverTapDefaultInstance;
    private static CTAnalytics ctAnalytics;
    /** The referral link of the user's membership, stored by ReferralUtil. */
    public static String referralUrl;

    /**
     * Shared by pushTabData, trackEvents and trackSessionStart; each clears and refills it before
     * sending, so its contents only ever describe the latest of those calls.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static CTAnalytics getInstance() {
        if (ctAnalytics == null) ctAnalytics = new CTAnalytics();
        return ctAnalytics;
    }

    public void init(Context mContext){
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(mContext);
        // The notification channel group and the channel are created only when CleverTap returns
        // an instance.
        if (cleverTapDefaultInstance != null) {
            CleverTapAPI.createNotificationChannelGroup(mContext, "PelnoviaGroup","pelnovia");
            CleverTapAPI.createNotificationChannel(mContext, "pelnovia","PelnoviaChannel","YourChannelDescription", NotificationManager.IMPORTANCE_MAX,"PelnoviaGroup",true);
            cleverTapDefaultInstance.enableDeviceNetworkInfoReporting(true);
        }
        // Session event tracking is switched on before Amplitude is initialized.
        Amplitude.getInstance().trackSessionEvents(true);
        // The application context must be a CaldeVioApplication, or this cast throws
        // ClassCastException.
        Amplitude.getInstance().initialize(mContext, "YOUR_AMPLITUDE_API_KEY").enableForegroundTracking((CaldeVioApplication)mContext.getApplicationContext());
    }

    public void pushEvent(String eventName){
        cleverTapDefaultInstance.pushEvent(eventName);
    }

    public void pushTabData(String key, String email, String id, String phone, String clientType){
        map.clear();
        // The click time is stored as the Date's toString text, not as a number of milliseconds.
        map.put("Click_Time", "" + new Date(System.currentTimeMillis()));
        map.put("User_Email", email);
        map.put("User_ID", id);
        map.put("User_Phone", phone);
        map.put("Device_Type", clientType);
        // The same properties go to CleverTap and, converted to a JSONObject, to Amplitude under
        // the same event name.
        cleverTapDefaultInstance.pushEvent(key,map);
        JSONObject eventProperties = new JSONObject(map);
        Amplitude.getInstance().logEvent(key, eventProperties);
    }

    public void trackEvents(String name,Object prop){
        // A prop that is not a HashMap, including null, is ignored, and no event is sent to either
        // service.
        if(prop instanceof HashMap){
            map.clear();
            map.putAll((HashMap<String,Object>)prop);
            cleverTapDefaultInstance.pushEvent(name,map);
            JSONObject eventProperties = new JSONObject(map);
            Amplitude.getInstance().logEvent(name, eventProperties);
        }
    }

    public void clevertapLogError(String screen, String message){
        HashMap<String, Object> error = new HashMap<>();
        error.put("Screen", screen);
        error.put("Error_Message", message);
        // Goes through trackEvents, so the error reaches both services as an event named "Error".
        trackEvents("Error", error);
    }

    /**
     * Works like trackEvents but sends only to CleverTap; Amplitude receives nothing.
     */
    public void trackSessionStart(String name,Object prop){
        if(prop instanceof HashMap){
            map.clear();
            map.putAll((HashMap<String,Object>)prop);
            cleverTapDefaultInstance.pushEvent(name,map);
        }
    }

    public void updateProfileToLogOut(Context context){
        try {
            // Only restores the CleverTap instance; any exception while fetching it is swallowed.
            if (cleverTapDefaultInstance == null)
                cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        }catch (Exception e){}
        // Setting the Amplitude user id to an empty string is the only logout step; nothing is
        // sent to the CleverTap profile.
        Amplitude.getInstance().setUserId("");
    }


    /**
     * Builds the profile with getUserMap and merges it into the current CleverTap profile. It then
     * sets Amplitude's device id to ANDROID_ID, its user id to the logged user's id when both
     * exist, and its user properties to the same map.
     */
    public void pushProfile(Context context){
        HashMap<String,Object> profileUpdate = new HashMap<>();
        // The empty map created above is replaced at once by getUserMap's result, which can be
        // null.
        profileUpdate = getUserMap(context);
        if (cleverTapDefaultInstance == null)
            cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(cleverTapDefaultInstance!=null&&profileUpdate!=null)
            cleverTapDefaultInstance.pushProfile(profileUpdate);
        JSONObject eventProperties = new JSONObject(profileUpdate);
        String deviceId = Settings.Secure.getString((context).getContentResolver(), Settings.Secure.ANDROID_ID);
        Amplitude.getInstance().setDeviceId(deviceId);
        if(CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser()!=null&&CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser().getUserId()!=null) {
            Amplitude.getInstance().setUserId("" + CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser().getUserId());
        }
        Amplitude.getInstance().setUserProperties(eventProperties);


    }

    /**
     * Returns a new map of profile attributes, or null when an exception reaches the outer catch.
     * Device fields are added before the preference check, so a null preference manager still
     * yields the version, device id and device type.
     */
    public HashMap<String,Object> getUserMap(Context context){
        try{
            PreferenceManager prefs = CaldeVioSDK.getNewInstance(context).getPreferenceManager();
            HashMap<String, Object> prof = new HashMap<>();
            try {
                // Missing package info only drops App_Version_Code; the rest of the profile is
                // still built.
                prof.put("App_Version_Code", ""+ context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            }catch(Exception e){

            }
            prof.put("Device_Id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            String clientType = UiUtils.INSTANCE.getClientType();
            prof.put("Device_Type", clientType);
            if (prefs == null) {
                return prof;
            }
            String existingUserName = prefs.getUserName();
            User loggedUser = prefs.getLoggedUser();
            if (loggedUser != null) {
                Attributes attributes = loggedUser.getAttributes();
                if (attributes != null) {
                    String targetedExam = attributes.getTargetedExam();
                    if (targetedExam != null && !targetedExam.equals(""))
                        prof.put("Stream", targetedExam);

                    String grade = attributes.getGrade();
                    if (grade != null && !grade.equals(""))
                        prof.put("Class", grade);
                }

                String firstName = loggedUser.getFirstName();
                String lastName = loggedUser.getLastName();

                // The name falls through four cases: both trimmed names joined by one space, else
                // the first name, else the last name, else the stored user name. For example, "
                // Ann " and "Lee" give "Ann Lee", while null and "Lee" give "Lee".
                if (firstName != null && !firstName.trim().equals("") && lastName != null && !lastName.trim().equals("")) {
                    prof.put("Name", firstName.trim() + " " + lastName.trim());
                } else if (firstName != null && !firstName.equals("")) {
                    prof.put("Name", firstName);
                } else if (lastName != null && !lastName.equals("")) {
                    prof.put("Name", lastName);
                } else if (existingUserName != null && !existingUserName.equals("")) {
                    prof.put("Name", existingUserName);
                }

                List<CoursesItem> courseList = null;
                List<String> courseNameList = new ArrayList<>();
                courseList = CaldeVioApplication.Companion.getUserCoursesList();
                if(courseList!=null) {
                    int length = courseList.size();

                    if (length > 0) {
                        courseNameList.clear();

                        // collect the names of courses whose enrollment or package has not expired yet
                        for (int i = 0; i < length; i++) {
                            // Courses in "enrollment" mode are checked against the enrollment's
                            // expiry and all others against the member package's expiry. The
                            // expiry, in milliseconds, must be strictly later than the current
                            // time.
                            CoursesItem courseItem = courseList.get(i);
                            if(courseItem.getEnrollmentMode().equals("enrollment")){
                                if(courseItem.getEnrollment()!=null&&courseItem.getEnrollment().getExpiryDate()!=null&&courseItem.getEnrollment().getExpiryDate() > System.currentTimeMillis())
                                    courseNameList.add(courseItem.getCourseInfo().getName());

                            }else if(courseItem.getJsonMemberPackage()!=null&&courseItem.getJsonMemberPackage().getExpiryDate()!=null&&courseItem.getJsonMemberPackage().getExpiryDate() > System.currentTimeMillis())
                                courseNameList.add(courseItem.getCourseInfo().getName());
                        }

                        // Active_Courses is added only when at least one course qualifies, and it
                        // holds the list of course names.
                        if(courseNameList.size() > 0)
                            prof.put("Active_Courses",courseNameList);
                    }
                }
                // The id is turned into text by string concatenation, and only a blank result is
                // skipped.
                String identity = "" + loggedUser.getUserId();
                if (!identity.trim().equals(""))
                    prof.put("Identity", identity);


                String email = loggedUser.getEmail();
                if (email != null&&!email.trim().equals(""))
                    prof.put("Email", email.trim());

                String phoneNo = loggedUser.getPhoneNumber();
                // Dashes are removed and a leading plus is added before trimming, so "91-98765"
                // becomes "+9198765".
                if (phoneNo != null&&!phoneNo.trim().equals("")) {
                    if (phoneNo.contains("-"))
                        phoneNo = phoneNo.replace("-", "");

                    if (!phoneNo.startsWith("+"))
                        phoneNo = "+" + phoneNo;

                    phoneNo = phoneNo.trim();
                    prof.put("Phone", phoneNo);
                }

                TimeZone timeZone = TimeZone.getDefault();
                // Tz holds the default time zone's long display name rather than its id, and it is
                // set for every logged user.
                prof.put("Tz",timeZone.getDisplayName());
                if(attributes!=null&&attributes.getBoard()!=null&&!attributes.getBoard().isEmpty()){
                    prof.put("Board",loggedUser.getAttributes().getBoard());
                }




            }


            // The IP-based location fields are added whether or not a user is logged in.
            IpInfo ipInfo = CaldeVioSDK.getNewInstance(context).getPreferenceManager().getIpInfo();
            if (ipInfo != null) {
                prof.put("City", ipInfo.getCity());
                prof.put("State", ipInfo.getRegion());
                prof.put("Country", ipInfo.getCountry());
                prof.put("User_Ip", ipInfo.getTrueIP());
            }
            PreferencesUtils utils = PreferencesUtils.Companion.getInstance(context);
            String courseID = utils.getStringPreference("course_id");
            // The saved course_id chooses which course supplies the language, name, user type and
            // expiry, looked up in the same course list used above.
            if(courseID!=null&&!courseID.isEmpty()&&CaldeVioApplication.Companion.getUserCoursesList().size() > 0) {
                // A non-numeric course_id throws here, and the outer catch makes the
                // whole method return null.
                CoursesItem courseItem = CommonUtils.INSTANCE.getCourseItem(CaldeVioApplication.Companion.getUserCoursesList(), Integer.parseInt(courseID));
                if(courseItem!=null){
                    if(courseItem.getCourseInfo().getLanguageCodes()!=null&&!courseItem.getCourseInfo().getLanguageCodes().isEmpty()){
                        prof.put("User_Language",courseItem.getCourseInfo().getLanguageCodes());
                    }
                    if(courseItem.getCourseInfo().getName()!=null&&!courseItem.getCourseInfo().getName().isEmpty()){
                        prof.put("Course_Name",courseItem.getCourseInfo().getName());
                    }
                    try {
                        // Enrollment courses report User_Type "enrollment", and all others report
                        // the package type. An expiry of null or 0 counts as absent; any other
                        // value is stored as a Date.
                        if (courseItem.getEnrollmentMode().equals("enrollment")) {
                            prof.put("User_Type", "enrollment");
                            if (courseItem.getEnrollment().getExpiryDate() != null && courseItem.getEnrollment().getExpiryDate() != 0) {
                                prof.put("Course_Expiry_Date", new Date(courseItem.getEnrollment().getExpiryDate()));
                            }
                        } else {

                            if (courseItem.getJsonMemberPackage().getPackageType() != null && !courseItem.getJsonMemberPackage().getPackageType().isEmpty()) {
                                prof.put("User_Type", courseItem.getJsonMemberPackage().getPackageType());
                            }

                            if (courseItem.getJsonMemberPackage().getExpiryDate() != null && courseItem.getJsonMemberPackage().getExpiryDate() != 0) {
                                prof.put("Course_Expiry_Date", new Date(courseItem.getJsonMemberPackage().getExpiryDate()));
                            }

                        }
                    } catch (Exception e) {
                        // A failure while reading enrollment or package details is printed, and
                        // the fields already added stay in the profile.
                        e.printStackTrace();
                    }


                }

            }

            return prof;
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like pushProfile but sends the map through CleverTap's onUserLogin, which identifies
     * the user. When getUserMap returns null, it gives Amplitude an empty property set.
     */
    public void updateProfileToCleverTap(Context context) {

        HashMap<String,Object> profileUpdate = new HashMap<>();
        profileUpdate = getUserMap(context);
        if (cleverTapDefaultInstance == null)
            cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context.getApplicationContext());
        if(cleverTapDefaultInstance!=null&&profileUpdate!=null)
            cleverTapDefaultInstance.onUserLogin(profileUpdate);
        JSONObject eventProperties = new JSONObject(profileUpdate != null ? profileUpdate : new HashMap<String, Object>());


        String deviceId = Settings.Secure.getString((context).getContentResolver(), Settings.Secure.ANDROID_ID);
        Amplitude.getInstance().setDeviceId(deviceId);
        // The user id is read from the logged user with no null check, so this method expects a
        // logged-in user.
        Amplitude.getInstance().setUserId(""+CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser().getUserId());
        Amplitude.getInstance().setUserProperties(eventProperties);

    }
}
