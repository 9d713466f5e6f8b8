// Stand-in for the synthetic view properties that Kotlin Android Extensions generated for layout
// fragment_dashboard_reports (the plugin is not served): one property per view id the fragment uses,
// looked up in the fragment's view by that id.
package kotlinx.android.synthetic.main.fragment_dashboard_reports

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart

/**
 * Each of these properties calls findViewById again on every access, whereas the plugin's
 * generated code keeps found views in a per-fragment cache.
 */
val Fragment.tool_bar: Toolbar get() = view!!.findViewById(R.id.tool_bar)
val Fragment.progressBar: ProgressBar? get() = view?.findViewById(R.id.progressBar)

val Fragment.overallCV: CardView get() = view!!.findViewById(R.id.overallCV)
val Fragment.monthCV: CardView get() = view!!.findViewById(R.id.monthCV)
val Fragment.weekCV: CardView get() = view!!.findViewById(R.id.weekCV)
val Fragment.overallTV: TextView get() = view!!.findViewById(R.id.overallTV)
val Fragment.monthTV: TextView get() = view!!.findViewById(R.id.monthTV)
val Fragment.weekTV: TextView get() = view!!.findViewById(R.id.weekTV)

val Fragment.classesTabRV: RecyclerView get() = view!!.findViewById(R.id.classesTabRV)
val Fragment.classesTypeRV: RecyclerView get() = view!!.findViewById(R.id.classesTypeRV)
val Fragment.attendanceTypeRV: RecyclerView get() = view!!.findViewById(R.id.attendanceTypeRV)

val Fragment.classesPC: PieChart get() = view!!.findViewById(R.id.classesPC)
val Fragment.attendancePC: PieChart get() = view!!.findViewById(R.id.attendancePC)
val Fragment.testHBC: HorizontalBarChart get() = view!!.findViewById(R.id.testHBC)

val Fragment.classesTotalCountTV: TextView get() = view!!.findViewById(R.id.classesTotalCountTV)
val Fragment.ClassesTypeTV: TextView get() = view!!.findViewById(R.id.ClassesTypeTV)
val Fragment.classesCountTV: TextView get() = view!!.findViewById(R.id.classesCountTV)
val Fragment.attendanceTotalCountTV: TextView get() = view!!.findViewById(R.id.attendanceTotalCountTV)
val Fragment.attendanceTypeTV: TextView get() = view!!.findViewById(R.id.attendanceTypeTV)
val Fragment.attendanceCountTV: TextView get() = view!!.findViewById(R.id.attendanceCountTV)
