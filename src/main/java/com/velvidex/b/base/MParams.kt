/*
 * Builds the JSON parameter object sent with requests; putDefault copies app identity, version,
 * channel and device fields from the IAppInfo that BaseApp holds.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

/**
 * Request parameters; putDefault() adds the ones every request carries.
 */
class MParams {

    val params = JSONObject()

    /**
     * BaseApp.onCreate must have run first, since getAppInfo reads a lateinit field; returns this
     * so calls chain, as in MParams.with().putDefault().
     */
    fun putDefault(): MParams {
        val info = BaseApp.getAppInfo()
        params.put("app_id", info.appId())
        params.put("pkg_id", info.pkgId())
        params.put("product", info.product())
        params.put("version", info.appVersion())
        params.put("version_code", info.appVersionCode())
        params.put("channel", info.channel())
        params.put("os", info.os())
        params.put("device_id", info.deviceId())
        params.put("android_id", info.androidId())
        return this
    }

    companion object {
        fun with() = MParams()
    }
}
