/*
 * Shows a single debug tab. onCreate builds the parameter view and sets its root as content, and
 * onDestroy releases the view before the activity goes. The view holds the activity only through a
 * WeakReference.
 */
package com.velvidex.base.debug.page

import android.app.Activity
import android.os.Bundle
import com.velvidex.base.debug.page.tabs.info.JenkinsParamView
import java.lang.ref.WeakReference

/**
 * The debug page: shows the build-parameters tab.
 */
class DebugActivity : Activity() {

    private lateinit var jenkinsParamView: JenkinsParamView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jenkinsParamView = JenkinsParamView(WeakReference(this))
        jenkinsParamView.initView()
        // initView must run first, because mRootView stays null until it does.
        setContentView(jenkinsParamView.mRootView)
    }

    override fun onDestroy() {
        jenkinsParamView.release()
        super.onDestroy()
    }
}
