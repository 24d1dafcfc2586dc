// Stand-in for the app's event bus, on RxJava 2.
package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class RxBus private constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    /** Also keeps the event as the last of its type. */
    fun postStick(event: Any) {
        stickyEvents[event.javaClass] = event
        post(event)
    }

    /** A sticky registration first gets the last event kept; events arrive on the posting thread. */
    fun <T> register(eventType: Class<T>, sticky: Boolean, sync: Boolean): Observable<T> {
        val events = bus.ofType(eventType)
        val kept = stickyEvents[eventType]
        return if (sticky && kept != null) events.startWith(eventType.cast(kept)) else events
    }

    companion object {
        private val default = RxBus()

        @JvmStatic
        fun getDefault() = default
    }
}
