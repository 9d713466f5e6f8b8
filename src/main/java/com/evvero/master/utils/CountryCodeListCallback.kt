/*
 * Handles the AppManager country request: on success it appends the countries to the shared
 * CaldeVioApplication.countries collection, then notifies the listener.
 */
package com.evvero.master.utils

import com.evvero.master.CaldeVioApplication
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.ErrorData

class CountryCodeListCallback(private val listener: NavigationUtils.CountryCodeListener) : AppManager.AppManagerCallback<List<Country>>{

    override fun onSuccess(countries: List<Country>?) {
        CaldeVioApplication.countries.addAll(countries as Collection<Country>)
        // Runs after the append, so the listener reads the filled collection.
        listener.onCountryCodeResponseReceived()
    }

    override fun onFailure(errorData: ErrorData) {

    }

}
