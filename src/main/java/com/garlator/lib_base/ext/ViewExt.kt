/*
 * Provides Kotlin extension functions that load images with Glide, style refresh spinners,
 * toolbars and empty-list views, and build the app's custom dialogs from its own layouts. Each
 * dialog builder inflates a layout, wraps it in an AlertDialog with the BaseDialog style, wires
 * its buttons, and only then shows it and resizes the window. A single top-level mLoadingDialog
 * holds the loading indicator for the whole process; the showLoading overloads fill it and
 * hideLoading empties it. The edit dialog and the image-code dialog both go through the top-level
 * messageTv, which is reassigned each time one of them opens.
 */
package com.garlator.lib_base.ext

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlator.lib_base.R
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.ScreenUtil
import com.garlator.lib_base.utils.ToastUtil
import com.garlator.lib_base.widgets.CaptchaTextView
import com.garlator.lib_base.widgets.CustomSeekBar
import com.garlator.lib_base.widgets.SweetDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/*********************imageview*********************/

fun ImageView.load(url: String, showPlaceholder: Boolean = true) {
    // Inside run the receiver is Glide's RequestManager, so the bare load(url) is Glide's load,
    // and this@load is needed to reach the ImageView itself.
    Glide.with(context).run {
        if (showPlaceholder) {
            // With a placeholder, the default image shows until the URL resolves, and the result
            // then cross-fades in over 500 ms.
            load(url)
                .placeholder(R.drawable.ic_default_img)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(this@load)
        } else {
            load(url)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(this@load)
        }

    }
}
/**
 * Unlike the URL variant, the placeholder is off by default and there is no cross-fade, since a
 * local resource usually resolves at once.
 */
fun ImageView.load(resourceId: Int, showPlaceholder: Boolean = false) {
    Glide.with(context).run {
        if (showPlaceholder) {
            load(resourceId)
                .placeholder(R.drawable.ic_default_img)
                .into(this@load)
        } else {
            load(resourceId)
                .into(this@load)
        }
    }
}

/**
 * CircleCrop is applied as a bitmap transform, so the downloaded image is cropped to a circle
 * before the 500 ms cross-fade.
 */
fun ImageView.loadCircle(url: String) {
    Glide.with(context).run {
        load(url)
            .placeholder(R.drawable.ic_default_img)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this@loadCircle)
    }
}
fun ImageView.loadCircle(resourceId: Int) {
    Glide.with(context).run {
        load(resourceId)
            .placeholder(R.drawable.ic_default_img)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this@loadCircle)
    }
}


/*********************SwipeRefreshLayout*********************/

/**
 * 设置刷新控件的颜色
 */
fun SwipeRefreshLayout.initColors(){
    // The spinner cycles through these four colors in the order listed.
    setColorSchemeResources(
        R.color.purple_500,
        android.R.color.holo_red_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_green_light
    )
}

/*********************RecyclerView*********************/

fun RecyclerView.getEmptyView(message: String = "列表为空"): View{
    // Inflating against the parent with attachToRoot false gives the view the parent's layout
    // params without adding it. The RecyclerView must already have a parent, or the cast to
    // ViewGroup throws.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_empty,this.parent as ViewGroup, false)
    // The layout must contain a TextView with id tv_empty. Callers see the default message unless
    // they pass their own.
    view.findViewById<TextView>(R.id.tv_empty).text = message
    return view
}

/*********************Toolbar*********************/
fun Toolbar.initTitle(titleStr: String=""){
    title = titleStr
}

/**
 * The icon defaults to ic_back. onBack runs on every navigation click, and any earlier navigation
 * listener is replaced.
 */
fun Toolbar.initClose(@DrawableRes backImg: Int = R.drawable.ic_back, onBack: () -> Unit) {
    setNavigationIcon(backImg)
    setNavigationOnClickListener { onBack.invoke() }
}

/*********************Dialog*********************/
var mLoadingDialog: SweetDialog? = null
/**
 * The dialog cannot be dismissed by back or an outside tap. It closes only through one of its
 * buttons, and each button runs its action before dismissing.
 */
