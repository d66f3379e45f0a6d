/*
 * Thin forwarding wrapper over the debug and error levels of android.util.Log.
 */
package com.velvidex.base.library.tool.log

import android.util.Log

object MLog {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
