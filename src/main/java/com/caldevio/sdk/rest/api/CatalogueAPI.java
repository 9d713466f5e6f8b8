/*
 * Retrofit calls for the catalogue a student browses before and after sign-in that no other API
 * interface serves: the boards of a stream, package lists and details, master packages, active
 * packages and payment packages. Each reply is the whole {status, response} body, mapped straight
 * into its model for HttpCallUtil.simpleApiCall. Grades and streams come from CourseAPI.
 */
package com.caldevio.sdk.rest.api;

import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.packageInfos.PackageInfos;
import com.caldevio.sdk.model.packageLists.GetPackageLists;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CatalogueAPI {

    @GET("/service/api/education/common/v1/default/course/boards")
    Call<BoardListInfo> getBoardList(@Query("stream_id") String streamId);

    @GET("/service/api/education/course/v1/get/packages")
    Call<PackageInfos> getPackageList(@Query("entity_id") String entityId);

    @GET("/service/api/education/course/v1/get/related/master/packages")
    Call<RelatedMasterPackageInfo> getRelatedMasterPackage(@Query("package_id") String packageId);

    @GET("/service/api/education/course/v1/get/user/active/packages")
    Call<ActivePackages> getActivePackages();

    @GET("/service/api/education/course/v1/get/master/packages")
    Call<GetMasterPackageList> getMasterPackageList(@Query("package_id") String packageId);

    @GET("/service/api/education/course/v1/get/master/package/details")
    Call<MasterPackageDetails> getMasterPackageDetails(@Query("package_id") String packageId);

    @GET("/service/api/education/course/v1/get/package/list")
    Call<GetPackageLists> getPackageLists(@Query("package_id") String packageId);

    @GET("/service/api/education/course/v1/get/payment/packages")
    Call<GetPaymentPackageList> getPaymentPackageList();

    @GET("/service/api/education/course/v1/get/package/details")
    Call<GetPackageDetails> getPackageDetails(@Query("package_id") String packageId);
}
