/*
 * Robolectric tests of AppInfoImpl as reached through BaseApp: the launch page, version overrides,
 * channel-dependent shell config, customer id, login and lock state, device ids and JS parameters.
 * Each test writes straight into the m_store preferences file or the manifest meta-data and then
 * reads back through IAppInfo. That works only because the implementation reads those sources live
 * instead of caching them.
 */
package com.velvidex.app

import android.app.Activity
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the info that App stored when the runner created it.
     */
    private val info get() = BaseApp.getAppInfo()

    /**
     * Writes the same file that MStore reads. commit is synchronous, so the value is visible to
     * the next assertion. Values that are neither Boolean nor Int are stored in string form.
     */
    private fun store(key: String, value: Any) = app.getSharedPreferences("m_store", 0).edit().apply {
        if (value is Boolean) putBoolean(key, value) else if (value is Int) putInt(key, value) else putString(key, "$value")
    }.commit()

    /**
     * Rewrites CHANNEL in the shadow package manager's meta-data and then rebuilds the shell
     * config, so each call sees the new channel.
     */
    private fun shellFor(channel: String) = info.run {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)
        getAppShellConfig()
    }

    /**
     * Launches whatever activity the manifest marks as launcher and reads its list. The tall
     * screen qualifier lets all 14 rows lay out, so childCount covers every row. The last check
     * holds each key column to at least 110 dp in pixels.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun startShowsBuildParameters() {
        assertTrue(info is AppInfoImpl)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(launch.component!!.className) as Class<Activity>
        val list = Robolectric.buildActivity(page, launch).setup().get().findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        // Takes each row's first child as the key TextView and its second as the value.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).run { getChildAt(0) as TextView to getChildAt(1) as TextView } }
        val params = rows.associate { (key, value) -> "${key.text}" to "${value.text}" }
        assertEquals(14, params.size)
        assertEquals("g5-daoyibeishui 1100", "${params["BRANCH"]} ${params["version_code"]}")
        assertTrue(rows.all { it.first.width >= 110 * app.resources.displayMetrics.density })
    }

    /**
     * Version values stored under the debug keys must override the built-in 1100 and 1.1.0.
     */
    @Test
    fun versionStoredUnderDebugKeysWins() {
        assertEquals("1100 1.1.0", "${info.appVersionCode()} ${info.appVersion()}")
        store("key_debug_app_version_code", 1200)
        store("key_debug_app_version_name", "1.2.0")
        assertEquals("1200 1.2.0", "${info.appVersionCode()} ${info.appVersion()}")
    }

    /**
     * The default channel yields only two base fields. Two market channels add privacy and
     * agreement page addresses and an entry flag. A stored second lock makes FORCE_USE_GAME_BG
     * appear as false.
     */
    @Test
    fun shellConfigByChannel() {
        assertEquals("""{"IS_NEED_SKIP_CALLBACK_G5":true,"filingNumber":"请配置备案号"}""", "${shellFor("default")}")
        val url = "https://privacy-assets.example/app/privacy/dybs/dybs"
        val oppo = shellFor("oppo")
        assertEquals("$url-oppo-a-privacy.html $url-oppo-a-agreement.html", "${oppo["custom_privacy"]} ${oppo["custom_agreement"]}")
        assertTrue(oppo.getBoolean("OPPO_ENTER_A") && !oppo.has("FORCE_USE_GAME_BG"))
        store("key_lock_two", true)
        assertFalse(shellFor("oppo").getBoolean("FORCE_USE_GAME_BG"))
        val vivo = shellFor("vivo")
        assertEquals("$url-vivo-a-privacy.html $url-vivo-a-agreement.html", "${vivo["custom_privacy"]} ${vivo["custom_agreement"]}")
        for (market in listOf("huawei", "honor", "xiaomi")) {
            // JSONObject.get throws on a missing key, so both keys must exist here, and both must
            // render as empty strings.
            assertEquals(" ", shellFor(market).run { "${get("custom_privacy")} ${get("custom_agreement")}" })
        }
    }

    /**
     * With no group data, or with a blank customer id, the result is "0"; otherwise it is the
     * stored id as is.
     */
    @Test
    fun keFuIdIsStoredCustomerIdOrZero() {
        assertEquals("0", info.keFuId())
        store("key_group_data", """{"customerId":" "}""")
        assertEquals("0", info.keFuId())
        store("key_group_data", """{"customerId":"k42"}""")
        assertEquals("k42", info.keFuId())
    }

    /**
     * Login follows the stored token. isLock is true when either lock flag is stored as true.
     */
    @Test
    fun loginAndLockFollowStore() {
        assertFalse(info.isLogin() || info.isLock())
        store("key_user_token", "token")
        store("key_lock_one", true)
        assertTrue(info.isLogin() && info.isLockOne() && !info.isLockTwo() && info.isLock())
        store("key_lock_one", false)
        store("key_lock_two", true)
        assertTrue(!info.isLockOne() && info.isLockTwo() && info.isLock())
    }

    /**
     * The device id is expected to equal the stored OAID, while the android id comes from secure
     * settings.
     */
    @Test
    fun deviceIds() {
        store("key_oaid", "oaid1")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid1")
        assertEquals("oaid1 oaid1 aid1", "${info.deviceId()} ${info.oaid()} ${info.androidId()}")
    }

    @Test
    fun noGuestLoginButton() {
        assertFalse(info.showGuestLoginButton())
    }

    /**
     * Expects the app's fixed app and package ids and version code, the channel just set, and the
     * stored OAID as device id.
     */
    @Test
    fun jsParams() {
        store("key_oaid", "oaid1")
        shellFor("vivo")
        val params = info.getJsPrams()
        assertEquals("1946 1551 1100 vivo oaid1", listOf("app_id", "pkg_id", "version_code", "channel", "device_id").joinToString(" ") { "${params[it]}" })
    }
}