fun AppCompatActivity.showDialog(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // A null root is used because AlertDialog supplies the window this view ends up in.
    val viewRoot = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null)
    val alertDialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(false)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    val confirmCance: TextView = viewRoot.findViewById(R.id.dialog_cancle_btn)
    // An empty negativeButtonText hides the cancel button, so by default the dialog has a single
    // confirm button.
    if (TextUtils.isEmpty(negativeButtonText)) {
        confirmCance.visibility = View.GONE
    } else {
        confirmCance.visibility = View.VISIBLE
    }
    confirmBtn.text = positiveButtonText
    confirmCance.text = negativeButtonText
    confirmBtn.setOnClickListener {
        positiveAction.invoke()
        alertDialog.dismiss()
    }
    confirmCance.setOnClickListener {
        negativeAction.invoke()
        alertDialog.dismiss()
    }

    viewRoot.findViewById<TextView>(R.id.dialog_titile).text = title
    viewRoot.findViewById<TextView>(R.id.dialog_msg).text = message

    // The window attributes are changed after show() and written back through the window. Both !!
    // assume the shown dialog has a window.
    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    // Integer division comes first. For a 1080 px width this gives 1080 / 5 = 216, then 216 * 3 =
    // 648 px. For 1082 px the result is also 648, because the remainder is dropped.
    params.width = ScreenUtil.getScreenWidth(this) / 5 * 3
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.dimAmount = 0.5f
    alertDialog.window!!.attributes = params
}

/**
 * Compared with the Activity version, this dialog is cancelable, its default confirm text differs,
 * and it keeps the theme's dim amount. requireContext() throws if the Fragment is not attached.
 */
