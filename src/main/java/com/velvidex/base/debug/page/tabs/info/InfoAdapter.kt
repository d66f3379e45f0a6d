/*
 * Feeds key/value rows to a RecyclerView. updateData replaces the whole list and redraws it, and
 * each bind sets the key column's minimum width so that keys line up.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R

/**
 * Key/value rows; the key column is at least keyMinWidth pixels wide.
 */
class InfoAdapter(private val context: Context) : RecyclerView.Adapter<InfoAdapter.Holder>() {

    private val data = ArrayList<InfoData>()
    /**
     * Zero, the default, leaves key width to its content. A new value reaches only rows bound
     * afterwards, so it should be set before data arrives.
     */
    private var keyMinWidth = 0

    fun updateData(list: List<InfoData>) {
        // Clears first so that passing an empty list empties the table rather than keeping stale
        // rows.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setKeyMinWidth(px: Int) {
        keyMinWidth = px
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.debug_info_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The safe calls skip rows whose layout lacks either id.
        holder.key?.minWidth = keyMinWidth
        holder.key?.text = data[position].key
        holder.value?.text = data[position].value
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val key = view.findViewById<TextView>(R.id.info_key)
        val value = view.findViewById<TextView>(R.id.info_value)
    }
}
