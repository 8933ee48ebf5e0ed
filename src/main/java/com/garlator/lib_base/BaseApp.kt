package com.garlator.lib_base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tencent.mmkv.MMKV

open class BaseApp : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before the application has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    /**
     * View models that live as long as the application.
     */
    private val appViewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // MMKVUtils opens its store on first use, so MMKV is set up before a subclass reads it.
        MMKV.initialize(this)
    }

    /**
     * Each call wraps the same store, so asking twice for one class gives the same instance.
     */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(appViewModelStore, ViewModelProvider.NewInstanceFactory())
}
