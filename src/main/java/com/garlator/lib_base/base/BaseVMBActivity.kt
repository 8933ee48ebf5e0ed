package com.garlator.lib_base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.mLoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * The view model's class is read from the first type argument of the subclass's superclass, so a
 * subclass names VM and B directly.
 */
abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(private val contentViewResId: Int) :
    AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mBinding.lifecycleOwner = this
        // This works only when this class is the direct superclass with concrete type arguments. A
        // generic class in between makes the cast fail.
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // createObserve runs before initView and start, so observers are in place before start()
        // makes its first requests.
        createObserve()
        initView(savedInstanceState)
        mViewModel.start()
    }

    /**
     * Called after mBinding and mViewModel are set, so both can be used here.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {
    }

    open fun requestError(msg: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared loading dialog is let go with the activity that owns it.
        if (mLoadingDialog?.ownerActivity === this) hideLoading()
    }
}
