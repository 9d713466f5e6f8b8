/*
 * Declares the user and account operations a caller can request: reading the current or a masked
 * user, the login variants, sign-up and its completion steps, OTP generation, resending and
 * checking, profile and preference changes, and parent linking. Every operation returns void and
 * reports its outcome only through the callback it is given, so callers must act inside onSuccess
 * or onFailure rather than on the return. Most methods require the nested UserCallback, while the
 * parent, grade-change and course methods accept any plain Callback. Several groups, such as OTP
 * generation then verification or sign-up then completion, are split across separate calls that
 * the caller sequences.
 */
package com.caldevio.sdk.managers.User;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.ParentDetails;
import com.caldevio.sdk.model.ParentIdentifierResponse;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.UpdatePreferenceInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.UserMaskedDetails;
import com.caldevio.sdk.model.gradepromotion.ActivePersonalizedCourseResponse;
import com.caldevio.sdk.model.gradepromotion.GetGradeChangeResponse;
import com.caldevio.sdk.model.gradepromotion.SubmitGradeChangeRequest;
import com.caldevio.sdk.model.sendDownloadLink.SendDownloadLink;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.utils.SessionListener;

import java.util.List;

import org.json.JSONObject;

/**
 * User interface is responsible to handle user related functionalities
 * <ul>
 * <li>1. getUserInfo
 * <li>2. getUserMaskedDetails
 * <li>3. login
 * <li>4. teacherLogin
 * <li>5. parentlogin
 * <li>6. logout
 * <li>7. changePassword
 * <li>8. signUp
 * <li>9. signUpwithUTMParams
 * <li>10. signupComplete
 * <li>11. signupCompleteUser
 * <li>12. signupCompleteUserwithUTMParams
 * <li>14. signinIdentifier
 * <li>15. generateOTP
 * <li>16. resendOTP
 * <li>17. verifyOTP
 * <li>18. getTransactionHistory
 * <li>19. updatePassword
 * <li>20. sessionListener
 * <li>21. updateUserNamePassword
 * <li>22. updatePreference
 * <li>23. getParentUserInfo
 * <li>24. updateMobile
 * <li>25. verifyMobileOTP
 * <li>26. updateEmail
 * <li>27. verifyEmailOTP
 * <li>28. generateOTPWithEncryption
 * <li>29. resendOTPWithEncryption
 * <li>30. verifyEmailOTP_V2
 * <li>31. verifyMobileOTP_V2
 * <li>32. commonParentGetOTPEncrypted
 * <li>33. commonParentResendOTPEncrypted
 * <li>34. commonVerifyParentOTP
 * <li>35. studentUpdateRealtimeTrackerUsage
 * <li>36. addParentForUser
 * <li>37. addParentByVerify
 * <li>38. parentDetailsIdentifier
 * <li>39. getSendDownloadLink
 * <li>40. getGradeChangeRequest
 * <li>41. activePersonalizedCourses
 * <li>42. submitGradeChangeRequest
 * </ul>
 */
public interface UserManager {

    /**
     * No identifier is passed, so the implementation decides whose record is returned, unlike
     * getUserMaskedDetails, which names the account explicitly.
     */
    void getUserInfo(UserCallback<User> callback);

    void getUserMaskedDetails(String identifier, UserCallback<UserMaskedDetails> callback);

    /**
     * importType is a bare int with no constants declared here, so any value compiles.
     * keepMeLoggedIn is offered here and in teacherLogin but not in parentlogin.
     */
    void login(String identifier, String password, int importType, boolean keepMeLoggedIn, UserCallback<User> callback);

    void teacherLogin(String identifier, String password, int importType, boolean keepMeLoggedIn, UserCallback<User> callback);

    void parentlogin(String emailOrMobile, String otp, int loginMode, UserCallback<User> callback);

    /**
     * The only method with no callback: it registers a listener and delivers no result of its own.
     */
    void sessionListener(SessionListener sessionListener);

    void logout(UserCallback<String> callback);

    void changePassword(String emailOrMobile, String oldPassword, String newPassword, UserCallback<String> callback);

    void signUp(String firstName, String lastName, String emailOrMobile, String password, boolean isEmail, UserCallback<User> callback);

    /**
     * Same fields as signUp plus an org.json JSONObject; nothing in the signature restricts which
     * keys it carries.
     */
    void signUpwithUTMParams(String firstName, String lastName, String emailOrMobile, String password, boolean isEmail, JSONObject utmValues, UserCallback<User> callback);

