/*
 * Extension functions that build small styled AlertDialogs for fragments and activities, plus
 * helpers that turn an agreement string into tappable links. Each dialog inflates a layout into a
 * BaseDialog-styled AlertDialog and wires its buttons to run the caller's callback and then
 * dismiss. It calls show() and only then writes its size and dim amount back into the window
 * attributes. showXyDialog fills its message through initText, and initText uses findIndex to
 * locate each 《》 pair in the agreement string.
 */
package com.garlator.wanandroid.ext

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garlator.lib_base.R
import com.garlator.lib_base.utils.ScreenUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleria.voiceclone.ui.activity.MemberCenterActivity
import com.zenleria.voiceclone.ui.activity.WebActivity

/**
 * 清除BottomNavigationView,itemView长按显示toast
 */
fun BottomNavigationView.clearLongClickToast(ids: List<Int>) {
    // Assumes the first child holds one item view per menu item, in menu order. ids must list item
    // ids in that same order and be no longer than the item count. Returning true consumes the
    // long click, so nothing else reacts to it.
    val bottomBarView = this.getChildAt(0) as ViewGroup
    ids.forEachIndexed { index, itemId ->
        bottomBarView.getChildAt(index).findViewById<View>(itemId).setOnLongClickListener { true }
    }
}

fun Fragment.showSelectDialog(
    positiveAction: (Int) -> Unit = {},
) {
    // Shared by both listeners. Confirming without touching the group reports 0, and a checked id
    // other than the two below leaves the last value unchanged.
    var index = 0
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_select_dialog, null)
    val dialog = AlertDialog.Builder(requireContext(), R.style.BaseDialog)
        .setView(view)
        .setCancelable(true)
        .create()
    val confirmBtn = view.findViewById<TextView>(R.id.dialog_confirm_btn)
    confirmBtn.setOnClickListener {
        // The callback runs before dismiss, while the dialog is still on screen.
        positiveAction(index)
        dialog.dismiss()
    }
    val selectRg = view.findViewById<RadioGroup>(R.id.select_rg)
    selectRg.setOnCheckedChangeListener { group, checkedId ->
        when (checkedId) {
            R.id.wav_rb -> index = 0
            R.id.mp4_rb -> index = 1
        }
    }
    // The attributes are read and written back after show(), so the wrap-content size and 0.5 dim
    // apply to the displayed window. The !! throws if the dialog has no window.
    dialog.show()
    val params = dialog.window!!.attributes
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    dialog.window!!.attributes = params
}

/**
 * Same flow as the fragment version, but the activity itself supplies the context.
 */
fun AppCompatActivity.showSelectDialog(
    positiveAction: (Int) -> Unit = {},
) {
    var index = 0
    val view = LayoutInflater.from(this).inflate(R.layout.custom_select_dialog, null)
    val dialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(view)
        .setCancelable(true)
        .create()
    val confirmBtn = view.findViewById<TextView>(R.id.dialog_confirm_btn)
    confirmBtn.setOnClickListener {
        positiveAction(index)
        dialog.dismiss()
    }
    val selectRg = view.findViewById<RadioGroup>(R.id.select_rg)
    selectRg.setOnCheckedChangeListener { group, checkedId ->
        when (checkedId) {
            R.id.wav_rb -> index = 0
            R.id.mp4_rb -> index = 1
        }
    }
    dialog.show()
    val params = dialog.window!!.attributes
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    dialog.window!!.attributes = params
}

fun Fragment.showVipDialog(
    positiveAction: () -> Unit = {},
) {
    // requireContext() throws if the fragment is not attached.
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_vip_dialog, null)
    val dialog = AlertDialog.Builder(requireContext(), R.style.BaseDialog)
        .setView(view)
        .setCancelable(true)
        .create()
    val confirmBtn = view.findViewById<Button>(R.id.buy_vip_btn)
    confirmBtn.setOnClickListener {
        positiveAction()
        dialog.dismiss()
        // Opening MemberCenterActivity always follows the callback and the dismiss, whatever the
        // callback did.
        startActivity(Intent(activity, MemberCenterActivity::class.java))
    }
    dialog.show()
    val params = dialog.window!!.attributes
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    dialog.window!!.attributes = params
}

