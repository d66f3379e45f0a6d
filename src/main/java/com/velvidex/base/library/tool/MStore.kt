/*
 * Typed reads from the private m_store preferences file through the BaseApp context. Preferences
 * are fetched on each call, so BaseApp.onCreate must have run first.
 */
package com.velvidex.base.library.tool

import android.content.Context
import com.velvidex.base.business.base.BaseApp

/**
 * Key-value store over the app's one SharedPreferences file.
 */
object MStore {

    private fun sp() = BaseApp.instance.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getInt(key: String, def: Int): Int = sp().getInt(key, def)

    /**
     * A stored null maps to the default, so callers never receive null.
     */
    fun getString(key: String, def: String): String = sp().getString(key, def) ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = sp().getBoolean(key, def)
}
