/*
 * Exposes login, lock and group state as views over MStore. Nothing is cached, so each read
 * reflects the latest stored value.
 */
package com.velvidex.base.business.cache

import com.velvidex.base.library.tool.MStore
import org.json.JSONObject

/**
 * User, lock and group state, read from MStore on every call.
 */
object AppCache {

    object User {
        /**
         * A missing token reads as an empty string, so a user counts as logged in only with a
         * non-empty stored token.
         */
        fun isLogin(): Boolean = MStore.getString("key_user_token", "").isNotEmpty()
    }

    object Lock {
        val lockOne: Boolean get() = MStore.getBoolean("key_lock_one", false)
        val lockTwo: Boolean get() = MStore.getBoolean("key_lock_two", false)

        /**
         * Locked when either flag is set; both default to false when unstored.
         */
        fun isLock(): Boolean = lockOne || lockTwo
    }

    object Group {
        /** The stored group data, a JSON object; empty when none is stored. */
        val data: GroupData get() = GroupData(JSONObject(MStore.getString("key_group_data", "{}")))
    }

    class GroupData(json: JSONObject) {
        /**
         * optString yields an empty string when customerId is absent.
         */
        val customerId: String = json.optString("customerId")
    }
}
