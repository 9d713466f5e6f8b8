/*
 * Declares the application-level operations of the SDK: initial and system configuration, location
 * and country data, FAQ and testimonial lists, referral and member handling, and the expert
 * session workflow. Nearly every method returns void and reports its outcome through an
 * AppManagerCallback, which calls onSuccess with typed data or onFailure with ErrorData. Two
 * methods break that pattern: sendAdminMessageProperty takes no callback, and getResourceProfiles
 * returns its list directly.
 */
package com.caldevio.sdk.managers.Application;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.DownloadLink;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.TimeZone;
import com.caldevio.sdk.model.asktutor.ActiveSubscriptions;
import com.caldevio.sdk.model.asktutor.CancelSessionReq;
import com.caldevio.sdk.model.asktutor.CreateExpertSessionRes;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelReq;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelRes;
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
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;

import java.util.List;

import org.json.JSONObject;

public interface AppManager {
    /**
     * Takes the initial-data document's URL as an argument, so the caller chooses which document
     * is fetched.
     */
    void getInitialInfo(String initUrl,AppManagerCallback<AppInitialData> callback);
    void getSystemConfig(AppManagerCallback<SystemConfig> callback);
    void getMemberQuery(String query,AppManagerCallback<MemberResponse> callback);
    /**
     * The tenant code, product code and client type are all passed as strings, so the signature
     * does not check their format.
     */
    void getLocationInfo(String tenantCode, String productCode, String clientType, AppManagerCallback<LocationInfo> callback);
    void getCountriesList(AppManagerCallback<List<Country>> callback);
    void getFAQList(String type,AppManagerCallback<GetFAQList> callback);
    void getTestimonialList(String type,AppManagerCallback<GetTestimonialList> callback);
    /**
     * The member id is a String while the batch id is an int, so passing them in swapped order
     * does not compile.
     */
    void getMemberAccess(String id,int batchId,AppManagerCallback<MemberAccessResponse> callback);
    void getDownloadLink(String app_code,AppManagerCallback<DownloadLink> callback);
    /**
     * Has no callback, so the caller cannot learn whether sending the key and value succeeded.
     */
    void sendAdminMessageProperty(String key, String value);
    /**
     * Takes a raw JSONObject, so the fields of the member record are not checked at compile time.
     */
    void registerMember(JSONObject memberObject,AppManagerCallback<MemberSuccessResponse> callback);
    void getFaqQuestions(String category,AppManagerCallback<FaqRes> callback);

    void getTimeZones(AppManagerCallback<TimeZone> callback);
    void updateReferralUrl(String referralCode,AppManagerCallback<ReferralUrl> callback);
    /**
     * The caller receives the list as the return value instead of through a callback.
     */
    List<ResourceProfilesItem> getResourceProfiles();

    /**
     * Get expert streams
     * @param callback data callback
     */
    void getExpertStreams(AppManagerCallback<List<Stream>> callback);

    /**
     * Get expert subjects
     * @param grade grade
     * @param callback data callback
     */
    void getExpertSubjects(String grade, AppManagerCallback<List<Subject>> callback);

    /**
     * Create expert session
     * @param callback data callback
     */
    void createExpertSession(AppManagerCallback<CreateExpertSessionRes> callback);

    /**
     * Get expert sessions
     * @param page page
     * @param pageSize page size
     * @param status status
     * @param filter filter
     * @param callback data callback
     */
    void getExpertSessions(int page, int pageSize, int status, String filter, AppManagerCallback<SessionsRes> callback);
    /**
     * Takes the same paging, status and filter arguments as getExpertSessions and delivers the
     * same SessionsRes type, so one result handler can serve both.
     */
    void getExpertOpenSessions(int page,int pageSize,int status,String filter,AppManagerCallback<SessionsRes> callback);
    /**
     * Takes a session id and a page size but no page number.
     */
    void getExpertSearchResults(int sessionId, int pageSize, AppManagerCallback<SessionsRes> callback);

    /**
     * Subscription Sessions API
     * @param page page number
     * @param pageSize page size
     * @param status status filter
     * @param planId subscription plan ID
     * @param accessToken access token
     * @param callback data callback
     */
    void getSubscriptionSessions(int page, int pageSize, String status, String planId, String accessToken, AppManagerCallback<SessionsRes> callback);

    /**
     * Get expert statuses
     * @param callback data callback
     */
    void getExpertStatuses(AppManagerCallback<StatusesRes> callback);

    /**
     * Delivers ReportStatusesRes, a separate type from the StatusesRes of getExpertStatuses.
     */
    void getExpertReportStatuses(AppManagerCallback<ReportStatusesRes> callback);

    /**
     * Cancel expert session
     * @param cancelSessionReq request
     * @param callback data callback
     */
    void cancelExpertSession(CancelSessionReq cancelSessionReq, AppManagerCallback<String> callback);

    /**
     * Create expert session channel
     * @param channelReq request
     * @param callback data callback
     */
    void createExpertSessionChannel(CreateSessionChannelReq channelReq, AppManagerCallback<CreateSessionChannelRes> callback);

    /**
     * This method and feedbackExpertSession take a request object and report only a String on
     * success, not a typed response.
     */
    void reportExpertSession(ReportSessionReq reportSessionReq,AppManagerCallback<String> callback);
    void feedbackExpertSession(FeedbackReq feedbackReq,AppManagerCallback<String> callback);

    /**
     * Unlike feedbackExpertSession, takes the session id and a token as plain arguments instead of
     * a request object.
     */
    void addExpertFeedback(int sessionId,String token, AppManagerCallback<String> callback);


    void activateFreeTrialExpertSession(AppManagerCallback<String> callback);

    /**
     * tutorId and sessionId are both ints in tutor-then-session order, so swapping them still
     * compiles and the order must be kept by hand.
     */
    void assignExpertToSession(int tutorId, int sessionId, boolean isFreshStart,
                               AppManagerCallback<String> callback);
    /**
     * Uses the same tutor-then-session argument order as assignExpertToSession.
     */
    void startSessionByTutor(int tutorId,int sessionId,boolean isStart,
                          AppManagerCallback<String> callback);
    void getActiveSubscriptions(AppManagerCallback<ActiveSubscriptions> callback);

    void updateReferralMember(ReferralMemberUpdateRequest memberUpdateRequest,
                              AppManagerCallback<ReferralMemberUpdateResponse> callback);

    /**
     * Callback type for every method above that takes one; an implementation must supply both
     * onSuccess, which receives the typed result, and onFailure, which receives ErrorData.
     */
    interface AppManagerCallback<T> extends Callback<T>{
        void onSuccess(T data);
        void onFailure(ErrorData error);

    }

}