fun Fragment.showDialog(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确认",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    val viewRoot = LayoutInflater.from(requireContext()).inflate(R.layout.custom_dialog, null)
    val alertDialog = AlertDialog.Builder(requireContext(), R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(true)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    val confirmCance: TextView = viewRoot.findViewById(R.id.dialog_cancle_btn)
    if (TextUtils.isEmpty(negativeButtonText)) {
        confirmCance.visibility = View.GONE
    } else {
        confirmCance.visibility = View.VISIBLE
    }
    confirmBtn.text = positiveButtonText
    confirmCance.text = negativeButtonText
    confirmBtn.setOnClickListener {
        positiveAction.invoke()
        alertDialog.dismiss()
    }
    confirmCance.setOnClickListener {
        negativeAction.invoke()
        alertDialog.dismiss()
    }

    viewRoot.findViewById<TextView>(R.id.dialog_titile).text = title
    viewRoot.findViewById<TextView>(R.id.dialog_msg).text = message

    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    params.width = ScreenUtil.getScreenWidth(requireContext()) / 5 * 3
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    alertDialog.window!!.attributes = params
}
/**
 * Shows a value picker anchored to the bottom of the screen. The confirm button passes the chosen
 * Float to positiveAction and then dismisses the dialog.
 */
fun AppCompatActivity.showBottomDialog(
    title: String = "温馨提示",
    maxValue: Float,
    minValue: Float,
    defValue: Float,
    positiveButtonText: String = "确认",
    positiveAction: (Float) -> Unit = {}
) {
    val viewRoot = LayoutInflater.from(this).inflate(R.layout.bottom_progress_dialog, null)
    val alertDialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(true)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    val seekBar: CustomSeekBar = viewRoot.findViewById(R.id.seekbar)
    val valueTv: TextView = viewRoot.findViewById(R.id.index_tv)
    val maxTv: TextView = viewRoot.findViewById(R.id.max_value_tv)
    val minTv: TextView = viewRoot.findViewById(R.id.min_value_tv)
    // The bounds are shown as Float strings, so a maxValue of 10 appears as "10.0".
    maxTv.text = maxValue.toString()
    minTv.text = minValue.toString()
    // The listener is attached before the bounds and default are set, so valueTv follows every
    // value the seek bar reports.
    seekBar.setOnValueChangeListener {
        valueTv.text = it.toString()
    }
    seekBar.setMaxValue(maxValue)
    seekBar.setMinValue(minValue)
    seekBar.setDefaultValue(defValue)
    confirmBtn.text = positiveButtonText
    confirmBtn.setOnClickListener {
        // The chosen value is read back from valueTv's text rather than from the seek bar. If that
        // text is not a valid float, toFloat throws.
        positiveAction.invoke(valueTv.text.toString().toFloat())
        alertDialog.dismiss()
    }

    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    // Full width plus BOTTOM gravity pins the dialog to the bottom edge instead of centering it.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.gravity = Gravity.BOTTOM
    alertDialog.window!!.attributes = params
}

/**
 * Same flow as the Activity version, but the inflater and builder use requireContext(), so the
 * Fragment must be attached.
 */
fun Fragment.showBottomDialog(
    title: String = "温馨提示",
    maxValue: Float,
    minValue: Float,
    defValue: Float,
    positiveButtonText: String = "确认",
    positiveAction: (Float) -> Unit = {}
) {
    val viewRoot = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_progress_dialog, null)
    val alertDialog = AlertDialog.Builder(requireContext(), R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(true)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    val seekBar: CustomSeekBar = viewRoot.findViewById(R.id.seekbar)
    val valueTv: TextView = viewRoot.findViewById(R.id.index_tv)
    val maxTv: TextView = viewRoot.findViewById(R.id.max_value_tv)
    val minTv: TextView = viewRoot.findViewById(R.id.min_value_tv)
    maxTv.text = maxValue.toString()
    minTv.text = minValue.toString()
    seekBar.setOnValueChangeListener {
        valueTv.text = it.toString()
    }
    seekBar.setMaxValue(maxValue)
    seekBar.setMinValue(minValue)
    seekBar.setDefaultValue(defValue)
    confirmBtn.text = positiveButtonText
    confirmBtn.setOnClickListener {
        positiveAction.invoke(valueTv.text.toString().toFloat())
        alertDialog.dismiss()
    }

    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.gravity = Gravity.BOTTOM
    alertDialog.window!!.attributes = params
}

/**
 * Shared by showEditDialog and showImageCodeDialog. The click handlers read whichever EditText was
 * assigned most recently.
 */
lateinit var messageTv:EditText
/**
 * Confirm is refused while the input is empty. Otherwise the text goes to positiveAction and the
 * dialog closes, and cancel runs negativeAction before closing.
 */
fun Fragment.showEditDialog(
    title: String = "温馨提示",
    msg:String="",
    positiveButtonText: String = "",
    positiveAction: (String) -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    val viewRoot = LayoutInflater.from(requireContext()).inflate(R.layout.custom_edit_dialog, null)
    val alertDialog = AlertDialog.Builder(requireContext(), R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(true)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    val confirmCance: TextView = viewRoot.findViewById(R.id.dialog_cancle_btn)
    if (TextUtils.isEmpty(negativeButtonText)) {
        confirmCance.visibility = View.GONE
    } else {
        confirmCance.visibility = View.VISIBLE
    }
    confirmBtn.text = positiveButtonText
    confirmCance.text = negativeButtonText
    confirmBtn.setOnClickListener {
        // An empty field shows a toast and returns from the listener only, so the dialog stays
        // open.
        if(messageTv.text.isNullOrEmpty()){
            ToastUtil.showLong("请输入您要修改的名称")
            return@setOnClickListener
        }
        positiveAction.invoke(messageTv.text.toString())
        alertDialog.dismiss()
    }
    confirmCance.setOnClickListener {
        negativeAction.invoke()
        alertDialog.dismiss()
    }

    viewRoot.findViewById<TextView>(R.id.dialog_titile).text = title
    // This is assigned before show(), so messageTv already points at this dialog's field by the
    // time any button can be clicked.
    messageTv = viewRoot.findViewById<View>(R.id.dialog_edit_msg) as EditText
    messageTv.setText(msg)

    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    params.width = ScreenUtil.getScreenWidth(requireContext()) / 5 * 3
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    alertDialog.window!!.attributes = params
}

lateinit var countTv:EditText

/**
 * Shows an arithmetic challenge in msg and passes the typed answer to positiveAction only when it
 * matches the computed result.
 */
fun AppCompatActivity.showImageCodeDialog(
    msg: String="",
    positiveAction: (String) -> Unit = {}
) {
    val viewRoot = LayoutInflater.from(this).inflate(R.layout.custom_imagecode_dialog, null)
    val alertDialog = AlertDialog.Builder(this, R.style.BaseDialog)
        .setView(viewRoot)
        .setCancelable(true)
        .create()
    val confirmBtn: TextView = viewRoot.findViewById(R.id.dialog_confirm_btn)
    // The handler reads messageTv, which is assigned below before the dialog is shown.
    confirmBtn.setOnClickListener {
        if(messageTv.text.isNullOrEmpty()){
            ToastUtil.showLong("请输入正确的结果")
            return@setOnClickListener
        }
        var num1=""
        var num2=""
        var result=""
        // Any msg without "+" is treated as subtraction. For example, "12 + 5 = " splits into
        // ["12", "5 = "]; removing " = " leaves "5", so the result is "17". Likewise, "8 - 3 = "
        // gives "5".
        if(msg.contains("+")){
            var list=msg.split(" + ")
            num1=list.get(0).trim()
            num2=list.get(1).replace(" = ","").trim()

            // The operands go through toInt, so a non-numeric operand throws NumberFormatException
            // inside the click handler.
            result=(num1.toInt()+num2.toInt()).toString()
        }else{
            var list=msg.split(" - ")
            num1=list.get(0).trim()
            num2=list.get(1).replace(" = ","").trim()

            result=(num1.toInt()-num2.toInt()).toString()
        }
        LogUtil.e("两个数========="+num1.toInt()+"  "+num2.toInt()+"   "+result)
        // This is an exact string comparison. With "17" expected, inputs such as "017" or " 17"
        // are rejected and the dialog stays open.
        if(result==messageTv.text.toString()){
            positiveAction.invoke(messageTv.text.toString())
            alertDialog.dismiss()
        }else{
            ToastUtil.showLong("请输入正确的结果")
            return@setOnClickListener
        }
    }

    messageTv = viewRoot.findViewById<View>(R.id.dialog_edit_msg) as EditText

    // The keyboard is requested only when the field gains focus. showSoftInput needs the view to
    // be focused to take effect.
    messageTv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.showSoftInput(messageTv, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // requestFocus is posted so it runs after the current layout pass, which then triggers the
    // focus listener above and raises the keyboard.
    messageTv.post {
        messageTv.requestFocus()
    }
    // The layout's dialog_body_tv is a CaptchaTextView and shows msg unchanged.
    viewRoot.findViewById<CaptchaTextView>(R.id.dialog_body_tv).text = msg

    alertDialog.show()
    val params: WindowManager.LayoutParams = alertDialog.window!!.attributes
    params.width = ScreenUtil.getScreenWidth(this) / 5 * 3
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    alertDialog.window!!.attributes = params
}

/**
 * Nothing is shown once the Activity is finishing. Otherwise this reuses or creates the shared
 * loading dialog, which is not cancelable.
 */
fun AppCompatActivity.showLoading(
    message: String = this.resources.getString(R.string.please_wait)
) {
    if (!isFinishing){
        // A dialog cached for another Activity is let go, since its window belongs to that host.
        if (mLoadingDialog?.ownerActivity !== this) hideLoading()
        // Only one loading dialog exists per Activity. If one is already present, it is shown
        // again with its original message and cancelable flag. A new message or flag is ignored
        // until hideLoading() clears it.
        if (mLoadingDialog == null) {
            // The dialog keeps a reference to its Activity until hideLoading() sets it back to
            // null, at the latest when that Activity is destroyed.
            mLoadingDialog = SweetDialog(this, R.style.ProgressHUD).apply {
                // The owner recorded here is what the ownerActivity comparison above checks on the
                // next call.
                setOwnerActivity(this@showLoading)
                setContentView(R.layout.dialog_loading)
                findViewById<TextView>(R.id.message)?.text = message
                setCancelable(false)
                setOnCancelListener(null)
                // Window attributes are adjusted before the first show: a light 0.2 dim and a
                // centered position.
                val lp: WindowManager.LayoutParams? = window?.attributes
                lp?.dimAmount = 0.2f
                lp?.gravity = Gravity.CENTER
                window!!.attributes = lp
            }
        }
        (mLoadingDialog)?.show()
    }
}
/**
 * Same flow as the overload above, except that cancelable decides whether back can dismiss the
 * dialog. As with that overload, the flag only takes effect when a new dialog is built.
 */
fun AppCompatActivity.showLoading(
    message: String = this.resources.getString(R.string.please_wait), cancelable: Boolean
) {
    if (!isFinishing){
        if (mLoadingDialog?.ownerActivity !== this) hideLoading()
        if (mLoadingDialog == null) {
            mLoadingDialog = SweetDialog(this, R.style.ProgressHUD).apply {
                setOwnerActivity(this@showLoading)
                setContentView(R.layout.dialog_loading)
                findViewById<TextView>(R.id.message)?.text = message
                setCancelable(cancelable)
                setOnCancelListener(null)
                val lp: WindowManager.LayoutParams? = window?.attributes
                lp?.dimAmount = 0.2f
                lp?.gravity = Gravity.CENTER
                window!!.attributes = lp
            }
        }
        (mLoadingDialog)?.show()
    }
}

/**
 * Checks isRemoving rather than isFinishing, and keys ownership to the host Activity, so Fragments
 * in the same Activity share one dialog.
 */
fun Fragment.showLoading(
    message: String = this.resources.getString(R.string.please_wait)
) {
    if (!isRemoving){
        // requireActivity() throws if the Fragment is detached, so this must run while the
        // Fragment is attached.
        if (mLoadingDialog?.ownerActivity !== requireActivity()) hideLoading()
        if (mLoadingDialog == null) {
            mLoadingDialog = SweetDialog(requireContext(), R.style.ProgressHUD).apply {
                setOwnerActivity(requireActivity())
                setContentView(R.layout.dialog_loading)
                // Unlike the Activity overloads, this lookup has no null check. The dialog_loading
                // layout must contain a TextView with id message.
                findViewById<TextView>(R.id.message).text = message
                setCancelable(false)
                setOnCancelListener(null)
                val lp: WindowManager.LayoutParams? = window?.attributes
                lp?.dimAmount = 0.2f
                lp?.gravity = Gravity.CENTER
                window?.attributes = lp
            }
        }
        (mLoadingDialog)?.show()
    }
}
/**
 * Fragment counterpart of the cancelable Activity overload, with the same attachment requirement.
 */
fun Fragment.showLoading(
    message: String = this.resources.getString(R.string.please_wait), cancelable: Boolean
) {
    if (!isRemoving){
        if (mLoadingDialog?.ownerActivity !== requireActivity()) hideLoading()
        if (mLoadingDialog == null) {
            mLoadingDialog = SweetDialog(requireContext(), R.style.ProgressHUD).apply {
                setOwnerActivity(requireActivity())
                setContentView(R.layout.dialog_loading)
                findViewById<TextView>(R.id.message).text = message
                setCancelable(cancelable)
                setOnCancelListener(null)
                val lp: WindowManager.LayoutParams? = window?.attributes
                lp?.dimAmount = 0.2f
                lp?.gravity = Gravity.CENTER
                window?.attributes = lp
            }
        }
        (mLoadingDialog)?.show()
    }
}

/**
 * Any exception from dismiss, such as a window whose host is already gone, is swallowed. The
 * reference is cleared either way, so the next showLoading builds a fresh dialog.
 */
fun hideLoading() {
    // dismiss runs only if a dialog is cached, so calling this repeatedly with nothing shown has
    // no effect.
    try {
        mLoadingDialog?.dismiss()
    }catch (e:Exception){

    }
    mLoadingDialog =null
}
