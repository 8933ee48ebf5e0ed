/*
 * Builds one of three centered, non-cancelable dialogs for the voice cloning flow, chosen once by
 * DialogType when the dialog is constructed. The choices are a spinning progress view, a
 * not-compliant notice with a back button, or a confirm and think-again pair. The init block
 * inflates the matching layout and wires its buttons. Most taps go to DialogClickListener, while
 * "think again" goes to DialogCancleClickListener. setProgress only updates the loading layout's
 * text, and show sizes the window to its content on a transparent background.
 */
package com.zenleria.voiceclone.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.utils.setOnceClickListener

/**
 * 音色克隆弹窗
 * */
class VioceComposeDialog(context: Context, type: DialogType) :
    AlertDialog(context, R.style.CustomDialogTheme) {

    /**
     * This is assigned only in createLodingView, so setProgress must only be called on a LODING
     * dialog.
     */
    lateinit var tvLoading: TextView
    private var myListener: DialogClickListener? = null
    private var myCancleListener: DialogCancleClickListener? = null


    fun interface DialogClickListener {
        fun onClickListener(vioceComposeDialog: VioceComposeDialog)
    }

    fun interface DialogCancleClickListener {
        fun onCancleClickListener(vioceComposeDialog: VioceComposeDialog)
    }

    public enum class DialogType {
        LODING,
        NOT_COMPLIANT,
        CONFIRM_CANCLE
    }

    init {
        // The same type chooses both the layout here and the wiring below, which keeps them
        // paired.
        val contentView = when (type) {
            DialogType.LODING -> R.layout.vioce_compose_view
            DialogType.NOT_COMPLIANT -> R.layout.not_compliant_view
            DialogType.CONFIRM_CANCLE -> R.layout.confirm_cancle_view
        }
        // The view is inflated with no parent, and the dialog hosts it through setView.
        val view = LayoutInflater.from(context).inflate(contentView, null);
        setView(view);
        when (type) {
            DialogType.LODING -> createLodingView(view)
            DialogType.NOT_COMPLIANT -> createNotCompliant(view)
            DialogType.CONFIRM_CANCLE -> createConfirmView(view)

        }
        // The back key and outside taps do not close the dialog, so it closes only when code calls
        // dismiss, such as a listener.
        setCancelable(false)
    }

    fun setProgress(progress: Int) {
        // For example, progress 45 shows the fixed prefix followed by "45%".
        tvLoading.text = "音色生成中${progress}%"
    }

    fun setProgress(msg: String, progress: Int) {
        // The caller's msg replaces the fixed prefix, so msg "Uploading" with 30 shows
        // "Uploading30%".
        tvLoading.text = "${msg}${progress}%"
    }

    private fun createLodingView(view: View) {
        val ivLoading = view.findViewById<ImageView>(R.id.img_loading)
        tvLoading = view.findViewById<TextView>(R.id.tv_loadingMsg)
        val loadingCancle = view.findViewById<TextView>(R.id.loading_cancle)
        // The spinner repeats forever while the view is shown.
        rotateAnimationByView(ivLoading, RotateAnimation.INFINITE)
        loadingCancle.setOnceClickListener {
            // Because of !!, setOnClickListener must be called before the cancel button can be
            // tapped.
            myListener!!.onClickListener(this)
        }
    }


    private fun createNotCompliant(view: View) {
        //返回
        val backBtn = view.findViewById<TextView>(R.id.again_rec_btn)
        backBtn.setOnceClickListener {
            // Same rule: the listener must be set before the back button is tapped.
            myListener!!.onClickListener(this)
        }
    }

    private fun createConfirmView(view: View) {
        //取消
        val btnConfirmCancle = view.findViewById<View>(R.id.confirm_cancle_btn)
        btnConfirmCancle.setOnceClickListener {
            // With ?., a tap does nothing when no listener is set.
            myListener?.onClickListener(this)
        }
        // 再想想
        val btnThinkAgain = view.findViewById<View>(R.id.think_again_btn)
        btnThinkAgain.setOnceClickListener {
            myCancleListener?.onCancleClickListener(this)
        }

    }


    override fun onStart() {
        super.onStart()
        // Clears the window background each time the dialog starts, so only the layout's own
        // background shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun show() {
        // The window attributes are changed before super.show, so the dialog wraps its content and
        // sits centered.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = layoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        super.show()
    }

    fun setOnClickListener(listener: DialogClickListener) {
        myListener = listener
    }

    fun setCancleClickListener(listener: DialogCancleClickListener) {
        myCancleListener = listener
    }

    fun rotateAnimationByView(view: View, circle: Int) {
        // Turns from -360 to 0 degrees around the view's center (0.5, 0.5 of its own size), which
        // is one full turn per cycle.
        val animation = RotateAnimation(
            -360f,
            0f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 1000 //设置动画持续时间
        // fillAfter keeps the final angle if the animation ends.
        animation.setFillAfter(true) //动画执行完后是否停留在执行完的状态
        animation.repeatCount = circle //设置重复次数
        // A linear interpolator keeps the speed constant, so the repeated turns join without
        // slowing down.
        animation.setInterpolator(LinearInterpolator())
        view.startAnimation(animation)
    }

}
