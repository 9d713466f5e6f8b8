/*
 * Declares payment lookups that answer through PaymentCallback: the payment package list takes no
 * argument, and package details are fetched by package id.
 */
package com.caldevio.sdk.managers.Payment;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;

public interface PaymentManager {

    interface PaymentCallback<T> extends Callback<T> {

        void onSuccess(T response);

        void onFailure(ErrorData error);
    }

    void getPaymentPackageList(PaymentCallback<GetPaymentPackageList> callback);

    void getPackageDetails(String packageId, PaymentCallback<GetPackageDetails> callback);

}
