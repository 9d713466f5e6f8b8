/*
 * Renders a list of DetailItem rows, each hosting its own nested RecyclerView laid out vertically
 * or horizontally. getItemViewType maps each item's mListType to VERTICAL or HORIZONTAL,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the holder to
 * verticalView or horizontalView. Those methods cast the item's getmObject() to a list, store it
 * in data, and build an inner adapter chosen by subListType. Clicks from inner lists either go to
 * the AdapterListener or open a dialog. currentServerTime has to be set before rows bind for quiz
 * lists to receive it.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.ItemClickListener
import com.evvero.master.interfaces.VerticalAdapterCallback
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.ui.screens.quiz.list.QuizListAdapter
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.model.events.EventItem

// View types handed out by getItemViewType
private val VERTICAL = 1
private val HORIZONTAL = 2
private val VIEW_TYPE_EMPTY = 0
private val VIEW_TYPE_NORMAL = 1

/**
 * The adapter keeps the caller's items list itself and getItemCount reads its size, so changes to
 * that list need a notify call on this adapter.
 */
class CommonVerticalAdapter(
    private val context: Context?,
    private val items: ArrayList<DetailItem>,
    adapterListenr: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val visibleThreshold = 5
    private val listener: AdapterListener = adapterListenr
    /**
     * Overwritten on every bind, so it holds the list of whichever row was bound most recently,
     * not of any particular row.
     */
    var data = ArrayList<Any>()
    private var verticalAdapterCallback: VerticalAdapterCallback? = null
    /**
     * Copied into each QuizListAdapter at bind time; a later change reaches only quiz rows bound
     * after it.
     */
    var currentServerTime: Long = 0

    /**
     * Same as the primary constructor but also stores the callback; with the primary constructor
     * verticalAdapterCallback stays null.
     */
    constructor(
        context: Context?,
        items: ArrayList<DetailItem>,
        adapterListenr: AdapterListener,
        adapterCallback: VerticalAdapterCallback
    ) : this(context, items, adapterListenr) {
        this.verticalAdapterCallback = adapterCallback
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // getItemViewType returns -1 for items that are neither vertical nor horizontal; that
        // value falls into the else branch and gets the horizontal layout.
        return when (viewType) {
            VERTICAL -> {
                val view: View = inflater.inflate(R.layout.vertical, parent, false)
                VerticalViewHolder(view)

            }
            HORIZONTAL -> {
                val view: View = inflater.inflate(R.layout.horizontal, parent, false)
                HorizontalViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.horizontal, parent, false)
                HorizontalViewHolder(view)
            }
        }

    }

    /**
     * A holder of type -1 matches neither branch, so nothing is bound into it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VERTICAL) {
            verticalView(holder as VerticalViewHolder)
        } else if (holder.itemViewType == HORIZONTAL) {
            horizontalView(holder as HorizontalViewHolder)
        }
    }

    fun verticalView(holder: VerticalViewHolder) {
        // The row is looked up through holder.adapterPosition rather than the position argument of
        // onBindViewHolder.
        val item = items[holder.adapterPosition]
        var adapter: ListRecyclerViewAdapter? = null
        // Unchecked cast: getmObject() must return an ArrayList, otherwise a ClassCastException is
        // thrown here.
        data = item.getmObject() as ArrayList<Any>
        if (item.subListType == ListType.QUIZ_LIST) {
            // With a null context no adapter is built, and the inner RecyclerView is given a null
            // adapter.
            val adapter: QuizListAdapter? = context?.let { QuizListAdapter(it, data as ArrayList<EventItem>) }
            adapter?.setListener(listener)
            adapter?.currentServerTime = currentServerTime
            holder.recyclerView.layoutManager = LinearLayoutManager(context)
            holder.recyclerView.layoutManager
            holder.recyclerView.adapter = adapter
            holder.recyclerView.setPadding(0, 0, 0, 0)
        }
        // Rows whose subListType is neither QUIZ_LIST nor COURSE_DISPLAY_LIST get no inner adapter
        // from this method.
        if (item.subListType == ListType.COURSE_DISPLAY_LIST) {
            // Inflated with no parent and attached to titleLayout below; titleTV is looked up by
            // its com.caldevio resource id.
            val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.title_view_dropdown, null, false)
            val titleTV = view.findViewById<TextView>(com.caldevio.R.id.titleTV)
            titleTV.text = items[holder.adapterPosition]?.title
            // Clearing first keeps a recycled holder from stacking one title view per bind.
            holder.titleViewLayout?.removeAllViews()
            holder.titleViewLayout?.addView(view)
            adapter = context?.let { ListRecyclerViewAdapter(it, item?.subListType, data) }
            if (adapter != null) {
                adapter.setItemClickListener(object : ItemClickListener {
                    override fun onClickAction(action: Int, `object`: Any?) {

                    }

                    // The position passed on is the one inside the inner list, not this adapter's
                    // row position.
                    override fun onClick(position: Int, `object`: Any?) {
                        if (listener != null) {
                            listener.onItemClick(position, `object`)
                        }
                    }
                })
            }
            holder.recyclerView.layoutManager = LinearLayoutManager(context)
            holder.recyclerView.layoutManager
            holder.recyclerView.adapter = adapter
            holder.recyclerView.setPadding(0, 0, 0, 0)

        }
    }

    private fun horizontalView(holder: HorizontalViewHolder) {
        val item = items[holder.adapterPosition]
        data = item.getmObject() as ArrayList<Any>
        val adapter = ListRecyclerViewAdapter(context, item.subListType, data)
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        // Only banner rows get a click listener; other horizontal lists are bound without one.
        if (item.subListType == ListType.DASHBOARD_BANNER) {
            adapter.setItemClickListener(object : ItemClickListener {
                override fun onClickAction(action: Int, `object`: Any?) {

                }

                override fun onClick(position: Int, `object`: Any?) {

                    // Every banner tap opens the same dialog with the same bundle; the tapped
                    // position and object are not passed on.
                    val bundle = HashMap<String, Any>()
                    bundle.put("input_object","fromDialog")

                    // The context must be a FragmentActivity, otherwise this cast throws when a
                    // banner is tapped.
                    NavigationUtils.showDialog(
                        context as FragmentActivity,
                        DialogType.DEFAULT_COURSE_DIALOG,
                        bundle,
                        object : DialogListener{
                            override fun itemClicked(status: Boolean, pos: Int) {

                            }
                            override fun itemClicked(status: Boolean, pos: Int, action: Int) {
                            }



                        }
                    )


                }
            })
        }
        // Horizontal and not reversed; the manager built a few lines above is not the one
        // attached.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.setPadding(0, 0, 0, 0)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, an item with mListType HORIZONTAL yields 2; any other value yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].mListType == ListViewType.VERTICAL) {
            VERTICAL
        } else if (items[position].mListType == ListViewType.HORIZONTAL) {
            HORIZONTAL
        } else {
            -1
        }
    }

    inner class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView = itemView.findViewById(R.id.inner_recyclerView)
        var titleViewLayout: LinearLayout = itemView.findViewById(R.id.titleLayout)

    }

    inner class HorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView = itemView.findViewById(R.id.inner_recyclerView)
    }


}
