/*
 * Hosts the order summary screen. Overrides give the base fragment the fragment_order_summary
 * layout, the binding variable id and an OrderSummaryViewModel. While supplying that view model,
 * the fragment registers itself as its navigator.
 */
package com.evvero.master.ui.screens.order.summary

import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentOrderSummaryBinding
import com.evvero.master.ui.activity.base.BaseFragment

class OrderSummaryFragment : BaseFragment<FragmentOrderSummaryBinding, OrderSummaryViewModel>(),OrderSummaryNavigator {




    companion object {
        val TAG: String = OrderSummaryFragment::class.java.simpleName
        /**
         * No arguments are taken, so the fragment is created without a Bundle.
         */
        fun newInstance(): OrderSummaryFragment {
            return OrderSummaryFragment()
        }
    }

    var mFragmentOrderSummaryBinding: FragmentOrderSummaryBinding? = null
    var factory: ViewModelProviderFactory? = null
    /**
     * Holds the view model most recently fetched by viewModels; the getter reassigns it on each
     * read.
     */
    var mOrderSummaryViewModel: OrderSummaryViewModel?=null


    override fun getViewModel(): OrderSummaryViewModel {
        return viewModels
    }

    override fun handleError(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_order_summary

    /**
     * Each read creates a new factory and asks ViewModelProviders for the view model scoped to
     * this fragment. That returns the same instance on every read, and this fragment is set again
     * as its navigator before it is returned.
     */
    val viewModels: OrderSummaryViewModel
        get() {
            factory = ViewModelProviderFactory()
            mOrderSummaryViewModel = ViewModelProviders.of(this, factory as ViewModelProviderFactory).get(OrderSummaryViewModel::class.java)
            mOrderSummaryViewModel?.setNavigator(this)
            return mOrderSummaryViewModel as OrderSummaryViewModel
        }
}
