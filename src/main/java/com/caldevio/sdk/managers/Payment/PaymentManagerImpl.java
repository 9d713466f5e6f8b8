/*
 * Runs the payment package lookups through CatalogueAPI on the shared RestAdapter's API client;
 * HttpCallUtil.simpleApiCall checks connectivity and reports the whole reply, or an ErrorData, on
 * the main thread. Nothing is bought here.
 */
package com.caldevio.sdk.managers.Payment;

import android.content.Context;

import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;
import com.caldevio.sdk.rest.api.CatalogueAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.HttpCallUtil;

public class PaymentManagerImpl implements PaymentManager {

    private Context context;
    private PreferenceManager preferenceManager;

    public PaymentManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    private CatalogueAPI api() {
        return RestAdapter.getInstance(context).getApiClient().create(CatalogueAPI.class);
    }

    @Override
    public void getPaymentPackageList(PaymentCallback<GetPaymentPackageList> callback) {
        HttpCallUtil.simpleApiCall(context, api().getPaymentPackageList(), callback);
    }

    @Override
    public void getPackageDetails(String packageId, PaymentCallback<GetPackageDetails> callback) {
        HttpCallUtil.simpleApiCall(context, api().getPackageDetails(packageId), callback);
    }
}
