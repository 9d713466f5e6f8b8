/*
 * Binds each PackageData to a card showing its name, price and billing period, plus a nested list
 * of feature lines. Tapping the header row shows or hides that list. Each bind gives the nested
 * RecyclerView a fresh layout manager and InfoAdapter. The open or closed state is held only in
 * the row's view visibility and arrow rotation, not in the data.
 */
package com.evvero.master.ui.screens.asktutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class PackageAdapter(
    val list: Array<PackageData>,
) : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val expandLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.expandLayout)
        val nameTV: TextView = view.findViewById<TextView>(R.id.nameTV)
        val priceTV: TextView = view.findViewById<TextView>(R.id.priceTV)
        val perTimeTV: TextView = view.findViewById<TextView>(R.id.perTimeTV)
        val arrowIV: ImageView = view.findViewById<ImageView>(R.id.arrowIV)
        val infoRV: RecyclerView = view.findViewById<RecyclerView>(R.id.infoRV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_expert_more_session_package, parent, false)
        return PackageViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val data = list[position]
        holder.nameTV.text = data.name
        // For example, price 29 gives "$29" and timeUnit "year" gives "/year".
        holder.priceTV.text = "$" + data.price
        holder.perTimeTV.text = "/" + data.timeUnit
        // A recycled holder gets a new manager and adapter for the new position's lines on every
        // bind.
        holder.infoRV.layoutManager = LinearLayoutManager(
            holder.infoRV.context,
        )
        holder.infoRV.adapter = InfoAdapter(data.infoList)
        holder.infoRV.visibility = View.GONE
        holder.arrowIV.rotation = 0f

        // The check reads the nested list's current visibility, which bind resets to closed. A
        // recycled view therefore starts closed for its new position. The arrow is
        // 180° when open and 0° when closed.
        holder.expandLayout.setOnClickListener {
            if(holder.infoRV.visibility == View.VISIBLE) {
                holder.infoRV.visibility = View.GONE
                holder.arrowIV.rotation = 0f
            } else {
                holder.infoRV.visibility = View.VISIBLE
                holder.arrowIV.rotation = 180f
            }
        }
    }
}
