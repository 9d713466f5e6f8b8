/*
 * Runs a set-password screen: it reads the new and confirm password fields, hands them to the view
 * model for validation, and shows or clears an error under each field. It also navigates on to
 * personal details once the view model asks. The view model reaches the fragment through the
 * SetPasswordNavigator callbacks. mSetPasswordFragmentViewModel is only assigned inside the
 * viewModels getter, so the safe calls in onViewCreated and getSetPasswordValues do nothing until
 * getViewModel has been called. Typing in either field clears both error states through the two
 * text watchers.
 */
package com.evvero.master.ui.screens.set.password

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentSetPasswordBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType

class SetPasswordFragment() :
    BaseFragment<FragmentSetPasswordBinding, SetPasswordFragmentViewModel>(),
    SetPasswordNavigator {

    companion object {
        val TAG = SetPasswordFragment::class.java.simpleName

        fun newInstance(): SetPasswordFragment {
            return SetPasswordFragment()
        }
    }

    private var factory: ViewModelProviderFactory? = null
    private var mSetPasswordFragmentViewModel: SetPasswordFragmentViewModel? = null

    /**
     * Each read builds a new factory and asks ViewModelProviders for the model scoped to this
     * fragment. The provider hands back the same instance for the same owner and class, so
     * repeated reads keep one view model and just register this fragment as its navigator again.
     */
    val viewModels: SetPasswordFragmentViewModel
        get() {
            factory = ViewModelProviderFactory()
            mSetPasswordFragmentViewModel = ViewModelProviders.of(this, factory).get(
                SetPasswordFragmentViewModel::class.java
            )
            mSetPasswordFragmentViewModel?.setNavigator(this)
            return mSetPasswordFragmentViewModel as SetPasswordFragmentViewModel
        }

    override fun getViewModel(): SetPasswordFragmentViewModel {
        return viewModels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toggles the new password field between masked and plain text
        requireView().findViewById<AppCompatTextView>(R.id.showPwdTextView)
            ?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    // The label names the action the next click performs, compared
                    // case-insensitively, so "Hide" means the text is currently plain and this
                    // click masks it again.
                    if (requireView().findViewById<AppCompatTextView>(R.id.showPwdTextView)?.text.toString()
                            .equals("Hide", ignoreCase = true)
                    ) {
                        requireView().findViewById<AppCompatTextView>(R.id.showPwdTextView)?.text =
                            "Show"
                        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // Changing inputType can move the cursor, so the length is read and the
                        // selection set to it, keeping the cursor after the last character; with
                        // no field found, len is null and the selection is left alone.
                        val len: Int? =
                            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length

                        if (len != null) {
                            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
                                ?.setSelection(len)
                        }

                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.showPwdTextView)?.text =
                            "Hide"
                        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType =
                            InputType.TYPE_CLASS_TEXT
                        val len: Int? =
                            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length

                        if (len != null) {
                            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
                                ?.setSelection(len)
                        }
                    }
                }

            })

        // Passes the fragment arguments and host activity to the view model; skipped while the
        // cached view model is still null.
        mSetPasswordFragmentViewModel?.seedStarting(arguments, activity)

        // The watchers are attached after the view exists, so each keystroke clears any error
        // shown from the last validation.
        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
            ?.addTextChangedListener(newPasswordTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)
            ?.addTextChangedListener(confirmTextWatcher)
    }

    override fun openPersonalDetailFragment(bundle: Bundle) {
        // Removes all current fragments before navigating to personal details
        var size=0
        // The size is taken once up front; it stays 0 when there is no activity or no fragments,
        // so the loop is skipped.
        if(activity?.supportFragmentManager?.fragments != null &&
            activity?.supportFragmentManager?.fragments!!.size >0)
            size= activity?.supportFragmentManager?.fragments!!.size

        // Each fragment, this one included, is removed in its own transaction. Because commit()
        // only schedules the removal, the fragments list keeps its size while the loop indexes
        // into it.
        for (i in 0 until size) {
            val frag: Fragment? = activity?.supportFragmentManager?.fragments!!.get(i)
            activity?.supportFragmentManager?.beginTransaction()?.remove(frag!!)?.commit()
        }
        // Navigation is requested after the removals are scheduled, passing the bundle from the
        // view model through unchanged.
        NavigationUtils.onBoardNavigation(activity, ScreenType.PERSONAL_DETAILS, bundle)
    }

    override fun showLoading(loading: Boolean) {
        // If the layout has no progressBar, the call does nothing; otherwise it delegates to the
        // base show or hide overload with that view.
        if(requireView().findViewById<ProgressBar>(R.id.progressBar)!=null) {
            if (loading) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    /**
     * Reads both fields as strings and leaves all validation and any follow-up navigation or error
     * reporting to validatePasswordField.
     */
    override fun getSetPasswordValues() {
        val password: String = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text.toString()
        val confirmPwd: String = requireView().findViewById<AppCompatEditText>(R.id.confirmPwdEditText)?.text.toString()
        mSetPasswordFragmentViewModel?.validatePasswordField(password, confirmPwd, activity)
    }

    override fun goBack() {
        getBaseActivitys()?.onBackPressed()
    }

    /**
     * With failed true, flag 1 targets the new-password error text and its view21 underline, and
     * any other flag targets the confirm field's error and view22. With failed false, the flag is
     * ignored and both fields are reset to hidden errors with grey underlines.
     */
    override fun handleError(error: String, failed: Boolean, flag: Int) {
        if (failed) {
            if (flag == 1) {
                requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.text = error
                requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.view21)
                    ?.setBackgroundColor(resources.getColor(R.color.error_text_color))

            } else {
                requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.text =
                    error
                requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.view22)
                    ?.setBackgroundColor(resources.getColor(R.color.error_text_color))
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.view21)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView_2)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.view22)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }

    private val newPasswordTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Since failed is false, this clears the errors on both fields, not only this one.
            handleError("", false, 1)
        }

        override fun afterTextChanged(s: Editable) {}

    }
    private val confirmTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Same reset as the new-password watcher; the flag 2 has no effect when failed is
            // false.
            handleError("", false, 2)
        }

        override fun afterTextChanged(s: Editable) {}

    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_password
    }
}
