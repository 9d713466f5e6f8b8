/*
 * Declares the catalogue lookups available before login, each returning void and answering through
 * PreLoginCallback with a typed result or an ErrorData. Streams and grades take no filter, boards
 * are requested per stream id, packages per entity id, and related master packages per package id.
 */
package com.caldevio.sdk.managers.PreLogin;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.packageInfos.PackageInfos;

public interface PreLoginManager {
    interface PreLoginCallback<T> extends Callback<T> {
        void onSuccess(T response);
        void onFailure(ErrorData error);
    }
    void getStreamList(PreLoginCallback<StreamInfo> preLoginCallback);
    void getBoardList(String streamId, PreLoginCallback<BoardListInfo> preLoginCallback);
    void getGradeList(PreLoginCallback<GradeListInfo> preLoginCallback);
    void getPackageList(String entityID, PreLoginCallback<PackageInfos> preLoginCallback);
    void getRelatedMasterPackage(String packageId, PreLoginCallback<RelatedMasterPackageInfo> preLoginCallback);
}
