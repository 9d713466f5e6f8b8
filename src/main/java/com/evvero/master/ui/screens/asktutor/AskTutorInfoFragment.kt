/*
 * Shows an info screen with a partly highlighted intro sentence, a "know more" button and an ask
 * button. The ask button's label, the free-offer text and the button's action depend on a boolean
 * returned through AskTutorInfoViewModel's callback. That boolean says whether the user holds an
 * unexpired cluster-course package. Navigation goes through the parent AskFragment: it either
 * swaps in AskTutorFragment, or is flagged to refresh on resume before a session-purchase page
 * opens.
 */
package com.evvero.master.ui.screens.asktutor

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.evvero.master.databinding.FragmentAskTutorInfoBinding
import com.evvero.master.utils.Util
import com.evvero.master.utils.log

class AskTutorInfoFragment : Fragment() {

    /**
     * Every access uses ?., so a null binding skips the update instead of throwing.
     */
    var binding: FragmentAskTutorInfoBinding? = null

    val viewModel: AskTutorInfoViewModel by viewModels()

    /**
     * Null when this fragment is not hosted inside an AskFragment, in which case the ask button
     * actions do nothing.
     */
    val parent: AskFragment? get() = parentFragment as? AskFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAskTutorInfoBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the middle phrase gets the colour span, and its SPAN_INCLUSIVE_EXCLUSIVE flag
        // covers exactly that appended text.
        binding?.infoTV?.text = SpannableStringBuilder()
            .append("Get into an ")
            .append("Interactive session",
                ForegroundColorSpan(Color.parseColor("#ee3f41")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            .append(" with our tutors and clarify your doubts instantly", )

        binding?.knowMoreBtn?.setOnClickListener {
            Util.openUrlOnBrowser(it.context, "Ask a tutor", "https://www.tutoring.example/ask-a-tutor")
        }

        // The check runs every time the view is created, and askBtn is only made visible inside
        // its callback.
        updatePelnoviaAcademyChange()
    }

    fun updatePelnoviaAcademyChange() {
        viewModel.checkClusterCourses(this) { hasCluster ->
            log(this@AskTutorInfoFragment, "updatePelnoviaAcademyChange totalSessions: hasCluster: $hasCluster")
            binding?.askBtn?.visibility = View.VISIBLE
            if(hasCluster) {
                binding?.getFreeTV?.visibility = View.VISIBLE
                binding?.askBtn?.text = "Clear my doubt"
            } else {
                binding?.getFreeTV?.visibility = View.GONE
                binding?.askBtn?.text = "Continue"
            }
            // The listener captures this result's hasCluster, so each later call replaces it with
            // one matching the newest result.
            binding?.askBtn?.setOnClickListener {
                if(hasCluster) {
                    parent?.setFragment(AskTutorFragment())
                } else {
                    // The parent is flagged before the purchase page opens, so it refreshes when
                    // the user returns.
                    parent?.refreshOnResume = true
                    activity?.let {
                        Util.openBuySessionAutologin(it)
                    }
                }
            }
        }
    }
}
