// Stand-in for the app's logger, onto android.util.Log.
package com.yy.mobile.util.log

import android.util.Log

object MLog {

    @JvmStatic
    fun info(tag: String, msg: String, vararg args: Any?) {
        Log.i(tag, format(msg, args))
    }

    /** A Throwable given as the last argument is logged with its stack trace. */
    @JvmStatic
    fun error(tag: String, msg: String, vararg args: Any?) {
        Log.e(tag, format(msg, args), args.lastOrNull() as? Throwable)
    }

    // A message without arguments is not formatted, so a "%" in it is kept as it is.
    private fun format(msg: String, args: Array<out Any?>) = if (args.isEmpty()) msg else String.format(msg, *args)
}
