// Stand-in for the app's server environment switch: the system property env.uri (Product or Test), Product when unset.
package com.yymobile.core

enum class EnvUriSetting {
    Product, Test;

    companion object {
        @JvmStatic
        fun getUriSetting(): EnvUriSetting = valueOf(System.getProperty("env.uri", "Product"))
    }
}
