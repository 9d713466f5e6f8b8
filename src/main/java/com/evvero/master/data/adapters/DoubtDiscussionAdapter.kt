/*
 * Lists forum discussions by name and reports a tapped discussion to an AdapterListener. The
 * constructor's list becomes the backing list, and addItems appends discussions taken from a
 * GetUserForumDiscussionsByCourseId response and redraws. Each bound row fills only its title.
 * setListener must be called before any tap, because the listener is lateinit.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.lms.forum.discussion.Discussion
import com.caldevio.sdk.model.lms.forum.discussion.GetUserForumDiscussionsByCourseId

class DoubtDiscussionAdapter(val context: Context?, val list: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mAdapterListener: AdapterListener
    private val mList: java.util.ArrayList<Discussion>?
    var selectedItem = 0

    init {
        // The cast checks only that the object is an ArrayList; generics are erased, so elements
        // are checked only when read as Discussion. The adapter shares this list object with the
        // caller.
        this.mList = list as java.util.ArrayList<Discussion>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate  view
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_doubts, parent, false)
        return TitleViewHolder(view)
    }


    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleViewHolder = holder as TitleViewHolder
        val discussion = mList?.get(position)
        if (discussion != null) {
            // Concatenating with an empty string turns a null name into the text "null".
            titleViewHolder.tvTitle.text = "" + discussion.name
        }
    }


    fun setListener(listener: AdapterListener?) {
        this.mAdapterListener = listener!!
    }


    /**
     * TitleViewHolder used to required assign value to particular layout resource (via generated R files)
     */
    internal inner class TitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
        val tvSubj: CustomTextView = itemView.findViewById(R.id.tvSubj)
        val tvTime: CustomTextView = itemView.findViewById(R.id.tvTime)
        val seekProgress: SeekBar = itemView.findViewById(R.id.seekProgress)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // A holder with no adapter position, for example one being removed, ignores the
                // tap.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                mAdapterListener.onItemClick(position, mList?.get(position))
            }
        }


    }


    /**
     * Appends only when discussions is non-null and non-empty; otherwise nothing is added and no
     * redraw happens.
     */
    fun addItems(userForumDiscussion: GetUserForumDiscussionsByCourseId) {
        if (mList != null && userForumDiscussion.discussions != null
            && userForumDiscussion.discussions!!.size != 0
        ) {
            mList.addAll(userForumDiscussion.discussions!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the shared list but does not notify the adapter, so rows stay on screen until the
     * next redraw.
     */
    fun clearItems() {
        mList?.clear()
    }


}
