/*
 * Decides whether the user-task entry is shown, by querying the module whenever a login succeeds
 * or a channel is joined. The result is sent both to the attached view and to the bus. Event
 * binding starts in the constructor and ends in onDestroy, so events can reach the presenter
 * before onCreate or before a view is attached.
 */
package com.yy.mobile.ui.usertask

import android.os.Bundle
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.IUserTask_onShowEntry_EventArgs
import com.yy.mobile.util.log.MLog

class UserTaskPresenter : MvpPresenter<IUserTaskComponent>(), EventCompat {

    /**
     * Created lazily, so no module exists until the first query.
     */
    private val mModule by lazy {
        UserTaskModule(this)
    }

    companion object {
        private const val TAG = "UserTaskPresenter"
    }

    private var mUserTaskPresenterSniperEventBinder: EventBinder? = null

    /**
     * Binding at construction means onLoginSucceed can fire while view is still null; the safe
     * call in the listener covers that case.
     */
    init {
        onEventBind()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun queryUserTask() {
        mModule.queryUserTask(
                object : ResponseListener<UserTask> {
                    override fun onResponse(response: UserTask) {
                        MLog.info(TAG, "queryUserTask $response")
                        // Only a value of exactly 1 shows the entry; 0, 2 or any other value hides
                        // it.
                        val show: Boolean = response.displayUserBox == 1
                        view?.showEntry(show)

                        // Posts the same flag on the bus, so other components learn the result
                        // even when no view is attached.
                        RxBus.getDefault().postStick(
                                IUserTask_onShowEntry_EventArgs(show)
                        )
                    }
                },
                object : ResponseErrorListener {
                    // Failures are only logged; the entry keeps whatever state it had.
                    override fun onErrorResponse(error: RequestError) {
                        MLog.error(TAG, "queryUserTask: error", error.message, error)
                    }
                }
        )
    }

    /**
     * Every event starts a fresh request; a login followed by a channel join sends two requests.
     */
    @BusEvent(sync = true)
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs?) {
        MLog.info(TAG, "onLoginSucceed")
        queryUserTask()
    }

    @BusEvent(sync = true)
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs?) {
        MLog.info(TAG, "onJoinChannelSuccess")
        queryUserTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventBind() {
        // The binder is created once and reused on later bind calls.
        if (mUserTaskPresenterSniperEventBinder == null) {
            mUserTaskPresenterSniperEventBinder = `UserTaskPresenter$$EventBinder`()
        }
        mUserTaskPresenterSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mUserTaskPresenterSniperEventBinder?.unBindEvent()

    }
}
