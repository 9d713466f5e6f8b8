/*
 * Shows a fixed screen of four subscription packages in an expandable list, with a phone link and
 * a button that opens a web page. The view binding is inflated in onCreateView and is used from
 * onViewCreated onward. That is where the toolbar back action, the package list and both click
 * handlers are set up. The package values are built inline as PackageData and handed to
 * PackageAdapter, which creates one nested InfoAdapter per package for its feature lines.
 */
package com.evvero.master.ui.screens.asktutor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.R
import com.evvero.master.databinding.FragmentGetMoreSessionsBinding
import com.evvero.master.utils.Util

class GetMoreSessionsFragment : Fragment() {

    companion object {
        val TAG: String = GetMoreSessionsFragment::class.java.simpleName

        /**
         * Factory that takes no arguments, so the fragment needs no argument bundle.
         */
        fun newInstance() = GetMoreSessionsFragment()
    }

    /**
     * Nullable, and every use goes through safe calls, so each step in onViewCreated does nothing
     * if the binding is null.
     */
    var binding: FragmentGetMoreSessionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so its root becomes the fragment's view as returned below.
        binding = FragmentGetMoreSessionsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolBar?.setNavigationIcon(R.drawable.icon_back)
        // The tap goes to the host activity's back handling, and does nothing if the fragment is
        // no longer attached and activity is null.
        binding?.toolBar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The default LinearLayoutManager stacks the package cards vertically.
        binding?.packageRV?.layoutManager = LinearLayoutManager(requireContext())
        // PackageAdapter prefixes each price with "$" and each unit with "/", so Starter renders
        // as "$29" and "/month". Each string array becomes the rows of that card's nested
        // InfoAdapter.
        binding?.packageRV?.adapter = PackageAdapter(
            arrayOf(
                PackageData(
                    "Starter",
                    29,
                    "month",
                    arrayOf(
                        "5 sessions free for a month",
                        "10 sessions for a month @ $29",
                        "Monthly recurring bill",
                    )
                ),
                PackageData(
                    "Basic",
                    39,
                    "month",
                    arrayOf(
                        "5 sessions free for a month",
                        "20 sessions for a month @ $39",
                        "Monthly recurring bill",
                    )
                ),
                PackageData(
                    "Pro",
                    199,
                    "year",
                    arrayOf(
                        "5 sessions free for a month",
                        "120 sessions for 12 months @ $199",
                        "12 Month subscription recurring bill",
                    )
                ),
                PackageData(
                    "Premium",
                    249,
                    "year",
                    arrayOf(
                        "5 sessions free for a month",
                        "240 sessions for 12 months @ $249",
                        "12 Month subscription recurring bill",
                    )
                )
            )
        )

        binding?.callTV?.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // without the user confirming.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:1800 555 0199")
            startActivity(intent)
        }

        binding?.knowMoreBtn?.setOnClickListener {
            // Uses the clicked view's context to open the page through the Util helper.
            Util.openUrlOnBrowser(it.context, "https://www.tutoring.example/ask-a-tutor")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
