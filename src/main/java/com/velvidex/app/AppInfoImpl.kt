/*
 * Supplies this app's fixed identity and build values to the shared base layer through IAppInfo.
 * Most members return literals. Device identifiers come from MDevice, and login, lock and
 * customer-service state come from AppCache. The two version getters can be overridden through
 * MStore debug keys. Guest-login visibility and the shell config are delegated to ShellConfig,
 * which builds a new JSONObject on each call.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun appName(): String = "倒一杯水"

    override fun product(): String = "dybs"

    override fun applicationId(): String = "com.whyd.dybs"

    override fun appId(): String = "1946"

    override fun pkgId(): String = "1551"

    override fun buglyId(): String = "YOUR_BUGLY_APP_ID"

    override fun publicKeyG1(): String = ""

    override fun jsKeyG10(): String = ""

    override fun companyName(): String = "示例企业"

    /**
     * A code stored under the debug key wins; when none is stored, MStore falls back to
     * BuildConfig.VERSION_CODE.
     */
    override fun appVersionCode(): Int = MStore.getInt("key_debug_app_version_code", BuildConfig.VERSION_CODE)

    /**
     * Same override pattern as the version code, but the fallback here is the fixed name 1.1.0
     * rather than a BuildConfig value.
     */
    override fun appVersion(): String = MStore.getString("key_debug_app_version_name", "1.1.0")

    override fun adSdkVersion(): String = "20.0.0.0.4.1"

    override fun channel(): String = ChannelUtils.getChannel()

    override fun wxAppId(): String = "YOUR_WX_APP_ID"

    override fun os(): String = "android"

    override fun oaid(): String = MDevice.getOaid()

    /**
     * Returns the same OAID value as oaid(), so the two identifiers never differ.
     */
    override fun deviceId(): String = MDevice.getOaid()

    override fun androidId(): String = MDevice.getAndroidId()

    /**
     * isNotBlank also rejects whitespace-only ids, so a customerId of "  " yields "0", just as an
     * empty one does.
     */
    override fun keFuId(): String = if (AppCache.Group.data.customerId.isNotBlank()) AppCache.Group.data.customerId else "0"

    override fun isLogin(): Boolean = AppCache.User.isLogin()

    override fun isLockOne(): Boolean = AppCache.Lock.lockOne

    override fun isLockTwo(): Boolean = AppCache.Lock.lockTwo

    override fun isLock(): Boolean = AppCache.Lock.isLock()

    override fun isDebug(): Boolean = false

    override fun showPrivacyConfirm(): Boolean = false

    override fun flavor(): String = "toufang"

    override fun gameType(): String = "cocos"

    override fun group(): String = "g5"

    override fun marketChannelUi(): String = "default"

    /**
     * 调试包、审核包、g5 的剪辑包始终显示游客登录按钮，其余由壳配置 showGuestBtn 决定
     */
    override fun showGuestLoginButton(): Boolean {
        // The conditions are checked left to right and stop at the first true one. For this class,
        // the last term reads ShellConfig.shellInfo(), and that builder never puts showGuestBtn,
        // so optBoolean returns its default false.
        return BaseApp.isDebug() || FlavorUtils.isShenHeApp()
                || (GroupUtils.isG5() && FlavorUtils.isClipApp()) || BaseApp.getAppInfo().getAppShellConfig().optBoolean("showGuestBtn", false)
    }

    /**
     * Each call rebuilds the config, so its values reflect the current group, channel and lock
     * state.
     */
    override fun getAppShellConfig(): JSONObject = ShellConfig.shellInfo()

    /**
     * Builds a fresh parameter set with MParams defaults on every call.
     */
    override fun getJsPrams(): JSONObject = MParams.with().putDefault().params

    override fun getOppoKey(): String = "0"

    override fun getOppoSecret(): String = "0"

    override fun containA(): Boolean = false
}
