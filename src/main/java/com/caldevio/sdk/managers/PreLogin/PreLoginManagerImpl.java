/*
 * Runs the catalogue lookups a student makes before signing in. Streams and grades come from the
 * default-course endpoints of CourseAPI, whose raw reply is mapped whole into StreamInfo or
 * GradeListInfo; boards and packages come from CatalogueAPI through HttpCallUtil.simpleApiCall.
 * Failures carry the HTTP code and message, 100000 with the timeout message for transport
 * failures, or 1 while offline.
 */
package com.caldevio.sdk.managers.PreLogin;

import android.content.Context;

import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.packageInfos.PackageInfos;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.CatalogueAPI;
import com.caldevio.sdk.rest.api.CourseAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.HttpCallUtil;
import com.caldevio.sdk.utils.ValidatorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreLoginManagerImpl implements PreLoginManager {

    private Context context;
    private PreferenceManager preferenceManager;

    public PreLoginManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Like the package and payment managers, this creates a new CatalogueAPI proxy per request.
     * Board, package and related-package lookups therefore follow the RestAdapter's current
     * client.
     */
    private CatalogueAPI catalogueAPI() {
        return RestAdapter.getInstance(context).getApiClient().create(CatalogueAPI.class);
    }

    /**
     * Every stream: the streams-by-grade request with no grade.
     */
    @Override
    public void getStreamList(PreLoginCallback<StreamInfo> preLoginCallback) {
        // The result goes through request rather than simpleApiCall. A 200 body is therefore
        // mapped whole into StreamInfo, and no status field inside the body is checked before
        // onSuccess.
        request(RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getStreamByGrade(null, null), StreamInfo.class, preLoginCallback);
    }

    @Override
    public void getBoardList(String streamId, PreLoginCallback<BoardListInfo> preLoginCallback) {
        // streamId is passed as given. A null id still builds a request, and simpleApiCall reports
        // the outcome.
        HttpCallUtil.simpleApiCall(context, catalogueAPI().getBoardList(streamId), preLoginCallback);
    }

    @Override
    public void getGradeList(PreLoginCallback<GradeListInfo> preLoginCallback) {
        // The grades reply takes the same path as the stream list: the whole JSON body of a 200
        // reply becomes a GradeListInfo.
        request(RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getGradesList(), GradeListInfo.class, preLoginCallback);
    }

    @Override
    public void getPackageList(String entityID, PreLoginCallback<PackageInfos> preLoginCallback) {
        HttpCallUtil.simpleApiCall(context, catalogueAPI().getPackageList(entityID), preLoginCallback);
    }

    @Override
    public void getRelatedMasterPackage(String packageId, PreLoginCallback<RelatedMasterPackageInfo> preLoginCallback) {
        HttpCallUtil.simpleApiCall(context, catalogueAPI().getRelatedMasterPackage(packageId), preLoginCallback);
    }

    /**
     * Maps a 200 body whole into the given model, as the inline handlers of CourseManagerImpl do.
     */
    private <T> void request(Call<JsonObject> call, final Class<T> type, final PreLoginCallback<T> callback) {
        // The connectivity check comes before enqueue. An offline call therefore fails at once on
        // the caller's own thread, with code 1 and the check-internet text, and the Call never
        // runs.
        if (!ValidatorUtils.hasInternet(context)) {
            callback.onFailure(new ErrorData(1, context.getResources().getString(R.string.error_checkinternet)));
            return;
        }
        // Retrofit runs the request off the calling thread. On Android it delivers onResponse and
        // onFailure on the main thread, so callback methods may touch views.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only an exact 200 with a body succeeds. A 204, or a 201 with content, goes to
                // the failure branch with its own code and message.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // The Gson JsonObject is printed to text and parsed again as an org.json
                        // JSONObject, because that is the form DataHelper maps from. If this parse
                        // fails, the failure reports the HTTP 200 code and its message.
                        JSONObject object = new JSONObject(response.body().toString());
                        callback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, type));
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    // The code and message are passed through unchanged. A 404 reply with message
                    // "Not Found" becomes ErrorData(404, "Not Found").
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Every transport throwable, not only a timeout, gets API_REQUEST_FAILED and the
                // timeout text. The Throwable itself is not passed on to the callback.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
