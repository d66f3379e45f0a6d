/*
 * Keeps the Application and its IAppInfo in companion statics so code without a Context can reach
 * them. Both are set only in onCreate, so a read before then throws
 * UninitializedPropertyAccessException.
 */
package com.velvidex.base.business.base

import android.app.Application
import com.velvidex.base.business.info.IAppInfo

/**
 * Base Application: keeps itself as the app context and the IAppInfo that the app hands in.
 */
abstract class BaseApp(private val info: IAppInfo) : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appInfo = info
    }

    companion object {
        lateinit var instance: Application
            private set
        private lateinit var appInfo: IAppInfo

        fun getAppInfo(): IAppInfo = appInfo

        fun isDebug(): Boolean = appInfo.isDebug()
    }
}
