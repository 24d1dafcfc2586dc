// Stand-in for the app's router: the host's routing table can't be had, so a route's URI goes to
// the system as an ACTION_VIEW intent.
package com.yy.mobile.android.arouter.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

class ARouter private constructor() {

    fun build(uri: Uri) = Postcard(uri)

    class Postcard(private val uri: Uri) {
        fun navigation(context: Context?) {
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
