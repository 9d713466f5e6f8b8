/*
 * Runs the screen where a user types a new password and a confirmation, shows an error under each
 * field, lets the new password be shown or masked, and then opens the next screen. The fragment
 * talks to ResetPasswordFragmentViewModel through ResetPasswordNavigator. getViewModel creates the
 * view model and registers this fragment as its navigator. The view model then calls back into
 * handleError, showLoading, getResetPasswordValues and the open methods. Until getViewModel has
 * run, mResetPasswordFragmentViewModel is null, so every ?. call on it, including seedStarting and
 * validatePasswordField, does nothing.
 */
package com.evvero.master.ui.screens.reset.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentResetPasswordBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.view.CustomTextView

class ResetPasswordFragment :  BaseFragment<FragmentResetPasswordBinding,ResetPasswordFragmentViewModel>(),ResetPasswordNavigator {

    /**
     * Set only in getViewModels; it stays null before that call.
     */
    private var mResetPasswordFragmentViewModel: ResetPasswordFragmentViewModel? = null
    private  var factory : ViewModelProviderFactory? =  null

    /**
     * Any edit to the new password calls handleError with status false, which clears the errors of
     * both fields, not only this one.
     */
    private val newPasswordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false, 1)

        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * An edit to the confirmation field clears both fields' errors in the same way as the new
     * password watcher.
     */
    private val confirmTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false, 2)

        }

        override fun afterTextChanged(s: Editable) {
        }
    }


    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reset_password
    }

    /**
     * Each call builds a new factory and asks ViewModelProviders for the view model scoped to this
     * fragment. It then registers this fragment as the navigator again, so repeated calls keep the
     * same view model wired to the current fragment.
     */
    fun getViewModels(): ResetPasswordFragmentViewModel {
        val factory = ViewModelProviderFactory()
        this.factory = factory
        mResetPasswordFragmentViewModel = ViewModelProviders.of(this, factory).get(
            ResetPasswordFragmentViewModel::class.java)
        mResetPasswordFragmentViewModel?.setNavigator(this)
        return mResetPasswordFragmentViewModel as ResetPasswordFragmentViewModel
    }

    override fun getViewModel(): ResetPasswordFragmentViewModel {
        return getViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment arguments and host activity to the view model before the field
        // listeners are attached.
        mResetPasswordFragmentViewModel?.seedStarting(arguments,activity)

        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
            ?.addTextChangedListener(newPasswordTextWatcher)

        requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)
            ?.addTextChangedListener(confirmTextWatcher)

        // The label's own text holds the toggle state, compared ignoring case. "Hide" means the
        // password is visible, so a click masks it and sets the label to "Show". Any other text
        // reveals it and sets the label to "Hide". After the inputType change the cursor is placed
        // at the end, so text of length 8 puts it after the eighth character. Only the new
        // password field is toggled.
        requireView().findViewById<CustomTextView>(R.id.customTextView22)?.setOnClickListener {
            if(requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text.toString().equals("Hide", ignoreCase = true))
            {
                requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                val selectionIndex  = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                selectionIndex?.let { requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(it) }
            }
            else
            {
                requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text = "Hide"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT
                val selectionIndex  = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                selectionIndex?.let { requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(it) }
            }
        }

        // The icon runs the same toggle as the label, reading and writing the label's text, so the
        // two stay in step.
        requireView().findViewById<ImageView>(R.id.imageView7)?.setOnClickListener {
            if(requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text.toString().equals("Hide", ignoreCase = true))
            {
                requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                val selectionIndex  = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                selectionIndex?.let { requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(it) }
            }
            else
            {
                requireView().findViewById<CustomTextView>(R.id.customTextView22)?.text = "Hide"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT
                val selectionIndex  = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                selectionIndex?.let { requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(it) }
            }
        }



    }

    /**
     * When status is true, type 1 shows the text under the new password field and colours its
     * underline with the error colour; any other type does the same for the confirmation field.
     * For example, handleError("x", true, 2) touches only error_not_TextView_2 and view22. When
     * status is false, both messages are hidden and both underlines go back to grey, whatever the
     * type.
     */
    override fun handleError(text: String, status: Boolean, type: Int) {
        if (status) {
            if(type == 1)
            {
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.text = text
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view21)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
            }
            else
            {
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.text = text
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view22)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
            }

        } else {
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.view21)?.setBackgroundColor(resources.getColor(R.color.grey_2))
                requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.view22)?.setBackgroundColor(resources.getColor(R.color.grey_2))

        }
    }

    /**
     * Any exception from the analytics profile update is swallowed, so the main activity still
     * opens.
     */
    override fun openDashBoard(bundle: Bundle?) {

        try {
            CTAnalytics.getInstance().updateProfileToCleverTap(activity)
        } catch (ex: Exception) {

        }
        NavigationUtils.openMainActivity(bundle, activity)
    }

    override fun openDefaultCourseScreen(bundle: Bundle?) {
        // Adds an observer on courseAvailable that is tied to the view lifecycle, so navigation
        // happens when a value arrives. That can be immediately if one is already held. If true,
        // the default course screen opens in HelperActivity as a new cleared task carrying the
        // bundle, and the current activity is finished. If false, the flow falls through to
        // openDashBoard.
        mResetPasswordFragmentViewModel?.courseAvailable?.observe(viewLifecycleOwner
        ) { isAvailable: Boolean? ->
            if (isAvailable!!) {
                val intent = HelperActivity.newIntent(activity)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                intent.putExtra("screen_type", ScreenType.DEFAULT_COURSE_FRAGMENT)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
            } else {
                openDashBoard(bundle)
            }
        }
    }

    /**
     * Opens grade selection in HelperActivity as a new task that clears the stack, then finishes
     * the current activity.
     */
    override fun openSelectGradeScreen(bundle: Bundle?) {
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.SELECT_GRADE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Records the "signup_intiated" preference before the personal details screen opens, only when
     * an activity is attached.
     */
    override fun openPersonalDetailScreen(bundle: Bundle?) {
        activity?.let {
            PreferencesUtils.getInstance(it).setBooleanPreference("signup_intiated", true)
        }
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.PERSONAL_DETAILS)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Does nothing if the layout has no progressBar. Otherwise it hands the bar to the
     * BaseFragment show and hide overloads.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    /**
     * Reads both fields as strings, where an empty field gives an empty string, and hands them to
     * validatePasswordField. Results come back through handleError and the navigation callbacks.
     */
    override fun getResetPasswordValues() {
        val newPass: String = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text.toString()
        val confirmPass: String = requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)?.text.toString()
        mResetPasswordFragmentViewModel?.validatePasswordField(newPass,confirmPass,getActivity())
    }

    /**
     * Hands the back action to the hosting base activity only when one is set.
     */
    override fun goBack() {
        if (baseActivitys != null) {
            baseActivitys?.onBackPressed()
        }
    }

    companion object {
        /**
         * The simple class name, "ResetPasswordFragment".
         */
        val TAG: String = ResetPasswordFragment::class.java.simpleName
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

}
