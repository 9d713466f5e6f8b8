/*
 * Hosts the success screen. It gives the base fragment its layout, binding variable id and view
 * model, and acts as that view model's navigator. The view model comes from a provider scoped to
 * this fragment, so it survives configuration changes while the fragment lives.
 */
package com.evvero.master.ui.screens.success

import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentSuccessBinding
import com.evvero.master.ui.activity.base.BaseFragment

class SuccessFragment : BaseFragment<FragmentSuccessBinding, SuccessViewModel?>(),
    SuccessNavigator {

    var mFragmentSuccessBinding: FragmentSuccessBinding? = null
    var factory: ViewModelProviderFactory? = null

    var mSuccessViewModel: SuccessViewModel? = null

    override fun getViewModel(): SuccessViewModel? {
        return viewModels
    }

    /**
     * Each read builds a new factory and asks the provider, which returns the existing instance if
     * one is already stored for this fragment. It then reattaches this fragment as navigator and
     * updates mSuccessViewModel.
     */
    val viewModels: SuccessViewModel
        get() {
            factory = ViewModelProviderFactory()
            mSuccessViewModel =
                ViewModelProviders.of(this, factory).get(SuccessViewModel::class.java)

            mSuccessViewModel?.setNavigator(this)
            return mSuccessViewModel as SuccessViewModel
        }

    override fun handleError(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_success
    }

    companion object {

        val TAG: String = SuccessFragment::class.java.simpleName

        fun newInstance(): SuccessFragment? {
            return SuccessFragment()
        }
    }
}
