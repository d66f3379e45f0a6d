/*
 * Builds the shell configuration JSON that AppInfoImpl.getAppShellConfig returns. The flags set
 * depend on the group (G5) and on which app market the channel belongs to. Only the OPPO and vivo
 * branches build privacy and agreement URLs from the product name. filingNumber is added for every
 * channel.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.GroupUtils
import org.json.JSONObject

object ShellConfig {

    /**
     * Returns a new object on each call, so callers never share or mutate a cached config.
     */
    fun shellInfo(): JSONObject {
        val config = JSONObject()
        // The product appears twice in the path. With product dybs, the OPPO privacy page ends in
        // dybs/dybs-oppo-a-privacy.html.
        val urlPrifix = "https://privacy-assets.example/app/privacy/${BaseApp.getAppInfo().product()}/${BaseApp.getAppInfo().product()}"
        //g5在android包体内屏蔽sdk的回调所有逻辑
        if (GroupUtils.isG5()) {
            config.put("IS_NEED_SKIP_CALLBACK_G5", true)
        }
        when {
            ChannelUtils.isMarketHuaWei() -> {
                config.put("custom_privacy", "")
                config.put("custom_agreement", "")
            }

            ChannelUtils.isMarketHonor() -> {
                config.put("custom_privacy", "")
                config.put("custom_agreement", "")
            }

            ChannelUtils.isMarketXiaomi() -> {
                config.put("custom_privacy", "")
                config.put("custom_agreement", "")
            }

            ChannelUtils.isMarketOppo() -> {
                //oppo 强制使用 A
                config.put("custom_privacy", "${urlPrifix}-oppo-a-privacy.html")
                config.put("custom_agreement", "${urlPrifix}-oppo-a-agreement.html")
                config.put("OPPO_ENTER_A", true)
                //锁定状态下关闭 FORCE_USE_GAME_BG
                if (AppCache.Lock.isLock()) {
                    config.put("FORCE_USE_GAME_BG", false)
                }
            }

            ChannelUtils.isMarketViVo() -> {
                //(Forced) Vivo 强制使用独立权限说明页
                config.put("custom_privacy", "${urlPrifix}-vivo-a-privacy.html")
                config.put("custom_agreement", "${urlPrifix}-vivo-a-agreement.html")
            }

        }
        // Added after the market branches, so it is present whichever branch ran.
        config.put("filingNumber", "请配置备案号")
        return config
    }

}
