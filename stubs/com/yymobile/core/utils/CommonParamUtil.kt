// Stand-in for the app's common request parameters, taken from the device.
package com.yymobile.core.utils

import android.os.Build

object CommonParamUtil {

    @JvmStatic
    fun fillCommonParam(): Map<String, String> = linkedMapOf(
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "sdkInt" to Build.VERSION.SDK_INT.toString())
}
