/*
 * Checks, against the real ConferenceServer, that WebsocketInteractor keeps sending pings after
 * one fails and after reconnecting. setUp installs a TestScheduler as the computation scheduler
 * and tearDown removes it, so advanceTimeBy fires the timers while the socket runs on real
 * threads.
 */
package ru.brirolor.meetup.interactor.websocket

import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.network.websocket.WebsocketClient
import ru.brirolor.meetup.network.websocket.event.WebsocketCommand
import ru.brirolor.meetup.server.ConferenceServer
import toothpick.Toothpick

/** The pollers' clock is a TestScheduler; the socket and the stand-in server are real. */
@RunWith(RobolectricTestRunner::class)
class WebsocketInteractorTest {

    private val server = ConferenceServer()
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        server.start()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun thePingsGoOnAfterAFailedPingAndAfterDisconnectAndConnect() {
        val app = Toothpick.openScope("app")
        // Logging in and blocking until it completes stores the session before the socket is
        // connected.
        app.getInstance(AuthInteractor::class.java).loginConference("ivan.petrov@example.com", "977b367c-f3a5-405f-afc8-6f5ba4cc1302").blockingAwait()
        val interactor = app.getInstance(WebsocketInteractor::class.java)
        val client = app.getInstance(WebsocketClient::class.java)
        // The subscriber counting Ping commands from the server is made before connect, so no ping
        // is missed.
        val serverPings = client.observeMessages().filter { it.command == WebsocketCommand.Ping }.test()
        interactor.connect()
        awaitOpen(client)

        // The socket is dropped 11 s in, before the next ping falls due.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        client.disconnect()
        // At 20 s the ping finds no socket and fails.
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        // The real sleep gives the socket's threads time to finish the disconnect before
        // connecting again.
        Thread.sleep(300)
        client.connect(5000)
        awaitOpen(client)
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        // One Ping arriving after 20 more seconds shows that the polling survived the failed ping.
        serverPings.awaitCount(1).assertValueCount(1)

        // Disconnecting and connecting again through the interactor must restart the pollers,
        // which the second Ping at 20 s confirms.
        interactor.disconnect().blockingAwait()
        interactor.connect()
        awaitOpen(client)
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        serverPings.awaitCount(2).assertValueCount(2)
    }

    /** Waits for OPEN as the app hears it, once the socket can send. */
    private fun awaitOpen(client: WebsocketClient) {
        // Each call makes a new test subscriber, and awaitCount waits up to its default timeout
        // for one OPEN state.
        client.observeStates().filter { it.state == WebSocketState.OPEN }.test().awaitCount(1).assertValueCount(1)
    }
}
