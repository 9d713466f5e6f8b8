/*
 * Shows the account creation layout and hands its arguments and its host activity to
 * AccountCreationViewModel. getViewModel builds the view model through the factory and registers
 * this fragment as its navigator. onViewCreated then caches the data binding once and passes the
 * arguments on to seedStarting.
 */
package com.evvero.master.ui.screens.account.creation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentAccountCreationBinding
import com.evvero.master.ui.activity.base.BaseFragment

class AccountCreationFragment: BaseFragment<FragmentAccountCreationBinding, AccountCreationViewModel>(), AccountCreationNavigator {


    private var mFragmentAccountCreationBinding: FragmentAccountCreationBinding? = null
    var mAccountCreationViewModel: AccountCreationViewModel? = null
    var factory: ViewModelProviderFactory? = null


    companion object {
        fun newInstance(): AccountCreationFragment {
            val accountCreationFragment = AccountCreationFragment()
            return accountCreationFragment
        }

        val TAG = AccountCreationFragment::class.java.simpleName

    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_creation
    }

    /**
     * Each call makes a new factory and fetches the view model; the provider returns the same
     * instance for this fragment, and setNavigator runs again on each call.
     */
    fun getViewModels(): AccountCreationViewModel {
        factory = ViewModelProviderFactory()
        mAccountCreationViewModel = ViewModelProviders.of(this, factory).get(AccountCreationViewModel::class.java)
        mAccountCreationViewModel?.setNavigator(this)
        return  mAccountCreationViewModel as AccountCreationViewModel
    }

    override fun getViewModel(): AccountCreationViewModel {
        return getViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The binding is read only on the first view creation; later calls keep the cached one.
        if (mFragmentAccountCreationBinding == null) {
            mFragmentAccountCreationBinding = getDataBinding()
        }
        // This does nothing if getViewModel has not run yet and the field is still null.
        mAccountCreationViewModel?.seedStarting(arguments, activity)

    }



}
