/*
 * Declares the package lookups. Active packages need no argument, while master package lists,
 * master package details and package lists are each keyed by a package id. Every call returns void
 * and delivers either a typed response or an ErrorData through PackageCallback.
 */
package com.caldevio.sdk.managers.Package;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageLists.GetPackageLists;

public interface PackageManager {

    interface PackageCallback<T> extends Callback<T> {

        void onSuccess(T response);

        void onFailure(ErrorData error);
    }

    void getActivePackages(PackageCallback<ActivePackages> callback);

    void getMasterPackageList(String packageId, PackageCallback<GetMasterPackageList> callback);

    void getMasterPackageDetails(String packageId, PackageCallback<MasterPackageDetails> callback);

    void getPackageLists(String packageId, PackageCallback<GetPackageLists> callback);
}
