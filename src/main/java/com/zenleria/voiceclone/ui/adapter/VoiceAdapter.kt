/*
 * Shows a list of saved voices behind a fixed leading "add" tile. Row 0 always calls
 * onAddVoiceListener. Each later row shows one VoiceLibraryBean, shifted by one, and reports its
 * item index and wavId through OnItemClickListener. Which row looks selected is read from the MMKV
 * key "select_wid" on every bind. The manage flag from setManagerState makes rows show a selection
 * mark instead of the highlighted background. setDataList and setManagerState both redraw every
 * row.
 */
package com.zenleria.voiceclone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean
import com.zenleria.voiceclone.utils.setOnceClickListener

/**
 * items may be null, and null is treated like an empty list, so only the add tile is shown.
 */
class VoiceAdapter(val mContext: Context, var items: ArrayList<VoiceLibraryBean>?) :
    RecyclerView.Adapter<VoiceAdapter.VoiceHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Manage mode flag. It changes only through setManagerState, is read at bind time and is
     * passed along with each click.
     */
    private var isManager = false

    interface OnItemClickListener {
        fun onAddVoiceListener()
        /**
         * index is the position in items, which is the adapter position minus one, not the adapter
         * position.
         */
        fun onSelectVoiceListener(index: Int, wavId: String, isManage: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.voice_item, parent, false)
        return VoiceHolder(view)
    }

    /**
     * The count is one more than the list size for the add tile. For example, null or empty gives
     * 1, and 3 items give 4.
     */
    override fun getItemCount(): Int {
        val nums = 1
        return if (items.isNullOrEmpty()) nums else nums + items!!.size
    }

    override fun onBindViewHolder(holder: VoiceHolder, position: Int) {
        // Position 0 is reserved for the add tile and never maps to an item.
        if (position == 0) {
            holder.voiceImage.setImageResource(R.mipmap.ic_add_voice)
            holder.voiceindexTv.visibility = View.GONE
            holder.itemView.setOnceClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onAddVoiceListener()
                }

            }
            holder.managerSelectIv.visibility = View.GONE
        } else {

            // The add tile shifts positions by one, so adapter position 3 reads items[2].
            val voiceBean = items!![position - 1]
            val auName = voiceBean.auName
            // The stored id is read fresh on each bind, so a new selection shows only after rows
            // are rebound, for example by notifyDataSetChanged.
            val select_wid = MMKVUtils.getString("select_wid")
            if (isManager) {
                holder.managerSelectIv.visibility = View.VISIBLE
            } else {
                holder.managerSelectIv.visibility = View.GONE
            }
            holder.voiceindexTv.visibility = View.VISIBLE
            holder.voiceindexTv.text = auName
            // A row counts as unselected when no id is stored or its wavId differs from the stored
            // one.
            if (select_wid.isNullOrEmpty() || select_wid != items!![position - 1].wavId) {
                if (isManager) {
                    holder.managerSelectIv.visibility = View.VISIBLE
                    holder.managerSelectIv.setImageResource(com.garlator.lib_base.R.mipmap.ic_manage_not_select)
                } else {
                    holder.managerSelectIv.visibility = View.GONE
                }
                holder.voiceImage.setImageResource(R.mipmap.ic_voice_bg)
            } else {
                // For the selected row, manage mode keeps the plain background and shows the
                // checked mark. Normal mode hides the mark and uses the highlighted background
                // instead.
                if (isManager) {
                    holder.voiceImage.setImageResource(R.mipmap.ic_voice_bg)
                    holder.managerSelectIv.visibility = View.VISIBLE
                    holder.managerSelectIv.setImageResource(com.garlator.lib_base.R.mipmap.ic_manage_select)
                } else {
                    holder.managerSelectIv.visibility = View.GONE
                    holder.voiceImage.setImageResource(R.mipmap.ic_voice_select_bg)
                }
            }
            // The position is captured when the row is bound, and position - 1 is sent as the item
            // index.
            holder.itemView.setOnceClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onSelectVoiceListener(
                        position - 1,
                        items!![position - 1].wavId,
                        isManager
                    )
                }
            }
        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class VoiceHolder(eventLayoutView: View) : RecyclerView.ViewHolder(eventLayoutView) {
        var voiceImage: ImageView;
        var voiceindexTv: TextView;
        var managerSelectIv: ImageView;

        init {
            voiceImage = eventLayoutView.findViewById(R.id.voice_image)
            voiceindexTv = eventLayoutView.findViewById(R.id.voice_index_tv)
            managerSelectIv = eventLayoutView.findViewById(R.id.manager_select_iv)

        }
    }

    /**
     * Stores the given list reference and redraws every row. Any exception is only logged, so the
     * caller never sees it.
     */
    fun setDataList(list: ArrayList<VoiceLibraryBean>) {
        try {
            items = list
            notifyDataSetChanged()
        } catch (e: Exception) {
            LogUtil.e("adapter报错了======================")
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Rebinds all rows so the selection marks appear or disappear at once.
     */
    fun setManagerState(manager: Boolean) {
        isManager = manager
        notifyDataSetChanged()
    }

}
