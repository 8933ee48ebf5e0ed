/*
 * Shows PayInfoBean plans as selectable rows with name, amount and bean text, and marks as
 * selected the row whose tid matches the int stored under the MMKV key "set_menu". Binding reads
 * and writes that key, so the choice lasts beyond this adapter. When the stored value is -1, the
 * first item's tid becomes the stored choice. Taps report position and tid to the listener.
 */
package com.zenleria.voiceclone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.PayInfoBean
import com.zenleria.voiceclone.utils.setOnceClickListener

class SetMenuAdapter(
    val mContext: Context,
    var items: ArrayList<PayInfoBean>?,
    val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<SetMenuAdapter.SetMenuHolder>() {

    class SetMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var setMenuNameTv: TextView = itemView.findViewById(R.id.set_menu_name_tv)
        var setMenuMoneyTv: TextView = itemView.findViewById(R.id.set_menu_money_tv)
        var thxuanzTv: TextView = itemView.findViewById(R.id.thxuanz_tv)
        var beanTv: TextView = itemView.findViewById(R.id.bean_tv)
    }

    interface OnItemClickListener {
        fun onSelectSetMenuListener(index: Int, tid: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetMenuHolder {
        return SetMenuHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.set_menu_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Null and empty lists both give zero rows, which keeps items!![0] in onBindViewHolder
        // from running on an empty list.
        val total = if (!items.isNullOrEmpty()) items!!.size else 0
        LogUtil.e("getItemCount======================$total")

        return total
    }

    override fun onBindViewHolder(holder: SetMenuHolder, position: Int) {

        var tid = MMKVUtils.getInt("set_menu")
        // With -1 stored, the first item's tid is the default. For example, plans with tids 3, 7
        // and 9 make 3 selected and saved.
        if (tid == -1) {
            tid = items!![0].tid
        } else {
            tid = MMKVUtils.getInt("set_menu")
        }
        // Only the third row (position 2) shows thxuanzTv. Other rows keep its space as INVISIBLE.
        if (position == 2){
            holder.thxuanzTv.visibility = View.VISIBLE
        } else {
            holder.thxuanzTv.visibility = View.INVISIBLE
        }
        // Written on every bind, so the default chosen above is stored once the first row is
        // drawn.
        MMKVUtils.saveInt("set_menu", tid)
        if (tid == items!![position].tid) {
            holder.itemView.isSelected = true
        } else {
            holder.itemView.isSelected = false
        }
        holder.setMenuNameTv.text = items!![position].tname
        holder.setMenuMoneyTv.text = items!![position].tamount
        holder.beanTv.text = items!![position].bean

        holder.itemView.setOnceClickListener {
            // The adapter itself does not change "set_menu" on a tap, so the highlight moves only
            // after that key is updated and the list rebinds.
            itemClickListener.onSelectSetMenuListener(position,items!![position].tid)
        }
    }

    fun setDataList(list: ArrayList<PayInfoBean>) {
        try {
            this.items = list
            notifyDataSetChanged()
        }catch (_: Exception){}
    }
}
