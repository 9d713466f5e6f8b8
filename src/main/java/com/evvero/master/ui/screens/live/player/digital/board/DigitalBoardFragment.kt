/*
 * Shows the digital board screen from the fragment_digital_board layout, paired with a
 * DigitalBoardViewModel obtained through ViewModelProviders. The base fragment asks for the view
 * model via getViewModel, which also registers this fragment as the navigator, so the view model
 * can drive the loading indicator through showLoading.
 */
package com.evvero.master.ui.screens.live.player.digital.board

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentDigitalBoardBinding
import com.evvero.master.ui.activity.base.BaseFragment

class DigitalBoardFragment : BaseFragment<FragmentDigitalBoardBinding, DigitalBoardViewModel>(), DigitalBoardNavigator {
    var mFragmentDigitalBoardBinding: FragmentDigitalBoardBinding? = null
    private var mDigitalBoardViewModel: DigitalBoardViewModel? = null

    // Data-binding variable id
    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_digital_board

    override fun getViewModel(): DigitalBoardViewModel = getViewModels()

    /**
     * ViewModelProviders returns the instance already stored for this fragment when one exists, so
     * repeated calls share one view model, and the navigator is set again each time. The cast
     * cannot fail because the field was just assigned.
     */
    fun getViewModels(): DigitalBoardViewModel {
        factory = ViewModelProviderFactory()
        mDigitalBoardViewModel = ViewModelProviders.of(this, factory).get(DigitalBoardViewModel::class.java)
        mDigitalBoardViewModel?.setNavigator(this)
        return mDigitalBoardViewModel as DigitalBoardViewModel
    }

    var factory: ViewModelProviderFactory? = null

    lateinit var mBundle: Bundle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mFragmentDigitalBoardBinding == null)
            mFragmentDigitalBoardBinding = dataBinding
    }

    /**
     * Maps the navigator's flag onto the base fragment's show and hide calls.
     */
    override fun showLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    companion object {

        val TAG: String = DigitalBoardFragment::class.java.getSimpleName()

        fun newInstance(): DigitalBoardFragment {
            return DigitalBoardFragment()
        }
    }
}
