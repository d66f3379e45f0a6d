/*
 * Answers which market channel the app runs under. getChannel reads the CHANNEL manifest meta-data
 * directly, while the isMarket checks compare exact strings against IAppInfo.channel(). The two
 * agree only if the implementation derives its channel from that meta-data.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager
import com.velvidex.base.business.base.BaseApp

object ChannelUtils {

    /** The CHANNEL meta-data that packaging writes into the manifest. */
    fun getChannel(): String {
        val app = BaseApp.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // Returns an empty string rather than null when the manifest has no meta-data or no
        // CHANNEL entry.
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    private fun isChannel(channel: String) = BaseApp.getAppInfo().channel() == channel

    fun isMarketHuaWei() = isChannel("huawei")

    fun isMarketHonor() = isChannel("honor")

    fun isMarketXiaomi() = isChannel("xiaomi")

    fun isMarketOppo() = isChannel("oppo")

    fun isMarketViVo() = isChannel("vivo")
}
