/*
 * Base for debug tabs that holds the activity weakly, so a tab does not keep it alive. Callers run
 * initView before reading mRootView and call release on teardown.
 */
package com.velvidex.base.debug.page.base

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * A tab of the debug page: initView() builds mRootView, release() frees what it holds.
 */
abstract class BaseView(val weakActivity: WeakReference<Activity>) {

    var mRootView: ViewGroup? = null

    abstract fun initView()

    abstract fun release()
}
