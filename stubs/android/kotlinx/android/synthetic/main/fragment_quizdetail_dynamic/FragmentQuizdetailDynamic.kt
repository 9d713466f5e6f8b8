// Stand-in for the synthetic view properties that Kotlin Android Extensions generated for layout
// fragment_quizdetail_dynamic (the plugin is not served): one property per view id that
// QuizDetailsFragmentNew uses, looked up in the fragment's view by that id.
package kotlinx.android.synthetic.main.fragment_quizdetail_dynamic

import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Every access below repeats the findViewById lookup, whereas the plugin's generated code caches
 * each found view per fragment until the view is destroyed.
 */
val Fragment.PreferencesTV: TextView get() = view!!.findViewById(R.id.PreferencesTV)
val Fragment.agreeTermsTV: TextView get() = view!!.findViewById(R.id.agreeTermsTV)
val Fragment.cashPrizeTV: TextView get() = view!!.findViewById(R.id.cashPrizeTV)
val Fragment.cityEditText: TextInputEditText get() = view!!.findViewById(R.id.cityEditText)
val Fragment.cityTextLayout: TextInputLayout get() = view!!.findViewById(R.id.cityTextLayout)
val Fragment.countryEditText: TextView get() = view!!.findViewById(R.id.countryEditText)
val Fragment.countryTextLayout: LinearLayout get() = view!!.findViewById(R.id.countryTextLayout)
val Fragment.countryTitleTextView: TextView get() = view!!.findViewById(R.id.countryTitleTextView)
val Fragment.customtoolBar: Toolbar get() = view!!.findViewById(R.id.customtoolBar)
val Fragment.descLayout: LinearLayout get() = view!!.findViewById(R.id.descLayout)
val Fragment.districtEditText: TextInputEditText get() = view!!.findViewById(R.id.districtEditText)
val Fragment.districtTextLayout: TextInputLayout get() = view!!.findViewById(R.id.districtTextLayout)
val Fragment.dropDownLayout: LinearLayout get() = view!!.findViewById(R.id.dropDownLayout)
val Fragment.editTextLayout: LinearLayout get() = view!!.findViewById(R.id.editTextLayout)
val Fragment.enrollButton: Button get() = view!!.findViewById(R.id.enrollButton)
val Fragment.fastest_finger_CardView: CardView get() = view!!.findViewById(R.id.fastest_finger_CardView)
val Fragment.ff_nameTV: AppCompatTextView get() = view!!.findViewById(R.id.ff_nameTV)
val Fragment.ff_ValueTV: AppCompatTextView get() = view!!.findViewById(R.id.ff_ValueTV)
val Fragment.howToplayList: RecyclerView get() = view!!.findViewById(R.id.howToplayList)
val Fragment.howtoPlayTV: TextView get() = view!!.findViewById(R.id.howtoPlayTV)
val Fragment.locationDetailsTV: TextView get() = view!!.findViewById(R.id.locationDetailsTV)
val Fragment.pinCodeEdiText: TextInputEditText get() = view!!.findViewById(R.id.pinCodeEdiText)
val Fragment.pinCodeTextLayout: TextInputLayout get() = view!!.findViewById(R.id.pinCodeTextLayout)
val Fragment.quizTimerLayout: LinearLayout get() = view!!.findViewById(R.id.quizTimerLayout)
val Fragment.rewardTitleTV: TextView get() = view!!.findViewById(R.id.rewardTitleTV)
val Fragment.rewardValueTV: TextView get() = view!!.findViewById(R.id.rewardValueTV)
val Fragment.rewardsList: RecyclerView get() = view!!.findViewById(R.id.rewardsList)
val Fragment.stateEditText: TextInputEditText get() = view!!.findViewById(R.id.stateEditText)
val Fragment.stateTextLayout: TextInputLayout get() = view!!.findViewById(R.id.stateTextLayout)
val Fragment.tvTitle: TextView get() = view!!.findViewById(R.id.tvTitle)
val Fragment.boardFrameLayout: FrameLayout get() = view!!.findViewById(R.id.boardFrameLayout)
val Fragment.boardSelectedTV: TextView get() = view!!.findViewById(R.id.boardSelectedTV)
val Fragment.boardSpinner: Spinner get() = view!!.findViewById(R.id.boardSpinner)
val Fragment.boardTitleTV: TextView get() = view!!.findViewById(R.id.boardTitleTV)
val Fragment.preferedGroupEdiText: TextView get() = view!!.findViewById(R.id.preferedGroupEdiText)
val Fragment.preferedGroupFrameLayout: FrameLayout get() = view!!.findViewById(R.id.preferedGroupFrameLayout)
val Fragment.preferedGroupTitleTV: TextView get() = view!!.findViewById(R.id.preferedGroupTitleTV)
val Fragment.preferredGroupSpinner: AppCompatSpinner get() = view!!.findViewById(R.id.preferredGroupSpinner)
val Fragment.progressBar: ProgressBar? get() = view?.findViewById(R.id.progressBar)
