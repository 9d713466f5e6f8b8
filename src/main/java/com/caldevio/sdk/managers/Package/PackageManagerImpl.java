/*
 * Runs the package lookups through CatalogueAPI on the shared RestAdapter's API client;
 * HttpCallUtil.simpleApiCall checks connectivity and reports the whole reply, or an ErrorData, on
 * the main thread.
 */
package com.caldevio.sdk.managers.Package;

import android.content.Context;

import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageLists.GetPackageLists;
import com.caldevio.sdk.rest.api.CatalogueAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.HttpCallUtil;

/**
 * Each call to this class builds a new request through api() and passes it with the caller's
 * callback to HttpCallUtil.simpleApiCall. No state is kept between calls.
 */
public class PackageManagerImpl implements PackageManager {

    /**
     * The same context finds the RestAdapter singleton and lets simpleApiCall check connectivity
     * and read its error strings.
     */
    private Context context;
    private PreferenceManager preferenceManager;

    public PackageManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Builds a new CatalogueAPI proxy on each call from the client the RestAdapter holds at that
     * moment. A request therefore uses whatever client, base URL and headers are current when it
     * is built.
     */
    private CatalogueAPI api() {
        return RestAdapter.getInstance(context).getApiClient().create(CatalogueAPI.class);
    }

    @Override
    public void getActivePackages(PackageCallback<ActivePackages> callback) {
        // The Call object exists before simpleApiCall checks connectivity. Only simpleApiCall
        // decides whether it runs and which of the callback's methods receives the reply.
        HttpCallUtil.simpleApiCall(context, api().getActivePackages(), callback);
    }

    @Override
    public void getMasterPackageList(String packageId, PackageCallback<GetMasterPackageList> callback) {
        // packageId is passed to the endpoint unchecked. A null or empty id reaches CatalogueAPI
        // as given, and any rejection comes back as an ErrorData from simpleApiCall.
        HttpCallUtil.simpleApiCall(context, api().getMasterPackageList(packageId), callback);
    }

    @Override
    public void getMasterPackageDetails(String packageId, PackageCallback<MasterPackageDetails> callback) {
        HttpCallUtil.simpleApiCall(context, api().getMasterPackageDetails(packageId), callback);
    }

    @Override
    public void getPackageLists(String packageId, PackageCallback<GetPackageLists> callback) {
        HttpCallUtil.simpleApiCall(context, api().getPackageLists(packageId), callback);
    }
}
