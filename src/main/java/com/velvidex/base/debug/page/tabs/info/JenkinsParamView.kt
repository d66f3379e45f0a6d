/*
 * Shows the build parameters embedded in BuildConfig.JENKINS_PARAMS as a key/value list on a debug
 * page. initView inflates a RecyclerView and hands it an InfoAdapter filled by getData. getData
 * re-decodes the embedded string and parses it as JSON, creating one row per key.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.BuildConfig
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog
import java.lang.ref.WeakReference
import org.json.JSONObject

class JenkinsParamView(weakActivity: WeakReference<Activity>) : BaseView(weakActivity) {

    private val TAG = "JenkinsParamView"

    /**
     * Builds the view only while the activity is still referenced; if it has been collected,
     * mRootView stays unset.
     */
    override fun initView() {
        weakActivity.get()?.run {
            val context: Context = this
            mRootView = LayoutInflater.from(context).inflate(R.layout.debug_plugin_list, null) as ViewGroup
            val rvContent = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvContent?.layoutManager = layoutManager
            val adapter = InfoAdapter(context)
            // Gives the key column a minimum width of 110dp, converted to pixels for the current
            // screen density.
            adapter.setKeyMinWidth(MScreen.dp2px(110))
            adapter.updateData(getData())
            rvContent?.adapter = adapter
        }
    }

    /**
     * Returns an empty list when the parameter string cannot be parsed, so the page still opens.
     */
    private fun getData(): ArrayList<InfoData> {
        val data = ArrayList<InfoData>()
        val msg = BuildConfig.JENKINS_PARAMS
        MLog.d(TAG, "Jenkins打包参数: $msg")
        var paramsJo = JSONObject()
        try {
            //转码
            val transcoded = msg.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
            MLog.d(TAG, "转码后Jenkins打包参数: $transcoded")
            paramsJo = JSONObject(transcoded)
        } catch (e: Exception) {
            // paramsJo keeps its empty initial object here, so the loop below adds no rows.
            MLog.e(TAG, "Jenkins参数异常, ${e.message}")
        }
        paramsJo.keys().forEach {
            val value = paramsJo.optString(it)
            data.add(InfoData(it, value, 1))
        }
        return data
    }

    /**
     * Nothing to release, because the view holds no listeners or resources of its own.
     */
    override fun release() {
    }
}
