/*
 * Subscribes a UserTaskPresenter to the login-success and channel-join events on RxBus and
 * forwards each event to the matching presenter method. The subscriptions are kept in
 * mSniperDisposableList. The invoke flag guards both binding and delivery.
 */
package com.yy.mobile.ui.usertask

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs

class `UserTaskPresenter$$EventBinder` : EventProxy<UserTaskPresenter>()  {

    override fun bindEvent(target: UserTaskPresenter) {
        // compareAndSet turns a second bindEvent into a no-op, so the target is never subscribed
        // twice or replaced.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                    RxBus.getDefault()
                            .register(IAuthClient_onLoginSucceed_EventArgs::class.java, true,
                                    true)
                            .subscribe(mProjectConsumer))
            mSniperDisposableList.add(
                    RxBus.getDefault()
                            .register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true,
                                    true)
                            .subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        // Events that arrive while invoke is false are dropped rather than forwarded.
        if (invoke.get()) {
            // The two type checks are independent; each event matches at most one of them.
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                    target.onLoginSucceed(event)
            }
            if (event is IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                target.onJoinChannelSuccess(event)
            }
        }
    }
}
