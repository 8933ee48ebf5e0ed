/*
 * Shows a list of HotAudioListBean categories as text rows and marks the one whose id equals
 * selectedPosition with a colored label and a visible indicator view. The host fills it with
 * setMenuList, moves the mark with setSelectedPosition and receives row taps through
 * OnItemClickListener. Each setter rebinds every row.
 */
package com.zenleria.voiceclone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.HotAudioListBean

class MenuAdapter(
    private val context: Context,
    private var menuList: List<HotAudioListBean>?,
) :
    RecyclerView.Adapter<MenuAdapter.MenuHolder>() {

    @JvmField
    var selectedPosition: Int = 0
    private var onItemClickListener: OnItemClickListener? = null

    class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var type: TextView = itemView.findViewById(R.id.type)
        var typeIndex: View = itemView.findViewById(R.id.type_index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(
            LayoutInflater.from(context).inflate(R.layout.item_main_left, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder only dereferences menuList after a list
        // has been set.
        return menuList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.type.text = menuList!![position].name
        holder.itemView.setOnClickListener {
            // Reports the row position while the selection is kept by id, so a listener has to
            // look up the item at that position to get its id.
            onItemClickListener?.onItemClickListener(it, position)
        }
        if (menuList!![position].id == selectedPosition) {
            holder.type.setTextColor(context.getColor(R.color.color_867BA9))
            holder.typeIndex.visibility = View.VISIBLE
        } else {
            holder.type.setTextColor(context.getColor(R.color.black))
            holder.typeIndex.visibility = View.GONE
        }
    }

    fun setMenuList(list: List<HotAudioListBean>) {
        this.menuList = list
        notifyDataSetChanged()
    }

    fun setSelectedPosition(id: Int) {
        this.selectedPosition = id
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClickListener(v: View, position: Int)
    }

}
