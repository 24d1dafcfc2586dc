// Stand-in for the sniper event library, which generates a binder per class with @BusEvent methods.
package com.yy.android.sniper.api.event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

interface EventCompat {
    fun onEventBind()
    fun onEventUnBind()
}

interface EventBinder {
    fun bindEvent(target: Any)
    fun unBindEvent()
}

abstract class EventProxy<T : EventCompat> : EventBinder {

    protected val invoke = AtomicBoolean(false)
    protected lateinit var target: T
    protected val mSniperDisposableList = ArrayList<Disposable>()
    protected val mProjectConsumer = Consumer<Any> { projectEventConsume(it) }

    abstract fun bindEvent(target: T)

    abstract fun projectEventConsume(event: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun bindEvent(target: Any) = bindEvent(target as T)

    override fun unBindEvent() {
        mSniperDisposableList.forEach { it.dispose() }
        mSniperDisposableList.clear()
        invoke.set(false)
    }
}