fun AppCompatActivity.showVipDialog(
    positiveAction: () -> Unit = {},
) {
    val view = LayoutInflater.from(this).inflate(R.layout.custom_vip_dialog, null)
    val dialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(view)
        .setCancelable(true)
        .create()
    val confirmBtn = view.findViewById<Button>(R.id.buy_vip_btn)
    confirmBtn.setOnClickListener {
        positiveAction()
        dialog.dismiss()
        // Unlike the fragment version, the activity itself is the intent's context.
        startActivity(Intent(this, MemberCenterActivity::class.java))
    }
    dialog.show()
    val params = dialog.window!!.attributes
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    dialog.window!!.attributes = params
}

fun Context.launchCheckLogin(action: (context: Context) -> Unit) {
}

fun AppCompatActivity.showXyDialog(
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {},

    ) {
    val view = LayoutInflater.from(this).inflate(R.layout.custom_xy_dialog, null)
    // Not cancelable, so only the two buttons can close this dialog.
    val dialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(view)
        .setCancelable(false)
        .create()

    val confirmBtn = view.findViewById<TextView>(R.id.dialog_confirm_btn)
    val cancleBtn = view.findViewById<TextView>(R.id.dialog_cancle_btn)
    // An empty negative text hides the cancel button, which leaves a single-button dialog.
    cancleBtn.visibility = if (TextUtils.isEmpty(negativeButtonText)) View.GONE else View.VISIBLE
    confirmBtn.text = positiveButtonText
    cancleBtn.text = negativeButtonText

    confirmBtn.setOnClickListener {
        positiveAction()
        dialog.dismiss()
    }
    cancleBtn.setOnClickListener {
        negativeAction()
        dialog.dismiss()
    }
    val title = view.findViewById<TextView>(R.id.dialog_titile)
    val msg = view.findViewById<TextView>(R.id.dialog_msg)
    initText(this, msg)
    dialog.show()
    val params = dialog.window!!.attributes
    // Integer division runs before multiplying. For example, 1082 / 5 = 216 and 216 * 4 = 864, so
    // the remainder is dropped.
    params.width = ScreenUtil.getScreenWidth(this) / 5 * 4
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    dialog.window!!.attributes = params
}

fun initText(context: Context, textView: TextView) {
    val ssbuilder = SpannableStringBuilder(context.resources.getString(R.string.xieyi))
    // The first 《》 pair opens WebActivity with no extra.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, WebActivity::class.java)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.color_38A1DB)
            ds.isUnderlineText = true
        }
    }
    val indexs = findIndex(context, 0)
    // The end index is exclusive. findIndex already points it one past 》, so the span covers both
    // brackets.
    ssbuilder.setSpan(clickableSpan, indexs[0], indexs[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    val clickableSpan1 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, WebActivity::class.java)
            // The only difference from the first link is this "type" extra set to 1.
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.color_38A1DB)
            ds.isUnderlineText = true
        }
    }
    val indexs1 = findIndex(context, 1)
    ssbuilder.setSpan(clickableSpan1, indexs1[0], indexs1[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = ssbuilder
    // ClickableSpan.onClick fires on taps only when the TextView uses a link movement method.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * 查找协议文本中第 num 个《》的起止位置
 * @param num Int
 */
fun findIndex(context: Context, num: Int): IntArray {
    // Each loop searches from offset for the next 《 and the next 》, and count tracks which pair
    // was found. For "ab《x》c《y》", the first pass gives [2, 5]. offset then becomes 5, and the
    // second pass gives [6, 9]. The string must contain at least num + 1 pairs.
    var offset = 0
    var count = 0
    while (true) {
        val start = context.resources.getString(R.string.xieyi).indexOf("《", offset)
        // Adding 1 to the 》 index makes the result an exclusive end, ready for setSpan.
        val end = context.resources.getString(R.string.xieyi).indexOf("》", offset) + 1
        if (count++ == num) return intArrayOf(start, end)
        // The next search starts just past the closing bracket, so the pair just found is not
        // matched again.
        offset = end
    }
}