    /**
     * Takes the same arguments as signupCompleteUser but yields only a String rather than a User.
     * referenceId is a boxed Long, so null can be passed.
     */
    void signupComplete(String name, String lastName, Long referenceId, int otp, String password, UserCallback<String> callback);

    void signupCompleteUser(String firstName, String lastName, Long referenceId, int otp, String password, UserCallback<User> callback);

    /**
     * Unlike the two methods above, this variant takes no last-name argument.
     */
    void signupCompleteUserwithUTMParams(String name, Long referenceId, int otp, String password, JSONObject utmValues, UserCallback<User> callback);

    void signinIdentifier(String identifier, UserCallback<SigninIdentifier> callback);

    void generateOTP(String emailOrMobile, String context, UserCallback<OTP> callback);

    /**
     * Only a Long referenceId is supplied, with no contact or channel, so the caller must keep that id
     * from an earlier step.
     */
    void resendOTP(Long referenceId, UserCallback<String> callback);

    void verifyOTP(String emailOrMobile, String otp, boolean isEmail, UserCallback<String> callback);

    void getTransactionHistory(int page, UserCallback<List<Transaction>> callback);

    /**
     * The OTP arrives as an int, so leading zeros are lost: the code "0123" can only be passed as
     * 123.
     */
    void verifyMobileOTP(String mobile, int otp, UserCallback<String> callback);

    void updatePassword(String emailOrMobile, String password, int otp, boolean isEmail, UserCallback<String> callback);

    void updateUserNamePassword(String name, String password, String otp, Long referenceId, UserCallback<String> callback);

    /**
     * Eleven positional Strings, including gender, so swapping any two still compiles; argument
     * order must follow the declaration exactly.
     */
    void updatePreference(String firstName, String lastName, String email_mobile, String grade, String board, String state, String targetedExam, String prevScore, String whatsapp_notification, String marketing_updates, String gender, UserCallback<UpdatePreferenceInfo> callback);

    void getParentUserInfo(UserCallback<User> callback);

    void updateMobile(String mobileNumber, UserCallback<OTP> callback);

    void updateEmail(String email, UserCallback<OTP> callback);

    void verifyEmailOTP(String email, int otp, UserCallback<String> callback);

    void generateOTPWithEncryption(String emailOrMobile, String context, UserCallback<OTP> callback);

    void resendOTPWithEncryption(Long referenceId, UserCallback<String> callback);

    /**
     * update is a boxed Boolean that may be null.
     */
    void verifyEmailOTP_V2(String email, int otp, String context, Boolean update, UserCallback<String> callback);

    void verifyMobileOTP_V2(String mobile, int otp, String context, Boolean update, UserCallback<String> callback);

    /**
     * The get and resend methods have identical signatures and differ only in name;
     * commonVerifyParentOTP adds the otp as its second argument.
     */
    void commonParentGetOTPEncrypted(String email, String mobile, String context, UserCallback<String> callback);

    void commonParentResendOTPEncrypted(String email, String mobile, String context, UserCallback<String> callback);

    void commonVerifyParentOTP(String email, String mobile, String context, String otp, UserCallback<String> callback);

    //Realtime Tracker
    void studentUpdateRealtimeTrackerUsage(Long userId, UserCallback<String> callback, String deviceId);

    //Tenency TMS parent Login
    void addParentForUser(String parentName, String email, String mobile, int userId, UserCallback<ParentDetails> callback);

    /**
     * Accepts a plain Callback, so any Callback implementation can be passed here, unlike the
     * UserCallback methods.
     */
    void addParentByVerify(String parentName, String email, String mobile, int userId, String otp, String otpContext, Callback<ParentDetails> callback);

    void parentDetailsIdentifier(String parentEmail, String parentMobile, Callback<ParentIdentifierResponse> callback);

    void getSendDownloadLink(String mobile, UserCallback<SendDownloadLink> callback);

    void getGradeChangeRequest(String requestId, Callback<GetGradeChangeResponse> callback);

    void activePersonalizedCourses(String userId, String type, Callback<ActivePersonalizedCourseResponse> callback);

    void submitGradeChangeRequest(SubmitGradeChangeRequest request, Callback<String> callback);


    interface UserCallback<T> extends Callback<T> {
        @Override
        public void onSuccess(T data);

        @Override
        public void onFailure(ErrorData error);
    }

}
