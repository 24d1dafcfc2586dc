/*
 * Tests UserTaskComponent end to end. A login or channel-join event posted on RxBus makes the
 * presenter query a task host, and the answer decides whether the entry shows. One MockWebServer,
 * started once for the class, acts as the HTTPS proxy. It answers each CONNECT with a tunnel that
 * turns to TLS, records every other request, and returns whatever the shared answer field holds.
 * Each test gets a fresh activity holding the component. Results are read from log lines and from
 * the recorded requests.
 */
package com.yy.mobile.ui.usertask

import android.os.Build
import android.support.v4.app.FragmentActivity
import android.view.View
import com.yy.mobile.RxBus
import com.yy.mobile.awaitMain
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.IUserTask_onShowEntry_EventArgs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection

/** The task hosts are reached through a MockWebServer that is the HTTPS proxy, over the JDK's TLS. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserTaskComponentTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Volatile, because the test thread sets it while the server's threads read it in
         * dispatch.
         */
        @Volatile
        private var answer = MockResponse()
        /**
         * The server's threads add to this list while the test thread reads it, so it must
         * tolerate both at once.
         */
        private val requests = CopyOnWriteArrayList<RecordedRequest>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One certificate names both hosts, so the one server can answer for the test host and
            // the product host.
            val certificate = HeldCertificate.Builder()
                    .addSubjectAlternativeName("api.tasks.example")
                    .addSubjectAlternativeName("api-test.tasks.example")
                    .build()
            // true makes the server a tunnel proxy, so TLS begins only after the CONNECT exchange.
            server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
            server.dispatcher = object : Dispatcher() {
                // Every connection is a tunnel that turns to TLS after its CONNECT.
                override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

                override fun dispatch(request: RecordedRequest): MockResponse {
                    // A CONNECT only opens the tunnel and is not recorded, so requests holds only
                    // the task queries.
                    if (request.method == "CONNECT") return peek()
                    requests.add(request)
                    return answer
                }
            }
            server.start()
            // This is a JVM-wide default: from here on, every HttpsURLConnection in the run trusts
            // this certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
            // With these proxy properties set, HTTPS to the real host names goes through this
            // server.
            System.setProperty("https.proxyHost", server.hostName)
            System.setProperty("https.proxyPort", server.port.toString())
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val component = UserTaskComponent()

    init {
        // Test is set before the fragment is added, so the first query goes to the test host.
        System.setProperty("env.uri", "Test")
        // requests is shared by every test in the class, so it is emptied for each new one.
        requests.clear()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, component).commitNow()
    }

    @After
    fun destroy() {
        // boundOnceAndSilentOnceDestroyed destroys the activity itself, so here it is destroyed
        // only if still alive.
        if (!activity.get().isDestroyed) activity.destroy()
        System.clearProperty("env.uri")
    }

    private fun entryShows() = component.view!!.visibility == View.VISIBLE

    private fun sentRequests() = ShadowLog.getLogs().count { it.msg.startsWith("sendRequest") }

    // Each answer, good or bad, is logged once on the main thread.
    private fun answered() = ShadowLog.getLogs().count { it.msg.startsWith("queryUserTask: ") }

    /** Posts the event with the answer queued, and waits until the answer is handled. */
    private fun answer(event: Any, body: String, code: Int = 200) {
        // The answer is set before the post, so the server returns it to the query this event
        // triggers.
        answer = MockResponse().setResponseCode(code).setBody(body)
        val before = answered()
        RxBus.getDefault().post(event)
        awaitMain { answered() > before }
        // Exactly one more answer shows that the event caused one query, not two.
        assertEquals(before + 1, answered())
    }

    @Test
    fun loginShowsAndChannelJoinHidesTheEntry() {
        // The entry starts hidden, since onCreateView builds it GONE.
        assertFalse(entryShows())
        answer(IAuthClient_onLoginSucceed_EventArgs(), """{"code":0,"data":[{"displayUserBox":1}]}""")
        assertTrue(entryShows())
        val events = mutableListOf<IUserTask_onShowEntry_EventArgs>()
        // A sticky registration replays the last kept event as soon as it is subscribed.
        // Subscribing and then disposing therefore collects just that one event, which must say
        // true.
        RxBus.getDefault().register(IUserTask_onShowEntry_EventArgs::class.java, true, true).subscribe { events.add(it) }.dispose()
        assertEquals(listOf(IUserTask_onShowEntry_EventArgs(true)), events)

        // With the property cleared, the environment falls back to Product, so this query goes to
        // api.tasks.example, as the Host headers confirm.
        System.clearProperty("env.uri")
        answer(IChannelLinkClient_onJoinChannelSuccess_EventArgs(), """{"code":0,"data":[{"displayUserBox":0}]}""")
        assertFalse(entryShows())
        assertEquals(listOf("api-test.tasks.example", "api.tasks.example"), requests.map { it.getHeader("Host") })
        assertEquals("/material/mat_userTask/15", requests[0].requestUrl!!.encodedPath)
        // The query carries the device model as its model parameter.
        assertEquals(Build.MODEL, requests[0].requestUrl!!.queryParameter("model"))
    }

    @Test
    fun otherCodesEmptyListsAndServerErrorsChangeNothing() {
        answer(IAuthClient_onLoginSucceed_EventArgs(), """{"code":0,"data":[{"displayUserBox":1}]}""")
        // A nonzero code, an empty data list and a 500 each still log one answer. None of them
        // changes the entry the first answer showed.
        answer(IAuthClient_onLoginSucceed_EventArgs(), """{"code":1,"data":[{"displayUserBox":0}]}""")
        answer(IAuthClient_onLoginSucceed_EventArgs(), """{"code":0,"data":[]}""")
        answer(IAuthClient_onLoginSucceed_EventArgs(), "", 500)
        assertTrue(entryShows())
    }

    @Test
    fun boundOnceAndSilentOnceDestroyed() {
        val presenter = UserTaskPresenter()
        // After a single login, the component's presenter and this one each send one request, so 2
        // means neither was bound twice.
        presenter.onEventBind()
        RxBus.getDefault().post(IAuthClient_onLoginSucceed_EventArgs())
        assertEquals(2, sentRequests())
        presenter.onDestroy()
        activity.destroy()
        // Once both presenters are destroyed, a channel join must send no further request.
        RxBus.getDefault().post(IChannelLinkClient_onJoinChannelSuccess_EventArgs())
        assertEquals(2, sentRequests())
    }
}
