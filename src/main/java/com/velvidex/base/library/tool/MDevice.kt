/*
 * Device identifiers: the android id comes from secure settings and falls back to an empty string,
 * and the OAID is read from key_oaid in MStore.
 */
package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp

object MDevice {

    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The OAID that the device's identifier service stored; "" until it has.
     */
    fun getOaid(): String = MStore.getString("key_oaid", "")
}
