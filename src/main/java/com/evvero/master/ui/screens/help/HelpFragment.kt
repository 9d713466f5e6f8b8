/*
 * Shows help contact details that the view model picks from the stored country dial code, lets the
 * user dial the shown phone number, and routes the continue and back actions. getViewModels
 * fetches the view model and registers this fragment as its navigator. showContactInfo reads from
 * that stored view model, so it only gets data once getViewModels has run. The loading and
 * feedback navigator callbacks do nothing on this screen.
 */
package com.evvero.master.ui.screens.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentHelpScreenBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType

class HelpFragment : BaseFragment<FragmentHelpScreenBinding, HelpScreenViewModel>
    (),HelpNavigator {

    private var factory: ViewModelProviderFactory? = null
    /**
     * Set only by getViewModels; while it is still null, showContactInfo writes null to both text
     * views.
     */
    private var profileDetailViewModel: HelpScreenViewModel? = null

    override fun getViewModel(): HelpScreenViewModel {
        return getViewModels()
    }

    /**
     * Builds a new factory on every call, but the provider is scoped to this fragment, so repeated
     * calls return the same view model while the fragment lives, and each call re-attaches this
     * fragment as its navigator.
     */
    fun getViewModels(): HelpScreenViewModel {
        factory = ViewModelProviderFactory()
        profileDetailViewModel = ViewModelProviders.of(this, factory)[HelpScreenViewModel::class.java]
        profileDetailViewModel?.navigator = this
        return profileDetailViewModel as HelpScreenViewModel
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showContactInfo()

        // Continue opens the profile detail screen through NavigationUtils with an empty bundle.
        requireView().findViewById<AppCompatButton>(R.id.btn_continue)?.setOnClickListener {
            NavigationUtils.onBoardNavigation(activity,ScreenType.PROFILE_DETAIL,Bundle())
        }

        // A tap anywhere on the toolbar acts as back, the same as goBack.
        requireView().findViewById<Toolbar>(R.id.customtoolBar)?.setOnClickListener {
            baseActivitys?.onBackPressed()
        }

        // The number shown by showContactInfo() is dialled on tap
        val phone =requireView().findViewById<AppCompatTextView>(R.id.courseNameTV).text.toString()

        requireView().findViewById<AppCompatTextView>(R.id.courseNameTV).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // the number is the text captured during setup, not the text at tap time.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        }

    }

    private fun showContactInfo() {
        val contactInfo = profileDetailViewModel?.getContactInfo()
        // The view model's list puts the email at index 0 and the phone at index 1.
        requireView().findViewById<AppCompatTextView>(R.id.courseNameTV).text = contactInfo?.get(1)
        requireView().findViewById<AppCompatTextView>(R.id.contactEmail).text = contactInfo?.get(0)
    }

    /**
     * These are left empty, so no loading indicator or feedback action appears on this screen.
     */
    override fun showLoading(show: Boolean) {
    }
    override fun postFeedback() {
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_screen
    }

    companion object{
        val TAG: String  = HelpFragment::class.java.simpleName
        fun newInstance(): HelpFragment {
            return HelpFragment()
        }

    }
}
