/*
 * Base fragment that inflates its layout through data binding and creates the view model of the
 * type named first in the subclass's declaration. Setup then runs in a fixed order: createObserve,
 * then initView, then the view model's start.
 */
package com.garlator.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * As BaseVMBActivity: the view model's class is the first type argument of the subclass's
 * superclass. The view model belongs to this fragment.
 */
abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(private val contentViewResId: Int) :
    Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle rather than the fragment's, so bindings stop updating once the
        // view is destroyed even while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        createObserve()
        initView()
        mViewModel.start()
    }

    abstract fun initView()

    open fun createObserve() {
    }

    open fun requestError(msg: String?) {
    }
}
