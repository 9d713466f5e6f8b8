/*
 * Runs Retrofit calls and turns every outcome into either a Callback success/failure or a Result
 * (Success or Error). apiCall and call expect a MasterResponse envelope, with a status flag, a
 * payload and an error; the simple variants treat the whole body as the payload. Each entry point
 * checks connectivity first and reports a no-internet error with code 1. Responses are posted to
 * the main looper before the caller is notified. The call and simpleCall methods either block and
 * return the Result, or enqueue and return null while delivering the Result to the listener.
 */
package com.caldevio.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.test.MasterResponse;

import retrofit2.Call;
import retrofit2.Response;

public class HttpCallUtil {

    /**
     * Asynchronous call that unwraps the MasterResponse envelope. No request is made when there is
     * no connection, because the failure is reported at once.
     */
    public static <MR extends MasterResponse<Res>, Res> void apiCall(final Context context, Call<MR> call, final Callback<Res> callback) {
        if (!validateInternetConnection(context, callback)) {
            return;
        }

        call.enqueue(new retrofit2.Callback<MR>() {
            @Override
            public void onResponse(Call<MR> callSDK, final Response<MR> response) {
                final MR body = response.body();

                // Operations required in UI Scene
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The outcome is judged inside the runnable, so callback.onSuccess and onFailure
                // for responses run on the main thread.
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Only HTTP 200 with a body counts as a reply. For example, status true
                        // with a null payload gives 100001 "response is null from server", and
                        // status false with a null error gives 100001 "error is null from server".
                        if (response.code() == 200 && body != null) {
                            if (body.getStatus()) {
                                if (body.getResponse() != null) {
                                    callback.onSuccess(body.getResponse());
                                    return;
                                }

                                callback.onFailure(new ErrorData(100001, "response is null from server"));
                                return;
                            }

                            if (body.getError() != null) {
                                callback.onFailure(body.getError());
                                return;
                            }

                            callback.onFailure(new ErrorData(100001, "error is null from server"));
                            return;
                        }

                        // Covers any non-200 code and a 200 with an empty body. For example, a 404
                        // reaches the callback as ErrorData(404, response message).
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                };
                mainHandler.post(myRunnable);
            }

            // Transport failures are not posted through the main handler. The caller always gets
            // API_REQUEST_FAILED with the timeout text, whatever the Throwable was.
            @Override
            public void onFailure(Call<MR> call, Throwable t) {
                if (CaldeVioSDK.debugEnabled) {
                    Log.d("TAG_FAILURE", "onFailure: " + t.getMessage());
                }

                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same flow as apiCall, but the whole body is passed to onSuccess with no envelope checks.
     */
    public static <Res> void simpleApiCall(Context context, Call<Res> call, final Callback<Res> callback) {
        if (!validateInternetConnection(context, callback)) {
            return;
        }

        call.enqueue(new retrofit2.Callback<Res>() {
            @Override
            public void onResponse(Call<Res> callSDK, final Response<Res> response) {
                final Res body = response.body();

                // Operations required in UI Scene
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 succeeds; codes such as 201 or 204 take the failure
                        // branch with their own code.
                        if (response.code() == 200) {
                            if (body != null) {
                                callback.onSuccess(body);
                                return;
                            }
                            callback.onFailure(new ErrorData(100001,"response is null from server"));
                            return;
                        }

                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                };
                mainHandler.post(myRunnable);
            }

            @Override
            public void onFailure(Call<Res> call, Throwable t) {
                if (CaldeVioSDK.debugEnabled) {
                    Log.d("TAG_FAILURE", "onFailure: " + t.getMessage());
                }

                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Returns false after already sending ErrorData code 1 to the callback, so callers just return
     * without calling it again.
     */
    static <T> boolean validateInternetConnection(Context context, Callback<T> callback) {
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return false;
        }
        return true;
    }

    /**
     * Writes to logcat only while CaldeVioSDK.debugEnabled is true.
     */
    static void log(String msg) {
        if (CaldeVioSDK.debugEnabled) {
            Log.d("HTTP_CALL_UTIL", msg);
        }
    }

    /**
     * A null listener makes the call synchronous and returns the Result. A non-null listener
     * enqueues the call, returns null, and delivers the Result through the listener.
     */
    public static <MR extends MasterResponse<Res>, Res> Result<Res> call(Context context, Call<MR> call, OnResultListener<Res> onResultListener) {
        log("start " + call.toString() + ((onResultListener == null) ? "Current Thread" : "Background Thread"));

        if (!ValidatorUtils.hasInternet(context)) {
            log("No Internet");
            // The no-internet error is returned in both modes, even when a listener was given; the
            // listener is not called.
            return new Error<>(1, context.getResources().getString(R.string.error_checkinternet));
        }
        log("HTTP_CALL_UTIL call " + ((onResultListener == null) ? "Current Thread" : "Background Thread"));
        // execute() blocks the calling thread, and Android does not allow network work on the main
        // thread, so a null listener suits only background callers.
        if (onResultListener == null) {
            Response<MR> response = null;
            try {
                response = call.execute();
            }
            catch (Exception e){
                log("onFailure: " + e.getMessage());
                return new Error<>(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout));
            }
            log("body isNull: " + (response == null));
            return updateResult(response, null);
        }
        call.enqueue(new retrofit2.Callback<MR>() {
            @Override
            public void onResponse(Call<MR> callSDK, final Response<MR> response) {
                // Operations required in UI Scene
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        updateResult(response, onResultListener);
                    }
                };
                mainHandler.post(myRunnable);
            }

            @Override
            public void onFailure(Call<MR> call, Throwable t) {
                log("onFailure: " + t.getMessage());
                onResultListener.onResult(new Error<>(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

        // In listener mode, null is all the caller gets back; the real outcome arrives later
        // through onResult.
        return null;
    }

    /**
     * Result-based counterpart of simpleApiCall. It has the same sync and async split as call, but
     * hands the whole body over as the payload.
     */
    public static <Res> Result<Res> simpleCall(Context context, Call<Res> call, final OnResultListener<Res> onResultListener) {
        log("start " + call.toString() + ((onResultListener == null) ? "Current Thread" : "Background Thread"));
        if (!ValidatorUtils.hasInternet(context)) {
            log("No Internet");
            return new Error<>(1, context.getResources().getString(R.string.error_checkinternet));
        }

        if (onResultListener == null) {
            Response<Res> response = null;
            try {
                response = call.execute();
            }
            catch (Exception e){
                log("onFailure: " + e.getMessage());
                return new Error<>(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout));
            }
            log("body isNull: " + (response == null));
            return simpleUpdateResult(response, null);
        }

        call.enqueue(new retrofit2.Callback<Res>() {
            @Override
            public void onResponse(Call<Res> callSDK, final Response<Res> response) {

                // Operations required in UI Scene
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        simpleUpdateResult(response, onResultListener);
                    }
                };
                mainHandler.post(myRunnable);
            }

            @Override
            public void onFailure(Call<Res> call, Throwable t) {
                log("onFailure: " + t.getMessage());
                onResultListener.onResult(new Error<>(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

        return null;
    }

    /**
     * Maps a response to a Result with the same rules as apiCall. For example, 200 with status
     * false and error (5, "x") becomes Error(5, "x"). The Result is returned when there is no
     * listener; with a listener it is passed to onResult and null is returned.
     */
    static <MR extends MasterResponse<Res>, Res> Result<Res> updateResult(Response<MR> response, OnResultListener<Res> onResultListener) {
        log("updateResult response isNull:" + (response == null));
        if (response == null) {
            // A null response is reported as code -1 with an empty message, and it is returned
            // even in listener mode.
            return new Error<>(-1, "");
        }

        Result<Res> result;
        final MR body = response.body();
        if (response.code() == 200 && body != null) {
            if (body.getStatus()) {
                if (body.getResponse() != null) {
                    result = new Success<>(body.getResponse());
                } else {
                    result = new Error<>(100001, "response is null from server");
                }
            } else if (body.getError() != null) {
                result = new Error<>(body.getError().code, body.getError().message);
            } else {
                result = new Error<>(100001, "error is null from server");
            }
        } else {
            result = new Error<>(response.code(), response.message());
        }
        log("updateResult result " + result);
        if (onResultListener == null) {
            return result;
        }
        onResultListener.onResult(result);
        return null;
    }

    /**
     * Body-only form of updateResult: a 200 with a body is Success, a 200 without one is 100001,
     * and any other code is Error with that HTTP code and message.
     */
    static <Res> Result<Res> simpleUpdateResult(Response<Res> response, OnResultListener<Res> onResultListener) {
        log("updateResult response isNull:" + (response == null));
        if (response == null) {
            return new Error<>(-1, "");
        }

        Result<Res> result;
        final Res body = response.body();
        if (response.code() == 200 ) {
            if (body != null) {
                result = new Success<>(body);
            } else {
                result = new Error<>(100001, "response is null from server");
            }
        } else {
            result = new Error<>(response.code(), response.message());
        }
        log("updateResult result " + result);
        if (onResultListener == null) {
            return result;
        }
        onResultListener.onResult(result);
        return null;
    }
}
