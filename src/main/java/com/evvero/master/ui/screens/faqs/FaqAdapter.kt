/*
 * Shows FAQ entries as an accordion where at most one answer is expanded at a time. Assigning list
 * rebinds every row, and each bind sets answer visibility and arrow rotation from selectedFaq.
 * Tapping a row's header toggles that row directly and rebinds the previously expanded row so it
 * collapses. The owning fragment fills each row's web view.
 */
package com.evvero.master.ui.screens.faqs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.caldevio.sdk.model.faq.Faq

class FaqAdapter(
    val fragment: FaqsFragment
) : RecyclerView.Adapter<FaqAdapter.FaqsViewHolder>(){

    var list = listOf<Faq>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Position of the expanded row, or -1 for none; the list setter does not reset it.
     */
    var selectedFaq = -1

    class FaqsViewHolder(view: View): RecyclerView.ViewHolder(view){
        val visibilityUpdateLayout = view.findViewById<LinearLayout>(R.id.visibilityUpdateLayout)
        val answerLayout = view.findViewById<LinearLayout>(R.id.answerLayout)
        val questionTV = view.findViewById<TextView>(R.id.questionTV)

        val arrowIV = view.findViewById<ImageView>(R.id.arrowIV)

        val answerWV = view.findViewById<TouchyWebView>(R.id.answerWV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        return FaqsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: FaqsViewHolder, position: Int) {
        val faq = list[position]

        if(selectedFaq == position){
            holder.answerLayout.visibility = View.VISIBLE
            holder.arrowIV.rotation = 180F
        }else{
            holder.answerLayout.visibility = View.GONE
            holder.arrowIV.rotation = 0F
        }

        holder.visibilityUpdateLayout.setOnClickListener {

            val previousSelectedFaq = selectedFaq
            if(selectedFaq == position){
                selectedFaq = -1
                holder.answerLayout.visibility = View.GONE
                holder.arrowIV.rotation = 0F
            }else{
                holder.answerLayout.visibility = View.VISIBLE
                holder.arrowIV.rotation = 180F
                selectedFaq = position
                // With row 1 open, tapping row 3 sets selectedFaq to 3, then rebinds row 1, which
                // now binds as collapsed.
                notifyItemChanged(previousSelectedFaq)
            }
        }

        holder.questionTV.text = faq?.question
        // Runs on every bind, including rebinds triggered by notifyItemChanged.
        fragment.setUpWebView(holder.answerWV,faq)
    }

}
