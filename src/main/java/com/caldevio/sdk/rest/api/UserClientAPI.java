/*
 * Declares the HTTP endpoints for sign-up, sign-in, OTP, password, contact and preference updates,
 * parent linking, transaction history and grade-change requests as a Retrofit interface whose
 * methods each return an unexecuted Call. A Retrofit instance supplies the implementation, and
 * nothing is sent until the caller runs execute() or enqueue() on the returned Call. Endpoints
 * that take an okhttp3 RequestBody send the bytes exactly as the caller built them, while the
 * typed request and the JsonObject and MasterResponse results go through the Retrofit instance's
 * converter.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;
import com.caldevio.sdk.model.ParentDetails;
import com.caldevio.sdk.model.ParentIdentifierResponse;
import com.caldevio.sdk.model.gradepromotion.ActivePersonalizedCourseResponse;
import com.caldevio.sdk.model.gradepromotion.GetGradeChangeResponse;
import com.caldevio.sdk.model.gradepromotion.SubmitGradeChangeRequest;
import com.caldevio.sdk.model.test.MasterResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserClientAPI {

    @POST("/service/api/education/auth/v1/signup")
    Call<JsonObject> signUp(@Body RequestBody body);

    @GET("/service/api/education/auth/v1/verify/signin/identifier")
    Call<JsonObject> signinIdentifier(@Query("loginId") String loginId);

    @POST("/service/api/education/auth/v1/signup/complete")
    Call<JsonObject> signupComplete(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/signin")
    Call<JsonObject> loginUser(@Body RequestBody body);

    @GET("/service/api/education/auth/v1/user/info")
    Call<JsonObject> userInfo();

    /**
     * Headers in headerMap are added to this one request on top of any the client's interceptors
     * add, and Retrofit rejects a null key or value in the map.
     */
    @POST("service/api/education/auth/v1/signout")
    Call<JsonObject> logout(@HeaderMap Map<String, String> headerMap);

    /**
     * Sent as an application/x-www-form-urlencoded body; the int otp is written as its decimal
     * text, and a null email or password field is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/auth/api/v2/education/forgot/password")
    Call<JsonObject> resetPasswordByEmail(@Field("email") String email, @Field("otp") int otp, @Field("password") String password);

    /**
     * Same form endpoint as resetPasswordByEmail but keyed by mobile, a long, so a number with a
     * leading zero loses that zero when written as text.
     */
    @FormUrlEncoded
    @POST("auth/api/v2/education/forgot/password")
    Call<JsonObject> resetPasswordByMobile(@Field("mobile") long mobile, @Field("otp") int otp, @Field("password") String password);

    @POST("/service/api/education/auth/v1/update/password")
    Call<JsonObject> updatePassword(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/update/email")
    Call<JsonObject> updateEmail(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/update/mobile")
    Call<JsonObject> updateMobile(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/verify/email")
    Call<JsonObject> verifyEmailOTP(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/verify/mobile")
    Call<JsonObject> verifyMobileOTP(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/update/preference")
    Call<JsonObject> updatePreference(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/resend/otp")
    Call<JsonObject> resendOTP(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/test/verify/otp")
    Call<JsonObject> verifyOTP(@Body RequestBody body);

    @POST("/service/api/education/auth/v1/get/otp")
    Call<JsonObject> generateOTP(@Body RequestBody parametersMap);

    @POST("/service/api/education/v1/verify/parent/otp")
    Call<JsonObject> verifyParentOTP(@Body RequestBody parametersMap);

    @POST("/service/api/education/v1/send")
    Call<JsonObject> parentEncryptAPI(@Body RequestBody json);

    @POST("/service/api/auth/change/password")
    Call<JsonObject> changePassword(@Body RequestBody json);

    @POST("/service/auth/send")
    Call<JsonObject> encryptAPI(@Body RequestBody json);

    @GET("/service/api/education/auth/v1/transaction/history")
    Call<JsonObject> getTransactionHistory(@Query("page") int page);

    @GET("service/api/education/auth/v1/get/masked/details")
    Call<JsonObject> getMaskedParentDetails(@Query("userName") String userName);

    /**
     * Same path as userInfo; a null context drops the query parameter, and the request is then
     * identical to userInfo.
     */
    @GET("/service/api/education/auth/v1/user/info")
    Call<JsonObject> parentUserInfo(@Query("context") String context);

    @POST("service/api/education/auth/v1/update/user/password")
    Call<JsonObject> updateUserNamePassword(@Body RequestBody parametersMap);

    @POST("/service/api/education/v1/poll/user")
    Call<JsonObject> updateStudentRealTimeUsage(@Body RequestBody jsonObject);

    /**
     * The response is parsed straight into a MasterResponse holding a GetGradeChangeResponse, so
     * the converter must handle the generic type; a null userId leaves out the user_id parameter.
     */
    @GET("/service/api/education/v1/get/user/grade/change/request")
    Call<MasterResponse<GetGradeChangeResponse>> getGradeChangeRequest(@Query("user_id") String userId);

    /**
     * Unlike the RequestBody endpoints, this request object is serialized by the Retrofit
     * instance's converter.
     */
    @POST("/service/api/education/v1/submit/user/grade/change/request")
    Call<MasterResponse<String>> submitGradeChangeRequest(@Body SubmitGradeChangeRequest jsonObject);

    @POST("service/api/education/v1/verify/parent/identifiers")
    Call<MasterResponse<ParentIdentifierResponse>> parentIdentifiers(@Body RequestBody parametersMap);

    @POST("/service/api/education/v1/verify/add/parent")
    Call<MasterResponse<ParentDetails>> addParentByVerify(@Body RequestBody parametersMap);

    @POST("service/api/education/auth/v1/add/parent")
    Call<JsonObject> addParentForUser(@Body RequestBody parametersMap);

    @GET("/service/api/education/auth/v1/get/download/link")
    Call<JsonObject> getSendDownloadLink(@Query("mobile") String mobile);

    /**
     * A null argument drops that query parameter rather than sending an empty value.
     */
    @GET("/service/api/education/v1/get/user/active/personalized/courses")
    Call<MasterResponse<ActivePersonalizedCourseResponse>> activePersonalizedCourses(
        @Query("grade_code") String gradeCode,
        @Query("user_id") String userId
    );

}
