/*
 * Runs a change-password screen with three password fields, show/hide toggles on the current and
 * new fields, and an inline error line under each field. getViewModel creates the view model and
 * registers this fragment as its navigator. onViewCreated then attaches the listeners and calls
 * seedStarting. The ChangePasswordNavigator overrides do the rest: getResetPasswordValues reads
 * the three fields into validatePasswordField, handleError shows or clears the errors, and the
 * remaining overrides toggle the progress bar or leave the screen. Typing in any field clears all
 * three errors.
 */
package com.evvero.master.ui.screens.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentChangePasswordBinding
import com.evvero.master.ui.activity.base.BaseFragment

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding, ChangePasswordFragmentViewModel>(),
    ChangePasswordNavigator {

    var factory: ViewModelProviderFactory? = null
    /**
     * Set only inside getViewModels, so the safe calls in onViewCreated and getResetPasswordValues
     * do nothing until getViewModel has run.
     */
    private var mResetPasswordFragmentViewModel: ChangePasswordFragmentViewModel? = null

    /**
     * Fetches the view model through ViewModelProviders with a new factory, stores it and attaches
     * this fragment as its navigator before returning it.
     */
    fun getViewModels(): ChangePasswordFragmentViewModel {
        val factory = ViewModelProviderFactory()
        this.factory = factory
        mResetPasswordFragmentViewModel = ViewModelProviders.of(this,
            factory).get(ChangePasswordFragmentViewModel::class.java)

        mResetPasswordFragmentViewModel?.setNavigator(this)
        return mResetPasswordFragmentViewModel as ChangePasswordFragmentViewModel
    }

    override fun getViewModel(): ChangePasswordFragmentViewModel = getViewModels()

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_change_password

    companion object {

        /**
         * Holds the simple class name, "ChangePasswordFragment".
         */
        val TAG: String = ChangePasswordFragment::class.java.simpleName

        /**
         * Sets no arguments, so a fragment built here passes null arguments to seedStarting.
         */
        fun newInstance(): ChangePasswordFragment {

            return ChangePasswordFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each watcher passes its own type number (new 2, confirm 3, current 1), but all of them
        // clear the errors with status false.
        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.addTextChangedListener(newPasswordTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)?.addTextChangedListener(confirmTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.addTextChangedListener(currentTextWatcher)
        // Flips the current-password field between two input types, driven by the label text.
        requireView().findViewById<TextView>(R.id.currentPwdShowTV)?.setOnClickListener {
            // Compares the label with "Hide" ignoring case, so any other label, including the
            // initial one, takes the else branch and becomes "Hide".
            if(requireView().findViewById<TextView>(R.id.currentPwdShowTV)?.text.toString().equals("Hide",true)){
                requireView().findViewById<TextView>(R.id.currentPwdShowTV)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.inputType = 129
                // Moves the cursor after the last character so it stays at the end once the input
                // type changes; a length of null skips this.
                val length = requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.text?.length
                if (length != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.setSelection(length)
                }
            }else{
                requireView().findViewById<TextView>(R.id.currentPwdShowTV)?.text = "Hide"
                requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.inputType = 1
                val length = requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.text?.length
                if (length != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.setSelection(length)
                }
            }
        }
        // Same toggle as above for the new-password field; the confirm field has no toggle.
        requireView().findViewById<TextView>(R.id.newPwdShowTV)?.setOnClickListener {
            if(requireView().findViewById<TextView>(R.id.newPwdShowTV)?.text.toString().equals("Hide",true)){
                requireView().findViewById<TextView>(R.id.newPwdShowTV)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = 129
                val length = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                if (length != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(length)
                }
            }else{
                requireView().findViewById<TextView>(R.id.newPwdShowTV)?.text = "Hide"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = 1
                val length = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                if (length != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(length)
                }
            }
        }


        // Runs after the listeners are attached, with the fragment's arguments and host activity.
        mResetPasswordFragmentViewModel?.seedStarting(arguments, activity)
    }

    private val newPasswordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // With status false the text and type are ignored, so a keystroke here hides the
            // errors under all three fields, not just this one.
            handleError("", false, 2)

        }

        override fun afterTextChanged(s: Editable) {

        }
    }


    private val confirmTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false, 3)

        }

        override fun afterTextChanged(s: Editable) {

        }
    }
    private val currentTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false, 1)

        }

        override fun afterTextChanged(s: Editable) {

        }
    }
    /**
     * With status true, type picks one error line. Type 1 writes text to error_not_TextView and
     * colors view1. Type 2 uses error_not_TextView_2 and view21. Any other value uses
     * error_not_TextView_3 and view22. For example, handleError("Too short", true, 7) fills the
     * third line. With status false, all three lines are hidden and their views reset to grey_2.
     * Earlier errors are not cleared when a new one is shown.
     */
    override fun handleError(text: String, status: Boolean, type: Int) {
        if (status) {
            when (type) {
                1 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.setText(text)
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view1)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
                }
                2 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.setText(text)
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.view21)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
                }
                else -> {
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_3)?.setText(text)
                    requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_3)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.view22)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view1)?.setBackgroundColor(resources.getColor(R.color.grey_2))

            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view21)?.setBackgroundColor(resources.getColor(R.color.grey_2))

            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_3)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view22)?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }

    /**
     * Ignores the bundle and pops the top back-stack entry at once; nothing happens if the
     * fragment has no activity.
     */
    override fun closeScreen(bundle: Bundle) {
        activity?.supportFragmentManager?.popBackStackImmediate()

    }

    /**
     * Does nothing when the layout has no progressBar; otherwise it passes the bar to the base
     * class's showLoading or hideLoading overloads.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show)
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            else
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    /**
     * Reads all three fields and leaves the checking to validatePasswordField. If a field is not
     * found, the safe call gives null and toString turns it into the text "null".
     */
    override fun getResetPasswordValues() {
        val currentPwd: String =
            requireView().findViewById<AppCompatEditText>(R.id.currentPwdEditText)?.text.toString()
        val newPassword: String =
            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text.toString()
        val confirmPassword: String =
            requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)?.text.toString()

        mResetPasswordFragmentViewModel?.validatePasswordField(
            currentPwd,
            newPassword,
            confirmPassword,
            activity
        )
    }

    /**
     * Forwards to the stored base activity's onBackPressed; a null activity reference makes this a
     * no-op.
     */
    override fun goBack() {
        baseActivitys?.onBackPressed()
    }
}
