// Stand-in for the app's MVP base presenter.
package com.yy.mobile.mvp

import android.os.Bundle

open class MvpPresenter<V> {

    var view: V? = null
        private set

    fun attachView(view: V) {
        this.view = view
    }

    open fun onCreate(savedInstanceState: Bundle?) {
    }

    open fun onDestroy() {
        view = null
    }
}
