/*
 * Loads the FAQ list through the SDK's application manager and publishes it in faqs. getFAQList
 * shows the calling fragment's progress bar and hides it again on either result; a failure shows a
 * toast and leaves faqs as it was.
 */
package com.evvero.master.ui.screens.faqs

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.faq.FaqRes

class FaqsViewModel : ViewModel() {

    val faqs = MutableLiveData<FaqRes>()

    fun getFAQList(fragment : FaqsFragment) {
        fragment.showProgress(true)
        CaldeVioSDK.getInstance().applicationManager.getFaqQuestions("android-post-login", object :
            AppManager.AppManagerCallback<FaqRes> {
            override fun onSuccess(t: FaqRes) {
                // setValue must run on the main thread, so this relies on the SDK calling
                // onSuccess there.
                faqs.value = t
                fragment.showProgress(false)
            }

            override fun onFailure(errorData: ErrorData) {
                if (!fragment.isAdded) return
                Toast.makeText(fragment.context, errorData?.message, Toast.LENGTH_SHORT).show()
                fragment.showProgress(false)
            }
        })
    }
}
