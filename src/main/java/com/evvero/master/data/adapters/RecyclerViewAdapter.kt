/*
 * For the DOUBTS_SUBJECTS list type, shows course content entries as rows that display each
 * entry's name; every other list type gives zero rows. The secondary constructor stores the
 * context, resources, navigation source and SDK instance, and keeps the data only for
 * DOUBTS_SUBJECTS. setItemClickListener must be called before the first row is created, because
 * onCreateViewHolder passes the listener to the row holders with !!.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.ItemClickListeners
import com.evvero.master.utils.ListType
import com.evvero.master.viewHolder.ChapterViewHolder
import com.evvero.master.viewHolder.SubjectViewHolder
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.lms.content.GetCourseContent

/**
 * When built with the empty constructor, listType stays null, so getItemCount returns 0 and no
 * rows are ever created.
 */
class RecyclerViewAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: ItemClickListeners? = null
    private var mContext: Context? = null
    private var mResources: Resources? = null
    private var list: List<*>? = null
    private var subMenuList: List<GetCourseContent>? = null
    private var itemView: View? = null
    private var listType: ListType? = null
    private var navFrom: String? = null
    private var ottSDK: CaldeVioSDK? = null


    /**
     * View type codes; getItemViewType returns only coursesMenu or normalMenu.
     */
    object VIEW_TYPES {
        const val smallMenu = 1
        const val normalMenu = 2
        const val toggleMenu = 3
        const val buttonMenu = 4
        const val materialDesignMenu = 5
        const val materialDesignMenu2 = 6
        const val materialDesignMenu3 = 7
        const val coursesMenu = 8
        const val coursesContentView = 9
    }


    constructor(context: FragmentActivity, type: ListType, data: Any, navFrom: String): this(){
        mContext = context
        mResources = context.resources
        this.navFrom = navFrom
        this.listType = type
        ottSDK = CaldeVioSDK.getInstance()

        when (listType) {
            ListType.DOUBTS_SUBJECTS ->{
                // The data must be a List of GetCourseContent; the cast checks only that it is a
                // List, not the type of its elements.
                subMenuList = data as List<GetCourseContent>
            }
            else -> {}
        }
    }
    

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        var holderNormal: RecyclerView.ViewHolder? = null

        // getItemCount returns 0 for every list type other than DOUBTS_SUBJECTS, so in practice
        // only coursesMenu reaches here. Any other type would leave holderNormal null at the final
        // !!.
        when (viewType) {


            VIEW_TYPES.coursesMenu -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.nav_menu_material_design2, parent, false)
                // The holder receives the click listener, the whole entry list and the view type;
                // both the listener and the list must be non-null here.
                holderNormal = SubjectViewHolder(
                    itemView!!,
                    onItemClickListener!!,
                    subMenuList!!,
                    viewType
                )
            }
            VIEW_TYPES.coursesContentView -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_view, parent, false)
                holderNormal = ChapterViewHolder(
                    itemView!!,
                    onItemClickListener!!,
                    subMenuList!!,
                    viewType
                )
            }
        }
        return holderNormal!!
    }

    override fun getItemCount(): Int {
        return if (listType == ListType.DOUBTS_SUBJECTS){
            subMenuList?.size ?: 0
        } else{
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (listType) {
            ListType.DOUBTS_SUBJECTS -> VIEW_TYPES.coursesMenu
            else -> {
                VIEW_TYPES.normalMenu
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds bind only the name of the entry at this position into their title,
        // which may be null.
        if (holder is ChapterViewHolder) {
            run {
                subMenuList?.let { items ->
                    val item = items[position]
                    holder.title?.text = item.name
                }
            }
        }

        if (holder is SubjectViewHolder) {
            run {
                subMenuList?.let { items ->
                    val item = items[position]
                    holder.title?.text = item.name
                }
            }
        }
    }
    
    private var isItemClicked = true
    private val clickHandler: Handler = Handler()
    private val isItemClickedRunnable: Runnable = object : Runnable {
        override fun run() {
            isItemClicked = true
        }
    }

    fun setItemClickListener(itemClickListener: ItemClickListeners) {
        this.onItemClickListener = itemClickListener
    }
}
