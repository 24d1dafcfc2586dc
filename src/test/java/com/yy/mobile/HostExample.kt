/*
 * Plays the host app's part under Robolectric and prints four things: the flavor's loading effect,
 * whether the vacancy image drew, what a tap on it starts, and whether the task entry shows. Both
 * fragments go into the same content view in one commitNow, so both exist before the login is
 * posted. The system properties image, yyMobile and action supply the image path and the tap
 * targets.
 */
package com.yy.mobile

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import com.teldafen.mobile.spdt.factory.Pluginunionlive1285019224SpdtFactory
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.ui.usertask.UserTaskComponent
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig
import com.yy.mobile.ui.vacancy.ui.DefaultVacancyFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog

/** Does the host app's part and prints what a person would see; the README gives its command. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HostExample {

    @Test
    fun show() {
        println("loading effect: " + Pluginunionlive1285019224SpdtFactory().create()!!::class.simpleName)
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val image = System.getProperty("image")
        val vacancy = DefaultVacancyFragment()
        vacancy.config = ExtensibleConfig(image, System.getProperty("yyMobile"), System.getProperty("action"))
        val userTask = UserTaskComponent()
        activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, vacancy).add(android.R.id.content, userTask).commitNow()
        // The sign-in service can't be had, so the host announces the login.
        RxBus.getDefault().post(IAuthClient_onLoginSucceed_EventArgs())
        val imageView = vacancy.view as ImageView
        // Waits up to a minute for two things: the image, when one is given, and the logged answer
        // to the task query. If time runs out, the results are printed as they stand.
        awaitMain(60_000) {
            (image == null || imageView.drawable != null) && ShadowLog.getLogs().any { it.msg.startsWith("queryUserTask: ") }
        }
        println("image drawn: " + (imageView.drawable != null))
        imageView.performClick()
        // nextStartedActivity is null when the tap started nothing, and this prints as nothing.
        println("a tap starts: " + (shadowOf(activity).nextStartedActivity?.let { "${it.action} ${it.data}" } ?: "nothing"))
        println("task entry shows: " + (userTask.view!!.visibility == View.VISIBLE))
    }
}
