/*
 * Lists the HotBean entries of one category, each with a name, a VIP badge and a play control, and
 * highlights the entry whose id equals selectedId. Taps go two ways: a tap on the row reports its
 * id, name and audio address, and a tap on the play area reports that row's play text and image
 * views with the audio address. setMenuBodyList and setSelectedPosition replace state and rebind
 * every row. Taps are dropped while no listener is set.
 */
package com.zenleria.voiceclone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.data.bean.HotAudioListBean

class MenuBodyAdapter(
    private val context: Context,
    private var bodyList: List<HotAudioListBean.HotBean>?
) :
    RecyclerView.Adapter<MenuBodyAdapter.MenuBodyHolder>() {

    /**
     * Matched by string equality against HotBean.id in onBindViewHolder, unlike MenuAdapter, whose
     * selection is an Int id.
     */
    private var selectedId: String = ""
    private var onItemClickListener: OnItemClickListener? = null

    class MenuBodyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById(R.id.name_tv)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_icon_im)
        var voiceIconIm: ImageView = itemView.findViewById(R.id.voice_icon_im)
        var playTv: TextView = itemView.findViewById(R.id.play_tv)
        var playIm: ImageView = itemView.findViewById(R.id.play_im)
        var playLL: LinearLayout = itemView.findViewById(R.id.play_ll)
        var introduceTv: TextView = itemView.findViewById(R.id.introduce_tv)
        var ll: LinearLayout = itemView.findViewById(R.id.item_main_right_ll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuBodyHolder {
        return MenuBodyHolder(
            LayoutInflater.from(context).inflate(R.layout.item_main_right, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return bodyList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuBodyHolder, position: Int) {
        holder.nameTv.text = bodyList!![position].name
        // Only a vip value of exactly "1" shows the badge. INVISIBLE keeps the badge's space, so
        // names stay aligned across rows.
        if (bodyList!![position].vip.equals("1")) {
            holder.vipIcon.visibility = View.VISIBLE
        } else {
            holder.vipIcon.visibility = View.INVISIBLE
        }

        // Both branches set both text colors and the background because holders are recycled and
        // would otherwise keep the highlight from a previous row.
        if (selectedId == bodyList!![position].id) {
            holder.nameTv.setTextColor(context.resources.getColor(R.color.color_867BA9))
            holder.introduceTv.setTextColor(context.resources.getColor(R.color.color_867BA9))
            holder.ll.setBackgroundColor(context.resources.getColor(com.garlator.lib_base.R.color._f5f5f5))
        }
        else {
            holder.nameTv.setTextColor(context.resources.getColor(com.garlator.lib_base.R.color._444444))
            holder.introduceTv.setTextColor(context.resources.getColor(com.garlator.lib_base.R.color._aaaaaa))
            holder.ll.setBackgroundColor(context.resources.getColor(com.garlator.lib_base.R.color.white))
        }

        holder.itemView.setOnClickListener {
            // Passes the item's id, name and audio_addr instead of its position, so the listener
            // needs no access to bodyList.
            onItemClickListener?.onItemClickListener(it, bodyList!![position].id, bodyList!![position].name, bodyList!![position].audio_addr)
        }
        holder.playLL.setOnClickListener {
            // A tap on playLL calls onItemImageClickListener with this holder's own playTv and
            // playIm rather than a position, so changes the listener makes to them affect the row
            // now bound to this holder.
            onItemClickListener?.onItemImageClickListener(holder.playTv,holder.playIm, bodyList!![position].audio_addr)
        }
    }

    fun setMenuBodyList(list: List<HotAudioListBean.HotBean>) {
        this.bodyList = list
        notifyDataSetChanged()
    }

    fun setSelectedPosition(id: String) {
        this.selectedId = id
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClickListener(v: View, id: String, name: String, addr: String)
        fun onItemImageClickListener(tv: TextView, iv: ImageView, addr: String)
    }

}
