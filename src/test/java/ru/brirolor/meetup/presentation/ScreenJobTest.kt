package ru.brirolor.meetup.presentation

import android.os.Looper
import android.support.design.widget.NavigationView
import android.view.View
import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.brirolor.meetup.AppStartTest
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.server.ConferenceServer
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

/**
 * The jobs' screens as the user reaches them: the stand-in server, sign-in to the conference, the
 * app's start through SplashActivity, then the drawer or the router, clicks and typed text.
 */
abstract class ScreenJobTest {

    private val server = ConferenceServer()
    private var failingServer: MockWebServer? = null
    lateinit var main: MainActivity
    private val activities = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() = server.start()

    /**
     * The test's activities are closed with their windows. A window left open keeps an old
     * Choreographer that can put a traversal barrier, never lifted, at the head of the next test's
     * main looper, which then runs nothing: no results on the UI, no fragment transactions.
     */
    @After
    fun tearDown() {
        activities.forEach { it.pause().stop().destroy() }
        failingServer?.shutdown() ?: server.shutdown()
        Toothpick.reset()
    }

    fun start(email: String = "ivan.petrov@example.com", extras: android.os.Bundle? = null) {
        // as the login screen signs in
        val app = Toothpick.openScope("app")
        app.getInstance(AuthInteractor::class.java).loginConference(email, AppStartTest.CONFERENCE_ID)
            .andThen(app.getInstance(UserInteractor::class.java).synchronizeUser(AppStartTest.CONFERENCE_ID))
            .blockingAwait()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { activities += it }.get()
        val next = shadowOf(splash).nextStartedActivity.apply { extras?.let { putExtras(it) } }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { activities += it }.get()
        settle()
    }

    fun drawer(itemId: Int) {
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(itemId, 0)
        settle()
    }

    fun router(): Router = Toothpick.openScope("app").getInstance(Router::class.java)

    /** From here on every call to the server fails with a 500. */
    fun failServer() {
        server.shutdown()
        failingServer = MockWebServer().apply {
            setDispatcher(object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
            })
            start(ConferenceServer.PORT)
        }
    }

    /**
     * Runs the main looper until [done] holds, while the io threads talk to the server. The clock
     * moves 25 ms a step, so a message (a 1.5 s snackbar) is still up when a settle ends.
     */
    fun settle(steps: Int = 40, done: () -> Boolean = { false }) {
        for (i in 0 until steps) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(50)
        }
    }

    fun waitFor(text: String) {
        settle(100) { texts().any { text in it } }
        assertTrue("'$text' not in ${texts()}", texts().any { text in it })
    }

    /** The texts the user sees, top to bottom. */
    fun texts(): List<String> = main.window.decorView.findAll(TextView::class.java)
        .filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    fun textView(text: String): TextView = main.window.decorView.findAll(TextView::class.java)
        .first { it.isShown && it.text.toString() == text }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun click(text: String) = click(textView(text))
}
